package com.zenridor.reads.baselibrary.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.ViewFlipper
import com.zenridor.reads.baselibrary.data.protocol.NoticeBean

/** Shows the notices' titles one at a time, moving on every three seconds. */
class AutoScrollView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    fun updateScroolNotices(list: List<NoticeBean>) {
        // Flipping stops and old titles go before the new ones are added.
        stopFlipping()
        removeAllViews()
        list.forEach { notice -> addView(TextView(context).apply { text = notice.title }) }
        flipInterval = 3000
        // With one notice nothing flips; an empty list leaves the view empty.
        if (list.size > 1) startFlipping()
    }
}
