/*
 * Converts dp to whole pixels, rounding to the nearest: 3 dp at density 1.5 gives 5.
 */
package com.zenridor.reads.baselibrary.utils

import android.content.Context

object ScreenUtils {
    fun dip2px(context: Context, dpValue: Float): Int =
            (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
