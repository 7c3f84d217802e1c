/*
 * Runs as a sticky background service that wires up the shared ButtonReceiver, watches screen
 * on/off, and polls app usage on two worker threads. onCreate registers both receivers and starts
 * the threads. onDestroy clears timeTrackerThreadRunning, which both loops read, and unregisters
 * the same two receivers, so the two methods must stay paired. The time-limit thread sends the
 * user home through HomeUtil when AppTimeTracker reports a limit as over. The analytics thread
 * writes intermediate tracking entries. Both loops do work only while the screen is interactive.
 */
package com.selvavo.pikapika.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.ui.launcher.BaseLauncherActivity
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.NotificationUtil
import dagger.android.DaggerService
import javax.inject.Inject

class ButtonService : DaggerService(), ButtonReceiver.HomeButtonListener,
        BaseLauncherActivity.LauncherLifecycleCallbacks {

    @Inject
    lateinit var helper: PreferencesHelper

    @Inject
    lateinit var taskManager: BackgroundTaskManager

    @Inject
    lateinit var appTimeTracker: AppTimeTracker

    /**
     * Volatile so both worker threads see the false written by onDestroy. The two loops share this
     * single flag.
     */
    @Volatile
    private var timeTrackerThreadRunning: Boolean = false
    private var buttonReceiver: ButtonReceiver? = null

    /**
     * Read once in onCreate, and only used to stretch the analytics interval from 60 to 90
     * seconds.
     */
    private var lowEndDevice: Boolean = false

    override fun onCreate() {
        super.onCreate()

        println("debugbuttonservice button service created")

        // The notification is only created on API 26 and above, and onDestroy uses the same
        // version check when cancelling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil.createAppLockNotification(
                    this,
                    getString(R.string.txt_pika_safety),
                    getString(R.string.txt_applock_notification_msg),
                    false
            )
        }

        lowEndDevice = helper.isVerySlowDevice()
        buttonReceiver = ButtonReceiver.getInstance()
        // Sets the preferences on the shared receiver before it is registered, so the first
        // broadcast can read them.
        buttonReceiver?.prefHelper = helper

        ButtonReceiver.getInstance().setOnHomeButtonPressedListener(this)

        val screenOnOffFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        registerReceiver(screenOnOffReceiver, screenOnOffFilter)
        // Registered at runtime from the service, so the receiver only hears these broadcasts
        // while the service is alive.
        registerReceiver(buttonReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        prepareAndStartTimeTrackerThread(pm)

        prepareAndStartAnalyticsTrackerThread(pm)
    }

    private fun prepareAndStartTimeTrackerThread(pm: PowerManager) {
        timeTrackerThreadRunning = true
        Thread(Runnable {
            // Each pass ends with a 10-second sleep, so after onDestroy clears the flag the thread
            // can run up to one more pass before exiting.
            while (timeTrackerThreadRunning) {

                if(pm.isInteractive) {
                    // For every entry marked "over", the user is sent home. Any other value is
                    // only logged.
                    appTimeTracker.checkTimeLimitExpiredForTopPackage(object : TimeLimitOverCallback {
                        override fun timeLimitStatus(result: HashMap<String, String>) {
                            for(entry in result) {
                                if(entry.value == "over") {
                                    println("debugtracking BS thread limit OVER for ${entry.key}")
                                    HomeUtil.handleHomeButton(applicationContext, helper.rebootLockState)
                                } else {
                                    println("debugtracking BS thread limit NOT-OVER for ${entry.key}")
                                }
                            }
                        }
                    })

                    appTimeTracker.checkTimeLimitExpiredForPackage("com.selvavo.pikapika", object : TimeLimitOverCallback {
                        override fun timeLimitStatus(result: HashMap<String, String>) {
                            for(entry in result) {
                                if(entry.value == "over") {
                                    println("debugtracking BS thread limit OVER for ${entry.key}")
                                    // Goes home only on the first over report. For example, poll
                                    // one reports over while the stored value is false, so it goes
                                    // home and then stores true. Poll two reports over while the
                                    // value is true, so it does not go home again.
                                    if(appTimeTracker.pikapikaTimeLimitOver.value == false) {
                                        HomeUtil.handleHomeButton(applicationContext, helper.rebootLockState)
                                    }
                                    appTimeTracker.notifyPikaPikaLimitStatus(true)
                                } else {
                                    println("debugtracking BS thread limit NOT-OVER for ${entry.key}")
                                    // Reports the limit as not reached so a later over report goes
                                    // home again.
                                    appTimeTracker.notifyPikaPikaLimitStatus(false)
                                }

                            }
                        }
                    })
                }

                try {
                    // An interrupted sleep is only logged, and the loop keeps running while the
                    // flag is set.
                    Thread.sleep(10 * 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).start()
    }

    private fun prepareAndStartAnalyticsTrackerThread(pm: PowerManager) {
        timeTrackerThreadRunning = true
        Thread(Runnable {
            while (timeTrackerThreadRunning) {

                if(pm.isInteractive) {
                    // Logs an intermediate entry twice per pass, once with false and once with
                    // true.
                    appTimeTracker.logIntermediateTrackingEntry(false)
                    appTimeTracker.logIntermediateTrackingEntry(true)
                }

                try {
                    Thread.sleep(if(lowEndDevice) 90 * 1000 else 60 * 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).start()
    }

    /**
     * Returning null means clients cannot bind to this service. It is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onHomeButtonPressed() {

    }

    override fun onDestroy() {
        timeTrackerThreadRunning = false

        ButtonReceiver.getInstance().removeHomeButtonPressedListener(this)

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationUtil.cancelNotification(this, NotificationUtil.APP_LOCK_NOTIFICATION_ID)

        // Unregisters the same instance registered in onCreate. The shared receiver object itself
        // stays alive in the companion.
        unregisterReceiver(buttonReceiver)

        unregisterReceiver(screenOnOffReceiver)

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // ignored.
        return START_STICKY
    }

    private val screenOnOffReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            intent?.action?.let {
                println("Action : ${intent?.action}")
                when (it) {
                    Intent.ACTION_SCREEN_ON -> {
                        // Restarts the lock alarm on wake only when usage access is granted,
                        // mirroring the stop on screen off.
                        if (helper.isUsageAccessGranted) {
                            taskManager.startLockAlarmManager()
                        }

                        // Time with the screen off is recorded under a fixed key. Tracking starts
                        // on screen off and stops here on screen on.
                        appTimeTracker.stopTrackingApp("com.selvavo.android.screen.off")
                    }

                    Intent.ACTION_SCREEN_OFF -> {
                        if (helper.isUsageAccessGranted) {
                            taskManager.stopLockAlarmManager()
                        }

                        appTimeTracker.startTrackingApp("com.selvavo.android.screen.off")
                    }
                }
            }
        }
    }

    /**
     * Writes the top-level isLauncherInFocus flag rather than a field of this service.
     */
    override fun onLauncherFocusChanged(hasFocus: Boolean) {
        isLauncherInFocus = hasFocus
    }
}
