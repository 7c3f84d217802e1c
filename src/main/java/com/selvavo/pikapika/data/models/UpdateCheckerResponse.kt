/*
 * Mutable data class whose update flags default to false and whose version defaults to 0.
 */
package com.selvavo.pikapika.data.models

data class UpdateCheckerResponse (
    var updateAvailable : Boolean = false,
    var forceUpdate : Boolean = false,
    var availableVersion : Int = 0
)
