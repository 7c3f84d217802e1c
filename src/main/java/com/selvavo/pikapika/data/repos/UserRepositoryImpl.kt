/*
 * Wraps the remote account calls in RxJava Singles and hands each result back as LiveData or
 * SingleLiveEvent. The calls cover user removal, phone update, login or update, session
 * validation, password reset, sibling lookup, broadcast registration, eligibility checks and
 * partner registrations. Every public method creates a fresh holder, subscribes the call on the io
 * scheduler, adds the subscription to the shared CompositeDisposable and returns the holder at
 * once, so values arrive later through postValue. Most failures become ApiResponse status codes
 * rather than exceptions. loginOrUpdateUser can chain through validateCurrentUserSession before
 * logging in, and dispose cancels whatever is still pending.
 */
package com.selvavo.pikapika.data.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.IdreamRegistration
import com.selvavo.pikapika.data.models.PeepulRegistrationRequest
import com.selvavo.pikapika.data.models.PeepulRegistrationResponse
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.models.UserSessionResponse
import com.selvavo.pikapika.data.remote.PikaPikaApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import timber.log.Timber

/**
 * Needs the API client plus the preferences helper, which supplies the stored parent email, device
 * id and FCM token for session checks and records each session validity result.
 */
class UserRepositoryImpl @Inject constructor(
    private val pikaPikaApi: PikaPikaApi, private val helper: PreferencesHelper
) : UserRepository {

    /**
     * Every subscription made here is added to this one container, so a single clear in dispose
     * cancels all in-flight calls; clear, unlike dispose on a CompositeDisposable, leaves it
     * usable for later calls.
     */
    override val disposable = CompositeDisposable()

    override fun removeUser(user: User): LiveData<ApiResponse<Boolean>> {
        val data = MutableLiveData<ApiResponse<Boolean>>()
        // Results are observed on the main thread, but postValue is used anyway, which is valid
        // from any thread and delivers on the main thread.
        disposable.add(pikaPikaApi.removeUser(user).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                object : DisposableSingleObserver<ApiResponse<Boolean>>() {
                    override fun onSuccess(response: ApiResponse<Boolean>) {
                        data.postValue(response)
                    }

                    override fun onError(e: Throwable) {
                        // Network-level failures (no host resolution or a timeout) map to 404, and
                        // every other error maps to 911; both carry a false body so callers can
                        // tell the two cases apart by code alone.
                        val errorCodeResponse = if(e is UnknownHostException || e is SocketTimeoutException){
                            ApiResponse(404, false)
                        }else{
                            ApiResponse(911, false)
                        }
                        data.postValue(errorCodeResponse)
                        e.printStackTrace()
                    }

                }))
        return data
    }

    /**
     * Follows the same subscribe and error-mapping pattern as removeUser, with 404 for network
     * failures and 911 otherwise.
     */
    override fun updateUserPhoneNumber(user: User): LiveData<ApiResponse<Boolean>> {
        val data = MutableLiveData<ApiResponse<Boolean>>()
        disposable.add(
            pikaPikaApi.updateUserPhone(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ApiResponse<Boolean>>() {
                    override fun onSuccess(response: ApiResponse<Boolean>) {
                        data.postValue(response)
                    }

                    override fun onError(e: Throwable) {
                        val errorCodeResponse = if(e is UnknownHostException || e is SocketTimeoutException){
                            ApiResponse(404, false)
                        }else{
                            ApiResponse(911, false)
                        }
                        data.postValue(errorCodeResponse)
                        e.printStackTrace()
                    }
                })
        )
        return data
    }

    /**
     * With updateOnly false the login call runs directly, and with updateOnly and force true the
     * session check is skipped. With updateOnly true and force false the session is validated
     * first; for example a 910 result posts ApiResponse(910, null) and no login request is ever
     * sent.
     */
    override fun loginOrUpdateUser(
        user: User, force: Boolean
    ): LiveData<ApiResponse<List<User>>> {
        val apiResponseLiveData = MutableLiveData<ApiResponse<List<User>>>()
        if (user.updateOnly) {
            if (force) {
                continueLoginOrUpdateUserProcess(user, apiResponseLiveData)
            } else {
                validateCurrentUserSession(
                    user.userId,
                    object :
                        UserAppPrefsRepositoryImpl.SessionValidCallback {
                        override fun sessionValidationState(validState: Int) {
                            // Only 200 lets the update continue; 910 (invalid session) and 404
                            // (network failure) are passed straight through as the response code.
                            if (validState == 200) {
                                continueLoginOrUpdateUserProcess(user, apiResponseLiveData)
                            } else {
                                apiResponseLiveData.postValue(ApiResponse(validState, null))
                            }
                        }

                    })
            }
        } else {
            continueLoginOrUpdateUserProcess(user, apiResponseLiveData)
        }
        return apiResponseLiveData
    }

    /**
     * Shared by all three branches of loginOrUpdateUser and writes into the caller's holder, so
     * the caller's single LiveData receives either the login result or a mapped error.
     */
    private fun continueLoginOrUpdateUserProcess(
        user: User, apiResponseLiveData: MutableLiveData<ApiResponse<List<User>>>
    ) {
        disposable.add(pikaPikaApi.loginUser(user).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ApiResponse<List<User>>>() {
                override fun onSuccess(t: ApiResponse<List<User>>) {
                    println("loginUserSuccessful $t")
                    apiResponseLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    // Same mapping as the other calls: 404 for unknown host or timeout, 911
                    // otherwise, with a null user list in both cases.
                    val errorCodeResponse = if (e is UnknownHostException || e is SocketTimeoutException) {
                        ApiResponse<List<User>>(404, null)
                    } else {
                        ApiResponse<List<User>>(911, null)
                    }
                    apiResponseLiveData.postValue(errorCodeResponse)
                    e.printStackTrace()
                }

            }))
    }

    /**
     * Builds the request from the stored parent email plus the given user id and the stored device
     * id and FCM token. Each outcome is reported to both the optional callback and the returned
     * event: 200 for valid, 910 for invalid and 404 for network failure. No observeOn is applied,
     * so the callback runs on an io thread.
     */
    override fun validateCurrentUserSession(
        userId: String, sessionCallback: UserAppPrefsRepositoryImpl.SessionValidCallback?
    ): SingleLiveEvent<Int> {
        val liveData = SingleLiveEvent<Int>()
        val userToSend = User(helper.parentEmail)
        userToSend.userId = userId
        userToSend.androidId = helper.androidId
        userToSend.fcmToken = helper.fcmToken
        disposable.add(pikaPikaApi.validateUserSession(userToSend).subscribeOn(Schedulers.io())
            .subscribeWith(object : DisposableSingleObserver<ApiResponse<UserSessionResponse>>() {
                override fun onSuccess(apiResponse: ApiResponse<UserSessionResponse>) {
                    val sessionResponse = apiResponse.body
                    // A missing body is treated as a valid session, and the valid flag is stored
                    // as true.
                    if(sessionResponse == null){
                        println("debuguservalidation null body valid = true")
                        sessionCallback?.sessionValidationState(200)
                        liveData.postValue(200)
                        helper.setUserSessionValid(userToSend.userId, true)
                    }else {
                        println("debuguservalidation valid = ${sessionResponse.valid}")
                        // For example, valid false sends 910 to the callback and the event and
                        // stores false for this user id.
                        sessionCallback?.sessionValidationState(if (sessionResponse.valid) 200 else 910)
                        liveData.postValue(if (sessionResponse.valid) 200 else 910)
                        helper.setUserSessionValid(userToSend.userId, sessionResponse.valid)
                    }

                }

                override fun onError(e: Throwable) {
                    println("debuguservalidation errrrr valid = true")
                    //this means that something unintended other than user session invalidity
                    //happened so we treat user as valid
                    if (e is SocketTimeoutException || e is UnknownHostException) {
                        sessionCallback?.sessionValidationState(404)
                        liveData.postValue(404)
                    } else {
                        // Any other error marks the session valid and reports 200, as the comment
                        // above explains.
                        helper.setUserSessionValid(userToSend.userId, true)
                        sessionCallback?.sessionValidationState(200)
                        liveData.postValue(200)
                    }
                }

            }))

        return liveData
    }

    /**
     * Errors are posted as ApiResponse<String> with a null body, which fits the star-projected
     * type of the holder.
     */
    override fun requestUserPasswordReset(userId: String): LiveData<ApiResponse<*>> {
        val data = MutableLiveData<ApiResponse<*>>()
        disposable.add(
            pikaPikaApi.requestPasswordResetEmail(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ApiResponse<*>>() {
                    override fun onSuccess(response: ApiResponse<*>) {
                        data.postValue(response)
                    }

                    override fun onError(e: Throwable) {
                        val errorCodeResponse = if(e is UnknownHostException || e is SocketTimeoutException) {
                            ApiResponse<String>(404,null)
                        }else{
                            ApiResponse<String>(911, null)
                        }
                        data.postValue(errorCodeResponse)
                        e.printStackTrace()
                    }

                })
        )

        return data
    }

    /**
     * On error nothing is posted, so observers of this event receive no value at all for a failed
     * call.
     */
    override fun fetchSiblingsForUsers(knownUsers: List<User>): SingleLiveEvent<List<User>> {
        val event = SingleLiveEvent<List<User>>()
        disposable.add(
            pikaPikaApi.fetchSiblingsForUsers(knownUsers).subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<List<User>>() {
                    override fun onSuccess(response: List<User>) {
                        event.postValue(response)
                    }

                    override fun onError(e: Throwable) {
                        // The failure is only printed; callers cannot see it.
                        e.printStackTrace()
                    }
                })
        )

        return event
    }

    /**
     * Any failure, network or otherwise, becomes ApiResponse(500, null); there is no 404
     * distinction here.
     */
    override fun registerUserForBroadcast(fcmToken: String): SingleLiveEvent<ApiResponse<Any>> {
        val liveData = SingleLiveEvent<ApiResponse<Any>>()
        disposable.add(pikaPikaApi.registerForBroadcastNotification(fcmToken).subscribeOn(Schedulers.io())
            .subscribeWith(object : DisposableSingleObserver<ApiResponse<Any>>(){
                override fun onSuccess(response: ApiResponse<Any>) {
                    liveData.postValue(response)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    liveData.postValue(ApiResponse(500, null))
                }

            }))
        return liveData
    }

    override fun checkIfUserIsEligibleForGuestLogin(androidId: String): SingleLiveEvent<ApiResponse<Boolean>> {
        val observable = SingleLiveEvent<ApiResponse<Boolean>>()
        // An empty id or the text "Unknown" in any letter case is rejected with 500 and false
        // without a network call; the value is still delivered asynchronously through postValue.
        if(androidId.isEmpty() || androidId.equals("Unknown", true)){
            observable.postValue(ApiResponse(500, false))
        }else {
            disposable.add(pikaPikaApi.checkIfAndroidIdIsUnused(androidId).subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<ApiResponse<Boolean>>() {
                    override fun onSuccess(response: ApiResponse<Boolean>) {
                        observable.postValue(response)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Errors produce the same 500/false response as an unusable id, so a
                        // caller cannot tell the two apart.
                        observable.postValue(ApiResponse(500, false))
                    }

                }))
        }
        return observable
    }

    override fun checkIfUserIsEligibleForGivingUsRating(emailId: String): SingleLiveEvent<ApiResponse<Boolean>> {
        val response = SingleLiveEvent<ApiResponse<Boolean>>()
        // An empty email short-circuits to 500/false without calling the API.
        if (emailId.isEmpty()){
            response.postValue(ApiResponse(500, false))
        }else{
            disposable.add(pikaPikaApi.checkIfUserCanRateUsOnPlayStore(emailId).subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<ApiResponse<Boolean>>(){
                    override fun onSuccess(apiResponse: ApiResponse<Boolean>) {
                        response.postValue(apiResponse)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Any request failure is also reported as 500 with a false body.
                        response.postValue(ApiResponse(500, false))
                    }

                }))
        }
        return response
    }

    override fun registerIdreamUser(info: IdreamRegistration): SingleLiveEvent<ApiResponse<String>> {
        val responseLiveData = SingleLiveEvent<ApiResponse<String>>()
        disposable.add(pikaPikaApi.registerIdreamUser(info).subscribeOn(Schedulers.io())
            .subscribeWith(object : DisposableSingleObserver<ApiResponse<String>>(){
                override fun onSuccess(apiResponse: ApiResponse<String>) {
                    responseLiveData.postValue(apiResponse)
                }

                override fun onError(e: Throwable) {
                    // The error is logged through Timber and reported as 500 with a null body.
                    Timber.e(e, "Idream registration api call failed")
                    responseLiveData.postValue(ApiResponse(500, null))
                }

            }))

        return responseLiveData
    }

    override fun registerPeepulUser(info: PeepulRegistrationRequest): SingleLiveEvent<PeepulRegistrationResponse> {
        val responseLiveData = SingleLiveEvent<PeepulRegistrationResponse>()
        disposable.add(pikaPikaApi.registerPeepulUser(info).subscribeOn(Schedulers.io())
            .subscribeWith(object : DisposableSingleObserver<PeepulRegistrationResponse>(){
                override fun onSuccess(response: PeepulRegistrationResponse) {
                    responseLiveData.postValue(response)
                }

                // The response type has no status code, so a failure is posted as a response with
                // false and the exception's class name instead of a code.
                override fun onError(e: Throwable) {
                    Timber.e(e, "Peepul registration api call failed")
                    val response = PeepulRegistrationResponse(false, e.javaClass.name)
                    responseLiveData.postValue(response)

                }
            }))

        return responseLiveData
    }

    /**
     * Cancels every pending call added by the methods above, so any holder still waiting never
     * receives a value; the container can still accept new calls afterward.
     */
    override fun dispose() {
        disposable.clear()
    }
}
