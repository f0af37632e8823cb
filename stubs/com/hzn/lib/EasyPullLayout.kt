// Stand-in for the EasyPullLayout library (com.hzn.lib), which no registry serves: a layout whose content can be
// pulled down from its top. Its first child is the head shown above the pulled content, the second the content.
package com.hzn.lib

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

class EasyPullLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var onPull: ((Int?, Float?, Boolean) -> Unit)? = null
    private var onTrigger: ((Int?) -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var offset = 0f
    private var triggered = false

    private val head: View? get() = if (childCount > 1) getChildAt(0) else null
    private val content: View? get() = getChildAt(childCount - 1)

    /** The pull that triggers: the head's height, else 60dp. */
    private val triggerDistance: Float
        get() = head?.height?.takeIf { it > 0 }?.toFloat() ?: 60 * resources.displayMetrics.density

    /** Told of every pull: type 0 (from the top), the pulled fraction (1f at the trigger distance), and whether it crossed that distance. */
    fun setOnPullListener(listener: (Int?, Float?, Boolean) -> Unit) {
        onPull = listener
    }

    /** Told when the content is let go past the trigger distance; the layout then holds until stop(). */
    fun setOnTriggerListener(listener: (Int?) -> Unit) {
        onTrigger = listener
    }

    fun stop() {
        triggered = false
        moveTo(0f)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        moveTo(offset)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.y
        return !triggered && ev.actionMasked == MotionEvent.ACTION_MOVE && ev.y - downY > touchSlop &&
                content?.canScrollVertically(-1) != true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (triggered) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                val before = offset >= triggerDistance
                moveTo(((event.y - downY) / 2).coerceIn(0f, triggerDistance * 2))
                onPull?.invoke(0, (offset / triggerDistance).coerceAtMost(1f), before != offset >= triggerDistance)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (offset >= triggerDistance) {
                    triggered = true
                    moveTo(triggerDistance)
                    onTrigger?.invoke(0)
                } else {
                    moveTo(0f)
                }
            }
        }
        return true
    }

    private fun moveTo(y: Float) {
        offset = y
        content?.translationY = y
        head?.let { it.translationY = y - it.height }
    }
}
