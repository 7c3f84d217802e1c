/*
 * Requires email, user id, name and model; pin defaults to null.
 */
package com.selvavo.pikapika.data.models

data class PeepulRegistrationRequest(
    var emailId: String,
    var userId: String,
    var userName: String,
    var model: String,
    var pin: String? = null
)
