/*
 * Provides the Retrofit client used for server calls: Gson handles JSON conversion, the base URL
 * is resolved through ServerSetting, and an OkHttp client caps each request phase at 20 seconds.
 */
package com.selvavo.pikapika.data

import com.selvavo.pikapika.utils.ServerSetting

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider{

    companion object{

        // Builds a new Retrofit instance on every access
        val retrofit: Retrofit
            get() = Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://billing-api.example/release/"))
                .addConverterFactory(
                    GsonConverterFactory.create())
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build())
                .build()

    }
}
