package com.zenridor.reads.paytools.google;

/** The outcome of a billing call: the service's response code (0 = OK, IabHelper's own codes are negative) and a message. */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() { return mResponse; }
    public String getMessage() { return mMessage; }
    /**
     * Success means exactly BILLING_RESPONSE_RESULT_OK; any other code, including IabHelper's
     * negative ones, is a failure.
     */
    public boolean isSuccess() { return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK; }
    public boolean isFailure() { return !isSuccess(); }
}
