package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play billing client's listener of purchases made or failed in a purchase flow. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
