/*
 * Tests ButtonService, started the way the launcher starts it, in three cases. First, kid-1 gets
 * one-minute daily limits on paint and on the launcher's own package, with two minutes already
 * used on each. The service must then send the device home twice and split the open paint session
 * into a finished one and a new open one. Second, a screen-off broadcast must cancel the lock
 * alarm, a screen-on broadcast must restore it, and the screen-off time must be recorded as a
 * session. Third, close-system-dialogs reasons must route the recents key to PikaRecentsActivity,
 * or to home on a given model, and the home key must reach its listener.
 */
package com.selvavo.pikapika.services

import android.app.AlarmManager
import android.app.Notification
import android.content.Intent
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.local.db.AppAnalyticsDao
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.ui.recents.PikaRecentsActivity
import com.selvavo.testing.AppGraph
import com.selvavo.testing.idleFor
import com.selvavo.testing.inBackground
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class ButtonServiceTest {
    /**
     * These are getters, so each test reads the graph and system services of its own application.
     */
    private val app get() = AppGraph.app
    private val tracker get() = AppGraph.get<AppTimeTracker>("provideAppTimeTracker")
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** Started as BaseLauncherActivity starts it, through the BackgroundTaskManager. */
    private fun startButtonService(): ServiceController<ButtonService> {
        AppGraph.get<BackgroundTaskManager>("provideBackgroundManager").startService(ButtonService::class.java)
        // The service is built from the intent that the manager queued, then created and started
        // with start id 1.
        return Robolectric.buildService(ButtonService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    @Test
    fun theButtonServiceSendsHomePastTheDailyLimitsAndRecordsTheTimeSoFar() {
        // Both packages get the same 60000 ms daily limit.
        lockedInWith(AllowedAppLocal("kid-1", "com.kid.paint", "Paint", 60_000),
            AllowedAppLocal("kid-1", "com.selvavo.pikapika", "PikaPika", 60_000))
        // The tracker gets its limits from the rows just stored in Room, which are read through
        // inBackground.
        tracker.setAllowedApps(inBackground { AppGraph.get<AllowedAppsDao>("provideAppDao").getAllowedAppsForUser("kid-1").blockingFirst() })
        val now = System.currentTimeMillis()
        val sessionsDao = AppGraph.get<AppAnalyticsDao>("provideAnalyticsDao")
        inBackground {
            for (app in listOf("com.kid.paint", "com.selvavo.pikapika")) {
                // Each session runs from now-180000 to now-60000, which is 120000 ms, already
                // twice the 60000 limit.
                sessionsDao.insertAppSession(AppSessionLocal("kid-1", app, now - 180_000, now - 60_000, false, false))
            }
        }
        tracker.startTrackingApp("com.kid.paint")
        // startTrackingApp opens a session, and the test waits until exactly one is open before
        // the service starts.
        waitUntil { sessions(open = true).size == 1 }
        inFront("com.kid.paint")

        val service = startButtonService()
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(app.getString(R.string.txt_pika_safety), notification.extras.getString(Notification.EXTRA_TITLE))
        // The launcher's own package is over its limit too, and this flag reports it.
        waitUntil { tracker.pikapikaTimeLimitOver.value == true }
        // Two home launches are expected; each pass takes one intent off the queue.
        for (limit in 1..2) {
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        }
        // The paint session so far is closed and goes on as a new one.
        waitUntil { sessions(open = false).count { it.packageName == "com.kid.paint" } == 2 && sessions(open = true).size == 1 }
        service.destroy()
    }

    @Test
    fun screenOffPausesTheLockAlarmAndTracksTheScreenOffTime() {
        lockedInWith()
        AppGraph.helper.setUsageAccessGranted(true)
        val service = startButtonService()
        AppGraph.get<BackgroundTaskManager>("provideBackgroundManager").startLockAlarmManager()

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idleFor(100)
        // No scheduled alarm right after screen off means that the lock alarm was cancelled.
        assertNull(alarms.peekNextScheduledAlarm())
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idleFor(100)
        assertNotNull(alarms.peekNextScheduledAlarm())
        // Screen-off time is stored as a finished session under this fixed package name.
        waitUntil { sessions(open = false).any { it.packageName == "com.selvavo.android.screen.off" } }
        service.destroy()
    }

    @Test
    fun theRecentsKeyOpensPikaRecentsOrGoesHomeOnPartnerModelsAndTheHomeKeyTellsItsListeners() {
        lockedInWith()
        AppGraph.helper.enablePikaRecents(true)
        val service = startButtonService()
        var homePressed = false
        ButtonReceiver.getInstance().setOnHomeButtonPressedListener { homePressed = true }
        fun press(reason: String) {
            // The reason extra of ACTION_CLOSE_SYSTEM_DIALOGS is how the system reports the
            // recents and home keys.
            app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason))
            // Three seconds of idling lets any delayed handling of the key finish before the
            // checks.
            idleFor(3_000)
        }

        press("recentapps")
        assertEquals(PikaRecentsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Clearing the queue makes the next assertion see only what the second press starts.
        shadowOf(app).clearNextStartedActivities()
        // On this model the same recents key must go home instead of opening PikaRecentsActivity.
        AppGraph.helper.model = "Lenovo TB-7305X"
        press("recentapps")
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        press("homekey")
        assertTrue(homePressed)
        service.destroy()
    }
}
