/*
 * Checks, through the real BillingClient API, that the billing client in this build connects and
 * lists the catalogue, but owns nothing and sells nothing. Each call answers through a callback,
 * so the test sets a variable in the callback and waits for it before asserting.
 */
package com.selvavo.stubs.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnpaidBillingTest {

    @Test
    fun offersTheCatalogueButOwnsAndSellsNothing() {
        var flowResult: BillingResult? = null
        // Starts as a non-null empty list, so assertNull below passes only if the purchase
        // listener actually set it to null.
        var flowPurchases: List<Purchase>? = listOf()
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).enablePendingPurchases()
            .setListener { result, purchases -> flowResult = result; flowPurchases = purchases }.build()
        var setup: BillingResult? = null
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) { setup = billingResult }
            override fun onBillingServiceDisconnected() {}
        })
        // Connection setup completes asynchronously.
        waitUntil { setup != null }
        assertEquals(BillingClient.BillingResponseCode.OK, setup!!.responseCode)

        var details: List<SkuDetails>? = null
        // "unknown" is not in the catalogue, so only the first two SKUs come back, in the order
        // they were asked for.
        val wanted = listOf("pikapika_subscription_monthly", "pikapika_subscrioption_yearly_ft", "unknown")
        client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(wanted).setType(BillingClient.SkuType.SUBS).build()) { _, list -> details = list }
        waitUntil { details != null }
        assertEquals(wanted.take(2), details!!.map { it.sku })
        // Every returned SKU has a positive micro price and a non-empty price string.
        assertTrue(details!!.all { it.priceAmountMicros > 0 && it.price.isNotEmpty() })

        val owned = client.queryPurchases(BillingClient.SkuType.SUBS)
        assertEquals(BillingClient.BillingResponseCode.OK, owned.billingResult.responseCode)
        assertEquals(emptyList<Purchase>(), owned.purchasesList)

        // A bare Activity is enough to host the flow.
        client.launchBillingFlow(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(),
            BillingFlowParams.newBuilder().setSkuDetails(details!![0]).build())
        waitUntil { flowResult != null }
        // The flow ends with any response code except OK, and with no purchases.
        assertNotEquals(BillingClient.BillingResponseCode.OK, flowResult!!.responseCode)
        assertNull(flowPurchases)
    }
}
