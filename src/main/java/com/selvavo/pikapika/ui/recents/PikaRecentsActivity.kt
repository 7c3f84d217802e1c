/*
 * Shows a grid of recently used apps, limited to those allowed for the current user, and launches
 * a tapped app after checking its daily time limit. onCreate builds the RecyclerView and sets the
 * device-model flags. onResume reports focus, re-subscribes to the user and then to the allowed
 * apps, rebuilds the list and sets the empty state. Taps return through RecentCallbacks to
 * onRecentAppClicked, which needs both a launch intent and an entry in allowedAppsMap. Focus
 * changes go to the object from ButtonReceiver.Instance.getInstance(), and back presses and
 * multi-finger touches are blocked.
 */
package com.selvavo.pikapika.ui.recents

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.databinding.ActivityRecentsBinding
import com.selvavo.pikapika.services.ButtonReceiver
import com.selvavo.pikapika.ui.base.BaseActivity
import com.selvavo.pikapika.ui.launcher.LauncherViewModel
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.GridSpacingItemDecoration
import javax.inject.Inject

class PikaRecentsActivity: BaseActivity<LauncherViewModel, ActivityRecentsBinding>(), RecentCallbacks {
    @Inject lateinit var helper: PreferencesHelper
    @Inject lateinit var extractor: ApkInfoExtractor
    var adapter: PikaRecentsViewAdapter? = null
    var localUser: User? = null
    /**
     * Set once in onCreate from helper.model; getLaunchIntentForPackage passes it to the pikatv
     * and pikaread launch intents.
     */
    private var oemModelEthopia: Boolean = false
    /**
     * When true, the uid sent to launched apps is the part after the first "_"; a uid with no "_"
     * is passed whole.
     */
    private var oemModelPeepul: Boolean = false
    /**
     * Filled in onResume with the allowed entry for each recent package shown; onRecentAppClicked
     * only launches packages found here.
     */
    var allowedAppsMap: HashMap<String, AllowedAppLocal> = hashMapOf()
    private lateinit var recentsLifecycleCallbacks: RecentsLifecycleCallbacks
    /**
     * The current LiveData objects are kept so onResume can remove their observers before
     * subscribing again; otherwise each resume would add another observer and rebuild the list
     * more than once.
     */
    private var userLiveData: LiveData<*>? = null
    private var allowedAppsLiveData: LiveData<*>? = null

    fun interface RecentsLifecycleCallbacks {
        fun onRecentFocusChanged(hasFocus: Boolean)
    }

    override fun provideLayout(): Int {
        return R.layout.activity_recents
    }

    override fun provideViewModelClass(): Class<LauncherViewModel> {
        return LauncherViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the instance does not implement RecentsLifecycleCallbacks; it must
        // run before onPause or onResume touch the lateinit field.
        recentsLifecycleCallbacks = ButtonReceiver.Instance.getInstance() as RecentsLifecycleCallbacks
        populateRecyclerView()
        // Matching ignores case, so a model string of "go31-12" also sets the flag.
        oemModelEthopia =  (helper.model.equals("GO31A-13", ignoreCase = true)) ||
                (helper.model.equals("GO31-12", ignoreCase = true))
        oemModelPeepul = helper.model.equals("Lenovo TB-8505X", ignoreCase = true)
    }

