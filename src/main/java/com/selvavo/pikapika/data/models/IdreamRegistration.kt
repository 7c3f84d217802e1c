/*
 * Requires email and userId; serial and model default null, migrate false.
 */
package com.selvavo.pikapika.data.models

data class IdreamRegistration(
        var email: String,
        var userId: String,
        var serial: String? = null,
        var model: String? = null,
        var migrate: Boolean? = false
)
