/*
 * Mutable request payload that carries purchase, coupon and device fields for the billing server.
 */
package com.selvavo.pikapika.billing.data

/**
 * Every field except couponRequest is nullable and defaults to null; couponRequest defaults to
 * false.
 */
data class BillingServerRequestData(
    var parentEmail: String? = null,
    var packageName: String? = null,
    var sku: String? = null,
    var purchaseToken: String? = null,
    var signedData: String? = null,
    var signature: String? = null,
    var refCode: String? = null,
    var couponRequest: Boolean = false,
    var androidId: String? = null,
    var model: String? = null,
    var serial: String? = null
)
