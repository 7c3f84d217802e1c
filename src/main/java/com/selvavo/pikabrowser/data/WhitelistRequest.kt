/*
 * Body posted by getOrSetWhitelist, carrying a user id, mode and URLs.
 */
package com.selvavo.pikabrowser.data

data class WhitelistRequest(var userId: String = "", var requestMode: Int = 0, var whitelist: List<WhitelistUrl> = emptyList())
