package com.zenridor.reads.ui.adapter

import android.content.Context
import com.zenridor.reads.R

/**
 * An order choice: a full-width row, highlighted the way FilterItemAdapter highlights.
 */
class OrderItemAdapter(context: Context) : FilterItemAdapter(context) {
    /**
     * Only the layout differs, and it must contain a tvName view.
     */
    override val layoutId = R.layout.item_order
}
