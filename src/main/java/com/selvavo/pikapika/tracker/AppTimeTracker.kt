/*
 * Declares the operations a tracker exposes: setup against a lifecycle owner, an allowed-app list,
 * per-package and top-package limit checks, starting and stopping tracking, and recent-app lookup.
 * Several results come back as LiveData, so callers observe them rather than reading a return
 * value directly.
 */
package com.selvavo.pikapika.tracker

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.selvavo.pikapika.data.BaseRepository
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.services.TimeLimitOverCallback

interface AppTimeTracker: BaseRepository {
    fun initializeTracker(lifecycleOwner: LifecycleOwner)
    val pikapikaTimeLimitOver: LiveData<Boolean>

    fun setAllowedApps(allowedApps: List<AllowedAppLocal>?)
    fun getAllowedApps(): List<AllowedAppLocal>
    /**
     * The callback parameter here is nullable, while the one for the top-package check is not.
     */
    fun checkTimeLimitExpiredForPackage(
        packageName: String,
        timeLimitOverCallback: TimeLimitOverCallback?
    ): LiveData<HashMap<String, String>>

    fun startTrackingApp(packageName: String)
    fun stopTrackingApp(packageName: String): LiveData<Boolean>
    fun stopTrackingAllAppsExceptLauncher()
    fun stopTracker(): LiveData<Boolean>
    fun logIntermediateTrackingEntry(forLauncher: Boolean)
    fun getRecentApps(): ArrayList<String>
    fun notifyPikaPikaLimitStatus(over: Boolean)
    fun reorderLauncherToTop()
    val isInitialized: Boolean
    fun checkTimeLimitExpiredForTopPackage(timeLimitOverCallback: TimeLimitOverCallback)
}
