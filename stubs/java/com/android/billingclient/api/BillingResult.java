package com.android.billingclient.api;

/** Stand-in for the Play billing client's result of a call: a response code and a message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(@BillingClient.BillingResponseCode int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @BillingClient.BillingResponseCode
    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
