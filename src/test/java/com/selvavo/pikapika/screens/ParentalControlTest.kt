package com.selvavo.pikapika.screens

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.selvavo.pikabrowser.activities.WhitelistActivity
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.models.AnalyticsData
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.data.remote.PikaPikaApi
import com.selvavo.pikapika.onboarding.Server
import com.selvavo.pikapika.ui.authentication.ForgotPasswordFragment
import com.selvavo.pikapika.ui.authentication.SelfUnlockFragment
import com.selvavo.pikapika.ui.billing.SubscriptionManagementFragment
import com.selvavo.pikapika.ui.billing.SubscriptionPlansFragment
import com.selvavo.pikapika.ui.onboarding.applocksetup.AppLockFragment
import com.selvavo.pikapika.ui.onboarding.profiling.ProfileSelectionFragment
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.ui.parent.ParentalControlFragment
import com.selvavo.pikapika.ui.parent.apps.AppManagementFragment
import com.selvavo.pikapika.ui.parent.permissions.PermissionsAccessFragment
import com.selvavo.pikapika.ui.parent.reportcard.DetailedReportDialogFragment
import com.selvavo.pikaplay.api.GamesApi
import com.selvavo.pikaplay.api.RetrofitProvider
import com.selvavo.pikaplay.viewholder.GameAnalytics
import com.selvavo.testing.AppGraph
import com.selvavo.testing.idleFor
import com.selvavo.testing.inBackground
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ParentalControlTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** As the kid launcher's settings button opens it (KidShellFragment.launchFragmentThroughLock). */
    private fun parental(): ParentalControlActivity = Robolectric.buildActivity(ParentalControlActivity::class.java,
        Intent(app, ParentalControlActivity::class.java).putExtra("FRAGMENT_ID", R.id.btnSettings)).setup().get()

    private fun ParentalControlActivity.shown(): Fragment {
        idleFor(600)
        return (supportFragmentManager.findFragmentById(R.id.parental_control_nav_host_frag) as NavHostFragment).childFragmentManager.fragments.last()
    }

    private fun ParentalControlActivity.tap(id: Int) = shown().requireView().findViewById<View>(id).performClick()

    private fun ParentalControlActivity.enterPin(pin: String) = pin.forEach {
        tap(listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)[it - '0'])
    }

    /** AppLockFragment: the new PIN, then again to confirm it. */
    private fun ParentalControlActivity.setNewPin(pin: String) = repeat(2) { enterPin(pin); tap(R.id.btnConfirm) }

    private fun unlocked() = parental().apply { enterPin("2468"); assertTrue(shown() is ParentalControlFragment) }

    @Test
    fun unlocksWithThePinOnlyAndResetsItThroughTheSecurityQuestion() {
        loggedInParent("kid-1", "8")
        val activity = parental()
        activity.enterPin("1357")
        assertEquals(app.getString(R.string.incorrect_pin_try_again), lastToast())
        assertTrue(activity.shown() is SelfUnlockFragment)

        activity.tap(R.id.btnForgot)
        val forgot = activity.shown() as ForgotPasswordFragment
        assertEquals(app.resources.getStringArray(R.array.security_questions)[0], forgot.requireView().findViewById<TextView>(R.id.tvSelectedQuestion).text.toString())
        forgot.requireView().findViewById<TextInputLayout>(R.id.etAnswer).editText!!.setText("rex")
        activity.tap(R.id.btnNextOrVerify)
        assertTrue(activity.shown() is AppLockFragment)
        activity.setNewPin("1357")
        assertEquals("1357", AppGraph.helper.lockPin)
    }

    @Test
    fun eachEntryLeadsToItsScreen() {
        loggedInParent("kid-1", "8")
        AppGraph.helper.setFreeTrialExpiryTimeStamp(System.currentTimeMillis() + 86_400_000L)
        val activity = unlocked()
        for ((entry, screen) in listOf(R.id.pikaSafety to PermissionsAccessFragment::class.java, R.id.addEditProfile to ProfileSelectionFragment::class.java)) {
            activity.tap(entry)
            assertEquals(screen, activity.shown().javaClass)
            activity.onBackPressed()
        }
        activity.tap(R.id.tvSubscription) // unpaid: nothing to manage
        val purchases = (activity.shown() as SubscriptionManagementFragment).requireView().findViewById<ViewGroup>(R.id.purchasesContainer)
        waitUntil { purchases.childCount == 2 }
        assertEquals(app.getString(R.string.subscription_management_empty_error), (purchases.getChildAt(0) as TextView).text.toString())
        activity.onBackPressed()
        activity.tap(R.id.btnUpgradeNow) // the free trial starts behind the purchase check, and the unpaid server refuses it
        assertTrue(activity.shown() is SubscriptionPlansFragment)
        waitUntil { activity.shown(); ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvError) != null }
        assertEquals(app.getString(R.string.coupon_error_1), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvError).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressed()
        assertTrue(activity.shown() is ParentalControlFragment)

        activity.tap(R.id.tvManageWebsites)
        val websites = shadowOf(activity).nextStartedActivity
        assertEquals(WhitelistActivity::class.java.name, websites.component!!.className)
        assertEquals(true to "kid-1", websites.getBooleanExtra("parentMode", false) to websites.getStringExtra("uid"))

        activity.tap(R.id.tvContactUs)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        activity.tap(R.id.tvChangeAge)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnContinue)!!.performClick()
        activity.shown()
        assertEquals(6, AppGraph.helper.tempAge)

        activity.tap(R.id.tvChangePassword)
        activity.enterPin("2468")
        activity.setNewPin("1357")
        assertEquals("1357", AppGraph.helper.lockPin)
    }

    @Test
    fun managingAppsAllowsAnInstalledAppWithADailyLimit() {
        install("com.example.paint")
        loggedInParent("kid-1", "8")
        val activity = unlocked()
        activity.tap(R.id.tvManageApps)
        val list = (activity.shown() as AppManagementFragment).requireView().findViewById<RecyclerView>(R.id.rvAllApps)
        waitUntil { (0 until (list.adapter?.itemCount ?: 0)).any { list.adapter!!.getItemViewType(it) == 1 } }
        val paint = (0 until list.adapter!!.itemCount).first { list.row(it).findViewById<TextView>(R.id.tvAppName).text == "com.example.paint" }
        list.row(paint).performClick()
        list.row(paint).findViewById<View>(R.id.groupTimeLimit).performClick()
        activity.shown()
        val limit = (activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView()
        limit.findViewById<CompoundButton>(R.id.switchSetTimeLimit).isChecked = true
        limit.findViewById<View>(R.id.btnDone).performClick()
        waitUntil { allowed()["com.example.paint"] == 15 * 60_000L }
    }

    @Test
    fun theReportCardShowsWhatTheServerHoldsAndTheGamesInDetail() {
        install("com.example.paint")
        loggedInParent("rc-kid", "8", email = "report@mail.example")
        Server.parent("report@mail.example", THIS_DEVICE, "rc-kid")
        val now = System.currentTimeMillis()
        inBackground { // the usage the launcher's upload and the games app sent
            AppGraph.get<PikaPikaApi>("providePikaPikaApi").setAppUsageData(AnalyticsData(arrayListOf(
                AppSessionLocal("rc-kid", "com.example.paint", now - 1_800_000, now - 600_000, true, false)))).blockingGet()
            RetrofitProvider.getClient().create(GamesApi::class.java).pushAnalyticsData(arrayListOf(
                GameAnalytics("rc-kid", 1, "Shapes", "puzzle", "6", 2, 600, now, 0))).execute()
        }
        val activity = unlocked()
        activity.tap(R.id.childReportCard)
        val card = activity.shown().requireView()
        waitUntil { activity.shown(); card.findViewById<TextView>(R.id.tvPikaGamesUsageTime).text == "10" }
        assertEquals(1, card.findViewById<RecyclerView>(R.id.rvTopFiveApps).adapter!!.itemCount)

        card.findViewById<View>(R.id.cardPikaTvUsage).performClick()
        assertEquals(app.getString(R.string.not_ejnough_data), lastToast())
        card.findViewById<View>(R.id.cardPikaGamesUsage).performClick()
        activity.shown()
        val detail = activity.supportFragmentManager.findFragmentByTag("detailed_report_dialog") as DetailedReportDialogFragment
        assertEquals(app.getString(R.string.txt_detailed_report, app.getString(R.string.pika_games_app_name)),
            detail.requireView().findViewById<TextView>(R.id.tvDetailedReport).text.toString())
    }

    @Test
    fun aParentOnTrialIsOfferedToReferWithTheCodeTheServerGives() {
        loggedInParent("ref-kid", "8", email = "refer@mail.example")
        Server.parent("refer@mail.example", THIS_DEVICE, "ref-kid")
        AppGraph.helper.setFreeTrialExpiryTimeStamp(System.currentTimeMillis() + 86_400_000L)
        val activity = unlocked()
        val refer = activity.shown().requireView().findViewById<View>(R.id.tvRefer)
        waitUntil { refer.isShown }
        refer.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnReferNow).performClick()
        activity.shown()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(Regex("code REFE\\d{4} ").containsMatchIn(share.getStringExtra(Intent.EXTRA_TEXT)!!))
        assertFalse(AppGraph.helper.lockState)
    }

    @Test
    fun loggingOutKeepsTheEmailForLoggingInAgainAndClearsTheChild() {
        loggedInParent("kid-1", "8", "com.selvavo.pikatv" to -1L)
        val activity = unlocked()
        activity.tap(R.id.tvLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { !AppGraph.helper.isLoggedIn }
        AppGraph.helper.run { assertEquals(listOf("$PARENT,kid-1", tempUserId, ""), listOf(getUserPinCombination(0), appUid, lockPin)) }
        assertEquals(emptyMap<String, Long>(), allowed())
        assertTrue(activity.isFinishing)
        // the cold restart goes through TaskStackBuilder.startActivities, which Robolectric does not record
    }

    private fun allowed(): Map<String, Long> {
        var apps = mapOf<String, Long>()
        inBackground { apps = AppGraph.get<AllowedAppsDao>("provideAppDao").getAllowedAppsForUser("kid-1").blockingFirst().associate { it.packageName to it.dailyTimeLimit } }
        return apps
    }
}
