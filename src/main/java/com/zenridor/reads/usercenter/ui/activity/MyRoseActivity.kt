/*
 * Shows the user's rose balance with a grid of rose packs and an optional VIP subscription card,
 * and starts a Google Play purchase for the chosen one. onCreate sets up billing, shows a wait
 * dialog and sends two GET requests: getInfo fills in the balance, and getItems fills the grid and
 * the VIP card, then closes the dialog. Both selections live in shared fields. A non-null
 * curVipItem means the VIP card is chosen; otherwise curRoseItem is bought. Tapping a pack clears
 * curVipItem, and tapping the card clears the pack highlights. After a successful purchase the
 * balance is reloaded and a refresh event is posted on the bus.
 */
package com.zenridor.reads.usercenter.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.eightbitlab.rxbus.Bus
import com.zenridor.reads.baselibrary.common.getLanguageString
import com.zenridor.reads.baselibrary.data.http.TFHttpUtil
import com.zenridor.reads.baselibrary.ext.appToast
import com.zenridor.reads.baselibrary.ui.activity.BrowseActivity
import com.zenridor.reads.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.zenridor.reads.baselibrary.utils.GsonUtils
import com.zenridor.reads.baselibrary.widgets.WaitDialog
import com.zenridor.reads.paytools.activity.GooglePlayBaseActivity
import com.zenridor.reads.usercenter.R
import com.zenridor.reads.usercenter.ui.adapter.RoseItemAdapter
import com.zenridor.reads.usercenter.ui.fragment.UserCenterFragment
import kotlinx.android.synthetic.main.activity_my_rose.*

class MyRoseActivity : GooglePlayBaseActivity() {

    // Set while a purchase is pending. Both pay methods return at once while it is true, and only
    // the purchase callback clears it.
    var isPaying = false
    lateinit var waitDialog: WaitDialog
    // The pack bought when curVipItem is null. updateList sets it to the preselected entry, and
    // grid taps replace it.
    var curRoseItem: RoseItem = RoseItem()

    // Holds the last entry of vip_list for the recommendation card; tapping the card copies it
    // into curVipItem.
    var vipRecommendItem: VipItem = VipItem()

    val adapter = RoseItemAdapter(this)

    // A non-null value means the VIP card is the active choice, so the pay button routes to
    // payForVip.
    var curVipItem:VipItem? = null

    var isSelectVip = false

