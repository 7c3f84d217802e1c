/*
 * One search entry; callers must supply keywords and type, which lack defaults.
 */
package com.selvavo.pikatv.data.analytics

data class SearchRecord(
    var uid: String = "",
    var keywords: String,
    var type: String
) {
}
