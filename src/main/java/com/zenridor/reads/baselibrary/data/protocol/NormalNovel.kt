package com.zenridor.reads.baselibrary.data.protocol

/** One of the signed-in author's own novels. */
data class NormalNovel(
        val novel_id: Int = 0,
        var title: String = "",
        var words: Int = 0,
        var chapters: Int = 0,
        var status: String = ""
)
