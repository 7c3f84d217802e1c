package com.selvavo.pikapika.billing.data

/**
 * response from server, after fetching subscription status list
 */
data class FetchPurchaseResponse(
    var subscriptionStatusList: List<SubscriptionStatus>? = null,
    var success: Boolean = false,
    var errorCode: Int = -1
)
