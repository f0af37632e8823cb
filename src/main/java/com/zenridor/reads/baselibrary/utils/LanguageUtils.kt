package com.zenridor.reads.baselibrary.utils

import java.util.Locale

object LanguageUtils {
    /**
     * getLocale() drops the country, so this matches every English region.
     */
    const val LOCAL_ENGLISH = "en"

    /** The app language: the language code of the default locale. */
    fun getLocale(): String = Locale.getDefault().language
}
