/*
 * Launcher activity that adds one step to the base creation: clearing pending custom toasts.
 */
package com.selvavo.pikapika.ui.launcher

import android.os.Bundle
import com.selvavo.pikapika.widgets.toaster.CustomToaster

class LauncherActivity : BaseLauncherActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomToaster.clearPendingToasts(this)
    }
}
