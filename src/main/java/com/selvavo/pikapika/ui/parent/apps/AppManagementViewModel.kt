/*
 * Exposes the parent's app operations to the UI by passing each call straight to AppRepository or
 * UserAppPrefsRepository. It also holds a map keyed by package name, whose entries the time-limit
 * dialog edits in place. The repository is disposed when the view model is cleared.
 */
package com.selvavo.pikapika.ui.parent.apps

import androidx.lifecycle.LiveData
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.data.repos.AppRepository
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository
import com.selvavo.pikapika.ui.base.BaseViewModel
import javax.inject.Inject

class AppManagementViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val userAppPrefsRepository: UserAppPrefsRepository
) : BaseViewModel() {

    /**
     * Keyed by package name and kept in insertion order; AppTimeLimitDialogFragment writes a new
     * dailyTimeLimit into the matching entry after saving it.
     */
    var parentAppsMap: LinkedHashMap<String, AllowedAppLocal> = LinkedHashMap()

    fun fetchParentAppList(userId: String): LiveData<List<AllowedAppLocal>> = appRepository.getParentApps(userId)

    fun insertOrUpdateApp(app: AllowedAppLocal) {
        appRepository.insertLocalApp(app)
    }

    fun removeApp(app: AllowedAppLocal) {
        appRepository.removeLocalApp(app)
    }

    fun updateAppDailyTimeLimit(packageName: String, userId: String, newDailyTimeLimit: Long) {
        appRepository.updateAppDailyTimeLimit(packageName, userId, newDailyTimeLimit)
    }

    fun setUserAppPreferences(userAppPreferences: UserAppPreferences) {
        userAppPrefsRepository.setUserAppPreferences(userAppPreferences)
    }

    override fun onCleared() {
        super.onCleared()

        appRepository.dispose()
    }
}
