/*
 * Drives the profile selector through one session in Robolectric. It seeds a logged-in parent and
 * two children in Room and registers the parent with the test server, placing each child's session
 * on a different device. It then opens the selector as the splash screen does and waits for both
 * rows. It picks the child whose session is on the other device, agrees in the dialog that
 * follows, and checks that this child becomes the app's uid. Last, it checks what the parental
 * control button starts and that the next button goes home and finishes the selector.
 */
package com.selvavo.pikapika.screens

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.onboarding.Server
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.ui.profile.ProfileSelectorActivity
import com.selvavo.testing.AppGraph
import com.selvavo.testing.touch
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileSelectorTest {

    @Test
    fun choosesAChildWhoseSessionIsOnAnotherDeviceAfterLoggingThatOut() {
        // The email is passed so that the server records below belong to this same parent.
        loggedInParent("ps-kid-8", "8", "com.selvavo.pikatv" to -1L, email = "selector@mail.example")
        child("ps-kid-5", "5", "com.selvavo.pikaread" to -1L)
        // ps-kid-8 is tied to this device and ps-kid-5 to another one, so choosing ps-kid-5 is the
        // case that brings up the agree dialog.
        Server.parent("selector@mail.example", THIS_DEVICE, "ps-kid-8")
        Server.parent("selector@mail.example", "other-device", "ps-kid-5")
        val app = RuntimeEnvironment.getApplication()
        // as the splash screen opens it
        val activity = Robolectric.buildActivity(ProfileSelectorActivity::class.java, Intent(app, ProfileSelectorActivity::class.java)).setup().get()
        val profiles = activity.findViewById<RecyclerView>(R.id.rvKidProfileList)
        // The adapter fills asynchronously, so rows can only be looked up once both children have
        // loaded.
        waitUntil { profiles.adapter?.itemCount == 2 }
        // Position 0 holds the five-year-old ps-kid-5, not the child inserted first.
        val youngest = profiles.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Child ps-kid-5", youngest.findViewById<TextView>(R.id.tvChildName).text.toString())

        youngest.touch()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnAgree)!!.touch()
        waitUntil { AppGraph.helper.appUid == "ps-kid-5" }
        // Choosing a child must leave the system wallpaper turned off.
        assertEquals(false, AppGraph.helper.showSystemWallpaper)

        activity.findViewById<View>(R.id.btnParentalControl).touch()
        val parental = shadowOf(activity).nextStartedActivity
        // Class name and FRAGMENT_ID are compared as one pair, so one assertion reports both; a
        // missing extra reads as 0.
        assertEquals(ParentalControlActivity::class.java.name to R.id.btnParentalControl, parental.component!!.className to parental.getIntExtra("FRAGMENT_ID", 0))
        activity.findViewById<View>(R.id.btnNext).touch()
        // nextStartedActivity removes each intent it returns, so this is the launch that came
        // after the parental control one.
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(activity.isFinishing)
    }
}
