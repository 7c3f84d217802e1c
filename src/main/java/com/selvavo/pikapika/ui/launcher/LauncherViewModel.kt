/*
 * Backs the launcher screen by passing its requests to AppTimeTracker, the app and user
 * repositories and PreferencesHelper, and handing their LiveData results to the UI. Most methods
 * forward a single call. The few with their own logic are the once-a-day rate-us check, the
 * add-apps flag worked out from the allowed list, the launcher's own time-limit check fed back
 * into the tracker, and storage-permission gating for the system wallpaper. App clicks go through
 * a private MutableLiveData that is exposed read-only.
 */
package com.selvavo.pikapika.ui.launcher

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.GetAppsPinPrefsRequest
import com.selvavo.pikapika.data.models.IdreamRegistration
import com.selvavo.pikapika.data.models.PeepulRegistrationRequest
import com.selvavo.pikapika.data.models.PeepulRegistrationResponse
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.repos.AppRepository
import com.selvavo.pikapika.data.repos.LocalUserRepository
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository
import com.selvavo.pikapika.data.repos.UserRepository
import com.selvavo.pikapika.services.TimeLimitOverCallback
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.ui.base.BaseViewModel
import com.selvavo.pikapika.utils.ApkInfoExtractor
import javax.inject.Inject

class LauncherViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val userRepository: UserRepository,
    private val helper: PreferencesHelper,
    private val localUserRepository: LocalUserRepository,
    private val userAppPrefsRepository: UserAppPrefsRepository,
    private val appTimeTracker: AppTimeTracker,
) : BaseViewModel() {

    var localUser: User? = null
    var kidsAppList: List<AllowedAppLocal>? = null
    var kidsAppListFiltered = ArrayList<AllowedAppLocal>()
    var freeTrialToastShown = false
    var showAddAppsButton = false

    /**
     * This is the tracker's own LiveData object, so observers see whatever the tracker publishes
     * on it.
     */
    val pikaPikaTimeLimitOver: LiveData<Boolean> = appTimeTracker.pikapikaTimeLimitOver

    fun initializeTracker(owner: LifecycleOwner) {
        // Only the first call initializes the tracker. Later calls, even with a different owner,
        // are ignored.
        if (!appTimeTracker.isInitialized) {
            appTimeTracker.initializeTracker(owner)
        }
    }

    fun syncPeepulData(request: GetAppsPinPrefsRequest) {
        userAppPrefsRepository.syncPeepulAppsPin(request)
    }

    fun stopTracker() : LiveData<Boolean> {
        return appTimeTracker.stopTracker()
    }

    fun startTrackingApp(packageName: String) {
        appTimeTracker.startTrackingApp(packageName)
    }

    fun stopTrackingAllApps() {
        appTimeTracker.stopTrackingAllAppsExceptLauncher()
    }

    fun continueTrackingLauncher() {
        appTimeTracker.reorderLauncherToTop()
    }

    fun checkTimeLimitOverForPackage(packageName: String) :
            LiveData<HashMap<String, String>> {
        // The callback is null, so the result arrives only through the returned LiveData.
        return appTimeTracker.checkTimeLimitExpiredForPackage(packageName, null)
    }

    fun getRecentApps(): ArrayList<String> {
        return appTimeTracker.getRecentApps()
    }

    fun fetchAllowedApps() : LiveData<List<AllowedAppLocal>> {
        return appRepository.getAllowedApps()
    }

    fun fetchUninstalledApps() : LiveData<List<String>> {
        return appRepository.getUninstalledApps()
    }

    fun fetchLocalUser(appUid: String) : LiveData<User> {
        return localUserRepository.getUserByUserId(appUid)
    }

    fun onAppClicked(position: Int) {
        // postValue can be called from any thread. If several positions are posted before the main
        // thread dispatches, observers may see only the last one.
        _onAppClicked.postValue(position)
    }

    override fun onCleared() {
        super.onCleared()
        // Only these two repositories are disposed when the ViewModel is cleared.
        appRepository.dispose()
        localUserRepository.dispose()
    }

    //Boolean value indicates whether user should rate the app or not
    internal fun checkIfUserShouldRateUs() : SingleLiveEvent<ApiResponse<Boolean>> {
        val data = SingleLiveEvent<ApiResponse<Boolean>>()
        // The server is asked only if more than 86,400,000 ms (one day) have passed since the last
        // check and the stored response is 0. For example, a check 25 hours ago with response 0
        // goes to the server, while a check 2 hours ago gets the fixed false result below.
        return if (System.currentTimeMillis() - helper.getRateUsEligibilityLastChecked()
            > 86400000L && helper.getUserRateUsResponse() == 0) {
            // The timestamp is stored before the request runs, so a failed request is not retried
            // until another day has passed.
            helper.setRateUsEligibilityLastChecked(System.currentTimeMillis())
            userRepository.checkIfUserIsEligibleForGivingUsRating(helper.getParentEmail())
        } else {
            data.postValue(ApiResponse(500, false))
            data
        }
    }

    internal fun registerIdreamUser(idreamRegistration: IdreamRegistration) : SingleLiveEvent<ApiResponse<String>> =
        userRepository.registerIdreamUser(idreamRegistration)

    internal fun registerPeepulUser(peepulRegistration: PeepulRegistrationRequest) : SingleLiveEvent<PeepulRegistrationResponse> =
        userRepository.registerPeepulUser(peepulRegistration)


    internal fun askForStoragePermissionIfNeeded(fragment: Fragment?) {
        // A null fragment does nothing, and no request is made when the permission is already
        // granted.
        fragment?.let {
            if (!isStoragePermissionGranted(it.context)) {
                it.requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    128
                )
            }
        }
    }

    internal fun isStoragePermissionGranted(context: Context?): Boolean {
        // A null context counts as not granted.
        return context != null && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun updateAppListForTimeTracker(appList: List<AllowedAppLocal>?) {
        // The tracker receives the full list, internal apps included. The filter below only drives
        // the button flag.
        appTimeTracker.setAllowedApps(appList)
        // Comparisons ignore case. A null list becomes empty, which shows the button.
        val internalAppsFiltered = appList?.filter { app ->
            // Filtering out internal apps
            (!app.packageName.equals("com.selvavo.pikatv", ignoreCase = true) &&
                    !app.packageName.equals("com.selvavo.pikaread", ignoreCase = true) &&
                    !app.packageName.equals("com.selvavo.pikabrowser", ignoreCase = true) &&
                    !app.packageName.equals("com.selvavo.pikaplay", ignoreCase = true) &&
                    !app.packageName.equals(
                        "com.selvavo.pikapika",
                        ignoreCase = true
                    )
                    )
        } ?: emptyList()
        // The add-apps button shows when no apps remain besides the launcher's own, for example
        // when only com.selvavo.pikatv is allowed.
        showAddAppsButton = internalAppsFiltered.isEmpty()
    }

    fun updatePikaPikaTimeLimitStatus() {
        appTimeTracker.checkTimeLimitExpiredForPackage("com.selvavo.pikapika", object: TimeLimitOverCallback {
            override fun timeLimitStatus(result: HashMap<String, String>) {
                // Every entry triggers a notify call, so with several entries the last one
                // processed decides the final status.
                for (timeLimitIsOver in result) {
                    if (timeLimitIsOver.value == "over") {
                        println("debugtracking LVM thread limit OVER for ${timeLimitIsOver.key}")
                        appTimeTracker.notifyPikaPikaLimitStatus(true)
                    } else {
                        println("debugtracking LVM thread limit NOT-OVER for ${timeLimitIsOver.key}")
                        appTimeTracker.notifyPikaPikaLimitStatus(false)
                    }
                }
            }

        })
    }

    internal fun pauseTrackingLauncher() {
        println("debugtracking pause tracker for com.selvavo.pikapika")
        // Tracking of the launcher's own package stops until resumeTrackingLauncher starts it
        // again.
        appTimeTracker.stopTrackingApp("com.selvavo.pikapika")
    }

    internal fun resumeTrackingLauncher() {
        println("debugtracking resume tracker for com.selvavo.pikapika")
        appTimeTracker.startTrackingApp("com.selvavo.pikapika")
    }

    fun eligibleForSystemWallpaper(): Boolean {
        // Unlike canShowSystemWallpaper, this ignores the storage permission.
        return  helper.getShowSystemWallpaper()
    }

    fun canShowSystemWallpaper(context: Context?) : Boolean {
        // Both the storage permission and the stored preference are required.
        return isStoragePermissionGranted(context) && helper.getShowSystemWallpaper()
    }

    fun getApiKey(activity: Activity?) : String {
        // A null activity gives an empty string. Any other activity is cast to
        // BaseLauncherActivity.
        return activity?.let { (it as BaseLauncherActivity).apiKeyFromNdk } ?: ""
    }

    fun getAesKey(activity: Activity?) : String {
        // Only LauncherActivity and FakeLauncherActivity supply a key. A null activity or any
        // other type gives an empty string.
        return if(activity != null && activity is LauncherActivity)
            return activity.aesKeyForPrefs
        else if (activity != null && activity is FakeLauncherActivity)
            return activity.aesKeyForPrefs
        else ""
    }

    fun updateUserPhoneNumber() {
        // The update object is built entirely from stored preferences: parent email, app UID and
        // contact number.
        val updateUser = User(helper.getParentEmail())
        updateUser.userId = helper.getAppUid()
        updateUser.phoneString = helper.getContactProvided()
        userRepository.updateUserPhoneNumber(updateUser)
    }

    fun insertAppIfInstalled(userId: String, app: String, apkInfoExtractor: ApkInfoExtractor) {
        // Packages that are not installed are skipped without any change. The display name comes
        // from the extractor.
        if (apkInfoExtractor.isPackageInstalled(app)) {
            val newAllowedApp = AllowedAppLocal(userId, app, apkInfoExtractor.getAppName(app), -1L)
            appRepository.insertLocalApp(newAllowedApp)
        }
    }

    /**
     * Although declared after onAppClicked(), this property is initialized during construction, so
     * it exists before any caller can post a click.
     */
    private val _onAppClicked = MutableLiveData<Int>()
    val onAppClicked: LiveData<Int> get() = _onAppClicked
}
