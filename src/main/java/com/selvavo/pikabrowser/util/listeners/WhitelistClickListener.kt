/*
 * Callback that receives a WhitelistUrl item when it is clicked.
 */
package com.selvavo.pikabrowser.util.listeners

import com.selvavo.pikabrowser.data.WhitelistUrl

interface WhitelistClickListener {

    fun onClickWhitelistItem(whitelist: WhitelistUrl)
}
