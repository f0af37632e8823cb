/*
 * Binds a child category's novels into rows of title, author and one summary line. That line is
 * built from the word count, the finished flag and the collection count.
 */
package com.zenridor.reads.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenridor.reads.R
import com.zenridor.reads.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.zenridor.reads.data.protocol.read.NovelCategoryBean

/**
 * A novel of a child category: title, author and a line of its facts (words, serial or finished, collections).
 */
class NovelCategoryChildAdapter(context: Context) :
        BaseRecyclerViewAdapter<NovelCategoryBean, NovelCategoryChildAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_novel_category, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        holder.tvTitle.text = item.title
        holder.tvAuthor.text = item.author
        // For example, words 12000, finished false and collect 35 give "12000字 · 连载 · 35收藏". With
        // finished true, "完结" appears in the middle instead.
        holder.tvInfo.text = "${item.words}字 · ${if (item.finished) "完结" else "连载"} · ${item.collect}收藏"
    }

    /**
     * Looks up the three TextViews once per holder, so each bind only sets text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvAuthor: TextView = view.findViewById(R.id.tvAuthor)
        val tvInfo: TextView = view.findViewById(R.id.tvInfo)
    }
}
