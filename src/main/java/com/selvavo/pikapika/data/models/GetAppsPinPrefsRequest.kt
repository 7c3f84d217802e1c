/*
 * Data class that carries an email and an integer type, with value equality.
 */
package com.selvavo.pikapika.data.models

data class GetAppsPinPrefsRequest (var email: String,
                                   var type: Int
)
