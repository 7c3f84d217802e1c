/*
 * Nullable email and code plus a limitReached flag; the other three fields have fixed defaults.
 */
package com.selvavo.pikapika.data.models

data class Referrer(
        var email: String? = null,
        var code: String? = null,
        var limitReached: Boolean = false,
        val extraDaysReferrer: Int = 14,
        val extraDaysReferee: Int = 7,
        val maxRewardLimit: Int = 2
)
