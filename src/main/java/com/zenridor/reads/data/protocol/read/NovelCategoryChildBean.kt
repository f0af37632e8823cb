package com.zenridor.reads.data.protocol.read

import java.io.Serializable

/** A child category: its title, its list address and its tags. */
data class NovelCategoryChildBean(
        val title: String? = null,
        val url: String? = null,
        val sub_tags: MutableList<String>? = mutableListOf()
) : Serializable
