/*
 * Backs the onboarding profile screens. It holds the form state for a parent email and one child
 * profile and turns it into User requests sent through the remote user repository. It then mirrors
 * the resulting profiles into the local database and gives each new local profile a default set of
 * allowed apps chosen by device model. The users list, filled from a login response, is indexed by
 * profileToEditPosition on edit paths, so onProfileEdited must run before an edit is saved.
 * Profile-list actions are forwarded as single-fire events, and construction starts an FCM token
 * fetch and a guest-eligibility check.
 */
package com.selvavo.pikapika.ui.onboarding.profiling

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.ProfilingFields
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.data.repos.AppRepository
import com.selvavo.pikapika.data.repos.LocalUserRepository
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository
import com.selvavo.pikapika.data.repos.UserAppPrefsRepositoryImpl
import com.selvavo.pikapika.data.repos.UserRepository
import com.selvavo.pikapika.ui.base.BaseViewModel
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.AppUtils
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Collections
import java.util.Locale
import javax.inject.Inject

class ProfilingViewModel @Inject constructor(private val userRepository: UserRepository,
                                             private val localUserRepository: LocalUserRepository,
                                             private val prefsHelper: PreferencesHelper,
                                             private val apkInfoExtractor: ApkInfoExtractor,
                                             private val userAppPrefsRepository: UserAppPrefsRepository,
                                             private val appRepository: AppRepository) : BaseViewModel() {

    /**
     * Raw age text from the form; AppUtils.getAgeIntFromString turns it into the number compared
     * with MIN_CHILD_AGE_FOR_SYSTEM_WALL, and resetFields sets it back to empty.
     */
    var childAge: String = ""

    /**
     * Form state for the current profile, created in init and replaced only through resetFields,
     * which keeps the parent email and phone.
     */
    var profilingFields: ProfilingFields? = null
        private set

    /**
     * createOrUpdateChild sets this to -1 for a new child, and saveUserToLocalDatabase reuses that
     * same value for the local copy.
     */
    private var parentPhone: Long = 0


    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Index into users of the profile being edited; set by onProfileEdited and read by the edit
     * branches of createOrUpdateChild and saveUserToLocalDatabase.
     */
    var profileToEditPosition = RecyclerView.NO_POSITION

    /**
     * Single-fire events observed by the UI; the same-named methods below post to them.
     */
    internal val onNewProfileCreated: SingleLiveEvent<String> = SingleLiveEvent()

    internal val onProfileEdited: SingleLiveEvent<Int> = SingleLiveEvent()

    internal val onProfileSelected: SingleLiveEvent<Int> = SingleLiveEvent()

    internal val onProfileDeleted: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * Requests read access to external storage only when a fragment is given and the check fails;
     * 128 is the request code the fragment's permission result callback receives.
     */
    internal fun askForStoragePermissionIfNeeded(fragment: Fragment?) {
        if (fragment != null && !isStoragePermissionGranted(fragment.context)) {
            fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 128)
        }
    }

    /**
     * A null context counts as granted, so a detached fragment never triggers a request.
     */
    fun isStoragePermissionGranted(context: Context?): Boolean {
        return context == null || ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Fetches the FCM instance token asynchronously and stores it in prefs; a failed or empty
     * result leaves the stored token as it was, so later requests carry whatever token was last
     * stored.
     */
    init {
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful)
                        return@addOnCompleteListener
                    if (task.result != null) {
                        val token = task.result!!.token
                        prefsHelper.fcmToken = token
                    }
                }
        profilingFields = ProfilingFields()
    }

    internal fun validateUserSession(userId: String, callback: UserAppPrefsRepositoryImpl.SessionValidCallback?): SingleLiveEvent<Int> {
        return userRepository.validateCurrentUserSession(userId, callback)
    }

    /**
     * Builds an OTP login request from the form's parent email, which must already be set; for a
     * non-guest login the referral code is upper-cased with the device locale, so abc12 becomes
     * ABC12.
     */
    internal fun makeLoginRequest(guestLogin: Boolean): LiveData<ApiResponse<List<User>>> {
        val email = profilingFields?.parentEmail
        val user = User(email!!)
        user.requestOtp = true
        user.secureOtpVerification = true
        if (!guestLogin) {
            val refCode = profilingFields?.refCode
            user.setRefCode(refCode?.toUpperCase(Locale.getDefault()))
        }
        return userRepository.loginOrUpdateUser(user)
    }

    /**
     * Second login step: sends the OTP entered for the given email, and updateGuestEmail sets the
     * flag that converts a guest account into a regular one.
     */
    internal fun makeOtpVerificationRequest(email: String, otpString: String, updateGuestEmail: Boolean): LiveData<ApiResponse<List<User>>> {
        val user = User(email)
        user.androidId = prefsHelper.androidId
        user.otpForVerification = otpString
        user.convertGuestToRealUser = updateGuestEmail
        return userRepository.loginOrUpdateUser(user)
    }

    /**
     * A new child is built from the form, taking the parent email from the form unless it is null
     * or empty, in which case the one saved in prefs is used. An edit changes the cached entry at
     * profileToEditPosition in place and marks it updateOnly. Both paths attach the stored FCM
     * token and Android ID before sending.
     */
    internal fun createOrUpdateChild(newUser: Boolean, userId: String): LiveData<ApiResponse<List<User>>> {
        val user: User
        val parentEmail: String?
        if (newUser) {
            parentPhone = -1
            parentEmail = if (profilingFields?.parentEmail == null || profilingFields!!.parentEmail!!.isEmpty()) {
                prefsHelper.parentEmail
            } else {
                profilingFields?.parentEmail
            }
            user = User(userId, childAge, parentPhone, parentEmail, profilingFields!!.childName)
            if (profilingFields!!.refCode != null) user.setRefCode(profilingFields!!.refCode)
        } else {
            user = users?.get(profileToEditPosition)!!
            user.childAge = childAge
            user.childName = profilingFields!!.childName
            user.parentEmail = prefsHelper.parentEmail
            user.updateOnly = true
        }
        user.fcmToken = prefsHelper.fcmToken
        user.androidId = prefsHelper.androidId
        return userRepository.loginOrUpdateUser(user)
    }

    /**
     * Mirrors the profile locally after the remote call: a new profile is keyed by prefs appUid
     * and gets default apps, while an edit reuses the cached User without adding apps. The system
     * wallpaper flag is set true only when the parsed age reaches MIN_CHILD_AGE_FOR_SYSTEM_WALL,
     * otherwise false.
     */
    internal fun saveUserToLocalDatabase(newUser: Boolean) {
        if (newUser) {
            val user = User(prefsHelper.appUid, childAge, parentPhone, profilingFields!!.parentEmail, profilingFields!!.childName)
            createLocalUser(user, true)
            if (AppUtils.getAgeIntFromString(childAge) >= AppConstants.MIN_CHILD_AGE_FOR_SYSTEM_WALL) prefsHelper.showSystemWallpaper = true else prefsHelper.showSystemWallpaper = false
        } else {
            val user = this.users?.get(profileToEditPosition)
            user!!.childAge = childAge
            user.childName = profilingFields!!.childName
            createLocalUser(user, false)
            // Only the profile active on this device drives the wallpaper setting; editing a
            // sibling leaves it unchanged.
            if (prefsHelper.appUid == user.userId) {
                if (AppUtils.getAgeIntFromString(user.childAge) >= AppConstants.MIN_CHILD_AGE_FOR_SYSTEM_WALL)
                    prefsHelper.showSystemWallpaper = true
                else
                    prefsHelper.showSystemWallpaper = false
            }
        }
    }


    /**
     * Inserts the user locally and, when insertApps is set, seeds its allowed apps. The app's own
     * package goes in first, then the device model picks the rest. One model gets its package list
     * plus three first-party apps, two others get a different list plus three, a group of four
     * gets a class-dependent list only, and any other model gets four first-party apps. List
     * entries are added only if installed; the fixed first-party entries are added
     * unconditionally.
     */
    private fun createLocalUser(user: User, insertApps: Boolean) {

        localUserRepository.createNewUser(user)

        if (insertApps) {
            println("debugapps adding default apps for user $user")
            appRepository.insertLocalApp(
                    AllowedAppLocal(user.userId, "com.selvavo.pikapika",
                            apkInfoExtractor.getAppName("com.selvavo.pikapika"), -1))

            // The default app set depends on the device model
            if (prefsHelper.model.equals("Pr5650", true)) {
                for (pkg in AppConstants.ADVANCE_PACKAGE_LIST) {
                    insertAppIfInstalled(user.userId, pkg)
                }
                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikatv",
                        apkInfoExtractor.getAppName("com.selvavo.pikatv"), -1))

                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikaplay",
                        apkInfoExtractor.getAppName("com.selvavo.pikaplay"), -1))

                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikabrowser",
                        apkInfoExtractor.getAppName("com.selvavo.pikabrowser"), -1))
            } else if (prefsHelper.model.equals("GO31A-13", true) || prefsHelper.model.equals("GO31-12", true)) {
                for (pkg in AppConstants.ETHOPIA_PACKAGE_LIST) {
                    insertAppIfInstalled(user.userId, pkg)
                }
                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikatv",
                        apkInfoExtractor.getAppName("com.selvavo.pikatv"), -1))

                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikaplay",
                        apkInfoExtractor.getAppName("com.selvavo.pikaplay"), -1))

                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikaread",
                        apkInfoExtractor.getAppName("com.selvavo.pikaread"), -1))
            } else if (prefsHelper.model.equals("DOMO Slate SS4 (32GB Edition)",true) || prefsHelper.model.equals("Lenovo TB-7305X", true) || prefsHelper.model.equals("Lenovo TB-7305F", true) || prefsHelper.model.equals("Lenovo TB-7504X",true)) {
                // The flag is true when the stored class equals None, ignoring case; the extractor
                // chooses the package list from it.
                for (value in apkInfoExtractor.getIdreamPackages(prefsHelper.idreamClass.equals("None", true))) {
                    insertAppIfInstalled(user.userId, value)
                }
            } else {
                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikatv",
                        apkInfoExtractor.getAppName("com.selvavo.pikatv"), -1))

                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikaplay",
                        apkInfoExtractor.getAppName("com.selvavo.pikaplay"), -1))

                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikabrowser",
                        apkInfoExtractor.getAppName("com.selvavo.pikabrowser"), -1))

                appRepository.insertLocalApp(AllowedAppLocal(user.userId, "com.selvavo.pikaread",
                        apkInfoExtractor.getAppName("com.selvavo.pikaread"), -1))
            }
        }
    }

    /**
     * Skips packages absent from the device so the allowed list only names installed apps.
     */
    private fun insertAppIfInstalled(userId: String, pkg: String) {
        if (apkInfoExtractor.isPackageInstalled(pkg)) {
            appRepository.insertLocalApp(AllowedAppLocal(userId, pkg, apkInfoExtractor.getAppName(pkg), -1))
        }
    }

    /**
     * Refreshes an existing child's push token and Android ID on the server, flagged updateOnly so
     * profile fields are sent as an update.
     */
    fun updateTokensOfChild(user: User): LiveData<ApiResponse<List<User>>> {
        user.fcmToken = prefsHelper.fcmToken
        user.androidId = prefsHelper.androidId
        user.updateOnly = true
        return userRepository.loginOrUpdateUser(user, true)
    }

    /**
     * Copies the login result into a mutable list so later edits and removals can change it, then
     * stores every profile locally with default apps.
     */
    internal fun updateAndSaveUserDataFromLogin(usersList: List<User>) {
        users = ArrayList(usersList)
        saveRemoteUserProfilesToDatabase(usersList)
    }

    /**
     * Cached profiles from the last login; null until updateAndSaveUserDataFromLogin runs, so the
     * edit paths depend on that call.
     */
    var users: MutableList<User>? = null

    internal fun getAllUsers(): LiveData<List<User>> {
        return localUserRepository.getAllUsers()
    }

    internal fun fetchSiblingsFor(usersList: List<User>): SingleLiveEvent<List<User>> {
        return userRepository.fetchSiblingsForUsers(usersList)
    }

    private fun saveRemoteUserProfilesToDatabase(usersList: List<User>) {
        for (user in usersList) {
            createLocalUser(user, true)
        }
    }

    /**
     * Empties the cache while keeping the list object, then clears the local table; the returned
     * LiveData reports the outcome.
     */
    fun removeAllLocalUsers(): LiveData<Boolean> {
        if (users != null) {
            users!!.clear()
        }
        return localUserRepository.removeAllUsers()
    }

    internal fun removeRemoteProfile(user: User): LiveData<ApiResponse<Boolean>> {
        return userRepository.removeUser(user)
    }

    /**
     * Removes the profile locally and from the cache; list removal uses User equality, so an equal
     * but distinct instance is also removed.
     */
    internal fun removeLocalProfile(user: User) {
        localUserRepository.removeUser(user)
        if (users != null) {
            users!!.remove(user)
        }
    }

    /**
     * Starts a fresh form for the next child while keeping the parent contact fields, so several
     * children can be added under one parent.
     */
    internal fun resetFields() {
        val fields = ProfilingFields()
        fields.parentEmail = profilingFields?.parentEmail
        fields.parentPhone = profilingFields?.parentPhone
        profilingFields = fields
        childAge = ""
    }

    /**
     * Validates the child name only when the field loses focus with text in it; an empty field is
     * not checked. The view must be an EditText.
     */
    val childNameOnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        val editText = view as EditText
        if (editText.text.length > 0 && !hasFocus) {
            profilingFields!!.isNameValid()
        }
    }

    internal fun setUserAppPreferences(userAppPreferences: UserAppPreferences): SingleLiveEvent<ApiResponse<Boolean>> {
        return userAppPrefsRepository.setUserAppPreferences(userAppPreferences)
    }

    internal fun fetchAndUpdateUserAppPreferences(userId: String): SingleLiveEvent<ApiResponse<List<AllowedAppLocal>>> {
        // Wraps the single user id in a one-entry map with value 0, the shape the repository
        // takes.
        return userAppPrefsRepository.fetchAndUpdateUserAppPreferences(Collections.singletonMap(userId, 0), true)
    }

    internal fun onNewProfileCreated(userId: String) {
        onNewProfileCreated.postValue(userId)
    }

    internal fun onProfileSelected(position: Int) {
        onProfileSelected.postValue(position)
    }

    /**
     * Records the position before posting, so later save calls edit the same entry the UI picked.
     */
    internal fun onProfileEdited(position: Int) {
        profileToEditPosition = position
        onProfileEdited.postValue(position)
    }

    internal fun onProfileDeleted(position: Int) {
        onProfileDeleted.postValue(position)
    }

    override fun onCleared() {
        userRepository.dispose()
        localUserRepository.dispose()
        super.onCleared()
    }

    internal var userEligibleForFreeTrial: SingleLiveEvent<ApiResponse<Boolean>>? = null

    /**
     * Started at construction with the device Android ID; observers read the guest-login
     * eligibility answer from this event.
     */
    init {
        userEligibleForFreeTrial = userRepository.checkIfUserIsEligibleForGuestLogin(
                prefsHelper.androidId)
    }

    internal fun fetchParentAppList(userId: String): LiveData<List<AllowedAppLocal>> {
        return appRepository.getParentApps(userId)
    }

    var purpose = 0
}
