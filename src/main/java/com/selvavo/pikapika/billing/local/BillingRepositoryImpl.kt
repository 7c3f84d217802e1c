/*
 * Wraps a Google Play Billing client so the rest of the app sees subscription products and
 * purchases as LiveData. startDataSourceConnections must run first. It builds the client with this
 * object as both purchase listener and connection listener, and a successful setup starts the
 * product-detail query and a purchase query. Purchases from a query or from the purchase flow pass
 * through processPurchases, which emits only purchased but unacknowledged ones on
 * purchaseUpdateEvent; acknowledgeVerifiedPurchase later confirms one with Play. A disposed flag
 * stops automatic reconnection after endDataSourceConnections.
 */
package com.selvavo.pikapika.billing.local

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.utils.AppConstants
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class BillingRepositoryImpl @Inject constructor(
    private val application: Application,
) : BillingRepository, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Assigned only in instantiateAndConnectToPlayBillingService, so calling any method that uses
     * it before startDataSourceConnections throws UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: BillingClient

    /**
     * Set by endDataSourceConnections and never cleared here, so once set,
     * onBillingServiceDisconnected stops reconnecting even if connections are started again.
     */
    private var disposed = false

    /**
     * Receives only purchased, unacknowledged purchases from processPurchases, while purchases
     * receives the raw subscription list from queryPurchasesAsync.
     */
    override val purchaseUpdateEvent = SingleLiveEvent<List<Purchase>>()
    override val purchases = MutableLiveData<List<Purchase>>()

    /**
     * Set to null when setup or the details query fails, so observers must treat null as the case
     * where no products can be offered.
     */
    override val subsSkuDetailsListLiveData = MutableLiveData<List<SkuDetails>>()

    override fun startDataSourceConnections() {
        println("startDataSourceConnections")
        instantiateAndConnectToPlayBillingService()
    }

    override fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        disposed = true
        println("startDataSourceConnections")
    }

    private fun instantiateAndConnectToPlayBillingService() {
        println("debugbilling instantiateAndConnectToPlayBillingService()")
        // setListener routes every purchase result, including those from launchBillingFlow, to
        // onPurchasesUpdated; the outcome of startConnection arrives in onBillingSetupFinished.
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext).enablePendingPurchases().setListener(this).build()
        connectToPlayBillingService()
    }

    /**
     * Returns true when it started a new connection attempt and false when the client is already
     * ready, so a live client is not asked to connect a second time.
     */
    private fun connectToPlayBillingService(): Boolean {
        println("debugbilling connectToPlayBillingService()")
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    /**
     * Called when the connection to the billing service is lost; reconnects unless the
     * connections have been ended.
     */
    override fun onBillingServiceDisconnected() {
        println("onBillingServiceDisconnected")
        if (!disposed) {
            // we will just try to reconnect indefinitely.
            connectToPlayBillingService()
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        println("debugbilling onBillingSetupFinished()")

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {

                println("onBillingSetupFinished successfully")
                // The purchase query is synchronous, so it runs on an IO coroutine;
                // querySkuDetailsAsync returns at once, so the purchase query does not wait for
                // product details.
                CoroutineScope(Job() + Dispatchers.IO).launch {
                    querySkuDetailsAsync(BillingClient.SkuType.SUBS, AppConstants.PikaPikaSku.SUBS_SKUS)
                    queryPurchasesAsync()
                }
            }
            // if user doesn't have the latest Play version on their device
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                // Both failure branches clear the details the same way, so observers see null
                // whether billing is unavailable or setup failed for another reason.
                subsSkuDetailsListLiveData.postValue(null)
                println(billingResult.debugMessage)
            }
            else -> {
                subsSkuDetailsListLiveData.postValue(null)
                println(billingResult.debugMessage)
            }
        }
    }

    fun querySkuDetailsAsync(@BillingClient.SkuType skuType: String, skuList: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
        println("debugbilling querySkuDetailsAsync for $skuType")
        // The callback may run on another thread, so results go out with postValue.
        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            // Process the result.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                subsSkuDetailsListLiveData.postValue(null)
                println(billingResult.debugMessage)
            } else {
                println("debugbilling querySkuDetailsAsync get sku list of ${skuDetailsList.orEmpty().size}")
                // An OK result with an empty or null list posts nothing and leaves any earlier
                // value in place; for example, zero details returned keeps the previous list for
                // observers.
                if (skuDetailsList.orEmpty().isNotEmpty()) {
                    subsSkuDetailsListLiveData.postValue(skuDetailsList)
                }
            }
        }
    }

    /**
     * Query purchase for each SkuType
     * And merge all the subscriptions from all the SkuType(s)
     * Then pass the result to be processed.
     */
    override fun queryPurchasesAsync() {
        println("debugbilling queryPurchasesAsync called")
        // The HashSet drops purchases that compare equal before they are processed.
        val purchasesResult = HashSet<Purchase>()
        // When subscriptions are unsupported or the service is disconnected, nothing is posted; a
        // disconnect also starts a reconnect, whose successful setup calls this method again.
        if (isSubscriptionSupported()) {
            val result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
            result.purchasesList?.let {
                purchasesResult.addAll(it)
            }
            processPurchases(purchasesResult)
            // purchases gets the unfiltered list, which can be null, while the filtered set goes
            // to purchaseUpdateEvent through processPurchases.
            purchases.postValue(result.purchasesList)
        }
    }

    /**
     * 1. Collect the purchases that are purchased but not yet acknowledged.
     * 2. Log pending purchases.
     * 3. Broadcast the collected purchases.
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) = CoroutineScope(Job() + Dispatchers.IO).launch {
        println("debugbilling processPurchases called")

        val validPurchases = HashSet<Purchase>(purchasesResult.size)
        println("processPurchases newBatch content $purchasesResult")
        // For example, a set holding one purchased unacknowledged, one purchased acknowledged and
        // one pending purchase yields an event with one item, and the pending one is only logged.
        purchasesResult.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                validPurchases.add(purchase)
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                println("Received a pending purchase of SKU: ${purchase.sku}")
            }
        }

        val validPurchasesList = validPurchases.toList()
        // Nothing is posted for an empty result, so observers get an event only when a purchase
        // still awaits acknowledgement.
        if (validPurchasesList.isNotEmpty()) {
            purchaseUpdateEvent.postValue(validPurchasesList)
        }
    }

    /**
     * Called by the Billing Library when new purchases are detected.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        println("debugbilling onPurchasesUpdated called, purchases size = ${purchases.orEmpty().size}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list with an OK code is ignored.
                purchases?.apply { processPurchases(this.toSet()) }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // item already owned? call queryPurchasesAsync to verify and process all such items
                println(billingResult.debugMessage)
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                // This only reconnects and does not re-read the purchase result here; a successful
                // reconnect runs queryPurchasesAsync from onBillingSetupFinished.
                connectToPlayBillingService()
            }
            else -> {
                println(billingResult.debugMessage)
            }
        }
    }

    override fun acknowledgeVerifiedPurchase(subscriptionStatus: SubscriptionStatus): MutableLiveData<String> {
        // Each call gets a fresh LiveData; when purchaseToken is null it is returned without ever
        // receiving a value.
        val acknowledgeVerifiedPurchaseResponse = MutableLiveData<String>()
        val purchaseToken = subscriptionStatus.purchaseToken
        if (purchaseToken != null){
            println("debugbilling acknowledgePurchase called for $subscriptionStatus")
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                val responseCode = billingResult.responseCode
                val debugMessage = billingResult.debugMessage
                when (responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        println("debugbilling Purchase acknowledged $debugMessage")
                        // Observers get the string Success, or Failure followed by the debug
                        // message.
                        acknowledgeVerifiedPurchaseResponse.postValue("Success")
                    }
                    else -> {
                        println("acknowledgePurchasesAsync response is $debugMessage")
                        acknowledgeVerifiedPurchaseResponse.postValue("Failure, $debugMessage")
                    }
                }
                println("acknowledgePurchase: $responseCode $debugMessage")
            }
        }
        return acknowledgeVerifiedPurchaseResponse
    }

    private fun isSubscriptionSupported(): Boolean {
        val billingResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        var succeeded = false
        when (billingResult.responseCode) {
            // A disconnect starts a reconnect and reports subscriptions as unsupported for this
            // call.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
            BillingClient.BillingResponseCode.OK -> succeeded = true
            else -> Timber.e("isSubscriptionSupported() error: ${billingResult.debugMessage}")
        }
        return succeeded
    }

    override fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // The outcome is not returned here; it is delivered to onPurchasesUpdated through the
        // listener set when the client was built.
        playStoreBillingClient.launchBillingFlow(activity, billingFlowParams)
    }

}
