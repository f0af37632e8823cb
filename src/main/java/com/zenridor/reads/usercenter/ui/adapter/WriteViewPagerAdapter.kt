/*
 * Keeps the author's novels in one list behind a BaseAdapter and redraws the cards through
 * notifyDataSetChanged after each change. Callers replace the whole list through datas, or patch
 * one entry by position with updateItem or deleteItem.
 */
package com.zenridor.reads.usercenter.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zenridor.reads.baselibrary.data.protocol.NormalNovel
import com.zenridor.reads.usercenter.R

/** The author's novels in the write home's gallery: title and a line of facts per card. */
class WriteViewPagerAdapter(private val context: Context) : BaseAdapter() {
    var mList: MutableList<NormalNovel> = ArrayList()

    var datas: MutableList<NormalNovel>
        get() = mList
        set(value) {
            mList = value
            notifyDataSetChanged()
        }

    fun updateItem(model: NormalNovel, position: Int) {
        // An out-of-range position is ignored and sends no notification.
        if (position in mList.indices) {
            mList[position] = model
            notifyDataSetChanged()
        }
    }

    /** Removes the novel at position, or the one with novelId when the position no longer holds it. */
    fun deleteItem(novelId: Int, position: Int) {
        // In the fallback every entry with that id is removed; an id that is not there removes
        // nothing, but the list is still redrawn.
        if (mList.getOrNull(position)?.novel_id == novelId) mList.removeAt(position)
        else mList.removeAll { it.novel_id == novelId }
        notifyDataSetChanged()
    }

    override fun getCount() = mList.size

    override fun getItem(position: Int) = mList[position]

    override fun getItemId(position: Int) = mList[position].novel_id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused, and only its two texts are rewritten.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_write_novel, parent, false)
        val novel = mList[position]
        view.findViewById<TextView>(R.id.tvTitle).text = novel.title
        // For 150000 words and 30 chapters the line reads 150000字 · 30章 · followed by the status
        // as it stands.
        view.findViewById<TextView>(R.id.tvInfo).text = "${novel.words}字 · ${novel.chapters}章 · ${novel.status}"
        return view
    }
}
