package com.zenridor.reads.data.protocol.read

/** A novel as a category list shows it. */
data class NovelCategoryBean(
        val id: Int = 0,
        val title: String = "",
        val author: String = "",
        val category: String = "",
        val tags: List<String> = listOf(),
        val words: Int = 0,
        val finished: Boolean = false,
        val charge: Boolean = false,
        val collect: Int = 0,
        val update_time: String = ""
)
