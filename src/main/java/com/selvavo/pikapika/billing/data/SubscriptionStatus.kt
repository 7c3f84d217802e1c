package com.selvavo.pikapika.billing.data

/**
 * single subscription item
 */
data class SubscriptionStatus(
    var sku: String? = null,
    var couponCode: String? = null,
    var purchaseToken: String? = null,
    var entitlementActive: Boolean = false,
    var willRenew: Boolean = false,
    /**
     * subscription start time in millisecond
     */
    var startTimeMillisec: Long = 0L,
    /**
     * subscription end time in millisecond
     */
    var activeUntilMillisec: Long = 0L,
    var freeTrial: Boolean = false,
    var gracePeriod: Boolean = false,
    var accountHold: Boolean = false,
    var willActivateInFuture: Boolean = false
)
