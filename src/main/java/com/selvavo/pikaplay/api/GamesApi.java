package com.selvavo.pikaplay.api;

import com.selvavo.pikaplay.data.GameRequest;
import com.selvavo.pikaplay.data.Response;
import com.selvavo.pikaplay.viewholder.GameAnalytics;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for two POST endpoints. getAllGame sends a GameRequest as the body and gets
 * back the game list. pushAnalyticsData sends a batch of GameAnalytics records and gets back a
 * Boolean.
 */
public interface GamesApi {

    @POST("pikagames-getallgames")
    Call<ArrayList<Response>> getAllGame(@Body GameRequest gameRequest);

    @POST("pikagames-analytics")
    Call<Boolean> pushAnalyticsData(@Body ArrayList<GameAnalytics> analytics);

}
