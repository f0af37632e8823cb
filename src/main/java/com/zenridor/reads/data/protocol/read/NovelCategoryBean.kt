package com.zenridor.reads.data.protocol.read

/** A novel as a category list shows it. */
data class NovelCategoryBean(
        val title: String = "",
        val author: String = "",
        val words: Int = 0,
        val finished: Boolean = false,
        val collect: Int = 0
)
