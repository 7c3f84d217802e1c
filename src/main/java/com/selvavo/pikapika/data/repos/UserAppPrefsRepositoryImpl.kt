/*
 * Syncs a child's allowed-app preferences and session state with the remote API, and mirrors the
 * server's app list into the local database. Each public call subscribes an RxJava single on the
 * io scheduler and tracks it in one shared CompositeDisposable. Most calls return a
 * SingleLiveEvent that later receives a status code. Preference uploads and downloads first go
 * through validateCurrentUserSession, and its callback decides whether the real request is sent.
 * Downloaded lists flow into updateAppDatabase, which keeps only installed, allowed apps, fills
 * them in from the device and replaces the user's rows through the DAO.
 */
package com.selvavo.pikapika.data.repos

import android.content.Intent

import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.GetAppsPinPrefsRequest
import com.selvavo.pikapika.data.models.GetAppsPinPrefsResponse
import com.selvavo.pikapika.data.models.Referrer
import com.selvavo.pikapika.data.models.UpdateCheckerRequest
import com.selvavo.pikapika.data.models.UpdateCheckerResponse
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.data.models.UserSessionResponse
import com.selvavo.pikapika.data.remote.PikaPikaApi
import com.selvavo.pikapika.utils.ApkInfoExtractor

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import android.database.SQLException

import javax.inject.Inject

import timber.log.Timber

/**
 * Repository behind UserAppPrefsRepository. The device settings in helper (model, sync flag, ids,
 * tokens) decide which branch each method takes. The extractor supplies installed-package checks,
 * names and icons for local rows.
 */