    override fun onPause() {
        super.onPause()
        recentsLifecycleCallbacks.onRecentFocusChanged(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.stopTrackingAllApps()
        viewModel.continueTrackingLauncher()
        recentsLifecycleCallbacks.onRecentFocusChanged(true)
        // Provisional value from the raw recent list; the observers below replace it once the
        // allowed apps arrive.
        binding.recentsEmpty = viewModel.getRecentApps().isEmpty()
        userLiveData?.removeObservers(this)
        viewModel.fetchLocalUser(helper.appUid).also { userLiveData = it }.observe(this) { user ->
            viewModel.localUser = user
            // Nested inside the user observer, so each new user value drops the old allowed-apps
            // subscription and starts a fresh one.
            allowedAppsLiveData?.removeObservers(this)
            viewModel.fetchAllowedApps().also { allowedAppsLiveData = it }.observe(this) { allowedApps ->
                val newList = ArrayList<String>()
                val usersAllowedApps = allowedApps.filter {
                    it.userId == helper.appUid
                }.toMutableList()

                if (usersAllowedApps.isEmpty()) {
                    binding.recentsEmpty = true
                } else {
                    // Keeps the recent-apps order and skips this launcher's own package; recents
                    // [a, com.selvavo.pikapika, b] with only b allowed gives [b].
                    viewModel.getRecentApps().forEach { app ->
                        if (app == "com.selvavo.pikapika") return@forEach
                        for (allowedApp in usersAllowedApps) {
                            if (allowedApp.packageName == app) {
                                newList.add(app)
                                allowedAppsMap[allowedApp.packageName] = allowedApp
                                break
                            }
                        }
                    }
                }
                adapter?.addRecentsToList(newList)
                adapter?.notifyDataSetChanged()
                binding.recentsEmpty = newList.isEmpty()
            }
        }
    }

    private fun populateRecyclerView() {
        adapter = PikaRecentsViewAdapter(this, extractor)
        // Read from resources so the column count can differ by configuration; the spacing
        // decoration uses the same count.
        val spanCount = resources.getInteger(R.integer.recents_span_count)
        binding.rvRecentsView.layoutManager = GridLayoutManager(
            applicationContext,
            spanCount,
            RecyclerView.VERTICAL,
            false
        )
        binding.rvRecentsView.addItemDecoration(GridSpacingItemDecoration(spanCount, resources.getDimensionPixelSize(R.dimen.recent_apps_spacing), true))
        binding.rvRecentsView.itemAnimator = DefaultItemAnimator()
        binding.rvRecentsView.adapter = adapter
    }

    override fun onRecentAppClicked(packageName: String) {
        // Built only to check that the app can be launched; checkTimeLimitOverForAppAndLaunch
        // builds it again when starting the activity.
        val launchIntent = getLaunchIntentForPackage(packageName)
        launchIntent?.let {
            allowedAppsMap[packageName]?.let { allowedApp ->
                checkTimeLimitOverForAppAndLaunch(allowedApp)
            }
        }
    }

    private fun checkTimeLimitOverForAppAndLaunch(app: AllowedAppLocal) {
        // Each tap adds another observer tied to this activity, and any later value it emits runs
        // this block again.
        viewModel.checkTimeLimitOverForPackage(app.packageName).observe(this) { map ->
            // Only the first status entry is evaluated
            for ((key, value) in map) {
                println("debugtracking usage = $key val = $value")
                // A status of "over" shows the limit toast and the app is not launched.
                if (value == "over") {
                    AppUtils.showPikaPikaToast(
                        this,
                        getString(R.string.apps_time_limit_reached_for_today, app.title),
                        Toast.LENGTH_LONG
                    )
                } else {
                    if (value.startsWith("not-over")) {
                        if (value.contains(",")) {
                            try {
                                val totalAllocatedTime = app.dailyTimeLimit
                                // Expects a value such as "not-over,<used>"; with a limit of
                                // 3,600,000 and used 3,570,000 the remainder is 30, shown as "30
                                // seconds", while used 3,000,000 gives 600 and is formatted by
                                // formatSecondsToString.
                                val usedTime = value.split(",")[1].toLong()
                                val remainingTime = (totalAllocatedTime - usedTime)/1000
                                // If the remainder is zero or less, no toast is shown but the app
                                // is still launched.
                                if (remainingTime > 0) {
                                    val remainString = if (remainingTime < 60) "$remainingTime seconds" else {
                                        AppUtils.formatSecondsToString(remainingTime)
                                    }

                                    AppUtils.showPikaPikaToast(
                                        this,
                                        getString(R.string.apps_remaining_time,
                                            app.title,  remainString),
                                        Toast.LENGTH_LONG
                                    )
                                }
                            } catch (ex: Exception) {
                                // A parse error or a missing second field only skips the toast;
                                // the launch below still happens.
                                ex.printStackTrace()
                            }

                        }
                    }
                    // Tracking starts before the launch, for every status other than "over".
                    viewModel.startTrackingApp(app.packageName)
                    this@PikaRecentsActivity.startActivity(getLaunchIntentForPackage(app.packageName))
                }
                return@observe
            }
        }
    }

    private fun getLaunchIntentForPackage(packageName: String) : Intent? {
        // The four listed packages get an intent carrying the child's age, the uid and the
        // slow-device flag; the age falls back to helper.tempAge while no local user has loaded.
        return when(packageName) {
            "com.selvavo.pikatv" -> {
                AppUtils.getLaunchIntentForPikaPackage(
                    this,
                    "com.selvavo.pikatv",
                    viewModel.localUser?.childAge ?: helper.tempAge.toString(),
                    if (oemModelPeepul) helper.appUid.substringAfter("_") else helper.appUid,
                    helper.isVerySlowDevice,
                    oemModelEthopia,
                )
            }

            "com.selvavo.pikaread" -> {
                // Only pikaread also receives a variant string, "ethopia" or "b2c", chosen by the
                // Ethopia flag.
                AppUtils.getLaunchIntentForPikaPackage(
                    this,
                    "com.selvavo.pikaread",
                    viewModel.localUser?.childAge ?: helper.tempAge.toString(),
                    if (oemModelPeepul) helper.appUid.substringAfter("_") else helper.appUid,
                    helper.isVerySlowDevice,
                    oemModelEthopia,
                    if (oemModelEthopia) "ethopia" else "b2c"
                )
            }

            "com.selvavo.pikaplay" -> {
                // pikaplay and pikabrowser receive neither the Ethopia flag nor a variant string.
                AppUtils.getLaunchIntentForPikaPackage(
                    this,
                    "com.selvavo.pikaplay",
                    viewModel.localUser?.childAge ?: helper.tempAge.toString(),
                    if (oemModelPeepul) helper.appUid.substringAfter("_") else helper.appUid,
                    helper.isVerySlowDevice
                )
            }

            "com.selvavo.pikabrowser" -> {
                AppUtils.getLaunchIntentForPikaPackage(
                    this,
                    "com.selvavo.pikabrowser",
                    viewModel.localUser?.childAge ?: helper.tempAge.toString(),
                    if (oemModelPeepul) helper.appUid.substringAfter("_") else helper.appUid,
                    helper.isVerySlowDevice
                )
            }

            else -> {
                // Any other package uses the system launch intent, which is null when the package
                // has no launchable activity, so the tap is ignored.
                packageManager?.getLaunchIntentForPackage(packageName)
            }
        }

    }

    /**
     * super is not called, so the activity does not finish on back.
     */
    override fun onBackPressed() {
        // Back navigation is disabled here; only a hint is shown
        AppUtils.showPikaPikaToast(
            this,
            getString(R.string.back_disabled_here),
            Toast.LENGTH_SHORT
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Disable touch events when more than one finger is down
        if (ev?.pointerCount ?: 0 > 1) {
            // Returning false leaves the event unconsumed and keeps it from reaching any view; a
            // null event counts as zero pointers and is passed on.
            return false
        }
        return super.dispatchTouchEvent(ev)
    }
}
