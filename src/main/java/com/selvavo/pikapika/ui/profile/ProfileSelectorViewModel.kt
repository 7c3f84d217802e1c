/*
 * Holds the state for a profile-selection screen and forwards its data calls to repositories. The
 * adapter reads users, which is a plain list, and a row tap posts that row's position into
 * onProfileSelected for the screen to observe. The other methods return the repositories' LiveData
 * or SingleLiveEvent unchanged, so the repositories decide when work starts and when results
 * arrive.
 */
package com.selvavo.pikapika.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.data.repos.AppRepository
import com.selvavo.pikapika.data.repos.LocalUserRepository
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository
import com.selvavo.pikapika.data.repos.UserAppPrefsRepositoryImpl
import com.selvavo.pikapika.data.repos.UserRepository
import com.selvavo.pikapika.ui.base.BaseViewModel
import java.util.Collections
import javax.inject.Inject

class ProfileSelectorViewModel @Inject constructor(
    private val localUserRepository: LocalUserRepository,
    private val userAppPrefsRepository: UserAppPrefsRepository,
    private val appRepository: AppRepository,
    private val userRepository: UserRepository,
    private val prefsHelper: PreferencesHelper
) :
    BaseViewModel() {

    /**
     * Each read calls getAllUsers again and does not cache the result.
     */
    internal val allUsers: LiveData<List<User>>
        get() = localUserRepository.getAllUsers()

    var users: List<User>? = null

    private val _onProfileSelected: MutableLiveData<Int> = MutableLiveData()
    val onProfileSelected: LiveData<Int> = _onProfileSelected as LiveData<Int>

    internal fun setProfileSelected(position: Int) {
        // postValue allows a tap to be reported from any thread, but several taps before delivery
        // collapse into the last position.
        _onProfileSelected.postValue(position)
    }

    internal fun validateUserSession(
        userId: String,
        callback: UserAppPrefsRepositoryImpl.SessionValidCallback?
    ): SingleLiveEvent<Int> {
        return userAppPrefsRepository.validateCurrentUserSession(userId, callback)
    }

    internal fun fetchParentAppList(userId: String): LiveData<List<AllowedAppLocal>> {
        return appRepository.getParentApps(userId)
    }

    internal fun setUserAppPreferences(userAppPreferences: UserAppPreferences): SingleLiveEvent<ApiResponse<Boolean>> {
        return userAppPrefsRepository.setUserAppPreferences(userAppPreferences)
    }

    internal fun fetchAndUpdateUserAppPreferences(userId: String): SingleLiveEvent<ApiResponse<List<AllowedAppLocal>>> {
        // The request covers only this one user id, paired with 0.
        return userAppPrefsRepository.fetchAndUpdateUserAppPreferences(
            Collections.singletonMap(
                userId,
                0
            ), false
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the local user repository when this view model is cleared.
        localUserRepository.dispose()
    }

    fun updateTokensOfChild(user: User): LiveData<ApiResponse<List<User>>> {
        // Changes the passed user in place: the stored token and device id replace its own, and
        // updateOnly is set before the user is sent.
        user.fcmToken = prefsHelper.fcmToken
        user.androidId = prefsHelper.androidId
        user.updateOnly = true

        return userRepository.loginOrUpdateUser(user, true)
    }
}
