/*
 * Polls the foreground app on the IntentService worker thread about every 150 ms using
 * UsageStatsManager. When the package changes, it asks AllowedAppsDao whether that app is allowed
 * for helper.appUid, and calls HomeUtil.handleHomeButton on a zero result or an error. onCreate
 * sets device-model flags, onHandleIntent reads the lock state and enters the loop, and onDestroy
 * clears the loop flag, disposes the pending query and, while the lock stays on, broadcasts to
 * LockRestartBroadcastReceiver. On certain models each pass also collapses the status bar and may
 * look up activity class names.
 */
package com.selvavo.pikapika.services

import android.annotation.SuppressLint
import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build

import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.IdreamUtil
import com.selvavo.pikapika.utils.NotificationUtil

import dagger.android.DaggerIntentService

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver

import java.lang.reflect.Method
import java.util.SortedMap
import java.util.TreeMap

import javax.inject.Inject

import timber.log.Timber

class AppLockService : DaggerIntentService("LockService") {

    @Inject
    lateinit var appDao: AllowedAppsDao

    @Inject
    lateinit var helper: PreferencesHelper

    /**
     * Look-back window of 8 × 1000 = 8000 ms for both usage queries; in the event query, a switch
     * older than this produces no event.
     */
    private val usageStatsHistoryGetDurationMs = 8 * 1000
    private var sUsageStatsManager: UsageStatsManager? = null
    private lateinit var disposable: CompositeDisposable
    /**
     * Copied from preferences once per onHandleIntent, so a change made while the loop runs is not
     * seen by the loop.
     */
    private var lockState = false
    @Volatile
    private var threadIsTerminate = false
    /**
     * Starts at -150 so the first pass never waits, since the current time minus -150 is far over
     * the 150 ms interval.
     */
    private var threadLastRunTs = 0L - 150L
    private var threadInterval = 150L
    /**
     * Package seen on the previous pass; the allow check runs only when the package differs from
     * this one, ignoring case, so an app that stays in front is checked once.
     */
    private var lastPackage: String? = null
    private var modelIdream = false
    private var modelPeepul = false
    // packages whose activity class names are checked on the idream models
    private var idreamPackageListToCheckClass = listOf(
        "com.google.android.apps.meetings",
        "com.google.android.apps.photos",
        "com.google.android.apps.classroom",
        "com.google.android.gm",
        "com.google.android.gm.lite",
        "com.google.android.gms"
    )
    private var currentPackageNameIdreamUse = "";
    private var currentPackageFirstSeenTime = System.currentTimeMillis()

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil.createAppLockNotification(
                this,
                getString(R.string.txt_pika_safety),
                getString(R.string.txt_applock_notification_msg), false
            )
        }

        // True for four exact model strings, compared ignoring case; it turns on status-bar
        // collapsing, the extra whitelist and the class-name checks.
        modelIdream = helper.model.equals("DOMO Slate SS4 (32GB Edition)", ignoreCase = true)
                || helper.model.equals("Lenovo TB-7305X", ignoreCase = true)
                || helper.model.equals("Lenovo TB-7305F", ignoreCase = true)
                || helper.model.equals("Lenovo TB-7504X", ignoreCase = true)
        modelPeepul = helper.model.equals("Lenovo TB-8505X", ignoreCase = true)
    }

    override fun onHandleIntent(intent: Intent?) {
        println("Lock service created")
        disposable = CompositeDisposable()
        lockState = helper.lockState
        threadIsTerminate = true

        sUsageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        // Blocks this worker thread until the flag is cleared, so later intents queued to this
        // IntentService wait behind it.
        runForever()
    }

    private fun runForever() {

        while (threadIsTerminate) {

            // Run every 150ms
            if (System.currentTimeMillis() - threadLastRunTs < threadInterval) {
                try {
                    // Sleeps a full interval rather than only the remainder, so passes can start
                    // up to about 300 ms apart.
                    Thread.sleep(threadInterval)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                continue
            }

            if (modelIdream) {
                val statusBarClosingStartTime = System.currentTimeMillis()
                // Collapses the notification panel through the hidden
                // StatusBarManager.collapsePanels method found by reflection; any failure is
                // printed and the pass carries on.
                val statusBarService: Any? = getSystemService("statusbar")
                try {
                    @SuppressLint("PrivateApi") val statusbarManager =
                        Class.forName("android.app.StatusBarManager")
                    val collapsePanels: Method =
                        statusbarManager.getMethod("collapsePanels") //NAME OF FUNCTION
                    collapsePanels.isAccessible = true
                    collapsePanels.invoke(statusBarService)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                println("debugapplocknew statusbar closing took ${System.currentTimeMillis() - statusBarClosingStartTime}")
            }

            // The first lookup only supplies a package for shouldCheckClassName; the second
            // lookup, with or without class names, gives the value the pass actually uses.
            val checkingClassName = shouldCheckClassName(getLauncherTopApp(false).appPackage)
            var currentPackageAndClass = getLauncherTopApp(checkingClassName)
            println("debugapplocknew checkingClassName = $checkingClassName currentPackageAndClass = $currentPackageAndClass")

            if (lockState && helper.isLoggedIn && !currentPackageAndClass.appPackage.isNullOrEmpty()
                && !currentPackageAndClass.appPackage.equals(lastPackage, true)
                && !AppConstants.whiteListApps.contains(currentPackageAndClass.appPackage)
                && !(modelIdream && AppConstants.whiteListAppsIdream.contains(currentPackageAndClass.appPackage)) //prevent fetching packages that are in whitelisted inside service package
            ) {
                // temporarily whitelisted package: skip the rest of this pass
                if ((modelIdream || modelPeepul) && System.currentTimeMillis() < IdreamUtil.whiteListUntilTime && currentPackageAndClass.appPackage == IdreamUtil.tempWhitelistPackage) {
                    // Skipping here leaves lastPackage unchanged, so this package counts as new
                    // again on each later pass until whiteListUntilTime passes.
                    continue
                }
                disposable.clear()
                disposable.add(appDao.checkIfAppIsAllowed(
                    helper.appUid,
                    currentPackageAndClass.appPackage!!
                )
                    .subscribeWith(object :
                        DisposableSingleObserver<Int>() {
                        override fun onSuccess(t: Int) {
                            // Only a result of exactly 0 calls handleHomeButton; any other value
                            // does nothing.
                            if (t == 0)
                                HomeUtil.handleHomeButton(
                                    applicationContext,
                                    helper.rebootLockState
                                )
                        }

                        // A failed lookup takes the same path as a zero result, so an error is
                        // handled like a disallowed app.
                        override fun onError(e: Throwable) {
                            HomeUtil.handleHomeButton(
                                applicationContext,
                                helper.rebootLockState
                            )
                            e.printStackTrace()
                            Timber.e(e)
                        }

                    })
                )
            }
            // Updated even when the lookup returned an empty package, so the next non-empty
            // package is always treated as a change.
            lastPackage = currentPackageAndClass.appPackage
            threadLastRunTs = System.currentTimeMillis()

        }
    }

    /**
     * Works only on the idream models and returns true while one of the listed packages has been
     * in front for at most 240000 ms. Example: Photos first seen at t=0 gives true through
     * t=240000 and false from t=240001 on. Settings opened while a listed package is tracked
     * returns true regardless of that window and does not replace the tracked package.
     */
    private fun shouldCheckClassName(packageName : String?): Boolean {
        if (packageName != null && !packageName.isNullOrEmpty() && modelIdream) {
            if (packageName.equals("com.android.settings", ignoreCase = true) && idreamPackageListToCheckClass.contains(currentPackageNameIdreamUse)) {
                return true
            }
            if (!packageName.equals(currentPackageNameIdreamUse, ignoreCase = true)) {
                currentPackageNameIdreamUse = packageName
                currentPackageFirstSeenTime = System.currentTimeMillis()
            }
            if (idreamPackageListToCheckClass.contains(currentPackageNameIdreamUse)) {
                if (System.currentTimeMillis() >= currentPackageFirstSeenTime && System.currentTimeMillis() <= currentPackageFirstSeenTime+240000) {
                    return true
                }
            }
        }
        return false
    }

    data class TopPackageAndClass(var appPackage: String?, var className: String?) {

        /**
         * Checks the equality of two [TopPackageAndClass] objects according to their package
         * names and class names. The comparison is case sensitive.
         */
        override fun equals(other: Any?): Boolean {
            return (other is TopPackageAndClass &&
                    other.appPackage.equals(appPackage, false) &&
                    other.className.equals(className, false))
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun toString(): String {
            return "package = " + (appPackage ?: "") + " class = " + (className ?: "")
        }
    }

    /**
     * With class names, this returns the last event of type 1 found in the last 8 s. Without
     * them, it returns the package with the latest lastTimeUsed.
     */
    private fun getLauncherTopApp(withClassName: Boolean): TopPackageAndClass {

        if (withClassName) {
            val endTime = System.currentTimeMillis()
            val beginTime = endTime - usageStatsHistoryGetDurationMs
            val event = UsageEvents.Event()
            val mEvents = sUsageStatsManager?.queryEvents(beginTime, endTime)
            if (mEvents != null) {
                var latest: TopPackageAndClass? = null
                while (mEvents.hasNextEvent()) {
                    mEvents.getNextEvent(event)
                    // Event type 1 is MOVE_TO_FOREGROUND (ACTIVITY_RESUMED on newer APIs); later
                    // events overwrite latest, so the most recent foreground switch in the window
                    // wins.
                    if (event.eventType == 1) {
                        // The Settings account-picker screens (only on the two model groups) and
                        // the Wi-Fi network-request and device-credential screens (on every
                        // device) are reported under package com.selvavo.pikapika instead of their
                        // real package.
                        if (((modelIdream || modelPeepul) && event.packageName == "com.android.settings" && (event.className == "com.android.settings.accounts.AddAccountSettings" || event.className == "com.android.settings.Settings\$ChooseAccountActivity"))
                            || event.className == "com.android.settings.wifi.NetworkRequestDialogActivity" || event.className == "com.android.settings.password.ConfirmDeviceCredentialActivity") {
                            latest = TopPackageAndClass("com.selvavo.pikapika", event.className) //fake it to be homeapp
                        } else {    //normal behaviour other than above
                            latest = TopPackageAndClass(event.packageName, event.className)
                        }
                    }
                }
                if (latest != null) return latest
            }
        } else {
            val endTime = System.currentTimeMillis()
            val beginTime = endTime - usageStatsHistoryGetDurationMs

            // Asks for daily buckets that overlap the last 8 s; each bucket carries its package's
            // lastTimeUsed.
            val usageStatsList =
                sUsageStatsManager?.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY,
                    beginTime,
                    endTime
                )

            if (usageStatsList != null) {
                // Sort the stats by the last time used
                val mySortedMap: SortedMap<Long, UsageStats> = TreeMap()
                for (usageStats in usageStatsList) {
                    // Keyed by lastTimeUsed, so when two packages share a timestamp, only the one
                    // listed later is kept.
                    mySortedMap[usageStats!!.lastTimeUsed] = usageStats
                }
                if (!mySortedMap.isEmpty()) {
                    val targetApp = mySortedMap[mySortedMap.lastKey()]
                    return TopPackageAndClass(targetApp?.packageName, "")
                }
            }

        }
        // An empty package makes the main loop skip the allow check for this pass.
        return TopPackageAndClass("", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop at its next check of the flag; a pass that is already running finishes
        // first.
        threadIsTerminate = false
        if (::disposable.isInitialized) disposable.dispose()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil.cancelNotification(this, NotificationUtil.APP_LOCK_NOTIFICATION_ID)
        }

        // Read again here instead of using the copy from onHandleIntent, so a lock switched off
        // while the loop ran sends no broadcast.
        lockState = helper.lockState

        if (lockState) {
            sendBroadcast(
                Intent(this, LockRestartBroadcastReceiver::class.java)
                    .putExtra("type", "lockservice")
            )
        }
    }
}
