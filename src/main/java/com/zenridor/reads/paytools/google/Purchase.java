package com.zenridor.reads.paytools.google;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as Google Play reports it in INAPP_PURCHASE_DATA; only the fields used. */
public class Purchase {
    private final String mSku;
    private final String mToken;

    /**
     * Throws JSONException if the text is not a JSON object or lacks productId or purchaseToken.
     */
    public Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        mSku = o.getString("productId");
        mToken = o.getString("purchaseToken");
    }

    public String getSku() { return mSku; }
    public String getToken() { return mToken; }
}
