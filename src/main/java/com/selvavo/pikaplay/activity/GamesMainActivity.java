/*
 * Shows a horizontally scrolling, two-row grid of games under four tabs (all, recent, offline,
 * starred), plus a search mode that filters the downloaded list. The all tab fills the static
 * allGamesList from a Retrofit call that sends the age category, user id and low-end flag stored
 * in Prefs. The offline tab reads a bundled asset JSON and filters it by age category, while the
 * recent and starred tabs read rows from SQLiteDatabaseHandler. The static isConnected flag is
 * written by the connectivity callback, and the tab handlers read it to decide whether to show the
 * no-internet panel. A sticky EventBus ResponseEvent records play counts and elapsed seconds per
 * game in SQLite, and adds first-time games to a "played" JSON list in Prefs. Views must be bound
 * in initializeViewHandlers before setTabActive or any loader touches them.
 */
package com.selvavo.pikaplay.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lordano.adblockwebview.util.Utils;
import com.selvavo.pikaplay.R;
import com.selvavo.pikaplay.adapters.GamesAdapter;
import com.selvavo.pikaplay.adapters.OfflineGamesAdapter;
import com.selvavo.pikaplay.adapters.SQLiteDatabaseHandler;
import com.selvavo.pikaplay.api.GamesApi;
import com.selvavo.pikaplay.api.RetrofitProvider;
import com.selvavo.pikaplay.data.GameRequest;
import com.selvavo.pikaplay.data.Response;
import com.selvavo.pikaplay.databinding.ActivityMainGamesBinding;
import com.selvavo.pikatv.utils.FontsOverride;
import com.selvavo.pikaplay.viewholder.GameAnalytics;
import com.selvavo.pikaplay.viewholder.ResponseEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Registered with InternetAvailabilityChecker in onCreate and removed in onDestroy, so
 * onInternetConnectivityChanged only receives updates during that span.
 */
public class GamesMainActivity extends AppCompatActivity implements InternetConnectivityListener {

    public static final String TAG = "GamesMainActivity";

    /**
     * Shared list of games from the last network load. It is cleared at the start of each load,
     * refilled in onResponse, and is also the only source the search watcher filters.
     */
    public static ArrayList<Response> allGamesList = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Replaced whenever a tab, search result or load finishes; the search watcher calls
     * notifyDataSetChanged on whichever adapter is current.
     */
    private RecyclerView.Adapter recyclerViewAdapter;
    private RecyclerView.LayoutManager recyclerLayoutManager;

    private FrameLayout loadingLayout;
    private ConstraintLayout noDataLayout;
    private ConstraintLayout noInternetLayout;

    private ImageButton searchButton;
    private ImageButton backButton;
    private ImageButton voiceSearchButton;
    private LinearLayout searchLayout;
    private TextView noSearchDataText;
    private EditText etSearch;

    private TextView noDataText;
    private Button noInternetOfflineGamesButton;
    private Button noInternetRetryButton;

    private LinearLayout recentGamesBtn;
    private LinearLayout allGamesBtn;
    private LinearLayout offlineGamesBtn;
    private LinearLayout favoriteGamesBtn;
    private LinearLayout allIconsHolder;

    private TextView recentGamesBtnTxt;
    private TextView allGamesBtnTxt;
    private TextView offlineGamesBtnTxt;
    private TextView favoriteGamesBtnTxt;

    private LottieAnimationView mainAnimation;
    private ImageView mainScreenBackground;

    /**
     * Rebuilt from the asset file by initializeOfflineGames on every offline-tab click.
     */
    public static ArrayList<Response> offlineGames = new ArrayList<>();
    /**
     * Rebuilt on every keystroke in the search box and cleared when search opens.
     */
    public static ArrayList<Response> searchGames = new ArrayList<>();

    /**
     * Defaults to false, so until the first connectivity callback arrives, the tab handlers take
     * their offline branches.
     */
    public static boolean isConnected;

    /**
     * Holds one of the localized tab strings from resources; every comparison uses getString, so
     * the value must come from those same resources.
     */
    private String currentTab;

    private SQLiteDatabaseHandler sqLiteDatabaseHandler;

    private ActivityMainGamesBinding binding;

