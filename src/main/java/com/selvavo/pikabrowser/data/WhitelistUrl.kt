/*
 * One whitelist entry: a URL and whether it may be removed.
 */
package com.selvavo.pikabrowser.data

data class WhitelistUrl(var url: String, var removable: Boolean)
