/*
 * Covers the notification blocker, the push message service and the reminder worker. The blocker
 * receives notifications from three senders and must cancel and record only the one the child may
 * not use. The push test registers a guest parent and child on the test server, then sends each
 * kind of message. A data update must pull the allowed apps into Room, a work restart must enqueue
 * two unique works, a password reset must broadcast an action, and a "title::text" message must
 * post a notification. The worker runs three times as onboarding advances, posting reminder 335,
 * then 337, then none.
 */
package com.selvavo.pikapika.services

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.data.remote.PikaPikaApi
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.ui.splash.SplashScreenActivity
import com.selvavo.testing.AppGraph
import com.selvavo.testing.TestServer
import com.selvavo.testing.inBackground
import com.selvavo.testing.startManifestProviders
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app get() = AppGraph.app
    private val helper get() = AppGraph.helper
    /**
     * A getter over the shadow, so each read sees the current test's notification manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * EXTRA_TITLE holds a CharSequence, so it is converted to a string before comparing.
     */
    private fun title(notification: Notification) = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun theBlockerCancelsNotificationsOfAppsTheChildMayNotUseAndRecordsThem() {
        lockedInWith(AllowedAppLocal("kid-1", "com.kid.paint", "Paint", -1))
        helper.notificationBlocker = true
        val blocker = Robolectric.buildService(NotificationBlockerService::class.java).create().get()
        // The shadow is what lets the test add active notifications to the listener.
        val shadow = Shadow.extract<ShadowNotificationListenerService>(blocker)
        for (sender in listOf("com.kid.paint", "com.kid.chat", "com.selvavo.pikapika")) {
            // addActiveNotification returns the key, which is used to hand the matching
            // StatusBarNotification to onNotificationPosted, as the system would.
            val key = shadow.addActiveNotification(sender, 1, Notification.Builder(app, "c").setContentTitle("Hi").build())
            blocker.onNotificationPosted(blocker.activeNotifications.first { it!!.key == key })
        }
        // Two of the three remain: the allowed app's and the launcher's own.
        waitUntil { blocker.activeNotifications.size == 2 }
        assertEquals(listOf("com.kid.paint", "com.selvavo.pikapika"), blocker.activeNotifications.map { it!!.packageName })
        // Only one sender was blocked, so the recorded value is that package alone.
        assertEquals("com.kid.chat", helper.missedNotificationPackages)
    }

    @Test
    fun eachKindOfPushMessageDoesItsWork() {
        TestServer.start()
        startManifestProviders()
        // The parent (a guest) set up child kid-7 with the TV app allowed, on another device.
        val api = AppGraph.get<PikaPikaApi>("providePikaPikaApi")
        val email = "tab-7@guest.sampleapp.example"
        // The guest email logs in first, then the child is created under that email.
        api.loginUser(User(email).apply { requestOtp = true }).blockingGet()
        api.loginUser(User("kid-7", "7", -1, email, "Mia")).blockingGet()
        // kid-7 is allowed the TV app with a 1800000 ms daily limit on the server only.
        api.setUserAppPreferences(UserAppPreferences("kid-7",
            listOf(AllowedAppLocal("kid-7", "com.selvavo.pikatv", "TV", 1_800_000).apply { allowed = true }))).blockingGet()
        // Local prefs now point at kid-7 with sync on, which a data update needs in order to pull
        // the server's apps.
        helper.appUid = "kid-7"
        helper.parentEmail = email
        helper.appSyncEnabled = true

        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        // Each push carries its message under the "default" data key.
        fun push(message: String) = service.onMessageReceived(RemoteMessage.Builder("pikapika@fcm").addData("default", message).build())

        push("data_updated")
        val appDao = AppGraph.get<AllowedAppsDao>("provideAppDao")
        // The sync writes Room asynchronously, so the test polls until kid-7 has rows.
        waitUntil { inBackground { appDao.getAllowedAppsForUser("kid-7").blockingFirst() }.isNotEmpty() }
        assertEquals(1_800_000L, inBackground { appDao.getAllowedAppsForUser("kid-7").blockingFirst() }.single().dailyTimeLimit)

        push("restart_work_manager")
        val work = WorkManager.getInstance(app)
        for (name in listOf("notificationWorkerName", "analyticsUploadWorkerName")) {
            // Each unique work name must hold exactly one entry after the restart.
            assertEquals(1, work.getWorkInfosForUniqueWork(name).get().size)
        }

        push("reset_password")
        assertEquals("ACTION_RESET_PIKA_PIKA_PASSWORD", shadowOf(app).broadcastIntents.last().action)

        // "::" splits the message into the notification's title and its text.
        push("Bedtime::Tablets off in ten minutes")
        val notification = notifications.allNotifications.single()
        assertEquals("Bedtime", title(notification))
        assertEquals("Tablets off in ten minutes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun theNotificationWorkerSendsTheOneReminderTheStateCallsFor() {
        TestServer.start()
        fun run() = assertEquals(ListenableWorker.Result.success(), doWork(NotificationWorker::class.java))

        run()
        // With nothing set up, the worker posts the setup reminder under id 335, which opens the
        // splash screen.
        val setup = notifications.getNotification(335)
        assertEquals(app.getString(R.string.setup_incomplete_notification_title), title(setup))
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(setup.contentIntent).savedIntent.component?.className)

        // Once short onboarding is complete, the reminder moves on to permissions under id 337.
        helper.setShortOnBoardingComplete(true)
        run()
        val permissions = notifications.getNotification(337)
        assertEquals(app.getString(R.string.permissions_incomplete_notification_title), title(permissions))
        val opens = shadowOf(permissions.contentIntent).savedIntent
        assertEquals(ParentalControlActivity::class.java.name, opens.component?.className)
        // The permissions reminder opens the security page through FRAGMENT_ID.
        assertEquals(R.id.btnSecurity, opens.getIntExtra("FRAGMENT_ID", 0))

        // All set up: the billing server tells of no free trial (unpaid), so no reminder.
        helper.setUsageAccessGranted(true)
        // Overlay permission, usage access, login and the parent email together make the setup
        // complete.
        ShadowSettings.setCanDrawOverlays(true)
        helper.setLoggedIn(true)
        helper.parentEmail = "parent@mail.example"
        run()
        // The worker stores -1 as the trial expiry when the billing server reports no free trial.
        waitUntil { helper.freeTrialExpiryTimeStamp == -1L }
        assertNull(notifications.getNotification(336))
        // The 335 and 337 reminders from the earlier runs are still posted, so the count is two.
        assertEquals(2, notifications.allNotifications.size)
    }
}
