package com.selvavo.pikaplay.api;

import android.os.Handler;
import android.os.Looper;

import com.selvavo.pikapika.utils.ServerSetting;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    /**
     * The trailing slash is needed so that relative paths are appended instead of replacing the
     * last path segment.
     */
    private static final String BASE_URL = ServerSetting.url("https://games-api.example/release/");

    private static Retrofit retrofit;

    /**
     * Built on the first call and the same instance is reused after that. Callbacks run on the
     * main thread, as the callers update views in them.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