    /**
     * Decides whether the back key closes the search bar or leaves the activity.
     */
    private static boolean isSearchOpen = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the immersive flags one second after resume, because the system bars can
        // return while the activity is paused.
        new Handler().postDelayed(this::hideSystemUI, 1000);
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                // Keep the app content behind the bars even if user swipes them up
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overrideFonts();

        // Prefs must be built before any Prefs read, including those in initializeViewHandlers and
        // loadGamesFromAWSNew further down.
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        // The platform only accepts requestWindowFeature before content is set, so this must stay
        // ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_games);

        // init must run before getInstance is used below to register this activity as a listener.
        InternetAvailabilityChecker.init(this);

        // Every view field is null until this runs, and setTabActive on the next lines already
        // reads them.
        initializeViewHandlers();

        currentTab = getString(R.string.pika_games_all);

        // Styles the all tab as active; the grid stays hidden behind the loading layout until the
        // first load answers.
        setTabActive(currentTab);

        sqLiteDatabaseHandler = new SQLiteDatabaseHandler(this);

        InternetAvailabilityChecker mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        mInternetAvailabilityChecker.addInternetConnectivityListener(GamesMainActivity.this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // First load for the all tab; its callback installs the adapter and hides the loading
        // layout.
        loadGamesFromAWSNew();

        allGamesBtn.setOnClickListener(view -> {
            // false means that when offline, only the no-internet panel is shown and no request is
            // sent.
            allGamesOrRetryClicked(false);
        });

        recentGamesBtn.setOnClickListener(view -> {
            // The recent tab is built from local SQLite rows. When those rows are empty,
            // noDataLayout replaces the background, and when offline the no-internet panel
            // replaces everything, even though the data is local.
            currentTab = getString(R.string.pika_games_recent);
            setTabActive(currentTab);
            recyclerViewAdapter = new GamesAdapter(GamesMainActivity.this, sqLiteDatabaseHandler.getRecentGames(), currentTab);
            recyclerView.setAdapter(recyclerViewAdapter);

            if (sqLiteDatabaseHandler.getRecentGames().size() == 0) {
                mainScreenBackground.setVisibility(View.GONE);
                mainAnimation.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.pika_games_noContentError));
            }

            if (!isConnected) {
                recyclerView.setVisibility(View.GONE);
                mainAnimation.setVisibility(View.GONE);
                mainScreenBackground.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        });

