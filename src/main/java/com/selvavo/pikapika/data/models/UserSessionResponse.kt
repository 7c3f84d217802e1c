/*
 * Session check result that defaults to valid with error code -1.
 */
package com.selvavo.pikapika.data.models

data class UserSessionResponse (
    var valid : Boolean = true,
    var errorCode : Int = -1
)
