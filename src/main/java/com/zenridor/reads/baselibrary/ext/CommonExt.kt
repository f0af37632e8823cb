/*
 * Shows message as a short toast from any Context.
 */
package com.zenridor.reads.baselibrary.ext

import android.content.Context
import android.widget.Toast

fun Context.appToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
