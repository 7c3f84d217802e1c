/*
 * Runs the two billing server calls and hands each result back as a MutableLiveData, filled later
 * from a background thread through postValue. fetchSubscriptionsStatusFromServer uses Retrofit's
 * Callback API on a service built from RetrofitProvider. verifyPurchaseOnServer subscribes to the
 * injected api's RxJava Single on the io scheduler and tracks that subscription in the shared
 * CompositeDisposable. Both treat a call as successful only when the wrapped ApiResponse has
 * statusCode 200 and a non-null body, and both read an error code through
 * getErrorCodeFromResponse. dispose cancels pending verify calls but does not reach fetch calls,
 * which are not added to the composite.
 */
package com.selvavo.pikapika.billing.remote

import androidx.lifecycle.MutableLiveData

import com.selvavo.pikapika.billing.data.BillingServerRequestData
import com.selvavo.pikapika.billing.data.FetchPurchaseResponse
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.billing.data.VerifyPurchaseResponse
import com.selvavo.pikapika.data.RetrofitProvider
import com.selvavo.pikapika.data.models.ApiResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class RemoteBillingRepository @Inject constructor(
    private val billingRemoteApi: BillingRemoteApi
) {
    /**
     * Holds only the verifyPurchaseOnServer subscriptions; clear() disposes them but leaves the
     * composite usable for later calls.
     */
    private val disposable = CompositeDisposable()

    /**
     * Returns at once with an empty LiveData; observers get exactly one posted
     * FetchPurchaseResponse when the call completes or fails.
     */
    fun fetchSubscriptionsStatusFromServer(
        requestData: BillingServerRequestData,
        apiKey: String
    ): MutableLiveData<FetchPurchaseResponse> {

        val simpleResponse = MutableLiveData<FetchPurchaseResponse>()

        // Builds the service from RetrofitProvider, which creates a new Retrofit and OkHttp client
        // on each access, rather than using the injected billingRemoteApi.
        RetrofitProvider.retrofit.create(BillingRemoteApi::class.java)
            .fetchPurchaseData(requestData, mapOf("x-api-key" to apiKey))
            .enqueue(object : Callback<ApiResponse<MutableList<SubscriptionStatus>>> {
                override fun onFailure(
                    call: Call<ApiResponse<MutableList<SubscriptionStatus>>>,
                    t: Throwable
                ) {
                    // Always -1 here, because null headers short-circuit getErrorCodeFromResponse.
                    val errorCode = getErrorCodeFromResponse(null)
                    timber.log.Timber.e(t, "onFailure for email = ${requestData.parentEmail}")
                    if (t is SocketTimeoutException || t is UnknownHostException)
                        simpleResponse.postValue(FetchPurchaseResponse(null, false, errorCode))
                    else
                        simpleResponse.postValue(FetchPurchaseResponse(null, false, errorCode))
                }

                override fun onResponse(
                    call: Call<ApiResponse<MutableList<SubscriptionStatus>>>,
                    response: Response<ApiResponse<MutableList<SubscriptionStatus>>>
                ) {
                    Timber.d("onResponse api code = ${response.code()}, body is ${if(response.body() == null) "invalid" else "valid"}, email = ${requestData.parentEmail}")

                    // Headers come from a field of the parsed body, not from the HTTP response; a
                    // null body yields -1.
                    val errorCode = getErrorCodeFromResponse(response.body()?.headers)

                    // Compares the statusCode inside the body, not response.code(); a null body
                    // makes the left side null, so the comparison is false and the else branch
                    // posts a failure.
                    if (response.body()?.statusCode == 200) {

                        if (response.body() != null) {

                            simpleResponse.postValue(
                                FetchPurchaseResponse(
                                    response.body()?.body,
                                    true,
                                    errorCode
                                )
                            )
                        }else{
                            simpleResponse.postValue(
                                FetchPurchaseResponse(
                                   null,
                                    false,
                                    errorCode
                                )
                            )
                        }
                    } else {
                        simpleResponse.postValue(FetchPurchaseResponse(null, false, errorCode))
                    }
                }
            })


        // Returned before the request finishes, so callers must observe it rather than read its
        // value.
        return simpleResponse
    }

    // Reads the numeric "error" header; -1 when headers are missing or the value is absent or unparsable
    private fun getErrorCodeFromResponse(headers: Map<String, String>?): Int {
        // Covers both a null map and an empty one.
        if (headers.isNullOrEmpty())
            return -1

        var errorCode = -1

        if (headers.containsKey("error")) {
            try {
                // For example, "error" -> "42" gives 42, while "abc" throws NumberFormatException,
                // which is caught and leaves -1.
                errorCode = headers["error"]?.toInt() ?: -1
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return errorCode

    }

    /**
     * Same LiveData contract as the fetch call, but the request runs through the injected api and
     * is tracked by the composite so dispose can cancel it.
     */
    fun verifyPurchaseOnServer(
        requestData: BillingServerRequestData,
        apiKey: String
    ): MutableLiveData<VerifyPurchaseResponse> {
        val simpleResponse = MutableLiveData<VerifyPurchaseResponse>()
        // With no observeOn, onSuccess and onError run on an io thread, which is why results go
        // through postValue instead of setValue.
        disposable.add(
            billingRemoteApi.validateAndRegisterPurchase(requestData, mapOf("x-api-key" to apiKey))
                .subscribeOn(Schedulers.io())
                .subscribeWith(object :
                    DisposableSingleObserver<ApiResponse<SubscriptionStatus>>() {
                    override fun onSuccess(apiResponse: ApiResponse<SubscriptionStatus>) {
                        val errorCode = getErrorCodeFromResponse(apiResponse.headers)
                        println("debugbilling verifyPurchaseOnServer() subs status = ${apiResponse.body} status code = ${apiResponse.statusCode} error = $errorCode")

                        // A 200 with a null body is still reported as a failure, with whatever
                        // error code the headers carried.
                        if (apiResponse.statusCode == 200) {
                            if (apiResponse.body == null) {
                                simpleResponse.postValue(VerifyPurchaseResponse(null, false, errorCode))
                            } else {
                                simpleResponse.postValue(
                                    VerifyPurchaseResponse(
                                        apiResponse.body,
                                        true,
                                        errorCode
                                    )
                                )
                            }
                        } else {
                            simpleResponse.postValue(VerifyPurchaseResponse(null, false, errorCode))
                        }
                    }

                    override fun onError(e: Throwable) {
                        println("debugbilling verifyPurchaseOnServer() onError ${e.message}")
                        // Network-level failures post error code 99; every other throwable posts
                        // 100, and headers are not consulted on either path.
                        if (e is SocketTimeoutException || e is UnknownHostException)
                            simpleResponse.postValue(VerifyPurchaseResponse(null, false, 99))
                        else
                            simpleResponse.postValue(VerifyPurchaseResponse(null, false, 100))
                    }
                })
        )
        return simpleResponse
    }

    /**
     * After clearing, an in-flight verify call never posts, so its LiveData stays empty.
     */
    fun dispose() {
        disposable.clear()
    }
}
