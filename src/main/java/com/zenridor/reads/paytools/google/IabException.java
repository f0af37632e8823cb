/*
 * Wraps an IabResult in a checked exception: every constructor ends in the (IabResult, Exception)
 * one, which takes the message from the result and keeps the result for getResult.
 */
package com.zenridor.reads.paytools.google;

public class IabException extends Exception {
    IabResult mResult;


    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    public IabException(IabResult r, Exception cause) {
        // A null result fails here with NullPointerException, before mResult is set.
        super(r.getMessage(), cause);
        mResult = r;
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IabResult (and status code) that was involved in this error. */
    public IabResult getResult() { return mResult; }
}
