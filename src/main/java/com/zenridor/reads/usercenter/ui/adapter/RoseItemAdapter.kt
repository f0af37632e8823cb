/*
 * Binds each rose item into an item_rose row: the coin count, a +gift bonus line, the price after
 * a US dollar prefix, and the note. The background swaps between two drawables on isSelect, so a
 * changed selection shows only after the item is bound again.
 */
package com.zenridor.reads.usercenter.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenridor.reads.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.zenridor.reads.usercenter.R
import com.zenridor.reads.usercenter.ui.activity.MyRoseActivity

/** The rose items of MyRoseActivity: coin, gift, price and note; the selected item gets the accent background. */
class RoseItemAdapter(context: Context) : BaseRecyclerViewAdapter<MyRoseActivity.RoseItem, RoseItemAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rose, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]
        holder.tvCoin.text = item.coin.toString()
        holder.tvGift.text = "+" + item.gift
        // A gift of 0 or less hides the bonus line; a gift of 20 reads +20.
        holder.tvGift.visibility = if (item.gift > 0) View.VISIBLE else View.GONE
        // The price is concatenated as it stands, with no formatting or rounding.
        holder.tvPrice.text = "US $ " + item.price
        holder.tvNote.text = item.note
        holder.itemView.setBackgroundResource(
                if (item.isSelect) R.drawable.bg_fdf7e7_radius5_select else R.drawable.bg_fdf7e7_radius5)
    }

    /**
     * The four text views are looked up once per inflated row, so rebinding reuses them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvCoin: TextView = view.findViewById(R.id.tvCoin)
        val tvGift: TextView = view.findViewById(R.id.tvGift)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvNote: TextView = view.findViewById(R.id.tvNote)
    }
}
