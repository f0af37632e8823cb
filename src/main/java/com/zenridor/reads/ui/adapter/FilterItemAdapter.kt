/*
 * Binds filter choices into rows that show each choice's name, coloured by whether it is selected.
 * The row layout comes from the overridable layoutId, so OrderItemAdapter can swap in its own row
 * while reusing this binding and ViewHolder.
 */
package com.zenridor.reads.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenridor.reads.R
import com.zenridor.reads.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.zenridor.reads.data.protocol.read.FilterItemBean

/**
 * A filter choice: its name, in text_color_57 when selected, else text_color_7.
 */
open class FilterItemAdapter(context: Context) : BaseRecyclerViewAdapter<FilterItemBean, FilterItemAdapter.ViewHolder>(context) {

    /**
     * Read only in onCreateViewHolder. Any layout put here must contain a TextView with id tvName,
     * because ViewHolder looks it up unconditionally.
     */
    protected open val layoutId = R.layout.item_filter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        holder.tvName.text = item.name
        // The colour is set on every bind, in both branches, so a recycled row never keeps the
        // previous item's highlight.
        holder.tvName.setTextColor(ContextCompat.getColor(mContext,
                if (item.select) R.color.text_color_57 else R.color.text_color_7))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
    }
}
