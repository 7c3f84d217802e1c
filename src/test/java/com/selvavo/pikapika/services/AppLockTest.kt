/*
 * Checks the app lock service and the path that restarts it. The first test starts the lock
 * through the background task manager and builds the service from the intent that was queued. It
 * then uses inFront usage stats to put packages in front. An allowed app and the dialer leave the
 * child where they are, while an unlisted app brings up home. Destroying the service broadcasts a
 * restart request. The second test sends that request by hand and also fires the lock alarm,
 * expecting the service to start both times and the alarm to be armed again one minute later.
 */
package com.selvavo.pikapika.services

import android.app.AlarmManager
import android.app.Notification
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.Looper
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.testing.AppGraph
import com.selvavo.testing.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    /**
     * These are getters, so each test reads the graph built for its own Robolectric application.
     */
    private val app get() = AppGraph.app
    private val taskManager get() = AppGraph.get<BackgroundTaskManager>("provideBackgroundManager")

    @Test
    fun theLockSendsHomeFromAnAppTheChildMayNotUseAndAsksToBeRestarted() {
        lockedInWith(AllowedAppLocal("kid-1", "com.kid.paint", "Paint", -1))
        taskManager.startService(AppLockService::class.java)
        // The intent that startService queued is used to build the service, so the service runs as
        // it would in the app; startCommand passes flags 0 and start id 1.
        val service = Robolectric.buildService(AppLockService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(app.getString(R.string.txt_pika_safety), notification.extras.getString(Notification.EXTRA_TITLE))

        for (allowed in listOf("com.kid.paint", "com.google.android.dialer")) {
            inFront(allowed)
            // The pause gives the service's checks time to see each app in front; neither app may
            // trigger a launch.
            Thread.sleep(500)
        }
        // A null here means that neither the allowed app nor the dialer sent the child home.
        assertNull(shadowOf(app).nextStartedActivity)
        inFront("com.kid.chat")
        // peek leaves the intent in the queue, so the next line can still take it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))

        service.destroy()
        // The last broadcast after destroy must be the restart request aimed at the receiver.
        val restart = shadowOf(app).broadcastIntents.last()
        assertEquals(LockRestartBroadcastReceiver::class.java.name, restart.component?.className)
        assertEquals("lockservice", restart.getStringExtra("type"))
    }

    @Test
    fun theRestartReceiverStartsTheLockForBothTypesAndTheAlarmOneReArmsTheAlarm() {
        lockedInWith()
        app.sendBroadcast(Intent(app, LockRestartBroadcastReceiver::class.java).putExtra("type", "lockservice"))
        // Runs the main looper so that the broadcast is delivered before the started service is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppLockService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        taskManager.startLockAlarmManager()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The clock moves a minute before the alarm fires, so with a first trigger at T, the
        // re-armed alarm must fall at T + 60000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppLockService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals(alarm.triggerAtMs + 60_000, alarms.peekNextScheduledAlarm()!!.triggerAtMs)
    }
}
