/*
 * Single-method callback for back presses, returning a Boolean to the caller.
 */
package com.selvavo.pikabrowser.util.listeners

interface BackPressListener {

    fun onBackPressed(): Boolean
}
