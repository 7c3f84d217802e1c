/*
 * Backs the splash screen. On creation it records the first-launch time, or removes Timber logging
 * once that time is over thirty days old. It also fetches the Firebase instance ID token
 * asynchronously, saves it to preferences and publishes non-empty tokens through fcmTokenLiveData.
 * The remaining methods are called by the screen on demand: they save the device model, read the
 * login and onboarding flags, flag a slow device, detect Android Go and delegate to the
 * repositories. All persistent state lives in PreferencesHelper, so checkUpdateAvailability sends
 * whatever model storeDeviceModel saved beforehand.
 */
package com.selvavo.pikapika.ui.splash

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.selvavo.pikapika.BuildConfig
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.UpdateCheckerRequest
import com.selvavo.pikapika.data.models.UpdateCheckerResponse
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository
import com.selvavo.pikapika.data.repos.UserRepository
import com.selvavo.pikapika.ui.base.BaseViewModel
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import timber.log.Timber
import java.util.Collections
import javax.inject.Inject

class SplashViewModel @Inject constructor(
        private val helper: PreferencesHelper,
        private val userRepository: UserRepository,
        private val userAppPrefsRepository: UserAppPrefsRepository,
        private val extractor: ApkInfoExtractor
) : BaseViewModel() {

    /**
     * Emits the token once the instance ID task succeeds; observers see nothing if the task fails
     * or the token is empty.
     */
    internal val fcmTokenLiveData: MutableLiveData<String>

    init {
        setAppInstalledTimestamp()

        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                    override fun onComplete(task: Task<InstanceIdResult>) {
                        // A failed task is ignored: nothing is saved and nothing is posted.
                        if (!task.isSuccessful) return
                        if (null != task.result) {
                            val token = task.result!!.token
                            // The token is saved even when it is empty, but only a non-empty one
                            // is posted; postValue can be called from any thread.
                            helper.setFcmToken(token)
                            if (token.isNotEmpty()) fcmTokenLiveData.postValue(token)
                        }
                    }
                })
        // Assigned after the listener is registered; the listener only reads this field when the
        // task completes.
        fcmTokenLiveData = MutableLiveData()
    }

    private fun setAppInstalledTimestamp() {
        when {
            // A stored zero means no timestamp yet, so the first launch records the current time
            // and later launches leave it unchanged.
            helper.appInstalledTimestamp == 0L -> helper.setAppInstalledTimestamp(System.currentTimeMillis())
            // 30 days after install
            System.currentTimeMillis() - helper.appInstalledTimestamp > 2592000000L -> {
                Timber.uprootAll()
            }
            else -> /* Do nothing */{
            }
        }
    }

    fun storeDeviceModel() {
        // Runs only while no model is stored, so the value saved on the first call is kept.
        if (helper.model.isEmpty()) {
            println("debugModel " + Build.MODEL)
            // The demo flavor always stores a fixed model name; otherwise a null Build.MODEL falls
            // back to an empty string, which leaves the check above true on the next call.
            val model =
                    if (BuildConfig.FLAVOR == "demo") "Lenovo TB-8505X"
                    else (Build.MODEL ?: "")

            Timber.d("debugModel Storing device model now $model")
            helper.setModel(model.trim())
        }
    }

    internal fun isOnBoardingComplete(): Boolean {
        // True only when the user is both logged in and has finished onboarding.
        return helper.isLoggedIn && helper.isOnBoardingComplete
    }


    internal fun fetchAndUpdateUserAppPreferences() {
        // The defaults map has a single entry: the app's uid mapped to 0.
        val appDefaultsMap = Collections.singletonMap(helper.appUid, 0)
        userAppPrefsRepository.fetchAndUpdateUserAppPreferences(appDefaultsMap, false)
    }

    internal fun setVerySlowDevice() {
        helper.setVerySlowDevice(true)
    }

    //Device is considered to be Android Go if at least 2 of these Go edition packages are system packages
    internal fun isAndroidGoDevice(): Boolean {
        val packages = listOf(
            "com.google.android.gm.lite",
            "com.google.android.apps.youtube.mango",
            "com.google.android.apps.searchlite",
            "com.google.android.apps.assistant"
        )
        var count = 0
        // Returns from the whole function as soon as the count reaches two. If the first and third
        // packages are system packages, the fourth is never checked.
        packages.forEach {
            if (extractor.isSystemPackage(it)) count++
            if (count >= 2) {
                Timber.d("Device is android go")
                return true
            }
        }
        return false
    }

    /**
     * Builds a new request on each call and reads the model from preferences, so an empty model is
     * sent if storeDeviceModel has not stored one yet.
     */
    internal fun checkUpdateAvailability(): SingleLiveEvent<ApiResponse<UpdateCheckerResponse>> = userAppPrefsRepository
        .checkUpdateAvailability(UpdateCheckerRequest("com.selvavo.pikapika", helper.model, 210030205))

    /**
     * Hands the given token to the repository and returns its event unchanged.
     */
    fun registerUserForBroadcast(fcmToken: String): SingleLiveEvent<ApiResponse<Any>> = userRepository
        .registerUserForBroadcast(fcmToken)

}
