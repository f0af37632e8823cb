package com.zenridor.reads.baselibrary.common

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.zenridor.reads.usercenter.ui.activity.LoginActivity
import rx.Scheduler
import rx.schedulers.Schedulers
import java.util.Locale

private const val KEY_TOKEN = "token"

private fun userPrefs() = BaseApplication.context.getSharedPreferences("user", Context.MODE_PRIVATE)

/** The sign-in token the server handed out, or "" when signed out. */
var loginToken: String
    get() = userPrefs().getString(KEY_TOKEN, "") ?: ""
    set(value) = userPrefs().edit().putString(KEY_TOKEN, value).apply()

/**
 * Any non-empty stored token counts as signed in; the server is not asked.
 */
fun isLogin(): Boolean = loginToken.isNotEmpty()

/** Opens the sign-in screen. */
fun goLogin() {
    // FLAG_ACTIVITY_NEW_TASK is needed because this starts from the application context, not an
    // activity.
    BaseApplication.context.startActivity(Intent(BaseApplication.context, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The app language as the server names it: "zh-tw" for Traditional Chinese, "zh-cn" for Simplified, else the language code. */
fun getLanguageString(): String {
    val locale = Locale.getDefault()
    // For example, en_US gives "en", zh_HK gives "zh-tw" and zh_CN gives "zh-cn".
    if (locale.language != "zh") return locale.language
    return if (locale.script == "Hant" || locale.country in listOf("TW", "HK", "MO")) "zh-tw" else "zh-cn"
}

object AndroidScheduler {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each task is posted to the main looper, so observeOn(mainThread()) delivers in posting order
     * on the main thread.
     */
    private val scheduler = Schedulers.from { mainHandler.post(it) }

    fun mainThread(): Scheduler = scheduler
}
