package com.zenridor.reads.usercenter.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zenridor.reads.baselibrary.data.http.TFHttpUtil
import com.zenridor.reads.usercenter.R

/** The rose "detail" screen: the user's rose balance from user/coin/info. */
class MyRoseInfoActivity : Activity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyRoseInfoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare TextView is the whole layout; setPadding takes pixels, so 48 is not scaled by
        // density.
        val tvInfo = TextView(this)
        tvInfo.setPadding(48, 48, 48, 48)
        setContentView(tvInfo)
        // The text stays empty until the answer arrives.
        TFHttpUtil.requestGet("https://api.bookapp.example/user/coin/info", null) { json, e ->
            // The balance, or the server's message (or the error) when there is none.
            val coin = json.getJSONObject("data")?.getString("coin")
            tvInfo.text = if (coin != null) getString(R.string.rose_balance) + ": " + coin else json.getString("msg") ?: e?.message
        }
    }
}
