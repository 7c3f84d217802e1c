/*
 * Declares the remote HTTP contract as a Retrofit interface. Every method is a POST to a path
 * relative to the configured base URL, with its single argument serialized as the request body and
 * the reply delivered through an RxJava Single. Nothing is sent until a returned Single is
 * subscribed, and each subscription makes its own request. Most replies are wrapped in
 * ApiResponse, while the sibling lookup and both Peepul calls are decoded straight into their own
 * types.
 */
package com.selvavo.pikapika.data.remote

import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.AnalyticsData
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.data.models.GetAppsPinPrefsRequest
import com.selvavo.pikapika.data.models.GetAppsPinPrefsResponse
import com.selvavo.pikapika.data.models.IdreamRegistration
import com.selvavo.pikapika.data.models.PeepulRegistrationRequest
import com.selvavo.pikapika.data.models.PeepulRegistrationResponse
import com.selvavo.pikapika.data.models.Referrer
import com.selvavo.pikapika.data.models.UpdateCheckerRequest
import com.selvavo.pikapika.data.models.UpdateCheckerResponse
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.data.models.UserSessionResponse
import com.selvavo.pikapika.data.models.reportcard.ReportCardDataRequest
import com.selvavo.pikapika.data.models.reportcard.ReportCardDataRetrofit
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PikaPikaApi {

    /**
     * The reply is not wrapped, so the whole body is decoded as a list of User and there is no
     * ApiResponse status to inspect; a failure shows up only as an error on the Single.
     */
    @POST("pikapika-fetch-siblings")
    fun fetchSiblingsForUsers(@Body knownUsers: List<User>): Single<List<User>>

    @POST("validate-user-session")
    fun validateUserSession(@Body userId: User): Single<ApiResponse<UserSessionResponse>>

    @POST("pikapika-user-app-prefs/setprefs")
    fun setUserAppPreferences(@Body appPrefsRequest: UserAppPreferences): Single<ApiResponse<Any>>

    /**
     * The body is a plain String-to-Int map, so it is serialized as a flat object with whatever
     * keys the caller puts in; get-usagedata below takes the same shape.
     */
    @POST("pikapika-user-app-prefs/getprefs")
    fun fetchUserAppPreferences(@Body userNameParent: Map<String, Int>): Single<ApiResponse<List<AllowedAppLocal>>>

    @POST("pikapika-analytics/set-usagedata")
    fun setAppUsageData(@Body sessionData: AnalyticsData): Single<ApiResponse<Any>>

    @POST("pikapika-analytics/get-usagedata")
    fun getAppUsageDataForNDays(@Body sessionData: Map<String, Int>): Single<ApiResponse<List<AppSessionLocal>>>

    @POST("pikapika-reportcard/getdata")
    fun getReportCardData(@Body sessionData: ReportCardDataRequest): Single<ApiResponse<ReportCardDataRetrofit>>

    @POST("pikapika-remove-user")
    fun removeUser(@Body user: User): Single<ApiResponse<Boolean>>

    @POST("pikapika-login-new")
    fun loginUser(@Body userId: User): Single<ApiResponse<List<User>>>

    /**
     * This call and the other String-body calls send the bare string as the entire body, not as a
     * field inside an object.
     */
    @POST("pikapika-register-for-broadcast")
    fun registerForBroadcastNotification(@Body info: String): Single<ApiResponse<Any>>

    @POST("pikapika-register-idream-user")
    fun registerIdreamUser(@Body info: IdreamRegistration): Single<ApiResponse<String>>

    /**
     * Like syncPeepulData, the reply type is not wrapped in ApiResponse.
     */
    @POST("pikapika-peepul-register-user")
    fun registerPeepulUser(@Body info: PeepulRegistrationRequest): Single<PeepulRegistrationResponse>

    @POST("pikapika-check-eligible-to-rate")
    fun checkIfUserCanRateUsOnPlayStore(@Body info: String): Single<ApiResponse<Boolean>>

    @POST("pikapika-check-aid-unused")
    fun checkIfAndroidIdIsUnused(@Body info: String): Single<ApiResponse<Boolean>>

    @POST("pikapika-check-update")
    fun checkForUpdate(@Body info: UpdateCheckerRequest): Single<ApiResponse<UpdateCheckerResponse>>

    @POST("pikapika-peepul-get-app-pin-prefs")
    fun syncPeepulData(@Body request: GetAppsPinPrefsRequest): Single<GetAppsPinPrefsResponse>

    @POST("pikapika-get-referral-detail")
    fun getReferralDetails(@Body email: String): Single<ApiResponse<Referrer>>

    @POST("pikapika-update-user-phone")
    fun updateUserPhone(@Body info: User): Single<ApiResponse<Boolean>>

    @POST("recovery/request-reset-link")
    fun requestPasswordResetEmail(@Body userId: String): Single<ApiResponse<Any>>

}
