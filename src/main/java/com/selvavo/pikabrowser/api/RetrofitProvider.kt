/*
 * Builds one Retrofit instance, shared through the companion object, that decodes JSON with Gson
 * over a single OkHttp client.
 */
package com.selvavo.pikabrowser.api

import com.selvavo.pikapika.utils.ServerSetting
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitProvider {

    companion object {
        private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()

        /**
         * Retrofit throws if the base URL returned by ServerSetting.url has a path that does not
         * end in a slash.
         */
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerSetting.url("https://whitelist-api.example/release/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

}
