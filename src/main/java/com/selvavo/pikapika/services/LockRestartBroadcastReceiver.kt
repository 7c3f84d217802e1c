/*
 * Restarts the app-lock service when an intent arrives, but only while both the lock state and
 * reboot lock state flags are on; the intent's "type" extra picks the action, and unknown types do
 * nothing.
 */
package com.selvavo.pikapika.services

import android.content.Context
import android.content.Intent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class LockRestartBroadcastReceiver : DaggerBroadcastReceiver() {
    @Inject
    lateinit var helper: PreferencesHelper

    @Inject
    lateinit var taskManager: BackgroundTaskManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // DaggerBroadcastReceiver injects the fields in this call, so it must come before any use
        // of helper or taskManager.
        super.onReceive(context, intent)
        if (intent != null && helper.lockState && helper.rebootLockState) {
            when (intent.getStringExtra("type")) {
                "lockservice" -> {
                    if (!taskManager.isServiceRunning(AppLockService::class.java))
                        taskManager.startService(AppLockService::class.java)
                }
                "startlockserviceFromAM" -> {
                    if (!taskManager.isServiceRunning(AppLockService::class.java))
                        taskManager.startService(AppLockService::class.java)
                    // The alarm is re-armed even when the service was already running.
                    taskManager.startLockAlarmManager()
                }
            }
        }
    }
}
