/*
 * Prepares shared settings and flushes queued analytics before handing off to GamesMainActivity.
 * onCreate must build the Prefs store before anything calls Prefs. It then uploads rows from
 * SQLiteDatabaseHandler through a Retrofit GamesApi call, writes uid, ageCategory and
 * low_end_device from the launch extras, and starts the Lottie animation only when the device is
 * not flagged low end. One Handler and one Runnable carry the timed hand-off, and onPause and
 * onResume coordinate with it through the isResumed flag.
 */
package com.selvavo.pikaplay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.selvavo.pikaplay.R;
import com.selvavo.pikaplay.adapters.SQLiteDatabaseHandler;
import com.selvavo.pikaplay.api.GamesApi;
import com.selvavo.pikaplay.api.RetrofitProvider;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Splash screen. It sends pending analytics, stores launch extras in Prefs, then opens
 * GamesMainActivity after 3.5 s unless the screen was paused first; returning restarts the delay.
 */
public class SplashActivity extends AppCompatActivity {
    public static final String TAG = SplashActivity.class.getSimpleName();
    private String uidExtra = "guest_user";
    private LottieAnimationView animationView;
    /**
     * Set in onPause. The delayed jump checks it, so leaving the splash before 3.5 s cancels the
     * automatic launch. onResume clears it and restarts the 3.5 s delay.
     */
    private boolean isResumed = false;
    private final Handler launchHandler = new Handler();
    private Runnable launchRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setNavigationBarColor(Color.WHITE);
        }
        // Configures Prefs to use the app's default shared preferences; every later Prefs read and
        // write depends on this running first.
        new Prefs.Builder()
                .setContext(com.selvavo.pikaplay.activity.SplashActivity.this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // Runs before SaveBundleData, so it logs the value stored by an earlier launch, or 912 if
        // none was stored.
        Log.d(TAG, "SaveBundleData: Contains " + Prefs.getInt("ageCategory", 912));
        animationView = (LottieAnimationView) findViewById(R.id.lottieId);
        pushData();
        SaveBundleData(getIntent().getExtras());
        // Checked after SaveBundleData, so the flag from this launch's extras applies.
        if (!Prefs.getBoolean("low_end_device", false)) animationView.playAnimation();

        // Fires 3500 ms after onCreate, or after a resume. The isResumed check stops a launch
        // while the user has left.
        launchRunnable = () -> {
            if (!isResumed) {
                animationView.cancelAnimation();
                Intent mainIntent = new Intent(getApplicationContext(), GamesMainActivity.class);
                startActivity(mainIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing the splash keeps Back in GamesMainActivity from returning here.
                finish();
            }
        };
        launchHandler.postDelayed(launchRunnable, 3500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only true when coming back from onPause; on the first resume after onCreate the original
        // post is left alone. removeCallbacks drops a still-pending post so two launches cannot be
        // queued.
        if (isResumed) {
            isResumed = false;
            launchHandler.removeCallbacks(launchRunnable);
            launchHandler.postDelayed(launchRunnable, 3500);
        }
        // Applied on every resume; it replaces the whole flag set, including the light status bar
        // flag set in onCreate.
        hideSystemUI();
    }


    /**
     * Sticky immersive mode: a swipe shows the bars briefly, and they hide again on their own.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Sends every row from allPushGames in one asynchronous call; an empty table makes no request.
     * The callback runs after this method returns, possibly after the splash has already moved on.
     */
    public void pushData() {
        final SQLiteDatabaseHandler sqLiteDatabaseHandler = new SQLiteDatabaseHandler(SplashActivity.this);
        List recent_table = sqLiteDatabaseHandler.allPushGames();
        Log.d(TAG, "pushData: Table Size = " + recent_table.size());
        if (recent_table.size() > 0) {
            Retrofit gamesProvider = RetrofitProvider.getClient();
            GamesApi games = gamesProvider.create(GamesApi.class);
            Call<Boolean> gamesResponse = games.pushAnalyticsData(new ArrayList<>(recent_table));
            gamesResponse.enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    Boolean res = response.body();
                    Log.d(TAG, "onResponse: Status = " + res);
                    // Cleared on any HTTP response, even an error status or a false or null body;
                    // only onFailure keeps the rows for a later launch.
                    sqLiteDatabaseHandler.clearGameData();
                    Log.d(TAG, "onResponse: Table Refreshed!");
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    Log.d(TAG, "onFailure:", t);
                }
            });
        } else {
            Log.d(TAG, "pushData: No Analytics to push");
        }
    }

    /**
     * Maps the age extra to three buckets: 9 and above stores 912, 6 to 8 stores 68, and anything
     * lower stores 35. A missing key reads as -1, so it lands in 35; for example, ageCategory 7
     * stores 68. A missing uid stores guest_user. With no extras at all, the defaults guest_user,
     * 35 and false are written, replacing earlier values.
     */
    public void SaveBundleData(Bundle mExtra) {

        if (mExtra != null) {
            int ageCategoryExtra = mExtra.getInt("ageCategory", -1);
            uidExtra = mExtra.getString("uid", "guest_user");
            Prefs.putString("uid", uidExtra);
            Prefs.putBoolean("low_end_device", mExtra.getBoolean("low_end_device", false));
            Log.d(TAG, "Bundle Uid:" + uidExtra);
            if (ageCategoryExtra >= 9) {
                Prefs.putInt("ageCategory", 912);
                Log.d(TAG, "Bundle Age:912");
            } else if (ageCategoryExtra < 9 && ageCategoryExtra >= 6) {
                Prefs.putInt("ageCategory", 68);
                Log.d(TAG, "Bundle Age:68");
            } else {
                Prefs.putInt("ageCategory", 35);
                Log.d(TAG, "Bundle Age:35");
            }

        } else {
            Log.d(TAG, "SaveBundleData: saved");
            Prefs.putString("uid", uidExtra);
            Log.d(TAG, "Default Uid: " + uidExtra);
            Prefs.putInt("ageCategory", 35);
            Log.d(TAG, "Default AgeGroup: 35");
            Prefs.putBoolean("low_end_device", false);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: On Pause Called!");
        // Marks the screen as left, so the pending launch Runnable does nothing if it fires before
        // onResume.
        isResumed = true;
    }
}
