package com.selvavo.pikaplay.api;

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
     * Built on the first call and the same instance is reused after that.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
