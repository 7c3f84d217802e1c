/*
 * Runs the app's single full-screen activity, swapping the main, videos and player screens in one
 * fragment container. At creation it reads the user id, age group and device flag from the
 * launching intent, and it picks the content language from a string resource. When the intent asks
 * for it, a language dialog may first send the user to ChannelBrowserActivity instead. Pending
 * playback and search analytics are uploaded shortly after launch. The playerFragment reference is
 * shared state: loadPlayerFragment sets it, the other loaders clear it, and touch dispatch uses it
 * to forward touches while the player is showing.
 */
package com.selvavo.pikatv.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.selvavo.pikatv.R
import com.selvavo.pikatv.api.PikaTvApi
import com.selvavo.pikatv.api.RetrofitProvider
import com.selvavo.pikatv.data.analytics.Analytics
import com.selvavo.pikatv.data.content.Playlist
import com.selvavo.pikatv.data.content.Video
import com.selvavo.pikatv.fragments.BaseFragment
import com.selvavo.pikatv.fragments.MainFragment
import com.selvavo.pikatv.fragments.PlayerFragment
import com.selvavo.pikatv.fragments.VideosFragment
import com.selvavo.pikatv.utils.AnalyticsDbHelper
import com.selvavo.pikatv.utils.FontsOverride
import com.selvavo.pikatv.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PikaTvActivity : AppCompatActivity() {

    /**
     * Non-null only while the player is the current screen; loadPlaylistsFragment and
     * loadVideosFragment reset it, and dispatchTouchEvent forwards touches only while it is set
     * and resumed.
     */
    private var playerFragment: PlayerFragment? = null
    private var waitSpinner: View? = null
    var userId: String = ""
    var ageGroup: String = "Grade 2"
    var language: String = "English"
    /**
     * Consulted first by onBackPressed; when it returns true the press is consumed and the default
     * back-stack pop does not happen.
     */
    var backInterface: BaseFragment.FragmentBackListener? = null
    var lowEndDevice = false
    var contentType = "Fun Classroom"
    var stateBundle = Bundle()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With load_channel set, a non-cancelable dialog is shown, but show() does not block, so
        // the setup below runs at once. Picking index 0 (English) just dismisses the dialog, while
        // any other choice opens ChannelBrowserActivity and finishes this activity.
        if (intent.getBooleanExtra("load_channel", false)) {
            val languages = arrayOf<CharSequence>("English", "Ethiopian")

            val builder = AlertDialog.Builder(this)
            builder.setTitle("Pick content language -")
            builder.setItems(languages,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface,
                                             which: Int) {
                            // The 'which' argument contains the index position
                            // of the selected item
                            if (which == 0) {
                                dialog.dismiss()
                            } else {
                                dialog.dismiss()
                                startActivity(Intent(this@PikaTvActivity, ChannelBrowserActivity::class.java))
                                finish()
                            }
                        }
                    })
            builder.setCancelable(false)
            builder.show()
        }
        overrideFonts()
        setContentView(R.layout.activity_pikatv)
        waitSpinner = findViewById(R.id.spinner)
        val intent = intent

        // A missing uid becomes an empty string, and a missing age reaches
        // Utils.getAgeGroupFromAge as -1.
        userId = intent.getStringExtra("uid") ?: ""
        ageGroup = Utils.getAgeGroupFromAge(intent.getIntExtra("age", -1))
        lowEndDevice = intent.getBooleanExtra("low_end_device", false)
        // The language comes from a string resource, not from the dialog: a value of yes in any
        // letter case, such as YES, gives Spanish, and anything else gives English.
        language = if (resources.getString(R.string.spanish).equals("yes", ignoreCase = true)) {
            "Spanish"
        } else {
            "English"
        }

        loadPlaylistsFragment()
        uploadAnalytics()
    }

    private fun overrideFonts() {
        val context = this
        FontsOverride.setDefaultFont(context, "DEFAULT", "fonts/light.otf")
        FontsOverride.setDefaultFont(context, "MONOSPACE", "fonts/light.otf")
        FontsOverride.setDefaultFont(context, "SERIF", "fonts/light.otf")
        FontsOverride.setDefaultFont(context, "SANS_SERIF", "fonts/light.otf")
    }

    /**
     * Pending records are read synchronously here, and the network call is posted to run 2000 ms
     * later.
     */
    private fun uploadAnalytics() {
        val analyticsDbHelper = AnalyticsDbHelper(this@PikaTvActivity)
        val playbackData = analyticsDbHelper.getPendingPlaybackRecords()
        val searchData = analyticsDbHelper.getPendingSearchRecords()

        //we upload analytics only when there's something to upload
        if (playbackData.isEmpty() && searchData.isEmpty()) {
            return
        }

        // The delayed block runs on the main looper, so the Retrofit call is enqueued from there
        // and its callbacks arrive asynchronously.
        Handler(Looper.getMainLooper()).postDelayed({
            val pikaTvApi = RetrofitProvider.getRetrofit().create(PikaTvApi::class.java)
            pikaTvApi.pushAnalytics(Analytics(5, playbackData, searchData))
                    .enqueue(object : Callback<Boolean> {
                        override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                            // Local records are cleared only when the server body is true; a null
                            // body, false or onFailure leaves them in the database for the next
                            // launch.
                            response.body()?.also { success ->
                                if (success) {
                                    //clear up local storage
                                    analyticsDbHelper.clearPlaybackRecords()
                                    analyticsDbHelper.clearSearchRecords()
                                }
                            }
                        }

                        override fun onFailure(call: Call<Boolean>, t: Throwable) {
                            t.printStackTrace()
                        }
                    })
        }, 2000L)
    }

    override fun onResume() {
        super.onResume()
        // Immersive mode is reapplied on every resume so the system bars are hidden again each
        // time the activity returns.
        hideSystemUI()
    }

    /**
     * Replaces the container without adding to the back stack, so the main screen is the root and
     * back from it falls through to the activity's default handling.
     */
    private fun loadPlaylistsFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentPlaceholder, MainFragment())
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            commit()
        }
        playerFragment = null
    }

    fun loadVideosFragment(playlist: Playlist) {
        supportFragmentManager.beginTransaction().apply {
            // An empty contentType is passed to the fragment as null.
            replace(R.id.fragmentPlaceholder, VideosFragment.newInstance(playlist.id, playlist.title, if(contentType.isEmpty()) null else contentType))
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            addToBackStack(null)
            commit()
        }

        playerFragment = null
    }

    /**
     * commitAllowingStateLoss lets this run even after the activity's state has been saved, at the
     * cost that the transaction may be lost if the activity is later restored from that state.
     */
    fun loadPlayerFragment(videosList: ArrayList<Video>, index: Int, contentType: String?, playlistTitle: String?) {
        playerFragment = PlayerFragment(videosList, index, contentType, playlistTitle)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentPlaceholder, playerFragment!!)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        val backInterface = backInterface
        if (backInterface == null || !backInterface.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * With hideNavBar true, both the status and navigation bars are hidden in sticky immersive
     * mode. With false, only the status bar is hidden, while the layout flags still let content
     * extend under the navigation bar.
     */
    fun hideSystemUI(hideNavBar: Boolean = true) {
        val decorView = window.decorView
        // Hide the status bar.
        val uiOptions: Int = if(hideNavBar) View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //We don't respond to multi touch input
        if(ev != null && ev.pointerCount > 1) {
            return false
        }
        // Single-pointer events go to the player fragment while it is resumed and are then still
        // dispatched normally, so the player sees touches in addition to its own views.
        if(playerFragment != null) {
            if(playerFragment!!.isResumed)
                playerFragment!!.receiveTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Does nothing before setContentView has run, because waitSpinner is still null then.
     */
    fun updateWaitSpinnerVisibility(show: Boolean) {
        if(waitSpinner != null) {
            waitSpinner!!.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

}
