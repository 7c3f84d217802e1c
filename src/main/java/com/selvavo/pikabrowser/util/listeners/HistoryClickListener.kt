/*
 * Callback that receives a History item when it is clicked.
 */
package com.selvavo.pikabrowser.util.listeners

import com.selvavo.pikabrowser.data.History

interface HistoryClickListener {

    fun onClickHistoryItem(history: History)
}
