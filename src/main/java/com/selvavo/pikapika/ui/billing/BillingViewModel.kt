/*
 * Exposes the local billing repository and the remote billing server to UI code. Construction
 * opens the repository's data source connections and shares its purchase-update event, and
 * onCleared ends those connections, so they last as long as this ViewModel. Purchases are launched
 * locally, then verified or looked up on the server. Each server call returns LiveData for the
 * caller to observe, and acknowledgement goes back to the repository with a SubscriptionStatus.
 */
package com.selvavo.pikapika.ui.billing

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.selvavo.pikapika.billing.data.BillingServerRequestData
import com.selvavo.pikapika.billing.data.FetchPurchaseResponse
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.billing.data.VerifyPurchaseResponse
import com.selvavo.pikapika.billing.local.BillingRepository
import com.selvavo.pikapika.billing.remote.RemoteBillingRepository
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class BillingViewModel @Inject constructor(
    private val repository: BillingRepository,
    private val remoteBillingRepository: RemoteBillingRepository,
    private val helper: PreferencesHelper
) : BaseViewModel() {

    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)
    val purchaseUpdateEvent: SingleLiveEvent<List<Purchase>>

    init {
        repository.startDataSourceConnections()
        // This is the same event object as the repository's, so observers here receive the
        // purchase updates it posts.
        purchaseUpdateEvent = repository.purchaseUpdateEvent
    }

    fun makePurchase(activity: Activity, skuDetails: SkuDetails) {
        repository.launchBillingFlow(activity, skuDetails)
    }

    /**
     * Reads the repository's LiveData value directly, which stays null until the SKU list has been
     * loaded, so callers must handle having no data yet.
     */
    fun getSubscriptionsData(): List<SkuDetails>? {
        return repository.subsSkuDetailsListLiveData.value
    }

    /**
     * Reloads subscription details through the same call that init makes.
     */
    fun reFetchSubscriptionDetails() {
        repository.startDataSourceConnections()
    }

    fun verifyPurchasesOnServer(purchase: Purchase?, billingRequest: BillingServerRequestData?, apiKey: String): MutableLiveData<VerifyPurchaseResponse> {
        // A prebuilt request takes priority: the Purchase is turned into a request only when
        // billingRequest is null, and it is ignored whenever a request is also passed. The else
        // branch needs billingRequest to be non-null.
        if(purchase != null && billingRequest == null) {
            val productId = purchase.sku
            val purchaseToken = purchase.purchaseToken
            val requestData = BillingServerRequestData(
                parentEmail = helper.getParentEmail(),
                packageName = "com.selvavo.pikapika",
                sku = productId,
                purchaseToken = purchaseToken,
                androidId = helper.androidId,
                signedData = purchase.originalJson,
                signature = purchase.signature
            )
            println("debugbilling register purchase with sku: $productId")
            return remoteBillingRepository.verifyPurchaseOnServer(requestData, apiKey)
        }else {
            // The androidId stored in preferences overwrites whatever value the caller put in the
            // request.
            billingRequest!!.androidId = helper.androidId
            return remoteBillingRepository.verifyPurchaseOnServer(billingRequest, apiKey)
        }
    }

    fun fetchPurchasesFromServer(email: String, apiKey: String): MutableLiveData<FetchPurchaseResponse> {
        println("debugbilling fetching purchase details from server")
        // The lookup is keyed by parent email and package name only; sku and token stay unset.
        return remoteBillingRepository.fetchSubscriptionsStatusFromServer(BillingServerRequestData(parentEmail = email, packageName = "com.selvavo.pikapika"), apiKey)
    }

    override fun onCleared() {
        super.onCleared()
        repository.endDataSourceConnections()
        viewModelScope.coroutineContext.cancel()
    }

    fun acknowledgeVerifiedPurchase(subscriptionStatus: SubscriptionStatus): MutableLiveData<String> {
        return repository.acknowledgeVerifiedPurchase(subscriptionStatus)
    }
}
