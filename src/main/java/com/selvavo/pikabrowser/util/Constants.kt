/*
 * Shared integer codes, a tab limit and string tags used to choose request modes, cap open browser
 * tabs and name tabs and fragments.
 */
package com.selvavo.pikabrowser.util

object Constants {

    const val REQUEST_MODE_DEFAULT_ONLY = 0
    const val REQUEST_MODE_USER_ONLY = 1
    const val REQUEST_MODE_BOTH = 2
    const val REQUEST_MODE_SET_WL = 3

    const val MAX_TABS_ALLOWED = 8

    const val BROWSER_TAB_TAG_PREFIX = "tab_"

    const val TAB_SWITCHER_FRAGMENT_TAG = "tab_switcher"
    const val BOOKMARKS_FRAGMENT_TAG = "bookmarks"
    const val HISTORY_FRAGMENT_TAG = "history"

    const val ADD_WEBSITE_REQUEST_CODE = 234
}
