/*
 * When run, cold-restarts the app through AppUtils for the given activity, passing true.
 */
package com.selvavo.pikapika.ui.billing

import androidx.fragment.app.FragmentActivity
import com.selvavo.pikapika.utils.AppUtils

class ColdRestartRunnable(private val act: FragmentActivity) : Runnable {
    override fun run() {
        AppUtils.doColdRestartPikaPika(
            act,
            true
        )
    }
}