        offlineGamesBtn.setOnClickListener(view -> {
            // Rebuilds the offline list from the asset on each click and forces the grid visible.
            // When disconnected, it also brings back the background and hides the no-internet
            // panel, because this tab needs no network.
            currentTab = getString(R.string.pika_games_offline);
            setTabActive(currentTab);
            initializeOfflineGames();
            recyclerViewAdapter = new OfflineGamesAdapter(offlineGames, GamesMainActivity.this, currentTab);
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            if (!isConnected) {
                recyclerView.setVisibility(View.VISIBLE);
                mainAnimation.setVisibility(View.VISIBLE);
                mainScreenBackground.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.GONE);
            }
            Log.d("RECYCLERX", String.valueOf(recyclerView.getVisibility()));
        });

        favoriteGamesBtn.setOnClickListener(view -> {
            // Same flow as the recent tab but reads starred rows; its offline branch also hides
            // noDataLayout so only the no-internet panel shows.
            currentTab = getString(R.string.pika_games_starred);
            setTabActive(currentTab);
            recyclerViewAdapter = new GamesAdapter(GamesMainActivity.this, sqLiteDatabaseHandler.getFavoriteGames(), currentTab);
            recyclerView.setAdapter(recyclerViewAdapter);

            if (sqLiteDatabaseHandler.getFavoriteGames().size() == 0) {
                mainScreenBackground.setVisibility(View.GONE);
                mainAnimation.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.pika_games_noStarredGames));
            }

            if (!isConnected) {
                recyclerView.setVisibility(View.GONE);
                mainAnimation.setVisibility(View.GONE);
                mainScreenBackground.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
        });

        noInternetOfflineGamesButton.setOnClickListener(view -> {
            // Only switches when another tab is active, then repeats the offline-tab steps; on the
            // offline tab itself the click does nothing.
            if (!currentTab.equals(getString(R.string.pika_games_offline))) {
                currentTab = getString(R.string.pika_games_offline);
                setTabActive(currentTab);
                initializeOfflineGames();
                recyclerViewAdapter = new OfflineGamesAdapter(offlineGames, GamesMainActivity.this, currentTab);
                recyclerView.setAdapter(recyclerViewAdapter);
                recyclerViewAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                if (!isConnected) {
                    recyclerView.setVisibility(View.VISIBLE);
                    mainAnimation.setVisibility(View.VISIBLE);
                    mainScreenBackground.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.GONE);
                }
                Log.d("RECYCLERX", String.valueOf(recyclerView.getVisibility()));
            }
        });

        noInternetRetryButton.setOnClickListener(view -> {
            // Passing true makes allGamesOrRetryClicked send the request even while isConnected is
            // still false.
            noInternetLayout.setVisibility(View.GONE);
            allGamesOrRetryClicked(true);
        });

        backButton.setOnClickListener(view -> {
            // Routed through onBackPressed so an open search is closed rather than the activity
            // finished.
            onBackPressed();
            forceHideOrShowInputMethod(false, etSearch);
        });

        searchButton.setOnClickListener(view ->
        {
            // Search filters the network list, so it is refused while disconnected.
            if (!isConnected) {
                Utils.showPikaPikaToast(this, "No Internet Access", Toast.LENGTH_SHORT);
            } else {
                isSearchOpen = true;
                allIconsHolder.setVisibility(View.GONE);
                searchButton.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                mainScreenBackground.setVisibility(View.VISIBLE);
                mainAnimation.setVisibility(View.VISIBLE);
                // Setting the text fires onTextChanged with an empty query, which clears
                // searchGames and shows noSearchDataText before the user types.
                etSearch.setText(null);
                searchGames.clear();

                etSearch.requestFocus();
                // Focus is requested first because the keyboard is shown for the focused etSearch
                // view.
                forceHideOrShowInputMethod(true, etSearch);
            }

        });

        voiceSearchButton.setOnClickListener(view ->
        {
            // Request code 451 is matched in onActivityResult, which writes the recognized phrase
            // into etSearch. When no recognizer activity exists, ActivityNotFoundException is
            // caught and a toast is shown instead.
            Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
            try {
                startActivityForResult(speechIntent, 451);
                forceHideOrShowInputMethod(false, etSearch);
            } catch (ActivityNotFoundException ignored) {
                Utils.showPikaPikaToast(this, getString(R.string.voice_search_error_games), Toast.LENGTH_SHORT);
            }
        });

        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSeq, int start, int before,
                                      int count) {
                int i;
                Log.d("SEARCHDATA O", charSeq.toString());
                searchGames.clear();
                for (i = 0; i < allGamesList.size(); i++)
                {
                    if (allGamesList.get(i)
                            .getName()
                            .toLowerCase()
                            .contains(charSeq.toString().toLowerCase()) && !charSeq.toString().isEmpty()) {
                        searchGames.add(allGamesList.get(i));
                    }
                }

                // With no match, the current adapter is only notified; if it wraps searchGames,
                // the just-cleared list empties the grid.
                if (searchGames.isEmpty() || etSearch.getText().toString().isEmpty()) {
                    noSearchDataText.setVisibility(View.VISIBLE);
                    if (recyclerViewAdapter != null)
                        recyclerViewAdapter.notifyDataSetChanged();
                } else {
                    noSearchDataText.setVisibility(View.GONE);
                    // A new adapter is created on each matching keystroke, bound to the shared
                    // searchGames list.
                    recyclerViewAdapter = new GamesAdapter(GamesMainActivity.this, searchGames, currentTab);
                    recyclerView.setAdapter(recyclerViewAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        etSearch.addTextChangedListener(fieldValidatorTextWatcher);

        hideSystemUI();
    }

    /**
     * true shows the keyboard for parView with SHOW_IMPLICIT; false hides it using parView's
     * window token. Nothing happens when the service is unavailable.
     */
    private void forceHideOrShowInputMethod(boolean parForce, View parView) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            if (parForce)
                inputMethodManager.showSoftInput(parView, InputMethodManager.SHOW_IMPLICIT);
            else
                inputMethodManager.hideSoftInputFromWindow(parView.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any event carrying two or more pointers is consumed here and never reaches the views,
        // which limits the screen to single-finger touches.
        if (ev != null && ev.getPointerCount() > 1) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Shared by the all tab (parRetry false) and the Retry button (parRetry true). Both show the
     * no-internet panel when offline, but only a retry still sends the request.
     */
    private void allGamesOrRetryClicked(boolean parRetry) {
        currentTab = getString(R.string.pika_games_all);
        setTabActive(currentTab);
        if (!isConnected) {
            recyclerView.setVisibility(View.GONE);
            mainAnimation.setVisibility(View.GONE);
            mainScreenBackground.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }

        if (isConnected || parRetry)
            loadGamesFromAWSNew();
    }

    private void overrideFonts() {
        // Points the DEFAULT, MONOSPACE, SERIF and SANS_SERIF typeface names at the same asset
        // font. It runs before setContentView in onCreate.
        FontsOverride.INSTANCE.setDefaultFont(this, "DEFAULT", "fonts/light.otf");
        FontsOverride.INSTANCE.setDefaultFont(this, "MONOSPACE", "fonts/light.otf");
        FontsOverride.INSTANCE.setDefaultFont(this, "SERIF", "fonts/light.otf");
        FontsOverride.INSTANCE.setDefaultFont(this, "SANS_SERIF", "fonts/light.otf");

    }

    private void loadGamesFromAWSNew()
    {
        Log.d("NEWAWS","Starting Function");
        allGamesList.clear();
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // Falls back to age category 35, user "guest_user" and not-low-end when those preferences
        // were never saved.
        GameRequest requestData = new GameRequest(Prefs.getInt("ageCategory", 35), Prefs.getString("uid", "guest_user"), Prefs.getBoolean("low_end_device", false));

        Log.d("LOW_END_DEVICE", "D: " + Prefs.getBoolean("low_end_device", false));

        final GamesApi registerApi = RetrofitProvider.getClient().create(GamesApi.class);

        Call<ArrayList<Response>> call = registerApi.getAllGame(requestData);

        call.enqueue(new Callback<ArrayList<Response>>() {
            @Override
            public void onResponse(Call<ArrayList<Response>> call, retrofit2.Response<ArrayList<Response>> response) {
                Log.d("NEWAWS","Response Body :\n" + response.body());
                // Cleared again so the list holds only this response's games, whatever was added
                // since the request was sent.
                allGamesList.clear();

                // Retrofit leaves the body null for unsuccessful responses. The list then stays
                // empty, but the grid is still shown and the no-internet panel hidden.
                if(response.body() != null)
                {
                    // Each entry is copied field by field into a new Response before being added
                    // to the list.
                    for (int i = 0 ; i < response.body().size() ; i++)
                    {
                        int id = response.body().get(i).getId();
                        String name = response.body().get(i).getName();
                        String orientation = response.body().get(i).getOrientation();
                        int ageGroup = response.body().get(i).getAgeGroup();
                        String category = response.body().get(i).getCategory();
                        String thumbnail = response.body().get(i).getThumbnail();
                        String gameUrl = response.body().get(i).getGameUrl();

                        Response game = new Response(id, name, orientation, ageGroup, category, thumbnail, gameUrl);
                        allGamesList.add(game);
                    }
                }

                recyclerView.setVisibility(View.VISIBLE);

                recyclerView.setHasFixedSize(true);
                final Context context = getApplicationContext();
                // Two rows scrolling horizontally, the same layout that initializeViewHandlers
                // installs.
                recyclerLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);

                recyclerView.setLayoutManager(recyclerLayoutManager);
                recyclerViewAdapter = new GamesAdapter(GamesMainActivity.this, allGamesList, currentTab);

                recyclerView.setAdapter(recyclerViewAdapter);
                loadingLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ArrayList<Response>> call, Throwable t) {
                Log.d("NEWAWS", "Error : \n" + t.getMessage());
                loadingLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setTabActive(String tab) {
        // Resets the shared decoration and hides noDataLayout before styling the tab buttons. The
        // visibility branch checks the currentTab field rather than the tab argument; every caller
        // assigns currentTab first. For the all tab, the grid and loading layout are left as they
        // are so the pending load controls them.
        mainScreenBackground.setVisibility(View.VISIBLE);
        mainAnimation.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        if (!currentTab.equals(getString(R.string.pika_games_all))) {
            recyclerView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
        // The chosen tab gets full opacity, a 300 ms scale animation to 1.33 and the highlight
        // text color. The other three drop to half opacity, snap back to scale 1 and get the grey
        // text color. A string matching no tab leaves the buttons untouched.
        if (tab.equals(getString(R.string.pika_games_all))) {
            allGamesBtn.setAlpha(1f);
            allGamesBtn.animate().scaleX(1.33f).scaleY(1.33f).setDuration(300);
            allGamesBtnTxt.setTextColor(Color.parseColor("#4066EA"));

            recentGamesBtn.setAlpha(0.5f);
            recentGamesBtn.setScaleX(1f);
            recentGamesBtn.setScaleY(1f);
            recentGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

            offlineGamesBtn.setAlpha(0.5f);
            offlineGamesBtn.setScaleX(1f);
            offlineGamesBtn.setScaleY(1f);
            offlineGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

            favoriteGamesBtn.setAlpha(0.5f);
            favoriteGamesBtn.setScaleX(1f);
            favoriteGamesBtn.setScaleY(1f);
            favoriteGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

        } else if (tab.equals(getString(R.string.pika_games_recent))) {
            allGamesBtn.setAlpha(0.5f);
            allGamesBtn.setScaleX(1f);
            allGamesBtn.setScaleY(1f);
            allGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

            recentGamesBtn.setAlpha(1f);
            recentGamesBtn.animate().scaleX(1.33f).scaleY(1.33f).setDuration(300);
            recentGamesBtnTxt.setTextColor(Color.parseColor("#4066EA"));

            offlineGamesBtn.setAlpha(0.5f);
            offlineGamesBtn.setScaleX(1f);
            offlineGamesBtn.setScaleY(1f);
            offlineGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

            favoriteGamesBtn.setAlpha(0.5f);
            favoriteGamesBtn.setScaleX(1f);
            favoriteGamesBtn.setScaleY(1f);
            favoriteGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

        } else if (tab.equals(getString(R.string.pika_games_offline))) {
            allGamesBtn.setAlpha(0.5f);
            allGamesBtn.setScaleX(1f);
            allGamesBtn.setScaleY(1f);
            allGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

            recentGamesBtn.setAlpha(0.5f);
            recentGamesBtn.setScaleX(1f);
            recentGamesBtn.setScaleY(1f);
            recentGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

            offlineGamesBtn.setAlpha(1f);
            offlineGamesBtn.animate().scaleX(1.33f).scaleY(1.33f).setDuration(300);
            offlineGamesBtnTxt.setTextColor(Color.parseColor("#4066EA"));

            favoriteGamesBtn.setAlpha(0.5f);
            favoriteGamesBtn.setScaleX(1f);
            favoriteGamesBtn.setScaleY(1f);
            favoriteGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

        } else if (tab.equals(getString(R.string.pika_games_starred))) {
            allGamesBtn.setAlpha(0.5f);
            allGamesBtn.setScaleX(1f);
            allGamesBtn.setScaleY(1f);
            allGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

            recentGamesBtn.setAlpha(0.5f);
            recentGamesBtn.setScaleX(1f);
            recentGamesBtn.setScaleY(1f);
            recentGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

            offlineGamesBtn.setAlpha(0.5f);
            offlineGamesBtn.setScaleX(1f);
            offlineGamesBtn.setScaleY(1f);
            offlineGamesBtnTxt.setTextColor(Color.parseColor("#505050"));

            favoriteGamesBtn.setAlpha(1f);
            favoriteGamesBtn.animate().scaleX(1.33f).scaleY(1.33f).setDuration(300);
            favoriteGamesBtnTxt.setTextColor(Color.parseColor("#4066EA"));
        }
    }

    private void initializeOfflineGames() {
        // ageCategory -1 means no saved preference and keeps every entry; otherwise only exact
        // matches stay, for example 68 keeps only entries whose ageGroup is 68. A JSONException
        // ends the loop, so entries parsed before the bad one remain in offlineGames.
        offlineGames.clear();
        try {
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            int ageCategory = Prefs.getInt("ageCategory", -1);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Response game = new Response(jsonObject.getInt("id"),
                        jsonObject.getString("name"),
                        jsonObject.getString("orientation"),
                        jsonObject.getInt("ageGroup"),
                        jsonObject.getString("category"),
                        jsonObject.getString("thumbnail"),
                        jsonObject.getString("gameUrl"));

                if (ageCategory == -1) {
                    offlineGames.add(game);
                } else {
                    if (game.getAgeGroup() == ageCategory) {
                        offlineGames.add(game);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String loadJSONFromAsset() {
        // Reads offline_games.json into a buffer sized by available(), decodes it as UTF-8, and
        // returns null when opening or reading throws IOException.
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open("offline_games.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private void initializeViewHandlers() {

        // The animation view comes from the data binding, and the rest are looked up by id.
        // allIconsHolder (R.id.linearLayout) is the tab strip that search hides and restores.
        mainAnimation = binding.animatedPanda;
        recentGamesBtnTxt = findViewById(R.id.recentGamesBtnTxt);
        offlineGamesBtnTxt = findViewById(R.id.offlineGamesBtnTxt);
        allGamesBtnTxt = findViewById(R.id.allGamesBtnTxt);
        favoriteGamesBtnTxt = findViewById(R.id.favoriteGamesBtnTxt);

        recyclerView = findViewById(R.id.recyclerView);
        loadingLayout = findViewById(R.id.loadingLayout);

        recyclerView.setHasFixedSize(true);
        recyclerLayoutManager = new GridLayoutManager(this.getApplicationContext(), 2, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(recyclerLayoutManager);

        recentGamesBtn = findViewById(R.id.recentGamesBtn);
        allGamesBtn = findViewById(R.id.allGamesBtn);
        offlineGamesBtn = findViewById(R.id.offlineGamesBtn);
        favoriteGamesBtn = findViewById(R.id.favoriteGamesBtn);
        allIconsHolder = findViewById(R.id.linearLayout);

        mainScreenBackground = findViewById(R.id.mainScreenBackground);

        // The animation only plays when the low-end flag is not set.
        if (!Prefs.getBoolean("low_end_device", false))
            mainAnimation.playAnimation();

        noDataLayout = findViewById(R.id.noDataLayout);
        noInternetLayout = findViewById(R.id.noInternetLayout);
        noInternetOfflineGamesButton = findViewById(R.id.noInternetOfflineGamesButton);
        noInternetRetryButton = findViewById(R.id.noInternetRetryButton);

        noDataText = findViewById(R.id.noDataText);

        backButton = findViewById(R.id.backButton);
        searchButton = findViewById(R.id.btnSearch);
        voiceSearchButton = findViewById(R.id.btnVoiceSearch);
        searchLayout = findViewById(R.id.search_layout);
        noSearchDataText = findViewById(R.id.noSearchDataText);
        etSearch = findViewById(R.id.etSearch);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the voice request are handled. The first recognized phrase replaces the
        // search text, which runs the search watcher, and the cursor moves to its end. Focus is
        // cleared even when recognition was cancelled.
        if (requestCode == 451) {
            if (resultCode == RESULT_OK && null != data) {
                ArrayList<String> speechToText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (speechToText != null && !speechToText.isEmpty()) {
                    etSearch.setText(speechToText.get(0));
                    etSearch.setSelection(speechToText.get(0).length());
                }
            }
            etSearch.clearFocus();
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        Log.d(TAG, "onInternetConnectivityChanged: " + isConnected);
        GamesMainActivity.isConnected = isConnected;

        if (!isConnected) {
            Log.d("DISCONNECTEDX", ":(");
            recyclerView.setVisibility(View.GONE);
            mainAnimation.setVisibility(View.GONE);
            mainScreenBackground.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Closing search restores the tab strip, then replays the current tab's click so its
        // adapter replaces the search adapter.
        if (isSearchOpen) {
            searchLayout.setVisibility(View.GONE);
            noSearchDataText.setVisibility(View.GONE);
            allIconsHolder.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            isSearchOpen = false;
            if (currentTab.equals(getString(R.string.pika_games_all))) {
                allGamesBtn.performClick();
            }
            if (currentTab.equals(getString(R.string.pika_games_recent))) {
                recentGamesBtn.performClick();
            }
            if (currentTab.equals(getString(R.string.pika_games_offline))) {
                offlineGamesBtn.performClick();
            }
            if (currentTab.equals(getString(R.string.pika_games_starred))) {
                favoriteGamesBtn.callOnClick();
            }
            hideSystemUI();
        } else {
            // Outside search mode, the default back behavior applies.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        InternetAvailabilityChecker.getInstance().removeInternetConnectivityChangeListener(GamesMainActivity.this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Registration lasts from onStart to onStop. Because the subscriber is sticky, the last
        // ResponseEvent posted while stopped is delivered when registration happens.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Epoch seconds, set when the activity is created and reset after each event; the gap between
     * two events is added as play time.
     */
    private long lastTime = System.currentTimeMillis() / 1000;

    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void onEvent(ResponseEvent responseEvent) {
        final Response response = responseEvent.getResponse();
        final int gameId = response.getId();

        Log.d(TAG, "onEvent: " + response.getId());

        final String uid = Prefs.getString("uid", "guest_user");
        SQLiteDatabaseHandler db = new SQLiteDatabaseHandler(this);
        Gson gson = new Gson();
        String json = Prefs.getString("played", null);
        // The "played" preference holds a Gson-encoded list of Response, read as an empty list
        // when absent.
        List<Response> lastPlayedList = json != null ? gson.fromJson(json, new TypeToken<List<Response>>() {
        }.getType()) : new ArrayList<>();

        List<GameAnalytics> sqlD = db.allPlayedGames();

        Log.d(TAG, "onEvent: List Size:" + sqlD.size());

        int position = -1;
        boolean dataExists = false;

        // Linear search for the first stored row with this game id; position stays -1 when none
        // exists.
        for (int i = 0; i < sqlD.size(); i++) {
            if (sqlD.get(i).getGameId() == gameId) {
                Log.d(TAG, "onEvent: LoopId = " + sqlD.get(i).getGameId());
                Log.d(TAG, "onEvent: GameId = " + gameId);
                Log.d(TAG, "onEvent: Game Data Exists!");
                dataExists = true;
                position = i;
                break;
            }
        }

        if (dataExists) {
            // For an existing row, the play count goes up by one and the seconds since lastTime
            // are added. For example, with lastTime 1000, now 1090, stored time 200 and priority
            // 50, the row becomes 290 seconds with priority 50 + 290 = 340.
            int playedTimes = sqlD.get(position).getPlayedCount();
            int priority = sqlD.get(position).getPriority();
            int totalTime = sqlD.get(position).getPlayedTime();
            int currentTime = (int) (System.currentTimeMillis() / 1000);
            int passedTime = (int) (currentTime - lastTime);
            String ageGroup = "9to12";

            // Maps the numeric age group 35, 68 or 912 to the labels "3to5", "6to8" or "9to12";
            // any other value is stored as "NA".
            if (response.getAgeGroup() == 35) {
                ageGroup = "3to5";
            } else if (response.getAgeGroup() == 68) {
                ageGroup = "6to8";
            } else if (response.getAgeGroup() == 912) {
                ageGroup = "9to12";
            } else {
                ageGroup = "NA";
            }

            totalTime += passedTime;

            playedTimes++;
            Log.d(TAG, "onEvent: Time Played (in Seconds): " + totalTime);
            db.updateGame(new GameAnalytics(uid, gameId, response.getName(), response.getCategory(), ageGroup, playedTimes, totalTime, System.currentTimeMillis(), priority + totalTime));
            Log.d(TAG, "onEvent: SQL Data Updated!");

        } else {
            String ageGroup = "9to12";
            if (response.getAgeGroup() == 35) {
                ageGroup = "3to5";
            } else if (response.getAgeGroup() == 68) {
                ageGroup = "6to8";
            } else if (response.getAgeGroup() == 912) {
                ageGroup = "9to12";
            } else {
                ageGroup = "NA";
            }

            // The first event for a game stores a row with count 0, time 0 and priority 0, and
            // appends the game to the "played" list. Games that already have a row are never
            // appended again.
            db.addGame(new GameAnalytics(uid, gameId, response.getName(), response.getCategory(), ageGroup, 0, 0, System.currentTimeMillis(), 0));
            Log.d(TAG, "onEvent: SQL Data Saved!");

            lastPlayedList.add(response);
            Prefs.putString("played", gson.toJson(lastPlayedList));
            Log.d(TAG, "onEvent: Game Saved to Last Played");
        }
        // Reset in both branches so the next event measures from now.
        lastTime = System.currentTimeMillis() / 1000;
    }
}
