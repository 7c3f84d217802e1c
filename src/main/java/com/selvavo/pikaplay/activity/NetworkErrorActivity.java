/*
 * Shown when the app has no connection, this screen waits for the InternetAvailabilityChecker
 * singleton to report that the network is back, then opens GamesMainActivity with a fade. It
 * registers itself as a listener in onCreate, onRestart and onResume, and removes itself in
 * onPause and onStop, so it is detached whenever the screen is paused or stopped. The retry card
 * does not test the network; it only shows a toast.
 */
package com.selvavo.pikaplay.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lordano.adblockwebview.util.Utils;
import com.selvavo.pikaplay.R;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

public class NetworkErrorActivity extends AppCompatActivity implements InternetConnectivityListener {
    public static final String TAG = NetworkErrorActivity.class.getSimpleName();
    private InternetAvailabilityChecker mInternetAvailabilityChecker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        // Initialised ahead of the getInstance call below, which reads the shared checker.
        InternetAvailabilityChecker.init(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag exists from API 23 (M), hence the version check; it makes
            // the status icons dark on a light background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(NetworkErrorActivity.this);

        CardView retryCardId = (CardView) findViewById(R.id.retryCardId);
        // Retry only shows a toast after 500 ms; leaving this screen depends entirely on
        // onInternetConnectivityChanged.
        retryCardId.setOnClickListener(v -> new Handler().postDelayed(() -> {
            Utils.showPikaPikaToast(NetworkErrorActivity.this, "Connecting!", Toast.LENGTH_LONG);
        }, 500));

    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        Log.d(TAG, "onInternetConnectivityChanged: " + isConnected);
        // A false report is ignored. On true this activity is not finished, so it stays in the
        // back stack beneath GamesMainActivity.
        if (isConnected) {
            startActivity(new Intent(NetworkErrorActivity.this, GamesMainActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: InternetConnectivityListener Added");
        // Re-adds the listener dropped in onStop; onResume, which runs next, adds it once more.
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: InternetConnectivityListener Removed");
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: InternetConnectivityListener Added");
        // Registers again after onPause; a listener already added is not added twice.
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: InternetConnectivityListener Removed");
        mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
    }
}
