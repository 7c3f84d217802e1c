/*
 * Holds a verification reply with one subscriptionStatus, which has no default and must be passed.
 */
package com.selvavo.pikapika.billing.data

data class VerifyPurchaseResponse(
    var subscriptionStatus: SubscriptionStatus?,
    var success: Boolean = false,
    var errorCode: Int = -1
)
