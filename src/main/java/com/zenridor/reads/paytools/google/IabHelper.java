/*
 * Keeps billing state across calls. startSetup binds the service and marks setup done only after
 * isBillingSupported answers OK. launchPurchaseFlow saves the request code and listener before it
 * starts the buy screen. handleActivityResult then matches the request code, clears the pending
 * listener and answers it once, while consume needs the same finished setup. dispose resets all of
 * this, and a disconnect clears the service and the setup flag, so purchases and consumes after
 * either report billing unavailable.
 */
package com.zenridor.reads.paytools.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

/**
 * Drives Google Play's in-app billing service (API 3): binds it, starts a purchase, reads the purchase result
 * and consumes bought items. Every outcome reaches the caller as an IabResult.
 */
public class IabHelper {
    /**
     * Service response codes this helper checks or reports; any non-zero service code is passed on
     * to the caller unchanged.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    // The helper's own error codes.
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;

    /**
     * The billing API version sent with every service call.
     */
    private static final int API_VERSION = 3;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /**
     * The application context, so that binding and unbinding use the same context whatever
     * activity created the helper.
     */
    private final Context mContext;
    private IInAppBillingService mService;
    /**
     * The connection of the latest startSetup; null means nothing is bound.
     */
    private ServiceConnection mServiceConn;
    private boolean mSetupDone;
    /**
     * The pending purchase: set just before the buy screen starts, and cleared when its result is
     * read, when the start fails, or on dispose.
     */
    private int mRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Binds the billing service; the listener hears whether billing can be used. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        // One result shared by a null binder and a bind that fails at once.
        final IabResult unavailable = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing service unavailable on device.");
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Also drops a connection from an earlier startSetup call, because a later call
                // replaces mServiceConn.
                if (mServiceConn != this) return; // disposed meanwhile
                mService = IInAppBillingService.Stub.asInterface(service);
                if (mService == null) {
                    listener.onIabSetupFinished(unavailable);
                    return;
                }
                try {
                    // Setup counts as done only if this answers OK; any other code goes to the
                    // listener unchanged.
                    int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), "inapp");
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        listener.onIabSetupFinished(new IabResult(response, "Billing v3 is not supported."));
                        return;
                    }
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Billing setup failed."));
                    return;
                }
                // Set before the listener is called, so the listener can start a purchase straight
                // away.
                mSetupDone = true;
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // After this, purchases and consumes report billing unavailable until a setup
                // succeeds again.
                mService = null;
                mSetupDone = false;
            }
        };
        // The bind intent names an explicit package, the Play Store app's.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Stored before bindService, so the check at the top of onServiceConnected already matches
        // when the callback arrives.
        mServiceConn = conn;
        // If binding fails at once, the connection is forgotten and the listener hears unavailable
        // here, on the caller's thread.
        if (!mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            mServiceConn = null;
            listener.onIabSetupFinished(unavailable);
        }
    }

    /** Asks the service for the buy screen of sku and starts it; the answer comes through handleActivityResult. */
    public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
                                   OnIabPurchaseFinishedListener listener) {
        // Also covers a helper after dispose or after a disconnect.
        if (!mSetupDone) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing is not set up."), null);
            return;
        }
        try {
            Bundle bundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, itemType, "");
            // A missing RESPONSE_CODE reads as 0 and counts as OK.
            int response = bundle.getInt("RESPONSE_CODE");
            if (response != BILLING_RESPONSE_RESULT_OK) {
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item."), null);
                return;
            }
            // If BUY_INTENT is missing, getIntentSender throws a NullPointerException, which the
            // RuntimeException catch reports as a failed start.
            PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
            // Saved before the screen starts, so handleActivityResult can match the returned
            // request code and find the listener.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | RemoteException | RuntimeException e) {
            // Clears the listener just saved, so a later result with this request code is not
            // taken for this failed purchase.
            mPurchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED,
                    "Failed to start the purchase."), null);
        }
    }

    /** Reads the buy screen's answer; returns false when the result is not for the pending purchase. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // A result for another request code, or one that arrives with no purchase pending, is left
        // to the activity; GooglePlayBaseActivity then passes it to super.
        if (requestCode != mRequestCode || listener == null) return false;
        // Cleared before answering, so each purchase's listener is called at most once even if a
        // result arrives twice.
        mPurchaseListener = null;
        // A missing data intent becomes BAD_RESPONSE, while a missing RESPONSE_CODE extra reads as
        // 0. For example, RESULT_OK with code 5 reports 5, and RESULT_OK with no code goes on to
        // parse the purchase.
        int response = data == null ? IABHELPER_BAD_RESPONSE : data.getIntExtra("RESPONSE_CODE", 0);
        // Cancelling takes precedence over any response code in the data.
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
            // A 0 here can only come with a result code other than OK and CANCELED; it is reported
            // as UNKNOWN_ERROR, so a failure never carries the success code.
            listener.onIabPurchaseFinished(new IabResult(response == 0 ? IABHELPER_UNKNOWN_ERROR : response,
                    "Problem purchasing item."), null);
        } else {
            Purchase purchase;
            try {
                // Data that the Purchase constructor cannot parse (it throws JSONException or
                // NullPointerException) is reported as BAD_RESPONSE with no purchase, and the
                // result still counts as handled.
                purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"));
            } catch (JSONException | NullPointerException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE,
                        "Failed to parse purchase data."), null);
                return true;
            }
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        }
        // True whenever the result matched the pending purchase, whatever its outcome.
        return true;
    }

    /** Consumes a bought item so it can be bought again; throws IabException when the service refuses. */
    public void consume(Purchase purchase) throws IabException {
        // mSetupDone being true implies mService is set, since both are set together and cleared
        // together.
        if (!mSetupDone) throw new IabException(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing is not set up.");
        int response;
        try {
            // Consumes by the purchase's token. A non-zero answer is thrown with its code:
            // response 8 for sku X gives "Error consuming sku X (response 8).".
            response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming.", e);
        }
        if (response != BILLING_RESPONSE_RESULT_OK) {
            throw new IabException(response, "Error consuming sku " + purchase.getSku() + " (response " + response + ").");
        }
    }

    /** Unbinds the service; the helper is unusable afterwards. */
    public void dispose() {
        // Unbinds only when a bind is recorded; clearing mServiceConn also makes a late
        // onServiceConnected from this setup return early.
        if (mServiceConn != null) mContext.unbindService(mServiceConn);
        mServiceConn = null;
        mService = null;
        mSetupDone = false;
        // A purchase still pending is dropped, so its result is later left to the activity.
        mPurchaseListener = null;
    }
}
