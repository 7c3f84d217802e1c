/*
 * Base activity for the home-screen launcher. When the running flag is off, onCreate either shuts
 * the app down (reboot lock set, or not the default launcher) or sets the reboot lock and
 * cold-restarts. When it is on, onCreate goes edge to edge, hides the system bars on newer Android
 * and wires focus changes to ButtonService. Resume and pause forward focus to that callback, and
 * resume also schedules one start of the button service. A result for request 888 exits to the
 * system home screen.
 */
package com.selvavo.pikapika.ui.launcher

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.repos.AppRepository
import com.selvavo.pikapika.databinding.ActivityLauncherBinding
import com.selvavo.pikapika.services.AppLockService
import com.selvavo.pikapika.services.BackgroundTaskManager
import com.selvavo.pikapika.services.ButtonService
import com.selvavo.pikapika.ui.base.BaseActivity
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.LauncherType
import com.selvavo.pikapika.utils.NotificationUtil
import javax.inject.Inject

abstract class BaseLauncherActivity : BaseActivity<LauncherViewModel, ActivityLauncherBinding>() {

    /**
     * Receives true from onResume and false from onPause.
     */
    fun interface LauncherLifecycleCallbacks {
        fun onLauncherFocusChanged(hasFocus: Boolean)
    }

    override fun provideViewModelClass(): Class<LauncherViewModel> = LauncherViewModel::class.java
    override fun provideLayout(): Int = R.layout.activity_launcher

    /**
     * Set on the first onResume, so the delayed ButtonService start is posted only once per
     * activity instance.
     */
    private var buttonServiceStartRequestSent = false

    /**
     * Both values come from native functions in the library the companion object loads; each read
     * calls into native code again.
     */
    val aesKeyForPrefs: String
        get() = getAesKey()

    val apiKeyFromNdk: String
        get() = getApiKey()

    private external fun getAesKey(): String

    private external fun getApiKey(): String


    @Inject
    lateinit var helper: PreferencesHelper

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var taskManager: BackgroundTaskManager

    /**
     * Assigned only in the running branch of onCreate, which onResume and onPause then rely on.
     */
    private lateinit var launcherLifecycleCallbacks: LauncherLifecycleCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.handleVersionUpdates(helper)
        if (!helper.pikaPikaRunning) {
            // A reboot lock that is already set, or the app not being the default launcher, means
            // the app should not stay up.
            if (helper.rebootLockState || HomeUtil.getLauncherType(this) != LauncherType.IS_DEFAULT) {
                finishPikaPikaBecauseItsNotSupposedToRun()
            } else {
                // Default launcher with no reboot lock yet: the lock is set and the app
                // cold-restarts.
                updateRebootLockedState()
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                hideSystemUI()
            }

            launcherLifecycleCallbacks = ButtonService()

            viewModel.initializeTracker(this@BaseLauncherActivity)
            if (helper.isOnBoardingComplete) {
                NotificationUtil.cancelNotification(this, NotificationUtil.ONBOARDING_INCOMPLETE_NOTIFICATION_ID)
            }
        }
    }

    /**
     * Turns off the lock state and recents, disables the launcher, and stops the tracker, both
     * services and the lock alarm before closing every activity in the affinity. Failures while
     * stopping are only printed, so finishAffinity still runs.
     */
    private fun finishPikaPikaBecauseItsNotSupposedToRun() {
        helper.setLockState(false)
        helper.enablePikaRecents(false)
        HomeUtil.disablePikaPikaLauncher(this)
        try {
            viewModel.stopTracker()
            taskManager.stopService(AppLockService::class.java)
            taskManager.stopService(ButtonService::class.java)
            taskManager.stopLockAlarmManager()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        launcherLifecycleCallbacks.onLauncherFocusChanged(true)
        // updatingRebootLockState is never cleared in this class, so each instance updates the
        // reboot lock at most once, whether from onCreate or here.
        if (!helper.rebootLockState && !updatingRebootLockState) {
            updateRebootLockedState()
        }
        if (!buttonServiceStartRequestSent) {
            buttonServiceStartRequestSent = true
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    taskManager.startService(ButtonService::class.java)
                }
            }, 200)
        }
    }

    override fun onPause() {
        super.onPause()
        launcherLifecycleCallbacks.onLauncherFocusChanged(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //Exit PikaPika code
        if (requestCode == 888 &&
            resultCode == Activity.RESULT_OK &&
            data?.getStringExtra("EXIT_PIKAPIKA").equals(
                "EXIT_PIKAPIKA"
            )
        ) {
            println("debugexit exiting pika pika")
            // The launcher is disabled and all activities are finished first. The home intent is
            // sent only after the delay: 2000 ms on devices flagged very slow, 1500 ms otherwise.
            HomeUtil.disablePikaPikaLauncher(applicationContext)
            val delay = if (helper.isVerySlowDevice) 2000L else 1500L
            super.finishAffinity()
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }, delay)
        }
    }

    private var updatingRebootLockState = false
    private fun updateRebootLockedState() {
        if (updatingRebootLockState) return
        updatingRebootLockState = true

        // As default launcher with the lock unset, the lock is written before the restart, so the
        // new instance takes the shutdown path if the running flag is still off; otherwise the
        // lock is cleared.
        if (HomeUtil.getLauncherType(this) == LauncherType.IS_DEFAULT) {
            if (!helper.rebootLockState) {
                helper.rebootLockState = true
                viewModel.stopTracker()
                println("debugexit doing cold restart")
                finishAffinity()
                AppUtils.doColdRestartPikaPika(applicationContext, true)
            }
        } else {
            helper.rebootLockState = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Events with two or more pointers are rejected outright, so views never receive
        // multi-finger gestures.
        if (ev != null && ev.pointerCount > 1) {
            // Disable multiple pointers (fingers)
            return false
        }

        return super.dispatchTouchEvent(ev)
    }


    private fun hideSystemUI() {
        // Enables sticky immersive mode.
        val decorView = window.decorView
        decorView.systemUiVisibility = (// Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Keep the app content behind the bars even if user swipes
                        // them up. Hide it again after few seconds.
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    companion object {
        /**
         * Loads the native library when the class is initialized, before any instance can call
         * getAesKey or getApiKey.
         */
        init {
            System.loadLibrary("constants")
        }
    }
}
