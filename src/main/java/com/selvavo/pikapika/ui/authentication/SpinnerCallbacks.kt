/*
 * Receives the adapter position of a tapped security-question row.
 */
package com.selvavo.pikapika.ui.authentication

interface SpinnerCallbacks {
    fun onItemSelected(position: Int)
}
