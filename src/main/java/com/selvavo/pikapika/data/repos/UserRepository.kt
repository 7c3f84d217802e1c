/*
 * Declares user account operations: login and registration, removal, password reset, session
 * checks, eligibility checks, sibling lookup and phone updates. Results come back as LiveData or
 * SingleLiveEvent.
 */
package com.selvavo.pikapika.data.repos

import androidx.lifecycle.LiveData
import com.selvavo.pikapika.data.BaseRepository
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.IdreamRegistration
import com.selvavo.pikapika.data.models.PeepulRegistrationRequest
import com.selvavo.pikapika.data.models.PeepulRegistrationResponse
import com.selvavo.pikapika.data.models.User

interface UserRepository : BaseRepository {

    /**
     * A call through this interface that omits register gets false; Kotlin lets overrides inherit
     * this default but not redeclare it.
     */
    fun loginOrUpdateUser(user: User, register: Boolean = false): LiveData<ApiResponse<List<User>>>

    fun removeUser(user: User): LiveData<ApiResponse<Boolean>>

    /**
     * The star projection means callers can read the payload only as Any?.
     */
    fun requestUserPasswordReset(userId: String): LiveData<ApiResponse<*>>

    fun validateCurrentUserSession(
        userName: String,
        callback: UserAppPrefsRepositoryImpl.SessionValidCallback?
    ): SingleLiveEvent<Int>

    fun registerUserForBroadcast(payload: String): SingleLiveEvent<ApiResponse<Any>>

    fun registerIdreamUser(info: IdreamRegistration): SingleLiveEvent<ApiResponse<String>>

    fun registerPeepulUser(info: PeepulRegistrationRequest): SingleLiveEvent<PeepulRegistrationResponse>

    fun checkIfUserIsEligibleForGivingUsRating(
        emailId: String
    ):SingleLiveEvent<ApiResponse<Boolean>>

    fun checkIfUserIsEligibleForGuestLogin(
        androidId: String
    ):SingleLiveEvent<ApiResponse<Boolean>>

    /**
     * Like PikaPikaApi.fetchSiblingsForUsers, the result is a bare list with no ApiResponse
     * wrapper.
     */
    fun fetchSiblingsForUsers(
        knownUsers: List<User>
    ):SingleLiveEvent<List<User>>

    fun updateUserPhoneNumber(
        userWithUpdatedPhone: User
    ): LiveData<ApiResponse<Boolean>>
}
