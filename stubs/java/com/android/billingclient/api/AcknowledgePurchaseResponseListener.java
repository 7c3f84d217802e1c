package com.android.billingclient.api;

/** Stand-in for the Play billing client's listener of the answer of an acknowledgement. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
