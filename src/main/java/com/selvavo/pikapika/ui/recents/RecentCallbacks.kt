/*
 * Single-method callback that the recents adapter calls with a tapped app's package name.
 */
package com.selvavo.pikapika.ui.recents

fun interface RecentCallbacks {
    fun onRecentAppClicked(packageName: String)
}
