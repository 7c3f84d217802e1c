/*
 * Asks the user to make this app the default home launcher and moves the flow on once that is
 * true. onCreateView wires the two buttons and a double-press back handler, and it forces portrait
 * mode, hiding the content until a portrait configuration arrives. The OK button stops the
 * app-lock service and shows a dialog that leads to the system home settings. onResume and
 * onActivityResult re-check the launcher type through HomeUtil, and launchedFromOnBoarding decides
 * whether a confirmed default launcher finishes the activity.
 */
package com.selvavo.pikapika.ui.onboarding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.databinding.FragmentHomePermissionBinding
import com.selvavo.pikapika.services.AppLockService
import com.selvavo.pikapika.services.BackgroundTaskManager
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.DeviceDetector
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.LauncherType
import com.selvavo.pikapika.utils.NotificationUtil
import com.selvavo.pikapika.utils.PermissionInstructionsUtil
import com.selvavo.pikapika.widgets.toaster.CustomToaster
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class HomePermissionFragment : DaggerFragment(), View.OnClickListener {

    /**
     * Set once in onCreate. It is true only when the host activity is an OnBoardingActivity, and
     * it controls whether onboarding gets marked complete and whether the activity is finished.
     */
    private var launchedFromOnBoarding: Boolean = false
    private lateinit var dataBinding: FragmentHomePermissionBinding
    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable. A second press
     * while it is still set disables the launcher.
     */
    var doubleBackToExitPressedOnce = false

    @Inject
    lateinit var helper: PreferencesHelper

    @Inject
    lateinit var taskManager: BackgroundTaskManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchedFromOnBoarding = activity is OnBoardingActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_permission, container, false
        )
        dataBinding.btnBack.setOnClickListener(this)
        dataBinding.btnOk.setOnClickListener(this)
        // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when this view is
        // destroyed.
        handleOnBackPressed()

        // In landscape the content stays invisible while portrait is requested.
        // onConfigurationChanged shows it once the portrait configuration is delivered, so the
        // layout never appears mid-rotation.
        if (null != activity && activity!!.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            dataBinding.contents.visibility = View.INVISIBLE
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            dataBinding.contents.visibility = View.VISIBLE
        }

        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume means that returning from the system settings screen advances
        // the flow without any extra tap.
        checkIfLauncherIsDefault()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                activity?.onBackPressed()
            }
            R.id.btnOk -> {
                launchHomeAppSettings()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dataBinding.contents.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 111 runs the same launcher check as onResume.
        if (requestCode == 111) {
            checkIfLauncherIsDefault()
        }
    }

    private fun handleOnBackPressed() {
        activity?.let {
            val onBackPressedDispatcher = it.onBackPressedDispatcher
            onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // For example, a press at t=0 shows the toast and sets the flag. A press
                        // at t=1.5s then disables the launcher, while a press at t=2.5s only shows
                        // the toast again.
                        if (!doubleBackToExitPressedOnce) {
                            doubleBackToExitPressedOnce = true
                            AppUtils.showPikaPikaToast(
                                context,
                                getString(R.string.txt_press_back_to_exit),
                                Toast.LENGTH_SHORT
                            )
                            Handler(Looper.getMainLooper()).postDelayed({
                                doubleBackToExitPressedOnce = false

                            }, 2000)
                        } else {
                            HomeUtil.disablePikaPikaLauncher(context!!)
                        }

                    }
                })
        }
    }

    /**
     * Returns true only when this app is the default home app. Otherwise it turns off the app's
     * recents setting and returns false.
     */
    private fun checkIfLauncherIsDefault(): Boolean {
        return when (HomeUtil.getLauncherType(requireContext())) {
            LauncherType.IS_DEFAULT -> {
                CustomToaster.clearPendingToasts(requireContext())
                // If onboarding was already complete, this restores landscape and pops the back
                // stack up to and including kidShellFragment. It finishes the activity only when
                // launched from onboarding. If onboarding was not complete, gotoLauncherActivity
                // marks it complete and finishes.
                if (helper.isOnBoardingComplete()) {

                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    val navController = findNavController()
                    navController.popBackStack(R.id.kidShellFragment, true)
                    if (launchedFromOnBoarding) {
                        gotoLauncherActivity()
                    }
                } else {
                    gotoLauncherActivity()
                }
                true
            }
            LauncherType.NO_DEFAULT, LauncherType.OTHER_DEFAULT -> {
                helper.enablePikaRecents(false)
                false
            }
        }
    }

    /**
     * Cancels the onboarding-incomplete notification and marks onboarding complete. If a context
     * is available, it applies the home-button handling for the stored reboot lock state and then
     * finishes the activity with a fade.
     */
    private fun gotoLauncherActivity() {
        NotificationUtil.cancelNotification(context, NotificationUtil.ONBOARDING_INCOMPLETE_NOTIFICATION_ID)
        helper.setOnBoardingComplete(true)
        context?.let {
            HomeUtil.handleHomeButton(
                it.applicationContext,
                helper.getRebootLockState()
            )
            activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            activity?.finish()
        }
    }

    private fun launchHomeAppSettings() {
        // From onboarding, completion is recorded before the user has actually picked a launcher.
        // onResume still re-checks the launcher afterwards.
        if (launchedFromOnBoarding) {
            NotificationUtil.cancelNotification(context, NotificationUtil.ONBOARDING_INCOMPLETE_NOTIFICATION_ID)
            helper.setOnBoardingComplete(true)
        }
        activity?.let {
            // The lock service is stopped and the lock state cleared before the user leaves for
            // the system settings.
            taskManager.stopService(AppLockService::class.java)
            helper.setLockState(false)
            val deviceType = DeviceDetector.deviceType
            try {
                // True only on MIUI or EMUI devices. The flag is passed on to the dialog builder.
                val needXiaomiXiaomiPermission =
                    deviceType == DeviceDetector.Device.MIUI || deviceType == DeviceDetector.Device.EMUI
                PermissionInstructionsUtil.makeHomePermissionDialog(
                    this,
                    needXiaomiXiaomiPermission,
                    HomeUtil.getHomeAppSettingsIntent(it, deviceType),
                    activity?.window?.decorView?.systemUiVisibility
                        ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                )
            } catch (e: Exception) {
                // Any exception from building the intent or the dialog ends here, and the user
                // sees a long toast instead of a crash.
                e.printStackTrace()
                AppUtils.showPikaPikaToast(
                    context,
                    getString(R.string.home_settings_activity_not_found),
                    Toast.LENGTH_LONG
                )
            }

        }

    }


}
