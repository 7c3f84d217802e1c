package com.selvavo.pikatv.api

import com.selvavo.pikatv.data.analytics.Analytics
import com.selvavo.pikatv.data.content.DataRequest
import com.selvavo.pikatv.data.content.DataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PikaTvApi {

    /**
     * One endpoint for every kind of content; the request's requestType says which.
     */
    @POST("pikatv-data")
    fun getPikaTvData(@Body request: DataRequest): Call<DataResponse>

    /**
     * The body is true once the server has stored the records.
     */
    @POST("pikatv-analytics")
    fun pushAnalytics(@Body analytics: Analytics): Call<Boolean>
}
