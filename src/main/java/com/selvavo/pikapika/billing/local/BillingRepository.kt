/*
 * Declares the billing operations the app uses: open and close the store connection, query owned
 * subscriptions, start a purchase and acknowledge a verified one. Product details and purchases
 * are exposed as LiveData for observers.
 */
package com.selvavo.pikapika.billing.local

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.data.SingleLiveEvent

interface BillingRepository {
    val purchaseUpdateEvent: SingleLiveEvent<List<Purchase>>
    val purchases: MutableLiveData<List<Purchase>>
    val subsSkuDetailsListLiveData: MutableLiveData<List<SkuDetails>>

    fun startDataSourceConnections()
    fun endDataSourceConnections()
    fun queryPurchasesAsync()
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails)
    fun acknowledgeVerifiedPurchase(subscriptionStatus: SubscriptionStatus): MutableLiveData<String>
}
