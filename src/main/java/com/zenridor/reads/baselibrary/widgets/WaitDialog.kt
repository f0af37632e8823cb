package com.zenridor.reads.baselibrary.widgets

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A spinner over the screen while it waits for the server. */
class WaitDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        // The back key does not close it; code must dismiss it.
        setCancelable(false)
    }
}
