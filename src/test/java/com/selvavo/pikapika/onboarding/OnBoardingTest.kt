/*
 * Runs the onboarding and parental screens end to end under Robolectric against the local test
 * server. Each test seeds state through AppGraph.helper and the Server object, which registers
 * parents, children and login codes over HTTP. It then opens OnBoardingActivity or
 * ParentalControlActivity, drives it with touch, type and pins, and follows progress through the
 * navigation controller's current destination. The app works on background threads and timers, so
 * checks poll with waitUntil, and later also advances the main looper. Server captures System.out,
 * so the login codes and reset-link lines the server prints can be read back.
 */
package com.selvavo.pikapika.onboarding

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.selvavo.pikapika.R
import com.selvavo.pikapika.billing.local.BillingRepository
import com.selvavo.pikapika.data.local.db.UserDao
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.services.FirebaseMessageService
import com.selvavo.pikapika.ui.authentication.ForgotPasswordFragment
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.testing.AppGraph
import com.selvavo.testing.TestServer
import com.selvavo.testing.grantSubscriptionForTest
import com.selvavo.testing.idleFor
import com.selvavo.testing.inBackground
import com.selvavo.testing.pick
import com.selvavo.testing.startManifestProviders
import com.selvavo.testing.touch
import com.selvavo.testing.waitUntil
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The onboarding jobs, from OnBoardingActivity as the app opens it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    /**
     * Set by open, or directly by a test. Every view helper reads from it.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * The nav host that at and shownFragment read. A test that opens the parental activity
     * switches it.
     */
    private var navHost = R.id.on_boarding_nav_host_frag
    /**
     * A getter, so each use reads AppGraph's current helper.
     */
    private val helper get() = AppGraph.helper

    @Before
    fun start() {
        // Server.start is the first use of Server, so its init also starts copying printed lines
        // into printed.
        Server.start()
        startManifestProviders()
        helper.userCountry = "India" // the start's geo-IP look-up is done
    }

    private fun open() {
        activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
    }

    /**
     * Null while the graph has no destination yet.
     */
    private fun at() = Navigation.findNavController(activity, navHost).currentDestination?.id
    /**
     * The navigation host's primary fragment is the screen currently shown. This throws if there
     * is none.
     */
    private fun shownFragment() = (activity.supportFragmentManager.findFragmentById(navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    /**
     * The view type comes from the call site, as in v<RecyclerView>(id).
     */
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    /** Touches the view as a user does (it must be shown, have a size and be uncovered). */
    private fun click(id: Int) = v<View>(id).touch()
    /** Touches the field the user types into, then types. */
    private fun type(id: Int, text: String) = v<TextInputLayout>(id).editText!!.run { touch(); setText(text) }
    /**
     * Checks only the view's own visibility, not that of its parents.
     */
    private fun shown(id: Int) = v<View>(id).visibility == View.VISIBLE
    /**
     * The toast carries a custom view rather than plain text, so its message is read from that
     * layout.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.custom_toast_message).text.toString()
    /**
     * Null when no dialog was shown or the latest one has been dismissed.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    /** Enters each PIN on the keypad and confirms it. */
    private fun pins(vararg entries: String) = entries.forEach { pin -> pin.forEach { click(PIN_KEYS[it - '0']) }; click(R.id.btnConfirm) }
    /**
     * Throws if the list has no adapter yet.
     */
    private fun count(list: Int) = v<RecyclerView>(list).adapter!!.itemCount
    /**
     * Descends into the first child that holds the text until it reaches a leaf, giving the
     * innermost view that shows it. Throws if a group has no such child.
     */
    private fun View.named(text: String): View = if (this is ViewGroup) children.first { it.has(text) }.named(text) else this
    /**
     * True when the view, or any view below it, is a TextView whose text is exactly this string.
     */
    private fun View.has(text: String): Boolean = (this is TextView && this.text == text) || (this is ViewGroup && children.any { it.has(text) })
    /** The shown texts (not buttons) that only spell out their view's id, as "Header Title" for tvHeaderTitle. */
    private fun View.idWords(): List<String> = when {
        this is ViewGroup -> children.flatMap { it.idWords() }.toList()
        // A leaf counts only when it is shown, is not a Button and has an id. Its text must also
        // match the entry name without tv, split where a capital or digit follows a lowercase
        // letter, ignoring case. tvSetTimeLimit, for example, gives Set Time Limit.
        this is TextView && this !is android.widget.Button && isShown && id > 0 -> listOf(text.toString()).filter {
            it.equals(resources.getResourceEntryName(id).removePrefix("tv").replace(Regex("(?<=[a-z])(?=[A-Z0-9])"), " "), true) }
        else -> emptyList()
    }
    /** The age the server keeps for the parent's child named [name]. */
    private fun savedAge(kid: String, name: String) = JsonParser.parseString(Server.siblings(kid)).asJsonArray
        .map { it.asJsonObject }.first { it["childName"].asString == name }["childAge"].asString

    /** Waits, letting the app's timers run too. */
    private fun later(condition: () -> Boolean) = waitUntil { idleFor(100); condition() }

    /** The list's row at [position], or the first row showing [text]. */
    private fun row(list: Int, position: Int = -1, text: String = ""): View {
        val rows = v<RecyclerView>(list)
        // With a position, only that index is tried. Otherwise every index is scanned in order.
        for (i in (if (position >= 0) position..position else 0 until count(list))) {
            // Scrolling and then idling lets the RecyclerView bind the row, since positions off
            // screen have no holder.
            rows.scrollToPosition(i)
            idleFor(50)
            // Returns the first bound row that is the requested position or contains the text.
            rows.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { position >= 0 || it.has(text) }?.let { return it }
        }
        // Reached when the position is never bound or no row shows the text.
        throw AssertionError("no row $position $text")
    }

    /** A parent the server knows, logged in on this device with its children saved, and paid (test-only grant). */
    private fun loggedIn(email: String, vararg kids: String) {
        // The device id is aid- followed by the part of the email before @.
        val device = "aid-" + email.substringBefore('@')
        // Registers the parent and children on the server before the app asks for them.
        Server.parent(email, device, *kids)
        // The subscription grant ends 86,400,000 ms, one day, from now.
        grantSubscriptionForTest(email, "pikapika_subscription_monthly", System.currentTimeMillis() + 86_400_000L)
        // The helper is set as a finished login leaves it, so the app opens as a logged-in parent.
        helper.androidId = device
        helper.parentEmail = email
        helper.isLoggedIn = true
        helper.setHaveChildren(kids.isNotEmpty())
        val users = AppGraph.get<UserDao>("provideUserDao")
        // The database is written off the main thread. Each child's second field is 5 + index, the
        // same value Server.parent sends as childAge.
        inBackground { kids.forEachIndexed { i, kid -> users.insertUserToDb(User(kid, "${5 + i}", -1, email, kid)) } }
    }


    @Test
    fun logsInWithTheEmailedCode() {
        helper.androidId = "aid-login"
        open()
        // No text on the first screen may still read as its own view id.
        assertEquals(emptyList<String>(), activity.window.decorView.idWords())
        // A typo in the domain part brings up the correction dialog, whose message names both the
        // suggestion and what was typed.
        type(R.id.etParentEmail, "ann.parent@gmail.vom")
        click(R.id.btnLogin)
        waitUntil { dialog() != null }
        assertEquals(activity.getString(R.string.email_correction_message, "ann.parent@gmail.com", "ann.parent@gmail.vom"), dialog()!!.findViewById<TextView>(R.id.tvMessage).text.toString())
        dialog()!!.findViewById<View>(R.id.btnNo).touch() // kept as typed
        waitUntil { shown(R.id.etOtp) }
        // Back returns to the email field for a second typo, where the suggestion is accepted this
        // time.
        click(R.id.btnBack)
        type(R.id.etParentEmail, "ann.parent@gmial.com")
        click(R.id.btnLogin)
        waitUntil { dialog() != null }
        dialog()!!.findViewById<View>(R.id.btnYes).touch()
        val email = "ann.parent@gmail.com"
        // The code is read from the server's printed output, which must hold exactly one code for
        // this email so far.
        waitUntil { shown(R.id.etOtp) && Server.codes(email).size == 1 }
        // Adds 1 modulo 10000 and pads to four digits, so the code is always wrong: 0420 becomes
        // 0421 and 9999 becomes 0000.
        type(R.id.etOtp, "%04d".format((Server.codes(email)[0].toInt() + 1) % 10000))
        waitUntil { v<TextInputLayout>(R.id.etOtp).error == activity.getString(R.string.error_invalid_otp) }

        idleFor(11_000) // resending is offered after 10 seconds
        click(R.id.btnResendOtp)
        // A second printed code for the same email shows that the resend reached the server.
        waitUntil { Server.codes(email).size == 2 }
        // The newest code is correct, so the screen moves on to the subscription plans.
        type(R.id.etOtp, Server.codes(email)[1])
        waitUntil { at() == R.id.subscriptionPlansFragment }
        assertEquals(email, helper.parentEmail)
        assertTrue(helper.isLoggedIn)
    }

    @Test
    fun logsInAsGuestOnlyOnADeviceNotUsedBefore() {
        helper.androidId = "aid-guest"
        open()
        waitUntil { shown(R.id.btnLoginLater) }
        click(R.id.btnLoginLater)
        waitUntil { at() == R.id.subscriptionPlansFragment }
        // A guest's email is the device id followed by the guest suffix.
        assertEquals("aid-guest" + AppConstants.GUEST_LOGIN_EMAIL_SUFFIX, helper.parentEmail)

        helper.isLoggedIn = false // back to the login screen on the same device
        open()
        // On reopening, the server must report the same device as not eligible, and the guest
        // button must stay hidden.
        val eligible = ViewModelProvider(activity).get(ProfilingViewModel::class.java).userEligibleForFreeTrial!!
        waitUntil { eligible.value != null }
        assertEquals(false, eligible.value!!.body)
        assertFalse(shown(R.id.btnLoginLater))
    }

    @Test
    fun logsInAgainWithASavedEmail() {
        Server.parent("tester@mail.example", "aid-again", "again-1", "again-2")
        helper.androidId = "aid-again"
        // A saved pair of email and child makes the app open on the login-again screen.
        helper.storeUserPinCombination("tester@mail.example,again-1", 0)
        open()
        assertEquals(R.id.loginAgainFragment, at())
        // single fails unless exactly one child of the email list holds the add-account text.
        val addAccount = v<ViewGroup>(R.id.emailParent).children.single { it.has(activity.getString(R.string.add_another_account)) }
        assertEquals(emptyList<String>(), addAccount.idWords())
        click(R.id.btnNext)
        waitUntil { at() == R.id.subscriptionPlansFragment }
        // Next logs in without a code and stores both children the server holds for this parent.
        assertTrue(helper.isLoggedIn && helper.haveChildren())
        val users = AppGraph.get<UserDao>("provideUserDao")
        waitUntil { users.getAllUsers().blockingFirst().map { it.userId }.toSet() == setOf("again-1", "again-2") }
    }

    @Test
    fun showsThePlansButSellsNothing() {
        Server.parent("plans@mail.example", "aid-plans")
        helper.parentEmail = "plans@mail.example"
        helper.isLoggedIn = true
        helper.playStoreFreeTrialEnabled = true // Play's free trial, so no trial coupon is asked for
        val details = AppGraph.get<BillingRepository>("provideBillingRepository").subsSkuDetailsListLiveData
        var held: List<SkuDetails>? = null
        // Holds back the first non-empty plan list and clears the live data, so the test decides
        // when the plan details arrive.
        details.observeForever { if (held == null && !it.isNullOrEmpty()) { held = it; details.value = null } }
        open()
        // later advances the app's timers while it waits for the message from the purchase check,
        // before the held details are released.
        later { held != null && v<TextView>(R.id.tvInfoCalender).text == activity.getString(R.string.none_subscribe_paid) }
        details.value = held // the plan details come after the server's purchase check
        later { shown(R.id.subscriptionLayoutFirst) && shown(R.id.subscriptionLayoutSecond) && !shown(R.id.waitSpinnerPa) }
        click(R.id.subscriptionLayoutFirst) // Play billing's stand-in completes no purchase
        // No purchase completes, so after 2 seconds the screen has not moved.
        idleFor(2000)
        assertEquals(R.id.subscriptionPlansFragment, at())

        click(R.id.rbGotGiftCard)
        // An unknown gift code must bring up the first coupon error in a dialog and leave the
        // screen where it is.
        type(R.id.etGiftCard, "gift50")
        click(R.id.btnProceed)
        waitUntil { dialog() != null }
        assertEquals(activity.getString(R.string.coupon_error_1), dialog()!!.findViewById<TextView>(R.id.tvError).text)
        assertEquals(R.id.subscriptionPlansFragment, at())
    }

    @Test
    fun createsAChildProfile() {
        loggedIn("maker@mail.example")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        open()
        later { at() == R.id.kidProfilingFragment }
        // Typing and then clearing leaves the field empty, so Next must show the name error
        // instead of moving on.
        type(R.id.etChildName, "M")
        type(R.id.etChildName, "")
        click(R.id.btnProfilingNext)
        assertEquals(activity.getString(R.string.error_child_name), v<TextInputLayout>(R.id.etChildName).error)
        type(R.id.etChildName, "Mia")
        // pick chooses the age entry that shows 9.
        v<RecyclerView>(R.id.rvChildAgePicker).pick("9")
        click(R.id.btnProfilingNext)
        later { helper.isShortOnBoardingComplete } // short onboarding (the default) goes on to the kid shell
        // The next started activity is the kid shell, and the server holds age 9 for Mia under the
        // new child's id.
        assertEquals(FakeLauncherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("9", savedAge(helper.appUid, "Mia"))
    }

    @Test
    fun choosesEditsDeletesAndAddsProfiles() {
        loggedIn("four@mail.example", "k1", "k2", "k3", "k4")
        open()
        later { at() == R.id.profileSelectionFragment }
        later { count(R.id.rvKidProfileList) == 4 }
        click(R.id.btnAddProfile) // four already
        assertEquals(activity.getString(R.string.max_child_error), toast())

        // Deleting row 3, k4, must also remove it on the server, as k1's siblings no longer list
        // it.
        row(R.id.rvKidProfileList, 3).findViewById<View>(R.id.btnDeleteProfile).touch()
        later { count(R.id.rvKidProfileList) == 3 }
        assertFalse(Server.siblings("k1").contains("k4"))
        row(R.id.rvKidProfileList, text = "k2").named("k2").touch() // the child's name, in its row
        waitUntil { helper.appUid == "k2" }

        row(R.id.rvKidProfileList, 2).findViewById<View>(R.id.btnEditProfile).touch() // k3, aged 7
        waitUntil { at() == R.id.kidProfilingFragment }
        // The new name and the age of 6 are checked on the server among k1's siblings.
        type(R.id.etChildName, "Zed")
        v<RecyclerView>(R.id.rvChildAgePicker).pick("6")
        click(R.id.btnProfilingNext)
        waitUntil { at() == R.id.profileSelectionFragment }
        assertEquals("6", savedAge("k1", "Zed"))

        // With three children left, adding is allowed again, and the new child brings the list
        // back to four.
        click(R.id.btnAddProfile)
        waitUntil { at() == R.id.kidProfilingFragment }
        type(R.id.etChildName, "Ivy")
        click(R.id.btnProfilingNext)
        later { at() == R.id.profileSelectionFragment && count(R.id.rvKidProfileList) == 4 }
        assertTrue(Server.siblings("k1").contains("Ivy"))
    }

    @Test
    fun setsThePinAndTheSecurityAnswer() {
        // A guest email, so no reset link is offered later.
        loggedIn("aid-pin" + AppConstants.GUEST_LOGIN_EMAIL_SUFFIX, "pin-kid")
        helper.appUid = "pin-kid"
        helper.setShortOnBoardingEnabled(false) // the full onboarding sets the PIN here
        open()
        later { at() == R.id.profileSelectionFragment }
        // Next may stay disabled until the profiles load.
        waitUntil { v<View>(R.id.btnNext).isEnabled }
        click(R.id.btnNext)
        waitUntil { at() == R.id.appLockFragment }
        // Two different PINs bring up the mismatch toast.
        pins("1234", "4321")
        assertEquals(activity.getString(R.string.pin_mismatch), toast())
        // After the mismatch the first PIN is kept, so entering 1234 once more confirms it.
        pins("1234")
        waitUntil { at() == R.id.forgotPasswordFragment }
        assertEquals("1234", helper.lockPin)

        assertFalse(v<View>(R.id.btnForgotQuestion).hasOnClickListeners()) // a guest gets no reset link
        click(R.id.securityQuestions)
        // The question list lives in a popup outside the activity's views, so it is reached
        // through the fragment.
        val questions = (shownFragment() as ForgotPasswordFragment).securityQuestionPopup!!.contentView.findViewById<RecyclerView>(R.id.rvSecurityQuestions)
        idleFor(100)
        questions.findViewHolderForAdapterPosition(1)!!.itemView.touch()
        assertEquals(activity.resources.getStringArray(R.array.security_questions)[1], v<TextView>(R.id.tvSelectedQuestion).text)
        // Typing and then clearing leaves the answer empty, and verifying must then keep this
        // screen.
        type(R.id.etAnswer, "R")
        type(R.id.etAnswer, "")
        click(R.id.btnNextOrVerify)
        assertEquals(R.id.forgotPasswordFragment, at())
        type(R.id.etAnswer, "Rex")
        click(R.id.btnNextOrVerify)
        waitUntil { at() == R.id.appManagementFragment }
        // Saved as the question index and the answer, separated by a comma.
        assertEquals("1,Rex", helper.securityAnswer)
    }

    @Test
    fun recoversThePinThroughTheResetLinkAfterAWrongAnswer() {
        loggedIn("forgetful@mail.example", "rec-kid")
        helper.appUid = "rec-kid"
        helper.lockPin = "1234"
        // Question 0 with the answer Rex, in the same index,answer form.
        helper.securityAnswer = "0,Rex"
        // The parental activity has its own nav host, so at and shownFragment must look there.
        navHost = R.id.parental_control_nav_host_frag
        activity = Robolectric.buildActivity(ParentalControlActivity::class.java,
            Intent().putExtra("FRAGMENT_ID", R.id.btnParentalControl)).setup().get()
        click(R.id.btnForgot)
        waitUntil { at() == R.id.forgotPasswordFragment }
        // A wrong answer must put the invalid-answer error on the field.
        type(R.id.etAnswer, "Max")
        click(R.id.btnNextOrVerify)
        assertEquals(activity.getString(R.string.error_invalid_security_answer), v<TextInputLayout>(R.id.etAnswer).error)

        click(R.id.btnForgotQuestion)
        // The server prints a line when it sends the reset link, and the test waits for that line.
        waitUntil { Server.printed.contains("password reset link for forgetful@mail.example (child rec-kid)") }
        later { shown(R.id.tvResetPassInstructions) && !shown(R.id.btnNextOrVerify) }
        // Delivering the reset_password push by hand must lead to the PIN screen, where a new PIN
        // is entered twice.
        Robolectric.buildService(FirebaseMessageService::class.java).create().get() // the link opened, as its push says
            .onMessageReceived(RemoteMessage.Builder("pikapika@fcm").addData("default", "reset_password").build())
        later { at() == R.id.appLockFragment }
        pins("5678", "5678")
        waitUntil { helper.lockPin == "5678" }
    }

    @Test
    fun managesTheChildsAppsAndSendsThemToTheServer() {
        loggedIn("apps@mail.example", "apps-kid")
        helper.appUid = "apps-kid"
        helper.securityAnswer = "0,Rex"
        helper.appSyncEnabled = true
        helper.isRemoteEnabled = true
        // The controller is kept so the activity can be destroyed later.
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        activity = controller.get()
        // With a security answer already saved, the app must open directly on app management.
        assertEquals(R.id.appManagementFragment, at())
        val tv = activity.getString(R.string.app_name_tv)
        val read = activity.getString(R.string.app_name_read)
        later { count(R.id.rvAllApps) > 4 }
        // The TV app is tapped once and the read app twice, so the read app ends as it began. The
        // server must report TV as allowed and read as not allowed.
        row(R.id.rvAllApps, text = tv).touch()
        row(R.id.rvAllApps, text = read).touch()
        row(R.id.rvAllApps, text = read).touch()
        row(R.id.rvAllApps, text = tv).findViewById<View>(R.id.tvSetTimeLimit).touch()
        waitUntil { dialog() != null }
        dialog()!!.findViewById<View>(R.id.switchSetTimeLimit).touch() // 15 minutes
        dialog()!!.findViewById<View>(R.id.btnDone).touch()
        click(R.id.btnNext)
        idleFor(600) // the kid shell opens once, and not again later
        // Drains every started activity. Exactly one, the kid shell, may have been started.
        assertEquals(listOf(FakeLauncherActivity::class.java.name), generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList())
        controller.destroy() // the choices are sent when the screen closes

        lateinit var apps: Map<String, com.google.gson.JsonObject>
        // Polls the server for the child's saved app preferences until a non-empty array comes
        // back, then keys it by package name.
        waitUntil {
            val body = JsonParser.parseString(Server.post("pikapika-user-app-prefs/getprefs", "{\"apps-kid\":0}")).asJsonObject["body"]
            apps = body?.takeIf { it.isJsonArray }?.asJsonArray?.associate { it.asJsonObject["packageName"].asString to it.asJsonObject } ?: emptyMap()
            apps.isNotEmpty()
        }
        assertEquals(true, apps["com.selvavo.pikatv"]!!["allowed"].asBoolean)
        // 15 minutes is 900,000 ms.
        assertEquals(15 * 60_000L, apps["com.selvavo.pikatv"]!!["timeLimit"].asLong)
        assertEquals(false, apps["com.selvavo.pikaread"]!!["allowed"].asBoolean)
    }

    @Test
    fun permissionScreenComesFirstOnTheMakersTabletUntilTheDeviceIsRegistered() {
        // This model value must make the permissions screen come first.
        helper.model = "Pr5650"
        helper.androidId = "aid-tablet"
        open()
        assertEquals(R.id.permissionsAccessFragment, at())
        click(R.id.btnRegisterSN)
        // Registering must store the device id as the serial and show a dialog.
        assertEquals("aid-tablet", helper.serial)
        assertTrue(dialog()!!.isShowing)
    }

    companion object {
        /**
         * Indexed by digit, so PIN_KEYS[3] is the key for 3.
         */
        val PIN_KEYS = listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)
    }
}

/** Reads the replacement server's printed lines (its login codes) and registers parents on it as the app would. */
object Server {
    /**
     * StringBuffer is synchronized, so lines printed from server and app threads can be appended
     * at the same time.
     */
    val printed = StringBuffer()

    init {
        val out = System.out
        // Replaces System.out once, when Server is first used. The new stream copies each
        // println(String) line into printed and then passes it on. Other print overloads are not
        // copied.
        System.setOut(object : PrintStream(out, true) {
            override fun println(x: String?) {
                printed.append(x).append('\n')
                super.println(x)
            }
        })
    }

    fun start() = TestServer.start()

    /**
     * Every four-digit code printed for this email, oldest first. The email is escaped so that its
     * dots match literally.
     */
    fun codes(email: String) = Regex("login code for ${Regex.escape(email)}: (\\d{4})").findAll(printed).map { it.groupValues[1] }.toList()

    /**
     * POSTs JSON under the server's release path and returns the body text. An error status makes
     * reading inputStream throw.
     */
    fun post(path: String, json: String): String {
        val connection = URL(TestServer.server.url() + "/release/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    /** Logs the parent in with its code (a guest without one) and adds its children, aged 5, 6, ... */
    fun parent(email: String, androidId: String, vararg kids: String) {
        // Requests a code, then verifies with the last one printed. When no code was printed for
        // the email, as for a guest, verification is skipped.
        post("pikapika-login-new", """{"parentEmail":"$email","requestOtp":true}""")
        codes(email).lastOrNull()?.let {
            post("pikapika-login-new", """{"parentEmail":"$email","otpForVerification":"$it","androidId":"$androidId"}""")
        }
        // Children are aged 5 + index, so the third child is 7.
        kids.forEachIndexed { i, kid ->
            post("pikapika-login-new", """{"userId":"$kid","childAge":"${5 + i}","parentEmail":"$email","childName":"$kid","androidId":"$androidId"}""")
        }
    }

    /**
     * Returns the raw JSON, which savedAge reads as an array of objects with childName and
     * childAge.
     */
    fun siblings(kid: String) = post("pikapika-fetch-siblings", """[{"userId":"$kid"}]""")
}
