/*
 * Pairs a success flag with an optional message that defaults to null.
 */
package com.selvavo.pikapika.data.models

data class PeepulRegistrationResponse(
    var success: Boolean,
    var message: String? = null
)
