package com.selvavo.pikapika.screens

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.local.db.UserDao
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.utils.AESUtils
import com.selvavo.testing.AppGraph
import com.selvavo.testing.TestServer
import com.selvavo.testing.idleFor
import com.selvavo.testing.inBackground
import com.selvavo.testing.startManifestProviders
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

const val PARENT = "parent@mail.example"
const val THIS_DEVICE = "this-device"

/** The text of the app's latest toast (AppUtils.showPikaPikaToast puts it in its own view). */
fun lastToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.custom_toast_message)?.text?.toString()

/** The list's row at [position], scrolled into sight as it is on the screen. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idleFor(100)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * A parent logged in on this device, onboarding done and the launcher locked as home, with the
 * child [uid] of [age] chosen, in Room with its allowed [apps] (package to daily limit in ms). The
 * launcher's stored subscription states are those after a check with the unpaid billing server,
 * or say the monthly plan was found active at [monthlyValidatedAt] when one is given.
 */
fun loggedInParent(uid: String, age: String, vararg apps: Pair<String, Long>, monthlyValidatedAt: Long = -1, email: String = PARENT) {
    TestServer.start()
    startManifestProviders()
    AppGraph.helper.apply {
        androidId = THIS_DEVICE; setParentEmail(email); setLoggedIn(true); setAppUid(uid); setLockPin("2468")
        setSecurityAnswer("0,Rex"); setOnBoardingComplete(true); setPikaPikaRunning(true); setRebootLockState(true)
        setUserSessionValid(uid, true)
    }
    AppGraph.storeUnpaidSubscriptionState()
    if (monthlyValidatedAt > 0) AppGraph.helper.setSubscriptionStatus("pikapika_subscription_monthly", AESUtils.encrypt("$monthlyValidatedAt", System.getenv("PIKA_AES_KEY")))
    child(uid, age, *apps)
}

/** A child of the parent in Room, with its allowed [apps] (package to daily limit in ms). */
fun child(uid: String, age: String, vararg apps: Pair<String, Long>) = inBackground {
    AppGraph.get<UserDao>("provideUserDao").insertUserToDb(User(uid, age, -1, AppGraph.helper.parentEmail, "Child $uid"))
    AppGraph.get<AllowedAppsDao>("provideAppDao").batchInsertAppsToKidShell(
        apps.map { (pkg, limit) -> AllowedAppLocal(uid, pkg, pkg.substringAfterLast('.'), limit).apply { allowed = true } })
}

/** An app installed on the device, with its launcher activity. */
fun install(pkg: String) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val main = ComponentName(pkg, "$pkg.Main")
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}
