/*
 * Declares the Retrofit endpoint that posts a whitelist request and returns a call yielding the
 * whitelist response.
 */
package com.selvavo.pikabrowser.api

import com.selvavo.pikabrowser.data.WhitelistRequest
import com.selvavo.pikabrowser.data.WhitelistResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PikaBrowser {

    @POST("pikabrowser-get-or-set")
    fun getOrSetWhitelist(@Body request: WhitelistRequest): Call<WhitelistResponse>
}
