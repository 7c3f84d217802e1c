/*
 * Events the parent apps list reports: app taps, time-limit taps and a dialog dismissal.
 */
package com.selvavo.pikapika.ui.parent.apps

import com.selvavo.pikapika.data.models.AllowedAppLocal

interface ParentAppsCallbacks {
    fun onAppClicked(app: AllowedAppLocal)
    fun onTimeLimitClicked(packageName: String)
    fun onAppTimeLimitDialogDismiss()
}
