package com.selvavo.pikapika.services

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock

/**
 * Starts, stops and checks the app's own services, and keeps the lock alarm: while it is armed,
 * LockRestartBroadcastReceiver is woken ("startlockserviceFromAM") to start the lock service again
 * if it is gone, and re-arms the alarm.
 */
class BackgroundTaskManager(private val context: Context) {

    fun startService(service: Class<*>) {
        val intent = Intent(context, service)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    fun stopService(service: Class<*>) {
        context.stopService(Intent(context, service))
    }

    @Suppress("DEPRECATION")
    fun isServiceRunning(service: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.getRunningServices(Int.MAX_VALUE).any { it.service.className == service.name }
    }

    fun startLockAlarmManager() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + LOCK_ALARM_INTERVAL_MS,
            lockAlarmIntent()
        )
    }

    fun stopLockAlarmManager() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(lockAlarmIntent())
    }

    private fun lockAlarmIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, LOCK_ALARM_REQUEST_CODE,
        Intent(context, LockRestartBroadcastReceiver::class.java).putExtra("type", "startlockserviceFromAM"),
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    companion object {
        private const val LOCK_ALARM_REQUEST_CODE = 4242
        private const val LOCK_ALARM_INTERVAL_MS = 60_000L
    }
}
