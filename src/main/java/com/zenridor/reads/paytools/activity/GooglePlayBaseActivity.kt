/*
 * Gives selling screens one billing helper for their lifetime. initGooglePay creates the IabHelper
 * and starts its setup; isSetup and setupMessage then hold the outcome. googlePay refuses with
 * setupMessage until setup has succeeded. Purchase results come back through onActivityResult,
 * which offers them to the helper first, and onDestroy disposes of the helper.
 */
package com.zenridor.reads.paytools.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zenridor.reads.paytools.google.IabException
import com.zenridor.reads.paytools.google.IabHelper

/**
 * Base of the screens that sell through Google Play: initGooglePay() binds billing, googlePay() buys a product
 * and answers its PayCallback once.
 */
open class GooglePlayBaseActivity : FragmentActivity() {

    private var mHelper: IabHelper? = null
    /**
     * Until setup reports, or if googlePay comes before initGooglePay, a purchase is refused with
     * this message.
     */
    private var setupMessage: String? = "Billing is not set up."
    private var isSetup = false

    interface PayCallback {
        fun onResult(isOk: Boolean, message: String?)
    }

    fun initGooglePay() {
        mHelper = IabHelper(this).apply {
            startSetup { result ->
                isSetup = result.isSuccess
                setupMessage = result.message
            }
        }
    }

    /** Buys productId; "inapp" items are consumed at once so they can be bought again, "subs" plans are kept. */
    fun googlePay(productId: String, type: String, callback: PayCallback) {
        val helper = mHelper
        // Also covers a call after onDestroy has cleared the helper.
        if (helper == null || !isSetup) {
            callback.onResult(false, setupMessage)
            return
        }
        helper.launchPurchaseFlow(this, productId, type, REQUEST_PURCHASE) { result, purchase ->
            if (result.isFailure) {
                callback.onResult(false, result.message)
            } else {
                try {
                    // The success callback waits until consume returns for inapp items; if consume
                    // throws, the caller hears failure with the service's message.
                    if (type == "inapp") helper.consume(purchase)
                    callback.onResult(true, "Purchase successful.")
                } catch (e: IabException) {
                    callback.onResult(false, e.result.message)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results the helper does not claim (another request code, or no purchase pending) go to
        // the normal handling; a null helper also counts as not claimed.
        if (mHelper?.handleActivityResult(requestCode, resultCode, data) != true) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        mHelper?.dispose()
        mHelper = null
        super.onDestroy()
    }

    companion object {
        /**
         * The request code that ties the buy screen's result back to the helper's pending
         * purchase.
         */
        const val REQUEST_PURCHASE = 10001
    }
}
