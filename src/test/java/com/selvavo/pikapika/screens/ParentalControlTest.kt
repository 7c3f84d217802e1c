/*
 * Exercises ParentalControlActivity the way the launcher's settings button opens it. parental()
 * builds the activity and keeps its controller for rotatedWhileShowing. shown() idles the looper
 * and returns the fragment on top of the navigation host, and view(), tap() and the PIN helpers
 * act on whatever screen that is. unlocked() enters 2468 and asserts that the main parental screen
 * opens, so the account seeded by loggedInParent must carry that PIN; most tests start there and
 * move on by tapping entries. Results are read from the shown fragment, dialogs, the shadow's
 * started intents, the helper's stored values and the allowed-apps table.
 */
package com.selvavo.pikapika.screens

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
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
import com.selvavo.pikapika.ui.billing.SubscriptionPlansFragment
import com.selvavo.pikapika.ui.onboarding.applocksetup.AppLockFragment
import com.selvavo.pikapika.ui.onboarding.profiling.ProfileSelectionFragment
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.ui.parent.ParentalControlFragment
import com.selvavo.pikapika.ui.parent.permissions.PermissionsAccessFragment
import com.selvavo.pikapika.ui.parent.reportcard.DetailedReportDialogFragment
import com.selvavo.pikaplay.api.GamesApi
import com.selvavo.pikaplay.api.RetrofitProvider
import com.selvavo.pikaplay.viewholder.GameAnalytics
import com.selvavo.testing.AppGraph
import com.selvavo.testing.idleFor
import com.selvavo.testing.inBackground
import com.selvavo.testing.pick
import com.selvavo.testing.touch
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ParentalControlTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Set only by parental(); calling rotatedWhileShowing before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<ParentalControlActivity>

    /** As the kid launcher's settings button opens it (KidShellFragment.launchFragmentThroughLock). */
    private fun parental(): ParentalControlActivity = Robolectric.buildActivity(ParentalControlActivity::class.java,
        Intent(app, ParentalControlActivity::class.java).putExtra("FRAGMENT_ID", R.id.btnSettings)).also { controller = it }.setup().get()

    /** A rotation while [tag]'s dialog shows: the activity comes back without it instead of crashing. */
    private fun rotatedWhileShowing(tag: String) {
        // recreate() destroys the activity and builds a new instance from its saved state, as a
        // rotation does.
        controller.recreate()
        // controller.get() now returns the new instance; shown() idles so that restored fragments
        // are attached before the tag lookup, and null means the dialog was not brought back.
        assertEquals(null, controller.get().apply { shown() }.supportFragmentManager.findFragmentByTag(tag))
    }

    private fun ParentalControlActivity.shown(): Fragment {
        // Lets navigation and fragment transactions settle before the lookup.
        idleFor(600)
        // The last child fragment of the nav host is taken as the one on screen; an empty list
        // throws NoSuchElementException.
        return (supportFragmentManager.findFragmentById(R.id.parental_control_nav_host_frag) as NavHostFragment).childFragmentManager.fragments.last()
    }

    /**
     * Searches only the shown fragment's view, so ids in dialogs or elsewhere in the activity are
     * not found here.
     */
    private fun ParentalControlActivity.view(id: Int): View = shown().requireView().findViewById(id)

    /** Touches the view as a user does (see [touch]). */
    private fun ParentalControlActivity.tap(id: Int) = view(id).touch()

    /**
     * Indexed by digit: keys[0] is btn0 and keys[9] is btn9.
     */
    private val keys = listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)

    /**
     * Subtracting '0' gives the digit: '7' - '0' is 7, so btn7 is tapped; a non-digit such as 'a'
     * gives 49 and an IndexOutOfBoundsException.
     */
    private fun ParentalControlActivity.enterPin(pin: String) = pin.forEach { tap(keys[it - '0']) }

    /** AppLockFragment: the new PIN, then again to confirm it. */
    private fun ParentalControlActivity.setNewPin(pin: String) = repeat(2) { enterPin(pin); tap(R.id.btnConfirm) }

    /**
     * Reaching ParentalControlFragment after 2468 shows that the lock accepted it.
     */
    private fun unlocked() = parental().apply { enterPin("2468"); assertTrue(shown() is ParentalControlFragment) }

    /** The texts a user sees under this view. */
    private fun View.shownTexts(): List<String> = when {
        // isShown is false if the view or any ancestor is not visible, so a hidden subtree adds
        // nothing.
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        // Depth-first in child order, so the list follows the layout, which the limit dialog check
        // relies on.
        this is ViewGroup -> children.flatMap { it.shownTexts() }.toList()
        else -> emptyList()
    }

    @Test
    fun unlocksWithThePinOnlyAndResetsItThroughTheSecurityQuestion() {
        loggedInParent("kid-1", "8")
        AppGraph.helper.securityAnswer = "0,Rex, the dog" // an answer may hold a comma
        val activity = parental()
        activity.enterPin("1357")
        // A wrong PIN gives a toast and leaves the self-unlock screen in place.
        assertEquals(app.getString(R.string.incorrect_pin_try_again), lastToast())
        assertTrue(activity.shown() is SelfUnlockFragment)

        activity.tap(R.id.btnForgot)
        val forgot = activity.shown() as ForgotPasswordFragment
        // The question shown is item 0 of security_questions, the index stored before the first
        // comma of the answer.
        assertEquals(app.resources.getStringArray(R.array.security_questions)[0], forgot.requireView().findViewById<TextView>(R.id.tvSelectedQuestion).text.toString())
        // Typed in lower case with its comma, and still accepted at the next step.
        forgot.requireView().findViewById<TextInputLayout>(R.id.etAnswer).editText!!.apply { touch(); setText("rex, the dog") }
        activity.tap(R.id.btnNextOrVerify)
        assertTrue(activity.shown() is AppLockFragment)
        // The new PIN is entered and confirmed, then replaces the stored one.
        activity.setNewPin("1357")
        assertEquals("1357", AppGraph.helper.lockPin)
    }

    @Test
    fun eachEntryLeadsToItsScreen() {
        loggedInParent("kid-1", "8")
        // A trial with 86_400_000 ms (one day) left.
        AppGraph.helper.setFreeTrialExpiryTimeStamp(System.currentTimeMillis() + 86_400_000L)
        val activity = unlocked()
        // rootView spans the whole window, so the check covers every visible text, not only the
        // fragment's.
        val shownTexts = activity.view(R.id.scrollView).rootView.shownTexts()
        // No layout placeholder may be on screen; the texts found serve as the failure message.
        assertFalse(shownTexts.toString(), shownTexts.any { it == "Text View" || it == "Parent Initials Bg" })
        for ((entry, screen) in listOf(R.id.pikaSafety to PermissionsAccessFragment::class.java, R.id.addEditProfile to ProfileSelectionFragment::class.java)) {
            activity.tap(entry)
            assertEquals(screen, activity.shown().javaClass)
            // Back returns to the main screen before the next entry is tapped.
            activity.onBackPressed()
        }
        activity.tap(R.id.tvSubscription) // unpaid: nothing to manage
        val purchases = activity.view(R.id.purchasesContainer) as ViewGroup
        // Waits for the two children the subscription screen adds once its check is done; the
        // first is the empty-state message.
        waitUntil { purchases.childCount == 2 }
        assertEquals(app.getString(R.string.subscription_management_empty_error), (purchases.getChildAt(0) as TextView).text.toString())
        activity.tap(R.id.btnBack)
        activity.tap(R.id.btnUpgradeNow) // the free trial starts behind the purchase check, and the unpaid server refuses it
        assertTrue(activity.shown() is SubscriptionPlansFragment)
        // shown() is called on each pass so the looper runs until the error dialog appears.
        waitUntil { activity.shown(); ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvError) != null }
        assertEquals(app.getString(R.string.coupon_error_1), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvError).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).touch()
        // Exit closes the dialog; back then returns to the main screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        activity.tap(R.id.btnBack)
        assertTrue(activity.shown() is ParentalControlFragment)

        activity.tap(R.id.tvManageWebsites)
        val websites = shadowOf(activity).nextStartedActivity
        assertEquals(WhitelistActivity::class.java.name, websites.component!!.className)
        // The websites entry opens WhitelistActivity in parent mode for the child's uid.
        assertEquals(true to "kid-1", websites.getBooleanExtra("parentMode", false) to websites.getStringExtra("uid"))

        activity.tap(R.id.tvContactUs) // the dialog is measured and drawn as the looper runs
        val contact = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.txt_contact_info), contact.findViewById<TextView>(R.id.tvMessage).text.toString())
        contact.findViewById<View>(R.id.btnPositive).touch()
        // The positive button closes the contact dialog.
        assertFalse(contact.isShowing)
        activity.tap(R.id.tvChangeAge)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnContinue)!!.touch()
        activity.shown()
        // Continuing without a pick stores 6 as tempAge.
        assertEquals(6, AppGraph.helper.tempAge)

        activity.tap(R.id.tvChangePassword)
        // Changing the password asks for the current PIN first, then for the new one twice.
        activity.enterPin("2468")
        activity.setNewPin("1357")
        assertEquals("1357", AppGraph.helper.lockPin)
    }

    @Test
    fun managingAppsAllowsAnInstalledAppWithADailyLimit() {
        install("com.example.paint")
        install("com.whatsapp") // an unsafe app, listed last under its header
        loggedInParent("kid-1", "8")
        val activity = unlocked()
        activity.tap(R.id.tvManageApps)
        val list = activity.view(R.id.rvAllApps) as RecyclerView
        // Polls until some row reports view type 1; a null adapter counts as no rows.
        waitUntil { (0 until (list.adapter?.itemCount ?: 0)).any { list.adapter!!.getItemViewType(it) == 1 } }
        // Finds paint's row by the name it shows; first() throws if no row matches.
        val paint = (0 until list.adapter!!.itemCount).first { list.row(it).findViewById<TextView>(R.id.tvAppName).text == "com.example.paint" }
        // The checkbox carries no text.
        assertEquals("", list.row(paint).findViewById<TextView>(R.id.checkboxAppSelect).text.toString())
        // The row is selected before its time limit is set.
        list.row(paint).touch()
        list.row(paint).findViewById<View>(R.id.tvSetTimeLimit).touch()
        activity.shown()
        // The limit dialog is found by its tag, "dialog".
        val limit = (activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView()
        // Exactly these texts are visible, in layout order, before the limit is switched on.
        assertEquals(listOf("Daily limit (minutes)", app.getString(R.string.text_unlimited), app.getString(R.string.text_done)), limit.shownTexts())
        limit.findViewById<View>(R.id.switchSetTimeLimit).touch()
        limit.findViewById<RecyclerView>(R.id.rvChildAgePicker).pick("45")
        limit.findViewById<View>(R.id.btnDone).touch()
        // The 45 minutes are stored in milliseconds: 45 × 60_000 = 2_700_000.
        waitUntil { allowed()["com.example.paint"] == 45 * 60_000L }

        activity.tap(R.id.actionSearch)
        (activity.view(androidx.appcompat.R.id.search_src_text) as TextView).apply { touch(); setText("p") } // the search shows no headers
        // With a query the list has no headers: the five bundled entries, then the two installed
        // packages, so paint is at row 5.
        assertEquals(listOf("PikaPika", "PikaBrowser", "PikaGames", "PikaRead", "PikaTv", "com.example.paint", "com.whatsapp"),
            (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.tvAppName)?.text?.toString() })
        list.row(5).findViewById<View>(R.id.tvSetTimeLimit).touch()
        // Rotating while the limit dialog is open drops the dialog.
        rotatedWhileShowing("dialog")
    }

    @Test
    fun theSafetyScreenTurnsOnAppSyncAndLeadsToUsageAccessForBlockingPurchases() {
        // Server.parent links the parent's email, this device and the child.
        loggedInParent("sync-kid", "8", "com.selvavo.pikatv" to -1L, email = "sync@mail.example")
        Server.parent("sync@mail.example", THIS_DEVICE, "sync-kid")
        val activity = unlocked()
        activity.tap(R.id.pikaSafety)
        (activity.view(R.id.switchAppSync) as ViewGroup).getChildAt(0).touch()
        // Confirming starts the sync request, which shows the spinner until it completes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).touch()
        waitUntil { !activity.view(R.id.wait_spinner_pa).isShown }
        // The sync flag is stored once the spinner hides.
        assertTrue(AppGraph.helper.appSyncEnabled)

        app.getSystemService(android.app.AppOpsManager::class.java).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
            app.applicationInfo.uid, app.packageName, android.app.AppOpsManager.MODE_IGNORED) // usage access not granted yet
        // Turning on purchase blocking opens a dialog that lists the permission it needs.
        activity.view(R.id.switchInAppPurchaseBlock).touch()
        // Collects the views whose text contains "Usage access"; single() fails unless exactly one
        // matches.
        val usageSwitch = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "Usage access", View.FIND_VIEWS_WITH_TEXT) }
        usageSwitch.single().touch()
        val usage = ShadowDialog.getLatestDialog()
        // Each Understood tap moves the dialog to its next step, and the dialog closes after the
        // last one.
        while (usage.isShowing) usage.findViewById<View>(R.id.btnUnderstood).touch() // its steps, then the settings
        // Then the usage access settings open for a result.
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    /** The safety screen of a partner tablet of this model. */
    private fun safetyScreenOn(model: String): ParentalControlActivity {
        // The model is set before unlocked() builds the activity.
        loggedInParent("kid-1", "8")
        AppGraph.helper.setModel(model)
        return unlocked().apply { tap(R.id.pikaSafety) }
    }

    @Test
    fun aPeepulTabletRegistersWithTheGroupNameTypedIntoItsField() {
        val activity = safetyScreenOn("Lenovo TB-8505X")
        // The group name goes into the TextInputLayout's inner EditText, touched first as a user
        // would.
        val field = (activity.view(R.id.etGroupName) as TextInputLayout).editText!!
        field.touch()
        field.setText("Class 3B")
        activity.tap(R.id.btnRegisterSN)
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        // Registering stores the group name and sets the app uid to THIS_DEVICE, an underscore,
        // the group name and a fixed mail domain.
        assertEquals("Class 3B" to "${THIS_DEVICE}_Class 3B@mdm.example", AppGraph.helper.groupName to AppGraph.helper.appUid)
        shown.getButton(DialogInterface.BUTTON_NEUTRAL).touch()
        // The neutral button dismisses the dialog; the register button is hidden afterwards.
        assertFalse(activity.view(R.id.btnRegisterSN).isShown)
        (activity.view(R.id.switchHomeApp) as ViewGroup).children.first { it is SwitchMaterial }.touch() // the last control, at the foot of the screen
    }

    @Test
    fun anIdreamTabletPicksItsClassOnTheSafetyScreen() {
        val activity = safetyScreenOn("DOMO Slate SS4 (32GB Edition)")
        // Tapping opens the spinner's dropdown.
        activity.tap(R.id.spClass)
        // The popup has no public getter, so its mPopup field is read by reflection to reach the
        // list.
        val classes = (ReflectionHelpers.getField<Any>(activity.view(R.id.spClass), "mPopup") as ListPopupWindow).listView!!
        assertEquals(listOf("None", "VI", "VII", "VIII", "IX", "X"), classes.children.map { (it as TextView).text.toString() }.toList())
        // Row 3 of the list is "VIII".
        classes.getChildAt(3).touch()
        idleFor(200) // the list acts on a tap after its pressed state
        assertEquals("VIII", AppGraph.helper.idreamClass)
    }

    @Test
    fun theReportCardShowsWhatTheServerHoldsAndTheGamesInDetail() {
        install("com.example.paint")
        // The email is linked to the child below so the report card can fetch the child's usage.
        loggedInParent("rc-kid", "8", email = "report@mail.example")
        Server.parent("report@mail.example", THIS_DEVICE, "rc-kid")
        val now = System.currentTimeMillis()
        inBackground { // the usage the launcher's upload and the games app sent
            // The paint session runs from now - 1_800_000 to now - 600_000, which is 1_200_000 ms
            // or 20 minutes; blockingGet and execute wait for each upload.
            AppGraph.get<PikaPikaApi>("providePikaPikaApi").setAppUsageData(AnalyticsData(arrayListOf(
                AppSessionLocal("rc-kid", "com.example.paint", now - 1_800_000, now - 600_000, true, false)))).blockingGet()
            RetrofitProvider.getClient().create(GamesApi::class.java).pushAnalyticsData(arrayListOf(
                GameAnalytics("rc-kid", 1, "Shapes", "puzzle", "6", 2, 600, now, 0))).execute()
        }
        val activity = unlocked()
        activity.tap(R.id.childReportCard)
        val card = activity.shown().requireView()
        // shown() idles the looper on each pass until the games usage reads "10".
        waitUntil { activity.shown(); card.findViewById<TextView>(R.id.tvPikaGamesUsageTime).text == "10" }
        // Paint is the only row among the top apps.
        assertEquals(1, card.findViewById<RecyclerView>(R.id.rvTopFiveApps).adapter!!.itemCount)

        card.findViewById<View>(R.id.cardPikaTvUsage).touch()
        // No TV usage was uploaded, so its card answers with a toast.
        assertEquals(app.getString(R.string.not_ejnough_data), lastToast())
        card.findViewById<View>(R.id.cardPikaGamesUsage).touch()
        activity.shown()
        // The games card opens the detailed report as a dialog fragment under this tag.
        val detail = activity.supportFragmentManager.findFragmentByTag("detailed_report_dialog") as DetailedReportDialogFragment
        assertEquals(app.getString(R.string.txt_detailed_report, app.getString(R.string.pika_games_app_name)),
            detail.requireView().findViewById<TextView>(R.id.tvDetailedReport).text.toString())
        detail.requireView().findViewById<View>(R.id.btnOk).touch()
        // OK removes the fragment.
        assertFalse(detail.isAdded)
        card.findViewById<View>(R.id.cardPikaGamesUsage).touch()
        // Reopened and then rotated: the report is not restored.
        rotatedWhileShowing("detailed_report_dialog")
    }

    @Test
    fun aParentOnTrialIsOfferedToReferWithTheCodeTheServerGives() {
        loggedInParent("ref-kid", "8", email = "refer@mail.example")
        Server.parent("refer@mail.example", THIS_DEVICE, "ref-kid")
        // A running trial, as this test's subject requires.
        AppGraph.helper.setFreeTrialExpiryTimeStamp(System.currentTimeMillis() + 86_400_000L)
        val activity = unlocked()
        val refer = activity.view(R.id.tvRefer)
        // The refer entry appears only after a wait, so it is polled.
        waitUntil { refer.isShown }
        refer.touch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnReferNow).touch()
        activity.shown()
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual share intent.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text holds "code REFE", four digits and a space, which is the server's code.
        assertTrue(Regex("code REFE\\d{4} ").containsMatchIn(share.getStringExtra(Intent.EXTRA_TEXT)!!))
        // Sharing leaves the lock state off.
        assertFalse(AppGraph.helper.lockState)
    }

    @Test
    fun loggingOutKeepsTheEmailForLoggingInAgainAndClearsTheChild() {
        loggedInParent("kid-1", "8", "com.selvavo.pikatv" to -1L)
        val activity = unlocked()
        activity.tap(R.id.tvLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).touch()
        // Logout completes asynchronously, so the test waits for the helper to show it.
        waitUntil { !AppGraph.helper.isLoggedIn }
        // The first user PIN combination keeps PARENT with kid-1, while the uid falls back to
        // tempUserId and the lock PIN is emptied.
        AppGraph.helper.run { assertEquals(listOf("$PARENT,kid-1", tempUserId, ""), listOf(getUserPinCombination(0), appUid, lockPin)) }
        // The child's allowed apps are gone.
        assertEquals(emptyMap<String, Long>(), allowed())
        assertTrue(activity.isFinishing)
        // the cold restart goes through TaskStackBuilder.startActivities, which Robolectric does not record
    }

    private fun allowed(): Map<String, Long> {
        // Written inside the block and read after it, so inBackground must finish the block before
        // it returns.
        var apps = mapOf<String, Long>()
        // blockingFirst takes the first list the DAO emits; associate keeps the last limit if a
        // package repeats.
        inBackground { apps = AppGraph.get<AllowedAppsDao>("provideAppDao").getAllowedAppsForUser("kid-1").blockingFirst().associate { it.packageName to it.dailyTimeLimit } }
        return apps
    }
}
