/*
 * Holds the state for the parental control screens: a PermissionSwitches object seeded from stored
 * preferences, LiveData fields fed by switch listeners, and pass-throughs to the user, app,
 * preference and tracker repositories. The listeners only publish the new checked value, while the
 * setter methods update the in-memory switch and, for every setter except the in-app purchase one,
 * the preferences helper. Repository LiveData is handed back unchanged, and the local user
 * repository is disposed when the ViewModel is cleared.
 */
package com.selvavo.pikapika.ui.parent

import android.widget.CompoundButton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.PermissionSwitches
import com.selvavo.pikapika.data.models.Referrer
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.data.repos.AppRepository
import com.selvavo.pikapika.data.repos.LocalUserRepository
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.ui.base.BaseViewModel
import com.selvavo.pikapika.utils.DeviceDetector

import javax.inject.Inject

class ParentalControlViewModel @Inject constructor(
    private val helper: PreferencesHelper,
    private val localUserRepository: LocalUserRepository,
    private val userAppPrefsRepository: UserAppPrefsRepository,
    private val appRepository: AppRepository,
    private val appTimeTracker: AppTimeTracker
): BaseViewModel() {

    val switches = PermissionSwitches()
    val homeAppState = MutableLiveData<Boolean>()
    val notificationBlockState = MutableLiveData<Boolean>()
    val inAppPurchaseBlockState = MutableLiveData<Boolean>()
    val usageAccessState = MutableLiveData<Boolean>()
    val overlayAccessState = MutableLiveData<Boolean>()
    val appSyncState = MutableLiveData<Boolean>()
    /**
     * Starts as an empty string rather than null, so observers get a value at once.
     */
    var mdmGroupName = MutableLiveData<String>("")

    init {
        switches.notificationAccess = helper.getNotificationBlocker()
        switches.usageAccess = helper.isUsageAccessGranted()
        switches.overlayAccess = helper.isOverlayAccessGranted()
        switches.homeApp = helper.getRebootLockState()
        // Derived, not stored: on only when usage access is granted and, on Q or later, overlay
        // access too. For example, usage true and overlay false gives true before Q but false on Q
        // or later.
        switches.inAppPurchaseBlocked = (switches.usageAccess && if(DeviceDetector.isQOrUp) switches.overlayAccess else true)
        switches.appSync = helper.getAppSyncEnabled()
    }

    /**
     * Each listener ignores the button and sets its LiveData with value, so it must fire on the
     * main thread; observers decide what the new state does.
     */
    val onCheckedHomeAppAccess = CompoundButton.OnCheckedChangeListener { setting, state ->
        homeAppState.value = state
    }
    val onCheckedNotificationAccess = CompoundButton.OnCheckedChangeListener { setting, state ->
        notificationBlockState.value = state
    }
    val onCheckedInAppPurchaseBlock = CompoundButton.OnCheckedChangeListener { setting, state ->
        inAppPurchaseBlockState.value = state
    }
    val onCheckedUsageAccess = CompoundButton.OnCheckedChangeListener { setting, state ->
        usageAccessState.value = state
    }
    val onCheckedOverlayAccess = CompoundButton.OnCheckedChangeListener { setting, state ->
        overlayAccessState.value = state
    }
    val onCheckedAppSync = CompoundButton.OnCheckedChangeListener { setting, state ->
        appSyncState.value = state
    }

    internal fun setUserAppPreferences(userAppPrefs: UserAppPreferences): SingleLiveEvent<ApiResponse<Boolean>> = userAppPrefsRepository.setUserAppPreferences(userAppPrefs)

    internal fun fetchParentAppList(userId: String): LiveData<List<AllowedAppLocal>> = appRepository.getParentApps(userId)

    /**
     * Looks up the user whose id is the app uid kept in preferences.
     */
    internal fun fetchLocalUser(): LiveData<User> = localUserRepository.getUserByUserId(helper.getAppUid())

    internal fun getAllUsers(): LiveData<List<User>> = localUserRepository.getAllUsers()

    /**
     * The referrer profile is requested for the parent email kept in preferences.
     */
    internal fun getReferrerDetails(): SingleLiveEvent<ApiResponse<Referrer>> = userAppPrefsRepository.getReferrerProfile(helper.getParentEmail())

    internal fun setNotificationBlocker(isBlocked: Boolean){
        switches.notificationAccess = isBlocked
        helper.setNotificationBlocker(isBlocked)
    }

    internal fun setUsageAccessGranted(isGranted: Boolean){
        switches.usageAccess = isGranted
        helper.setUsageAccessGranted(isGranted)
    }

    internal fun setOverlayAccessGranted(isGranted: Boolean){
        switches.overlayAccess = isGranted
        helper.setOverlayAccessGranted(isGranted)
    }

    /**
     * Only the in-memory switch changes; nothing is saved, so a new ViewModel derives it again in
     * init from usage and overlay access.
     */
    internal fun setInAppPurchaseBlocked(isBlocked: Boolean){
        switches.inAppPurchaseBlocked = isBlocked
    }

    /**
     * Clears local users first, then all stored apps.
     */
    internal fun removeAllUsersAndApps(){
        localUserRepository.removeAllUsers()
        appRepository.removeAllApps()
    }

    internal fun stopTracker(): LiveData<Boolean> = appTimeTracker.stopTracker()

    override fun onCleared() {
        super.onCleared()
        // Only the local user repository is disposed; the other repositories need no cleanup here.
        localUserRepository.dispose()
    }

}
