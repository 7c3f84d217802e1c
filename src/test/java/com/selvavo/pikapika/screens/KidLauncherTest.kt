/*
 * Exercises the child's launcher screen under Robolectric the way a child or parent would use it.
 * Each test first seeds the account, the allowed apps, their limits and the flags through the
 * shared helpers and AppGraph, then builds FakeLauncherActivity with launcher(), so the activity
 * meets that state as it is created. Taps go through touch() or tapApp(). Results are read from
 * the last toast, from started() and the shadow's queue of started intents, or from stored values.
 * started() removes the intent it returns, so each call, and each assertNull on the queue, sees
 * only what was started after the previous one.
 */
package com.selvavo.pikapika.screens

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.db.AppAnalyticsDao
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.testing.AppGraph
import com.selvavo.testing.grantSubscriptionForTest
import com.selvavo.testing.idleFor
import com.selvavo.testing.inBackground
import com.selvavo.testing.pick
import com.selvavo.testing.touch
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KidLauncherTest {

    /**
     * A getter, so each use returns the application of the test now running, not one captured when
     * the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** As HomeUtil opens the kid shell when the launcher is not the locked home. */
    private fun launcher(): FakeLauncherActivity = Robolectric.buildActivity(FakeLauncherActivity::class.java,
        Intent(app, FakeLauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()

    /**
     * Positions follow the adapter's order; the first test relies on chess at 0 and paint at 1.
     */
    private fun FakeLauncherActivity.tapApp(position: Int) = findViewById<RecyclerView>(R.id.rvKidApps).row(position).touch()

    private fun FakeLauncherActivity.started(): Intent {
        // Peeking leaves the queue unchanged, so the wait can poll until an intent appears without
        // losing it.
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, so the next call returns the one
        // started after it.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun showsTheChildsAppsAndTilesAndOpensAnAppOnlyWithinItsDailyLimit() {
        install("com.example.paint"); install("com.example.chess")
        val now = System.currentTimeMillis()
        // The age is passed as a string; the TV tile later reports "4" as the integer extra 4.
        loggedInParent("kid-1", "4", "com.example.chess" to 30_000L, "com.example.paint" to 600_000L,
            "com.selvavo.pikatv" to -1L, monthlyValidatedAt = now)
        AppGraph.helper.setShowSystemWallpaper(false) // under 6: the launcher turns to landscape
        // Chess was used from now - 60_000 to now - 1000, which is 59_000 ms today against its
        // 30_000 ms limit, so it is refused; paint has 600_000 ms and no use.
        inBackground { AppGraph.get<AppAnalyticsDao>("provideAnalyticsDao").insertAppSession(
            AppSessionLocal("kid-1", "com.example.chess", now - 60_000, now - 1000, false, false)) }
        val activity = launcher()
        val apps = activity.findViewById<RecyclerView>(R.id.rvKidApps)
        // Two rows, one for each installed package; the pikatv entry of the limits is checked
        // through its tile further down.
        waitUntil { apps.adapter?.itemCount == 2 }
        for (partnerOnly in listOf(R.id.tvVersionCode, R.id.tvWifiSettings, R.id.tvUpdates)) assertFalse(activity.findViewById<View>(partnerOnly).isShown)
        // The TV tile, whose package is in the child's limits, is fully opaque; the games tile,
        // which is not, is dimmed to 0.4.
        assertEquals(1.0f, activity.findViewById<View>(R.id.cvPikaTvWidget).alpha)
        assertEquals(0.4f, activity.findViewById<View>(R.id.cvPikaGamesWidget).alpha)

        activity.tapApp(0) // chess: its minute today is past its half-minute limit
        waitUntil { lastToast() == app.getString(R.string.apps_time_limit_reached_for_today, "chess") }
        // The refused tap queued nothing, so the queue is empty before paint is tapped and
        // started() below can only return paint's intent.
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.tapApp(1)
        assertEquals("com.example.paint", activity.started().`package`)
        // Opening paint puts it first among the tracker's recent apps.
        assertEquals("com.example.paint", AppGraph.get<AppTimeTracker>("provideAppTimeTracker").getRecentApps().first())

        activity.findViewById<View>(R.id.cvPikaTvWidget).touch()
        val tv = activity.started()
        // The tile passes the child's age and uid as extras.
        assertEquals(4 to "kid-1", tv.getIntExtra("age", 0) to tv.getStringExtra("uid"))

        activity.findViewById<View>(R.id.btnParentalControls).touch()
        idleFor(300) // the parent's options open
        activity.findViewById<View>(R.id.btnSettings).touch()
        val parental = activity.started()
        // The settings button opens ParentalControlActivity with FRAGMENT_ID set to the tapped
        // button's own id.
        assertEquals(ParentalControlActivity::class.java.name to R.id.btnSettings, parental.component!!.className to parental.getIntExtra("FRAGMENT_ID", 0))
    }

    @Test
    fun theCompleteSetupDialogLeadsToWhatIsMissing() {
        // Only a validated subscription and age 8 are seeded, with no app limits.
        loggedInParent("kid-1", "8", monthlyValidatedAt = System.currentTimeMillis())
        // With short onboarding on, the setup warning is shown; the last test turns it off and
        // gets the home app screen instead.
        AppGraph.helper.setShortOnBoardingEnabled(true)
        val activity = launcher()
        idleFor(400) // the warning shows after the permission check
        activity.findViewById<View>(R.id.llPermissionWarning).touch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(dialog.findViewById<View>(R.id.btnPinAndRecovery)!!.isEnabled) // the PIN and answer are set
        assertFalse(dialog.findViewById<View>(R.id.btnCreateProfile)!!.isEnabled)
        dialog.findViewById<View>(R.id.btnGrantPermissions)!!.touch()
        // Granting permissions opens the parental screen with FRAGMENT_ID set to the security
        // button's id.
        assertEquals(R.id.btnSecurity, activity.started().getIntExtra("FRAGMENT_ID", 0))

        dialog.findViewById<View>(R.id.btnProvideContact)!!.touch()
        // The field is touched before typing, as a user focuses it first.
        dialog.findViewById<EditText>(R.id.inputFieldContact)!!.apply { touch(); setText("5550123") }
        dialog.findViewById<View>(R.id.doneContact)!!.touch()
        // Done stores the typed number on the helper and confirms it with a toast.
        assertEquals("5550123", AppGraph.helper.contactProvided)
        assertEquals(app.getString(R.string.we_will_contact_you_shortly), lastToast())
    }

    @Test
    fun aGuestWithNoAgeIsAskedForOneBeforeATileOpens() {
        loggedInParent("kid-1", "8")
        // Logging out and switching the uid to tempUserId turns the account into a guest, which
        // has no age until one is picked.
        AppGraph.helper.apply { setLoggedIn(false); setAppUid(tempUserId) }
        val activity = launcher()
        activity.findViewById<View>(R.id.cvPikaReadWidget).touch()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.findViewById<RecyclerView>(R.id.rvChildAgePicker)!!.pick("9")
        ask.findViewById<View>(R.id.btnContinue)!!.touch()
        val read = activity.started()
        // The picked age reaches the tile as an extra and is kept as tempAge.
        assertEquals(9, read.getIntExtra("age", 0))
        assertEquals(9, AppGraph.helper.tempAge)

        // An empty age and an out-of-range one, 16, are each refused with their own message.
        for ((age, refusal) in listOf("" to R.string.age_cannot_be_empty, "16" to R.string.invalid_age_not_in_range)) {
            // Each case opens the dialog directly with the age under test, then presses Continue.
            val answer = AppUtils.makeAskAgeDialog(activity, 0, age)
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnContinue)!!.touch()
            assertEquals(app.getString(refusal), lastToast())
            // A refused answer leaves the returned holder without a value.
            assertNull(answer.value)
        }
    }

    @Test
    fun theOverlayShowsWhileTheBillingServerFindsNothingPaidAndWhenTheLaunchersTimeIsUp() {
        // The account has a parent email but no subscription, so the overlay starts up.
        loggedInParent("kid-2", "8", "com.selvavo.pikatv" to -1L, email = "paid@example.com")
        val activity = launcher()
        val overlay = activity.findViewById<View>(R.id.timeLimitOrSubscriptionErrorView)
        val spinner = overlay.findViewById<View>(R.id.wait_spinner_pa)
        // The overlay shows the subscription error at once, before the billing server has
        // answered.
        assertTrue(overlay.isShown)
        assertEquals(app.getString(R.string.subscription_error), overlay.findViewById<TextView>(R.id.tvSubscriptionStatus).text.toString())
        waitUntil { !spinner.isShown } // it asked the billing server
        // Still shown, since the server found no purchase for that email.
        assertTrue(overlay.isShown)

        // The grant ends 86_400_000 ms (one day) from now, so Check again finds an active monthly
        // subscription.
        grantSubscriptionForTest("paid@example.com", "pikapika_subscription_monthly", System.currentTimeMillis() + 86_400_000L)
        overlay.findViewById<View>(R.id.btnCheckAgain).touch()
        waitUntil { !overlay.isShown }

        // as ButtonService reports the launcher's own daily limit reached
        AppGraph.get<AppTimeTracker>("provideAppTimeTracker").notifyPikaPikaLimitStatus(true)
        waitUntil { overlay.isShown }
        // The same overlay now shows the times-up layout and hides the subscription message.
        assertTrue(overlay.findViewById<View>(R.id.layoutTimesUp).isShown)
        assertFalse(overlay.findViewById<View>(R.id.tvSubscriptionStatus).isShown)
        activity.findViewById<View>(R.id.cvPikaTvWidget).touch() // under the overlay
        // The overlay takes the touch, so the tile starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutShortOnboardingTheHomeAppScreenOpensAndItsButtonShowsTheHomeInstructions() {
        loggedInParent("kid-1", "8", monthlyValidatedAt = System.currentTimeMillis())
        AppGraph.helper.setShortOnBoardingEnabled(false)
        // The lock is on and another package answers the HOME intent, so this launcher is not the
        // default home.
        AppGraph.helper.setLockState(true)
        // another home app is the default one
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.home"; name = "Home" } })
        val activity = launcher()
        waitUntil { activity.findViewById<View>(R.id.btnOk)?.isShown == true }
        for ((id, placeholder) in listOf(R.id.tvTitle to "Title", R.id.tvSubtitle to "Subtitle", R.id.tvMessage to "Message")) {
            val text = activity.findViewById<TextView>(id)
            // Each text must be on screen, laid out with a height, not blank and not the layout's
            // placeholder.
            assertTrue(text.isShown && text.height > 0 && text.text.isNotBlank() && text.text.toString() != placeholder)
        }
        activity.findViewById<View>(R.id.btnOk).touch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Tapping OK clears the lock state and shows the instructions dialog.
        assertFalse(AppGraph.helper.getLockState())
        dialog.findViewById<View>(R.id.btnUnderstood)!!.touch()
        // Understood opens the system home settings for a result.
        assertEquals("android.settings.HOME_SETTINGS", shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
