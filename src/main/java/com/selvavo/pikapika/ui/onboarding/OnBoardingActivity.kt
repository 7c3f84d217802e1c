/*
 * Decides which onboarding screen to open, sets it as the start of the navigation graph, and
 * guards the activity's touch, back and finish behaviour. onCreate registers a close-on-broadcast
 * receiver, then picks a start destination from stored preferences, the device model and the
 * granted permissions, and only then attaches the graph. A fragment can register a back callback
 * that gets the first chance at each back press. Key strings come from a native library that the
 * companion object loads when the class is initialised.
 */
package com.selvavo.pikapika.ui.onboarding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.BackListenerForFragment
import com.selvavo.pikapika.utils.DeviceDetector
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.LauncherType
import com.selvavo.pikapika.utils.PermissionsUtil
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class OnBoardingActivity : DaggerAppCompatActivity() {

    private var backCallback: BackListenerForFragment? = null

    @Inject
    lateinit var helper: PreferencesHelper

    /**
     * Closes this activity and its task when the app sends the matching action; the not-exported
     * registration limits it to broadcasts from this app.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "finish_onboarding_activity") {
                finishAndRemoveTask()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any other setup and unregistered in onDestroy, so a close broadcast is
        // handled for the activity's whole lifetime.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter("finish_onboarding_activity"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // The key comes from native code, so this call relies on the library that the companion
        // object loads.
        AppUtils.fetchParentCountryIfNeededAndGetUserType(helper, this, getLocationApiKey())
        setContentView(R.layout.activity_on_boarding)

        // Log an event when opened from the incomplete-onboarding notification
        val bundle: Bundle? = intent.extras
        // A missing extra reads as false, so the event is logged only when the flag was explicitly
        // set to true.
        if (bundle != null) {
            val launchedFromNotification: Boolean = bundle.getBoolean("launched_from_notification", false)
            if (launchedFromNotification) {
                FirebaseEventsUtils.logFirebaseCustomEvent(
                    "onb_incomplete_notif_clicked",
                    helper.userType,
                    OnBoardingActivity::class.qualifiedName ?: "",
                    true, this, helper)
            }
        }

        // Model names match ignoring case, and a null model fails every test. On the listed
        // models, the permissions screen opens unless every check passes and a serial is stored;
        // every other device goes straight to getStartDestination.
        val startDestination = when {
            helper.model?.equals("Pr5650", true) == true ||
                    helper.model?.equals("DOMO Slate SS4 (32GB Edition)", true) == true ||
                    helper.model?.equals("Lenovo TB-7305X", true) == true ||
                    helper.model?.equals("Lenovo TB-7305F", true) == true ||
                    helper.model?.equals("Lenovo TB-7504X", true) == true ||
                    helper.model?.equals("Lenovo TB-8505X", true) == true -> {
                if (checkAllPermissionsGranted()) {
                    if (helper.serial.isNotEmpty()) {
                        getStartDestination()
                    } else {
                        R.id.permissionsAccessFragment
                    }
                } else {
                    R.id.permissionsAccessFragment
                }
            }
            else -> {
                getStartDestination()
            }
        }

        val navHostFragment = findNavController(R.id.on_boarding_nav_host_frag)
        val graph = navHostFragment.navInflater.inflate(R.navigation.on_boarding_graph)
        // The graph is set here, once its start destination is chosen: a graph set by the layout
        // would open its own start (the login screen, which logs the parent out) first.
        graph.setStartDestination(startDestination)
        navHostFragment.graph = graph
    }

    /**
     * Checks run in order: guest conversion goes to login; a logged-in user goes to subscription
     * plans when the security answer is null or blank, else to app management; a stored pin
     * combination at index 0 goes to login again; otherwise to login.
     */
    private fun getStartDestination(): Int {
        return if (helper.getConvertingGuestToReal()) {
            R.id.loginFragment
        } else if (helper.isLoggedIn()) {
            val securityAnswer = helper.getSecurityAnswer()
            if (securityAnswer.isNullOrBlank()) {
                R.id.subscriptionPlansFragment
            } else {
                R.id.appManagementFragment
            }
        } else if (helper.getUserPinCombination(0).isNotEmpty()) {
            R.id.loginAgainFragment
        } else {
            R.id.loginFragment
        }
    }

    private fun checkAllPermissionsGranted(): Boolean {
        // Called for its side effect before the checks, so the launcher is enabled even when the
        // result is false.
        HomeUtil.enablePikaPikaLauncher(this, this.packageManager)

        // Overlay access is only required on Android Q and above; default launcher only below Q.
        return (PermissionsUtil.isOverlayAccessGranted(this) || !DeviceDetector.isQOrUp)
                && PermissionsUtil.isUserAccessGranted(this)
                && (HomeUtil.getLauncherType(this) == LauncherType.IS_DEFAULT || DeviceDetector.isQOrUp)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false keeps gestures with two or more pointers from reaching any view; null
        // and single-pointer events pass through.
        if (ev != null && ev.pointerCount > 1) {
            // Ignore multi-touch events
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Default back handling runs unless a registered callback returns true.
        if (backCallback == null || backCallback?.needsToConsumeBackPress() != true) {
            super.onBackPressed()
        }
    }

    fun registerCallbackForBackButton(callback: BackListenerForFragment) {
        // Only one callback is held, and a later registration replaces the earlier one.
        this.backCallback = callback
    }

    override fun finish() {
        // Runs before super.finish so the home-button handling sees the stored lock state while
        // the activity is still open.
        if (helper.getTempUserConverting()) {
            val mockData = helper.getRebootLockState()
            HomeUtil.handleHomeButton(this, mockData)
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Public wrappers let other classes read the native values without calling the private
     * external functions.
     */
    fun getAesKeyForPrefs(): String {
        return getAesKey()
    }

    private external fun getAesKey(): String

    private external fun getApiKey(): String

    private external fun getLocationApiKey(): String

    fun getApiKeyFromNdk(): String {
        return getApiKey()
    }

    companion object {
        /**
         * Runs once when the class is initialised, before any external function in it can be
         * called.
         */
        init {
            System.loadLibrary("constants")
        }
    }
}
