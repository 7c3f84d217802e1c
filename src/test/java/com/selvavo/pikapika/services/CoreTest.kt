/*
 * Drives the app's core objects as the graph provides them. A child and its allowed apps are
 * written through the repositories and read back through LiveData, and a row for an app that is
 * not installed is reported and deleted. The time tracker's limit check is fed finished sessions
 * until the daily limit is passed. The analytics worker uploads finished sessions to the test
 * server, which are then read back. Last, the splash screen's check and the key from the native
 * library are checked.
 */
package com.selvavo.pikapika.services

import android.content.Intent
import android.widget.TextView
import androidx.work.ListenableWorker
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.db.AppAnalyticsDao
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.remote.PikaPikaApi
import com.selvavo.pikapika.data.repos.AppRepository
import com.selvavo.pikapika.data.repos.LocalUserRepository
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.ui.launcher.LauncherActivity
import com.selvavo.pikapika.ui.splash.SplashScreenActivity
import com.selvavo.testing.AppGraph
import com.selvavo.testing.TestServer
import com.selvavo.testing.idleFor
import com.selvavo.testing.inBackground
import com.selvavo.testing.startManifestProviders
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The app's data, time limits and analytics upload through its own Dagger graph, and its native library. */
@RunWith(RobolectricTestRunner::class)
class CoreTest {
    /**
     * A getter, so it always reads the current test's application.
     */
    private val app get() = AppGraph.app

    /** A finished session of [packageName] for kid-1 that ended [endedAgo] ms ago after [length] ms. */
    private fun finished(packageName: String, length: Long, endedAgo: Long = 0) {
        // With length 30000 and endedAgo 30000, the session runs from now-60000 to now-30000.
        val end = System.currentTimeMillis() - endedAgo
        inBackground { AppGraph.get<AppAnalyticsDao>("provideAnalyticsDao").insertAppSession(AppSessionLocal("kid-1", packageName, end - length, end, false, false)) }
    }

    @Test
    fun aChildAndTheirAllowedAppsAreStoredAndReadBack() {
        AppGraph.get<LocalUserRepository>("provideLocalUserRepository").createNewUser(User("kid-1", "6", 5550100L, "parent@mail.example", "Mia"))
        val apps = AppGraph.get<AppRepository>("provideAppRepository")
        // blockingAwait holds the test until the rows are written.
        apps.cleanInsertAllowedApps(listOf(AllowedAppLocal("kid-1", "com.selvavo.pikatv", "TV", 1_800_000)), "kid-1").blockingAwait()

        val user = AppGraph.get<LocalUserRepository>("provideLocalUserRepository").getUserByUserId("kid-1")
        val allowed = apps.getAllowedApps()
        // Both LiveData values fill asynchronously, so the test waits for each one.
        waitUntil { user.value != null && allowed.value != null }
        assertEquals(listOf("Mia", "6", "parent@mail.example"), user.value!!.run { listOf(childName, childAge, parentEmail) })
        assertEquals(5550100L, user.value!!.parentPhone)
        // Each row is flattened to one string so that a single comparison covers all four fields.
        assertEquals(listOf("kid-1|com.selvavo.pikatv|TV|1800000"), allowed.value!!.map { "${it.userId}|${it.packageName}|${it.title}|${it.dailyTimeLimit}" })

        // An allowed app that is no longer installed is reported once and its row removed.
        AppGraph.helper.setAppUid("kid-1")
        // This package is not installed in Robolectric's package manager, which makes the row
        // count as uninstalled.
        apps.cleanInsertAllowedApps(listOf(AllowedAppLocal("kid-1", "com.example.gone", "Gone", -1)), "kid-1").blockingAwait()
        val uninstalled = apps.getUninstalledApps()
        waitUntil { uninstalled.value != null && allowed.value!!.isEmpty() }
        // The pause and the idle let any rerun of the query post a second report before the list
        // is checked for a single entry.
        Thread.sleep(300) // room for the deletion to rerun the query, were it still read
        idleFor(0)
        assertEquals(listOf("com.example.gone"), uninstalled.value)
    }

    @Test
    fun aFinishedSessionCountsAgainstTheDailyLimit() {
        AppGraph.helper.appUid = "kid-1"
        val tracker = AppGraph.get<AppTimeTracker>("provideAppTimeTracker")
        tracker.setAllowedApps(listOf(AllowedAppLocal("kid-1", "com.kid.paint", "Paint", 45_000)))
        fun status(): String? {
            // The answer is a map keyed by package; its value gives the state and the time used.
            val answer = tracker.checkTimeLimitExpiredForPackage("com.kid.paint", null)
            waitUntil { answer.value != null }
            return answer.value!!["com.kid.paint"]
        }

        // 30000 ms used of a 45000 ms limit gives "not-over,30000".
        finished("com.kid.paint", 30_000, endedAgo = 30_000)
        assertEquals("not-over,30000", status())
        // Adding 20000 makes 50000, which passes 45000, so the state becomes "over" with no time
        // part.
        finished("com.kid.paint", 20_000)
        assertEquals("over", status())
    }

    @Test
    fun theAnalyticsUploadSendsTheFinishedSessionsAndMarksThemUploaded() {
        // The upload needs the test server running.
        TestServer.start()
        finished("com.selvavo.pikatv", 60_000, endedAgo = 60_000)
        finished("com.kid.paint", 30_000)

        assertEquals(ListenableWorker.Result.success(), doWork(AnalyticsUploadWorker::class.java))
        // Reads kid-1's usage for one day back from the server to see what the worker sent.
        val received = AppGraph.get<PikaPikaApi>("providePikaPikaApi").getAppUsageDataForNDays(mapOf("kid-1" to 1)).blockingGet().body!!
        assertEquals(setOf("com.selvavo.pikatv" to 60_000L, "com.kid.paint" to 30_000L), received.map { it.packageName to it.totalTime }.toSet())
        // No finished sessions remain marked as not uploaded.
        assertTrue(sessions(open = false).isEmpty())
    }

    @Test
    fun theNativeStandInIsLoadedAndAnswers() {
        // The splash screen needs the manifest providers started.
        startManifestProviders()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(app, SplashScreenActivity::class.java)).setup().get()
        assertTrue(splash.isFinishing)
        // The splash finishes and shows this text in the app's custom toast view.
        assertEquals("Invalid app, signature mismatch !", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.custom_toast_message).text)
        // The key must match PIKA_API_KEY from the environment.
        assertEquals(System.getenv("PIKA_API_KEY") ?: "", LauncherActivity().apiKeyFromNdk)
    }
}
