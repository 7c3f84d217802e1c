/*
 * Declares the app-preferences, update-check, referrer and session operations, each returning a
 * SingleLiveEvent except the Peepul pin sync, which returns nothing.
 */
package com.selvavo.pikapika.data.repos

import com.selvavo.pikapika.data.BaseRepository
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.GetAppsPinPrefsRequest
import com.selvavo.pikapika.data.models.Referrer
import com.selvavo.pikapika.data.models.UpdateCheckerRequest
import com.selvavo.pikapika.data.models.UpdateCheckerResponse
import com.selvavo.pikapika.data.models.UserAppPreferences

interface UserAppPrefsRepository : BaseRepository {
    /**
     * The request has the same Map<String, Int> type as the getprefs body.
     */
    fun fetchAndUpdateUserAppPreferences(
        request: Map<String, Int>,
        silentFetch: Boolean
    ): SingleLiveEvent<ApiResponse<List<AllowedAppLocal>>>

    /**
     * Typed as ApiResponse<Boolean>, whereas the API's setprefs call is typed ApiResponse<Any>.
     */
    fun setUserAppPreferences(userAppPreferences: UserAppPreferences): SingleLiveEvent<ApiResponse<Boolean>>

    fun checkUpdateAvailability(request: UpdateCheckerRequest): SingleLiveEvent<ApiResponse<UpdateCheckerResponse>>

    fun getReferrerProfile(email: String): SingleLiveEvent<ApiResponse<Referrer>>

    fun syncPeepulAppsPin(
        request: GetAppsPinPrefsRequest
    )

    /**
     * Same signature as in UserRepository, including the nullable callback type nested in
     * UserAppPrefsRepositoryImpl.
     */
    fun validateCurrentUserSession(
        userName: String,
        callback: UserAppPrefsRepositoryImpl.SessionValidCallback?
    ): SingleLiveEvent<Int>
}
