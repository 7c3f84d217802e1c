/*
 * Retrofit interface with two calls. getAllBooks POSTs a Request body to the pikaread-allbooks
 * path under the base URL and has Gson parse the reply into a Response. downloadFile GETs whatever
 * URL it is given and returns the raw body for the caller to stream.
 */
package com.selvavo.pikaread.api;

import com.selvavo.pikaread.api.data.Request;
import com.selvavo.pikaread.api.data.Response;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ReadApi {
    @POST("pikaread-allbooks")
    Call<Response> getAllBooks(@Body Request request);

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
