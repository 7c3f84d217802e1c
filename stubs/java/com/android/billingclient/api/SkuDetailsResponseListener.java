package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play billing client's listener of the answer of a SKU details query (the list is null when it failed). */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
