package com.zenridor.reads.baselibrary.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/** The head above the write home while it is pulled: says what letting go will do. */
class WriteHomeHeadView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        // The idle text is set at construction, so it shows before any pull.
        idle()
    }

    fun idle() {
        text = "下拉刷新"
    }

    fun ready() {
        text = "释放立即刷新"
    }

    fun triggered() {
        text = "正在刷新…"
    }

    /**
     * Going back to the idle text lets the next pull start fresh.
     */
    fun stop() = idle()
}
