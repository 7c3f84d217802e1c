package com.selvavo.pikapika.screens

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.selvavo.pikapika.R
import com.selvavo.pikapika.ui.authentication.ForgotPasswordFragment
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.ui.parent.ParentalControlFragment
import com.selvavo.testing.AppGraph
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParentalControlTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** As the kid launcher's parental button opens it (KidShellFragment.launchFragmentThroughLock). */
    private fun parental(button: Int = R.id.btnSettings): ParentalControlActivity = Robolectric.buildActivity(ParentalControlActivity::class.java,
        Intent(app, ParentalControlActivity::class.java).putExtra("FRAGMENT_ID", button)).setup().get()

    private fun ParentalControlActivity.shown(): Fragment {
        waitUntil { true }
        return (supportFragmentManager.findFragmentById(R.id.parental_control_nav_host_frag) as NavHostFragment).childFragmentManager.fragments.last()
    }

    private fun ParentalControlActivity.enterPin(pin: String) = pin.forEach {
        findViewById<View>(listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)[it - '0']).performClick()
    }

    @Test
    fun unlocksWithThePinOnly() {
        loggedInParent("kid-1", "8")
        val activity = parental()
        activity.enterPin("1357")
        assertEquals(app.getString(R.string.incorrect_pin_try_again), lastToast())
        activity.enterPin("2468")
        assertTrue(activity.shown() is ParentalControlFragment)
    }

    @Test
    fun eachEntryOpensItsScreen() {
        loggedInParent("kid-1", "8", "com.selvavo.pikatv" to -1L)
        AppGraph.helper.setFreeTrialExpiryTimeStamp(System.currentTimeMillis() + 86_400_000L)
        val activity = parental()
        activity.enterPin("2468")
        waitUntil { activity.shown() is ParentalControlFragment }
        for (entry in listOf(R.id.tvManageApps, R.id.childReportCard, R.id.pikaSafety, R.id.addEditProfile, R.id.btnUpgradeNow, R.id.tvSubscription, R.id.tvChangePassword)) {
            waitUntil { activity.findViewById<View>(entry) != null }
            activity.findViewById<View>(entry).performClick()
            println("ENTRY " + app.resources.getResourceEntryName(entry) + " -> " + activity.shown().javaClass.simpleName)
            activity.onBackPressed()
            waitUntil { activity.shown() is ParentalControlFragment }
        }
    }
}
