package com.selvavo.pikapika.billing.remote

import com.selvavo.pikapika.billing.data.BillingServerRequestData
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.data.models.ApiResponse
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The billing server: the parent's subscriptions (purchases and coupons) and the check and
 * registration of a new purchase. The headers carry the API key ("x-api-key").
 */
interface BillingRemoteApi {

    @POST("billing-fetch-purchases")
    fun fetchPurchaseData(
        @Body request: BillingServerRequestData,
        @HeaderMap headers: Map<String, String>
    ): Call<ApiResponse<MutableList<SubscriptionStatus>>>

    @POST("billing-validate-purchase")
    fun validateAndRegisterPurchase(
        @Body request: BillingServerRequestData,
        @HeaderMap headers: Map<String, String>
    ): Single<ApiResponse<SubscriptionStatus>>
}
