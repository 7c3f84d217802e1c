/*
 * Builds one Retrofit instance with Gson conversion and one OkHttpClient that has 20-second
 * connect, write and read timeouts. Both are created once, when the companion object is first
 * used, so every getRetrofit call returns the same client. The base URL is whatever
 * ServerSetting.url returns for the gateway address.
 */
package com.selvavo.pikatv.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider {

    companion object {

        private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()

        private val retrofit = Retrofit.Builder()
            .baseUrl(com.selvavo.pikapika.utils.ServerSetting.url("https://api-gateway.example/release-r1/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

        fun getRetrofit() : Retrofit {
            return retrofit
        }
    }
}
