/*
 * Lets a fragment say whether it will consume a back press.
 */
package com.selvavo.pikapika.utils

interface BackListenerForFragment {
    fun needsToConsumeBackPress(): Boolean
}
