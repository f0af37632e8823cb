/*
 * Keeps the items of a RecyclerView list and routes taps on them. setDataList replaces the items
 * and addDatas appends to them; both redraw the whole list. A subclass that overrides
 * onBindViewHolder must call super, or its items never get the tap listener.
 */
package com.zenridor.reads.baselibrary.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter holding its items in dataList; a tap on an item goes to the OnItemClickListener.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(val mContext: Context) : RecyclerView.Adapter<VH>() {

    var dataList: MutableList<T> = mutableListOf()
        private set

    private var mItemClickListener: OnItemClickListener<T>? = null

    fun setDataList(list: List<T>) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        dataList = list.toMutableList()
        notifyDataSetChanged()
    }

    fun setData(list: List<T>) = setDataList(list)

    fun addDatas(list: List<T>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mItemClickListener = listener
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // adapterPosition is read when the tap happens, so the item reported follows the holder's
        // position at that moment.
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(dataList[holder.adapterPosition], holder.adapterPosition)
        }
    }

    override fun getItemCount() = dataList.size

    interface OnItemClickListener<in T> {
        fun onItemClick(item: T, position: Int)
    }
}
