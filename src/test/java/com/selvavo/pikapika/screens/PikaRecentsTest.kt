/*
 * Checks the recents screen that the recents button opens. Six games are installed with limits,
 * game1 gets a session past its limit, and the tracker is loaded with the allowed apps and an
 * order of opened apps. The activity must then list six rows, open the TV app with the child's age
 * and uid, and refuse game1 with a toast.
 */
package com.selvavo.pikapika.screens

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.db.AppAnalyticsDao
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.ui.recents.PikaRecentsActivity
import com.selvavo.pikatv.activities.PikaTvActivity
import com.selvavo.testing.AppGraph
import com.selvavo.testing.inBackground
import com.selvavo.testing.touch
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PikaRecentsTest {

    @Test
    fun showsTheSixLatestAllowedAppsAndOpensThemForTheChild() {
        val games = (1..6).map { "com.example.game$it" }
        games.forEach { install(it) }
        val now = System.currentTimeMillis()
        // Seven entries: pikatv and game2 to game6 get -1L, and game1 gets 30_000 ms.
        val limits = arrayOf("com.selvavo.pikatv" to -1L, "com.example.game1" to 30_000L) + games.drop(1).map { it to -1L }
        loggedInParent("kid-1", "9", *limits)
        // game1 was used from now - 60_000 to now - 1000, which is 59_000 ms and over its 30_000
        // ms limit.
        inBackground { AppGraph.get<AppAnalyticsDao>("provideAnalyticsDao").insertAppSession(
            AppSessionLocal("kid-1", "com.example.game1", now - 60_000, now - 1000, false, false)) }
        // what the launcher left in the tracker: the child's apps and those it opened, the latest last
        val tracker = AppGraph.get<AppTimeTracker>("provideAppTimeTracker")
        // Each label is the last segment of the package, such as "game1", which the limit toast
        // names.
        tracker.setAllowedApps(limits.map { (pkg, limit) -> AllowedAppLocal("kid-1", pkg, pkg.substringAfterLast('.'), limit) })
        (games.reversed() + "com.example.notallowed" + "com.selvavo.pikatv").forEach { tracker.startTrackingApp(it) }

        val app = RuntimeEnvironment.getApplication()
        // as ButtonReceiver opens it on the recents button
        val activity = Robolectric.buildActivity(PikaRecentsActivity::class.java, Intent(app, PikaRecentsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)).setup().get()
        val recents = activity.findViewById<RecyclerView>(R.id.rvRecentsView)
        // Of the eight opened apps, notallowed is not in the allowed list; the latest six allowed
        // ones show newest first: pikatv, game1, then game2 to game5.
        waitUntil { recents.adapter?.itemCount == 6 }

        recents.row(0).touch()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val tv = shadowOf(activity).nextStartedActivity
        assertEquals(PikaTvActivity::class.java.name, tv.component!!.className)
        // The child's age, seeded as "9", arrives as the integer extra 9.
        assertEquals(9 to "kid-1", tv.getIntExtra("age", 0) to tv.getStringExtra("uid"))

        recents.row(1).touch() // game1: its minute is past its limit
        waitUntil { lastToast() == app.getString(R.string.apps_time_limit_reached_for_today, "game1") }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