    companion object {
        /**
         * Opens the screen with no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent()
            intent.setClass(context, MyRoseActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_rose)

        initGooglePay()

        waitDialog = WaitDialog(this)
        // Only the getItems callback dismisses this dialog, so it stays up until the pack list has
        // been handled.
        waitDialog.show()

        getInfo()
        getItems()

        tvTitle.text = getString(R.string.pay_rose)
        layRight.visibility = View.VISIBLE
        tvRight.visibility = View.VISIBLE
        tvRight.text = getString(R.string.detail)

        // The flags are assigned rather than combined, so underline ends up as the only paint flag
        // set.
        tvMoreHelp.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        tvMoreHelp.setOnClickListener {
            // The "zh-tw" language gets one help page; every other language gets the other.
            if ("zh-tw" == getLanguageString()) {
                BrowseActivity.startActivity(this, "https://www.bookapp.example/view/page?id=26")
            } else {
                BrowseActivity.startActivity(this, "https://www.bookapp.example/view/page?id=27")
            }
        }

        layRight.setOnClickListener {
            MyRoseInfoActivity.startActivity(this)
        }

        tvPay.setOnClickListener {
            if (curVipItem != null) {
                payForVip()
            } else {
                payForRose()
            }
        }

        layRecommend.setOnClickListener {
            curVipItem = vipRecommendItem
            layRecommend.setBackgroundResource(R.drawable.bg_fdf7e7_radius5_select)

            // Only the highlights are cleared; curRoseItem keeps its last value, but the pay
            // button ignores it while curVipItem is set.
            removeRoseItemSelectState()

            setVipPayBtn()
        }

    }

    private fun payForVip() {
        if (isPaying) return
        isPaying = true
        tvPay.text = getString(R.string.paying)
        tvPay.alpha = 0.7f
        // "subs" requests a subscription purchase, while payForRose uses "inapp" for a one-time
        // product.
        googlePay(curVipItem!!.product_id, "subs", object : GooglePlayBaseActivity.PayCallback {
            override fun onResult(isOk: Boolean, message: String?) {
                isPaying = false
                // Restores the subscribe label. The message is toasted whenever it is non-null, on
                // failure as well as success.
                setVipPayBtn()
                if (isOk) {
                    getInfo()
                    Bus.send(UserCenterFragment.UserCenterFragmentRefresh())
                }
                message?.let { appToast(it) }
            }
        })
    }

    private fun payForRose() {
        if (isPaying) return
        isPaying = true

        tvPay.text = getString(R.string.paying)
        tvPay.alpha = 0.7f

        googlePay(curRoseItem.product_id, "inapp", object : GooglePlayBaseActivity.PayCallback {
            override fun onResult(isOk: Boolean, message: String?) {
                isPaying = false
                setPayBtn()

                if (isOk) {
                    getInfo()
                    Bus.send(UserCenterFragment.UserCenterFragmentRefresh())
                }
                message?.let { appToast(it) }
            }
        })
    }

    private fun getInfo() {
        TFHttpUtil.requestGet("https://api.bookapp.example/user/coin/info", null) { json, e ->
            try {
                // A missing key or parse error is caught and printed, which leaves the previously
                // shown balance in place.
                val coin = json.getJSONObject("data").getString("coin")
                tvRose.text = coin
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getItems() {
        TFHttpUtil.requestGet("https://api.bookapp.example/pay/items/coin/android", null) { json, e ->
            try {
                val jsonObject = json.getJSONObject("data")

                val list = GsonUtils.jsonToList(
                    jsonObject.getJSONArray("list").toJSONString(),
                    Array<RoseItem>::class.java
                )
                updateList(list)

                val vipList = GsonUtils.jsonToList(
                    jsonObject.getJSONArray("vip_list").toJSONString(),
                    Array<VipItem>::class.java
                )
                updateVipList(vipList)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs after the try/catch, so the dialog closes even when parsing fails.
            if (waitDialog.isShowing) {
                waitDialog.dismiss()
            }
        }
    }

    private fun updateVipList(list: List<VipItem>) {
        if (list.size > 0) {
            // The last plan is recommended; with three plans, index 2 is chosen.
            vipRecommendItem = list[list.size - 1]
            layRecommend.visibility = View.VISIBLE
            layVipTitle.visibility = View.VISIBLE
            tvVipPrice.text = "US $ " + vipRecommendItem.price
        } else {
            layRecommend.visibility = View.GONE
            layVipTitle.visibility = View.GONE
        }
    }

    private fun updateList(list: List<RoseItem>) {
        // The third item is selected by default
        if (list.size > 2) {
            list[2].isSelect = true
            curRoseItem = list[2]

            setPayBtn()
        }

        // A two-column grid; the adapter and click listener are attached each time this runs.
        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mRecyclerView.adapter = adapter
        adapter.setDataList(list)
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<RoseItem> {
            override fun onItemClick(item: RoseItem, position: Int) {
                // Marks only the clicked position as selected. For example, clicking position 1 of
                // four packs gives false, true, false, false.
                for (index in adapter.dataList.indices) {
                    adapter.dataList[index].isSelect = (position == index)
                }
                curRoseItem = adapter.dataList[position]
                adapter.notifyDataSetChanged()

                setPayBtn()
                // Clearing the VIP choice sends the next tap on the pay button to payForRose, and
                // the card goes back to its unselected background.
                curVipItem = null
                layRecommend.setBackgroundResource(R.drawable.bg_fdf7e7_radius5)
            }
        })
    }

    private fun removeRoseItemSelectState() {
        for (item in adapter.dataList) {
            item.isSelect = false
        }
        adapter.notifyDataSetChanged()
    }

    // The label for one-time rose purchases, shown at full opacity again after the 0.7 "paying"
    // state.
    fun setPayBtn() {
        tvPay.text = getString(R.string.rose_pay)
        tvPay.alpha = 1f
    }

    fun setVipPayBtn() {
        tvPay.text = getString(R.string.text_subscribe)
        tvPay.alpha = 1f
    }

    // Gson fills every field except isSelect, which is a local UI flag changed by the selection
    // logic and read by the adapter.
    data class RoseItem(
        val note: String = "",
        val product_id: String = "",
        val price: Number = 0f,
        val coin: Int = 0,
        val gift: Int = 0,
        var isSelect: Boolean = false
    )

    // Only product_id and price are read on this screen.
    data class VipItem(
        val note: String = "",
        val product_id: String = "",
        val price: Number = 0f,
        val original_price: Number = 0f,
        val rate: Number = 0f,
        val days: Int = 0,
        val default: Boolean = false
    )
}