class UserAppPrefsRepositoryImpl @Inject constructor(
    val pikaPikaApi: PikaPikaApi,
    private val extractor: ApkInfoExtractor,
    private val appDao: AllowedAppsDao,
    private val helper: PreferencesHelper
) : UserAppPrefsRepository {

    /**
     * Holds every subscription started here, including ones added later from io-thread callbacks.
     * After dispose clears it, results still in flight are never posted.
     */
    override val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Validates the session, then uploads the preferences. The returned event gets a code for the
     * outcome: 912 when app sync is off, 911 for a missing user id, a non-200 upload or an
     * unexpected error, 910 for a rejected session, 404 for network failures and 200 on success.
     */
    override fun setUserAppPreferences(userAppPreferences: UserAppPreferences)
            : SingleLiveEvent<ApiResponse<Boolean>> {

        val singleLiveEvent: SingleLiveEvent<ApiResponse<Boolean>> = SingleLiveEvent()

        // Case-sensitive match on one device model string. For that model the upload is flagged to
        // cover only installed apps, and the caller's object is changed before any branch runs.
        if (helper.model == "Lenovo TB-8505X") {
            userAppPreferences.updateOnlyInstalledApps = true
        }

        when {
            // The sync flag is checked before the user id, so with sync off an empty id yields
            // 912, not 911.
            !helper.appSyncEnabled -> {
                println("debugapps not uploading user apps because app sync is disabled")
                // Without an id no session check is possible, so 912 is posted at once. Otherwise
                // the session is still validated, which refreshes the stored validity flag, but
                // the state is ignored and 912 is posted.
                if (userAppPreferences.userId.isNullOrEmpty())
                    singleLiveEvent.postValue(ApiResponse(912, false))
                else
                    validateCurrentUserSession(userAppPreferences.userId!!,
                        object : SessionValidCallback {
                            override fun sessionValidationState(state: Int) {
                                singleLiveEvent.postValue(ApiResponse(912, false))
                            }
                        })
            }

            userAppPreferences.userId.isNullOrEmpty() ->
                singleLiveEvent.postValue(ApiResponse(911, false))

            else -> {
                // The upload starts only from inside the callback, so it begins on the io thread
                // that delivered the validation result.
                validateCurrentUserSession(userAppPreferences.userId!!,
                    object : SessionValidCallback {
                        override fun sessionValidationState(state: Int) {
                            when (state) {
                                200 -> {
                                    disposable.add(
                                        pikaPikaApi.setUserAppPreferences(
                                            userAppPreferences
                                        )
                                            .subscribeOn(Schedulers.io())
                                            .subscribeWith(object :
                                                DisposableSingleObserver<ApiResponse<*>>() {
                                                override fun onSuccess(apiResponse: ApiResponse<*>) {
                                                    // A transport success can still carry a non-200
                                                    // status from the server, and that is reported as
                                                    // 911 rather than passed on.
                                                    if (apiResponse.statusCode == 200) {
                                                        println("setUserAppPreferencesSuccessful")
                                                        singleLiveEvent.postValue(
                                                            ApiResponse(
                                                                200,
                                                                true
                                                            )
                                                        )
                                                    } else {
                                                        println("setUserAppPreferencesUnsuccessful")
                                                        singleLiveEvent.postValue(
                                                            ApiResponse(
                                                                911,
                                                                false
                                                            )
                                                        )
                                                    }
                                                }

                                                override fun onError(e: Throwable) {
                                                    // An unreachable host and timeouts become 404, so
                                                    // callers can tell offline from other failures,
                                                    // which all become 911.
                                                    if (e is UnknownHostException
                                                        || e is SocketTimeoutException
                                                    ) {
                                                        singleLiveEvent.postValue(
                                                            ApiResponse(404)
                                                        )
                                                    } else {
                                                        singleLiveEvent.postValue(
                                                            ApiResponse(911)
                                                        )
                                                    }

                                                }
                                            }))

                                }
                                else -> {
                                    print("debugapps user's session is invalid forbid setUserAppPreferences")
                                    // Any state other than 200 is reported as 910 here, including
                                    // 404 from a network failure during validation.
                                    singleLiveEvent.postValue(ApiResponse(910))
                                }
                            }
                        }
                    })
            }
        }
        return singleLiveEvent
    }

    /**
     * Downloads the allowed-app list for the user keyed in requestType and replaces the local
     * rows. The event carries only a status code, never the list itself. requestType must be
     * non-empty: its first key is the user id for both validation and the database write, and
     * iterator().next() throws on an empty map.
     */
    override fun fetchAndUpdateUserAppPreferences(
        requestType: Map<String, Int>,
        profileChange: Boolean
    )
            : SingleLiveEvent<ApiResponse<List<AllowedAppLocal>>> {

        val singleLiveEvent: SingleLiveEvent<ApiResponse<List<AllowedAppLocal>>> =
            SingleLiveEvent()

        // Unlike the upload, this comparison ignores case. For that model nothing is fetched or
        // validated, and 912 is posted immediately.
        if (helper.model.equals("Lenovo TB-8505X", true)) {
            singleLiveEvent.postValue(ApiResponse(912))
            return singleLiveEvent
        }

        when {
            !helper.appSyncEnabled -> {
                println("debugapps not fetching user apps because app sync is disabled")
                // As in the upload, with sync off the session is validated only for its effect on
                // the stored flag, and 912 is posted whatever the state.
                validateCurrentUserSession((requestType.entries).iterator().next().key,
                    object : SessionValidCallback {
                        override fun sessionValidationState(state: Int) {
                            singleLiveEvent.postValue(ApiResponse(912))
                        }
                    })
            }

            else -> {
                validateCurrentUserSession((requestType.entries).iterator().next().key,
                    object : SessionValidCallback {
                        override fun sessionValidationState(state: Int) {
                            when (state) {
                                200 -> {
                                    disposable.add(
                                        pikaPikaApi.fetchUserAppPreferences(
                                            requestType
                                        )
                                            .subscribeOn(Schedulers.io())
                                            .subscribeWith(object :
                                                DisposableSingleObserver<ApiResponse<List<AllowedAppLocal>>>() {
                                                override fun onSuccess(apiResponse: ApiResponse<List<AllowedAppLocal>>) {
                                                    if (apiResponse.statusCode == 200) {
                                                        println("fetchUserAppPreferencesSuccessful")
                                                        // The database work is scheduled asynchronously, so
                                                        // 200 can reach observers before the rows are
                                                        // replaced. profileChange is passed through to hold
                                                        // back the USER_PREFS_UPDATED broadcast.
                                                        updateAppDatabase(
                                                            apiResponse.body,
                                                            requestType.keys.first(),
                                                            profileChange
                                                        )
                                                        singleLiveEvent.postValue(ApiResponse(200))
                                                    } else {
                                                        singleLiveEvent.postValue(ApiResponse(911))
                                                        println("fetchUserAppPreferencesUnsuccessful")
                                                    }
                                                }

                                                override fun onError(e: Throwable) {
                                                    if (e is UnknownHostException || e is SocketTimeoutException) {
                                                        singleLiveEvent.postValue(ApiResponse(404))
                                                    } else {
                                                        singleLiveEvent.postValue(ApiResponse(911))
                                                    }
                                                    e.printStackTrace()
                                                }
                                            })
                                    )

                                }
                                else -> {
                                    print("debugapps user's session is invalid forbid fetchAndUpdateUserAppPreferences")
                                    // Unlike the upload, the validation state is forwarded
                                    // unchanged. Observers see 910 for a rejected session and 404
                                    // when validation hit a network error.
                                    singleLiveEvent.postValue(ApiResponse(state))
                                }
                            }
                        }
                    })
            }
        }
        return singleLiveEvent
    }

    /**
     * Asks the server whether userId's session is still valid for this device. It reports 200, 910
     * or 404 to the optional callback and then on the returned event, both from an io thread. Each
     * outcome except a network failure also stores the validity for userId in helper.
     */
    override fun validateCurrentUserSession(
        userId: String,
        sessionValidCallback: SessionValidCallback?
    ): SingleLiveEvent<Int> {
        val singleLiveEvent = SingleLiveEvent<Int>()
        // The request user is built from stored helper values (parent email, androidId, fcmToken)
        // plus the given id.
        val tempUserTwo: User = User(helper.parentEmail)
        tempUserTwo.userId = userId
        tempUserTwo.androidId = helper.androidId
        tempUserTwo.fcmToken = helper.fcmToken
        disposable.add(
            pikaPikaApi.validateUserSession(tempUserTwo)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<ApiResponse<UserSessionResponse>>() {
                    override fun onSuccess(objectApiResponse: ApiResponse<UserSessionResponse>) {
                        // A response without a body counts as valid: the callback gets 200 and the
                        // stored flag is set true.
                        if (objectApiResponse != null && objectApiResponse.body == null) {
                            println("debuguservalidation null body valid = true")
                            sessionValidCallback?.sessionValidationState(200)
                            singleLiveEvent.postValue(200)
                            helper.setUserSessionValid(tempUserTwo.userId, true)
                        } else if (objectApiResponse != null && objectApiResponse.body != null) {
                            println("debuguservalidation valid = ${objectApiResponse.body!!.valid}")
                            // Example: body.valid == false sends 910 to the callback and the
                            // event, and stores false for this user id.
                            sessionValidCallback
                                ?.sessionValidationState(
                                    if (objectApiResponse.body!!.valid) 200 else 910
                                )

                            singleLiveEvent.postValue(
                                if (objectApiResponse.body!!.valid) 200 else 910
                            )
                            helper.setUserSessionValid(
                                tempUserTwo.userId,
                                objectApiResponse.body!!.valid
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        println("debuguservalidation errrrr valid = true")
                        // Network failures report 404 and leave the stored validity as it was. Any
                        // other error is treated as a valid session: true is stored and 200 is
                        // reported.
                        if (e is SocketTimeoutException || e is UnknownHostException) {
                            sessionValidCallback?.sessionValidationState(404)
                            singleLiveEvent.postValue(404)
                        } else {
                            helper.setUserSessionValid(tempUserTwo.userId, true)
                            sessionValidCallback?.sessionValidationState(200)
                            singleLiveEvent.postValue(200)
                        }
                    }
                })
        )
        return singleLiveEvent
    }

    /**
     * On success the server's response is passed through unchanged, whatever its status code. Only
     * thrown errors are mapped: 404 for network failures and 500 otherwise.
     */
    override fun checkUpdateAvailability(request: UpdateCheckerRequest)
            : SingleLiveEvent<ApiResponse<UpdateCheckerResponse>> {
        val singleLiveEvent = SingleLiveEvent<ApiResponse<UpdateCheckerResponse>>()
        disposable.add(
            pikaPikaApi.checkForUpdate(request)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<ApiResponse<UpdateCheckerResponse>>() {
                    override fun onSuccess(response: ApiResponse<UpdateCheckerResponse>) {
                        singleLiveEvent.postValue(response)
                    }

                    override fun onError(e: Throwable) {
                        if (e is SocketTimeoutException || e is UnknownHostException) {
                            singleLiveEvent.postValue(ApiResponse(404))
                        } else {
                            singleLiveEvent.postValue(ApiResponse(500))
                        }
                    }
                }))
        return singleLiveEvent
    }

    /**
     * Fire-and-forget sync with no returned event. Results show only as replaced rows for
     * helper.tempUserId, a USER_PREFS_UPDATED broadcast and possibly a new lock pin. Nothing
     * happens while app sync is disabled.
     */
    override fun syncPeepulAppsPin(request: GetAppsPinPrefsRequest) {
        if (!helper.appSyncEnabled) {
            Timber.d("debugpeepul not fetching user apps & pin because app sync is disabled")
        } else {
            disposable.add(
                pikaPikaApi.syncPeepulData(request)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object : DisposableSingleObserver<GetAppsPinPrefsResponse>() {
                        override fun onSuccess(apiResponse: GetAppsPinPrefsResponse) {
                            if (apiResponse.success) {
                                Timber.d("debugpeepul syncPeepulAppsPin success")
                                // isProfileChange is false here, so the broadcast is sent after
                                // the local list is written.
                                updateAppDatabase(apiResponse.apps, helper.tempUserId, false)
                                // An empty pin leaves the existing lockPin in place instead of
                                // clearing it.
                                if (apiResponse.pin.isNotEmpty()) {
                                    helper.lockPin = apiResponse.pin
                                }
                            } else {
                                Timber.d("debugpeepul syncPeepulAppsPin failed")
                            }
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e, "debugpeepul syncPeepulAppsPin failed")
                        }

                    })
            )
        }
    }

    /**
     * Same pattern as checkUpdateAvailability: the server response is forwarded as it is, and
     * errors become 404 or 500.
     */
    override fun getReferrerProfile(email: String)
            : SingleLiveEvent<ApiResponse<Referrer>> {
        val singleLiveEvent = SingleLiveEvent<ApiResponse<Referrer>>()
        disposable.add(
            pikaPikaApi.getReferralDetails(email)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<ApiResponse<Referrer>>() {
                    override fun onSuccess(response: ApiResponse<Referrer>) {
                        singleLiveEvent.postValue(response)
                    }

                    override fun onError(e: Throwable) {
                        if (e is SocketTimeoutException || e is UnknownHostException) {
                            singleLiveEvent.postValue(ApiResponse(404))
                        } else {
                            singleLiveEvent.postValue(ApiResponse(500))
                        }
                    }
                }))
        return singleLiveEvent
    }

    /**
     * Replaces userId's stored allowed apps with the server entries that are both allowed and
     * installed on this device. Each entry is rebuilt with the local app name and icon and the
     * server's dailyTimeLimit. Example: with three entries, one not installed and one with allowed
     * false, one row is left. A null or empty list from the server skips everything, including the
     * broadcast.
     */
    internal fun updateAppDatabase(
        appList: List<AllowedAppLocal>?,
        userId: String,
        isProfileChange: Boolean
    ) {
        if (!appList.isNullOrEmpty()) {

            val newAppList =
                appList.filter { extractor.isPackageInstalled(it.packageName) && it.allowed }

            val appListUpShift =
                newAppList.map {
                    val packageName = it.packageName

                    AllowedAppLocal(userId, packageName, extractor.getAppName(packageName),
                        it.dailyTimeLimit).apply {
                        icon = extractor.getAppIconByPackageName(packageName)
                    }   //assign app icon
                }

        // fromArray receives the whole list as its single element, so onNext runs once with the
        // complete list.
        val appListUpShiftFlowable =
            Flowable.fromArray(appListUpShift)

        disposable.add(
            appListUpShiftFlowable
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSubscriber<List<AllowedAppLocal>>() {
                    override fun onNext(updatedAppsList: List<AllowedAppLocal>) {
                        // If filtering removed every entry, the stored rows stay as they were. The
                        // broadcast below still fires when this is not a profile change.
                        if (updatedAppsList.isNotEmpty()) {
                            cleanInsertAllowedApps(updatedAppsList, userId)
                        }

                        if (!isProfileChange)
                            extractor.context.sendBroadcast(Intent("USER_PREFS_UPDATED"))
                    }

                    override fun onComplete() {
                        println("updateAppDatabaseCompleted")
                    }

                    override fun onError(throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                })
        )
    }else{
            println("debugapps skip updating local apps database because got empty list from server")
        }
    }

    /**
     * The DAO replaces the rows for userId with appList. An SQLException is turned into
     * completion, so a failed write only skips the completion log and is not passed on.
     */
    private fun cleanInsertAllowedApps(appList: List<AllowedAppLocal>, userId: String) {
        // Runs on the caller's thread, so the insert is done before the caller goes on.
        Completable.fromAction {
            appDao.cleanInsertAppsToKidShell(appList, userId)
        }
            .doOnComplete { println("cleanInsertAllowedAppsCompleted") }
            .onErrorComplete { e -> e is SQLException }
            .doOnError { t -> t.printStackTrace() }
            .subscribe()
    }

    override fun dispose() {
        // clear disposes all tracked subscriptions but keeps the composite usable, so the
        // repository can start new calls afterwards.
        disposable.clear()
    }

    // Receives the result code of a user session validation
    interface SessionValidCallback {
        /**
         * Receives 200, 910 or 404 from validateCurrentUserSession, on the io thread that
         * delivered the server result.
         */
        fun sessionValidationState(state: Int)
    }
}
