/*
 * Wraps its content in a frame whose background is a white drawable with 8 dp corners, which is 16
 * px at density 2. setCardBackgroundColor recolours that same drawable and keeps its corners.
 */
package com.zenridor.reads.baselibrary.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/** A card: its content on a rounded background. */
class LCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val card = GradientDrawable().apply {
        cornerRadius = 8 * resources.displayMetrics.density
        setColor(Color.WHITE)
    }

    init {
        background = card
    }

    fun setCardBackgroundColor(color: Int) = card.setColor(color)
}
