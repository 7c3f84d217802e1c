/*
 * Decoded reply from getOrSetWhitelist: a success flag and whitelisted sites.
 */
package com.selvavo.pikabrowser.data

data class WhitelistResponse(val success: Boolean = false, var listOfWebsites: List<WhitelistUrl> = emptyList())
