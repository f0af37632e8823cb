/*
 * Shows a bare WebView on the page named by the intent extra url, which the companion
 * startActivity puts there; a missing extra falls back to an empty address.
 */
package com.zenridor.reads.baselibrary.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

/** Shows a web page. */
class BrowseActivity : Activity() {

    companion object {
        fun startActivity(context: Context, url: String) {
            context.startActivity(Intent(context, BrowseActivity::class.java).putExtra("url", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
