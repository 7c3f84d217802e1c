/*
 * Hosts a tabbed browser screen in which each tab is a BrowserFragment in one container, tracked
 * by tag in an insertion-ordered map. Switching tabs hides every browser fragment and then shows
 * one. Bookmarks, history and the tab switcher are overlay fragments added and removed by fixed
 * tags. The activity also keeps an in-memory list of allowed domains: it is filled first from the
 * local database for the stored user id, then extended from a server fetch that retries on
 * timeouts and unknown hosts. The list is reloaded on a broadcast received while the activity is
 * started, and on a new intent with a different uid or the demo flag set.
 */
package com.selvavo.pikabrowser.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.selvavo.pikabrowser.R
import com.selvavo.pikabrowser.api.PikaBrowser
import com.selvavo.pikabrowser.api.RetrofitProvider
import com.selvavo.pikabrowser.data.Bookmark
import com.selvavo.pikabrowser.data.Tab
import com.selvavo.pikabrowser.data.WhitelistRequest
import com.selvavo.pikabrowser.data.WhitelistResponse
import com.selvavo.pikabrowser.data.WhitelistUrl
import com.selvavo.pikabrowser.fragments.BookmarksFragment
import com.selvavo.pikabrowser.fragments.BrowserFragment
import com.selvavo.pikabrowser.fragments.HistoryFragment
import com.selvavo.pikabrowser.fragments.TabsFragment
import com.selvavo.pikabrowser.util.AdBlocker
import com.selvavo.pikabrowser.util.BrowserDbHelper
import com.selvavo.pikabrowser.util.Constants.MAX_TABS_ALLOWED
import com.selvavo.pikabrowser.util.FontsOverride
import com.selvavo.pikabrowser.util.PrefUtils
import com.selvavo.pikabrowser.util.listeners.BackPressListener

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrowserActivity : AppCompatActivity() {

    /**
     * Keys are fragment tags of the form "tab_N". Insertion order is kept, and bringTabToFront
     * reinserts a tab, so the last entry is the most recently shown tab.
     */
    var listOfTabs: LinkedHashMap<String, Tab> = LinkedHashMap()
    /**
     * Only ever grows, so each new tab gets an unused tag: after tabs 1 to 3 with tab_2 closed,
     * the next tab is tab_4.
     */
    private var lastConsumedId = 0
    /**
     * When set and returning true, it consumes the back press before any tab logic runs.
     */
    var backPressListener: BackPressListener? = null
    var dbHelper: BrowserDbHelper? = null
    /**
     * Cleared and refilled from the database by updateDomainWhitelist, then appended to
     * asynchronously from the server callback.
     */
    var allowedDomainList: ArrayList<String> = ArrayList()
    /**
     * Counts fetch calls since the last reset. The first call makes it 1 and retries run only
     * while it is below 10, so one update sends at most 10 fetch requests.
     */
    var serverFetchAttempts = 0
    val serverFetchMaxAttempts = 10
    // to handle whitelist update
    private val receiver = WhitelistUpdateListener()
    private var uid = ""
    /**
     * When true, the tab limit is 4 instead of MAX_TABS_ALLOWED.
     */
    private var lowEndDevice = false
    /**
     * When true, the server upload is skipped and reported as success after a delay, and
     * onNewIntent always reloads the whitelist.
     */
    private var demoVersion = false
    var pendingBookmarkToLoad: Bookmark? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideFonts()
        AdBlocker.initializeHostsSet(this)

        // prefer the uid passed in the intent, fall back to the stored one
        uid = intent.getStringExtra("uid") ?: PrefUtils.getUserId(this)
        // Stored before any database or network work, because those calls read the id through
        // PrefUtils.getUserId rather than this field.
        PrefUtils.setUserId(uid, this)

        lowEndDevice = intent.getBooleanExtra("low_end_device", false)

        demoVersion = intent.getBooleanExtra("demo_version", false)

        setContentView(R.layout.activity_browser)

        dbHelper = BrowserDbHelper(this)

        // Must run before updateDomainWhitelist so the default sites are included in the first
        // database read.
        insertDefaultBookmarksToWhitelistIfNeeded()

        updateDomainWhitelist(false)

        // A first tab is created only on a fresh launch; when state is being restored, no tab is
        // added here.
        if (savedInstanceState == null) {
            addNewBrowserTab()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val receivedUid = intent?.getStringExtra("uid") ?: PrefUtils.getUserId(this)
        // A new intent without the extra resets demo mode to false.
        demoVersion = intent?.getBooleanExtra("demo_version", false) ?: false

        PrefUtils.setUserId(receivedUid, this)

        // Reloads without an upload when the uid differs ignoring case, or whenever demo mode is
        // on.
        if (!uid.equals(receivedUid, true) || demoVersion) {
            println("debugbrowseruser uid has changed, refresh whitelist")
            updateDomainWhitelist(false)
        }
    }

    /**
     * Points four system typeface slots at the same font asset.
     */
    private fun overrideFonts() {
        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/light.otf")
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/light.otf")
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/light.otf")
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/light.otf")
    }

    /**
     * With true, removable entries are uploaded first and the fetch starts once the LiveData
     * emits, whether or not the upload succeeded, because the observer ignores the value. The
     * observer is bound to this activity's lifecycle. The counter reset gives each update the full
     * retry budget.
     */
    fun updateDomainWhitelist(updateOnServerAlso: Boolean) {
        println("debugwhitelist updating domain whitelist updatingServerFirst = $updateOnServerAlso")
        // reset the retry counter for fetching the whitelist from the server
        serverFetchAttempts = 0
        allowedDomainList.clear()
        // A null dbHelper yields an empty list, so only server results remain.
        val whitelistUrls = dbHelper?.getAllWebsites(PrefUtils.getUserId(this)) ?: listOf()
        for (whitelistUrl in whitelistUrls) {
            allowedDomainList.add(whitelistUrl.url)
        }

        if (updateOnServerAlso) {
            // send user domains to server, but remove bookmarks from it
            val userDomainsToSendToServer = ArrayList<WhitelistUrl>()

            for (url in whitelistUrls) {
                // The default bookmarks are stored with removable = false, so they are left out of
                // the upload.
                if (url.removable) {
                    userDomainsToSendToServer.add(url)
                }
            }

            updateUserDomainsOnServer(userDomainsToSendToServer).observe(this, Observer {
                fetchDefaultAndUserDomainsFromServer()
            })
        } else {
            // now got from user domains in db, need to fetch from server
            fetchDefaultAndUserDomainsFromServer()
        }
    }

    /**
     * Sends request type 3 with the list. It posts true on any HTTP response, including error
     * codes, and false only when the call itself fails.
     */
    private fun updateUserDomainsOnServer(userWebsites: List<WhitelistUrl>): LiveData<Boolean> {
        println("debugwhitelist uploading new wl to server")
        val liveData = MutableLiveData<Boolean>()
        if (demoVersion) {
            // In demo mode no request is made, and success is posted after 1000 ms so the caller's
            // flow stays the same.
            Handler().postDelayed({liveData.postValue(true)}, 1000)
            return liveData
        }

        RetrofitProvider.retrofit.create(PikaBrowser::class.java)
            .getOrSetWhitelist(
                WhitelistRequest(
                    PrefUtils.getUserId(
                        this
                    ), 3, userWebsites)
            )
            .enqueue(object : Callback<WhitelistResponse> {
                override fun onFailure(call: Call<WhitelistResponse>, t: Throwable) {
                    liveData.postValue(false)
                }

                override fun onResponse(
                    call: Call<WhitelistResponse>,
                    response: Response<WhitelistResponse>
                ) {
                    liveData.postValue(true)
                }
            })

        return liveData
    }

    /**
     * Sends request type 2 without a list. Each non-empty returned URL is appended to
     * allowedDomainList.
     */
    internal fun fetchDefaultAndUserDomainsFromServer() {
        serverFetchAttempts += 1

        RetrofitProvider.retrofit.create(PikaBrowser::class.java)
            .getOrSetWhitelist(
                WhitelistRequest(
                    PrefUtils.getUserId(
                        this
                    ), 2)
            )
            .enqueue(object : Callback<WhitelistResponse> {
                override fun onFailure(call: Call<WhitelistResponse>, t: Throwable) {
                    // Only these two exception types schedule a retry. Any other failure leaves
                    // the list with just the database entries.
                    if (t is SocketTimeoutException || t is UnknownHostException) {
                        // on network errors retry fetching the whitelist later
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (serverFetchAttempts < serverFetchMaxAttempts) {
                                fetchDefaultAndUserDomainsFromServer()
                            }
                        }, 5000)
                    }
                }

                override fun onResponse(
                    call: Call<WhitelistResponse>,
                    response: Response<WhitelistResponse>
                ) {
                    // A null body, for example on an error status, gives an empty list and adds
                    // nothing.
                    val whitelistUrls = response.body()?.listOfWebsites ?: listOf()
                    for (whitelistUrl in whitelistUrls) {
                        // just in case
                        if (whitelistUrl.url.isEmpty()) {
                            continue
                        }

                        allowedDomainList.add(whitelistUrl.url)
                    }
                }
            })
    }

    /**
     * The preference flag is set only after the four inserts, which are stored under the current
     * user id with removable = false.
     */
    private fun insertDefaultBookmarksToWhitelistIfNeeded() {
        // to set default unremovable bookmarks

        if (!PrefUtils.getDefaultBookmarksAddedToDb(this)) {
            println("debugwhitelist adding default bookmarks to db")

            dbHelper?.insertWebsite(
                WhitelistUrl("pbskids.org", false),
                PrefUtils.getUserId(this)
            )

            dbHelper?.insertWebsite(
                WhitelistUrl("disneynow.com", false),
                PrefUtils.getUserId(this)
            )

            dbHelper?.insertWebsite(
                WhitelistUrl("kids.nationalgeographic.com", false),
                PrefUtils.getUserId(this)
            )

            dbHelper?.insertWebsite(
                WhitelistUrl("kids.scholastic.com", false),
                PrefUtils.getUserId(this)
            )

            PrefUtils.setDefaultBookmarksAddedToDb(true, this)
        }
    }

    fun addNewBrowserTab() {
        // At the limit, a toast shows the current count and no tab is added.
        if (listOfTabs.size >= if (lowEndDevice) 4 else MAX_TABS_ALLOWED) {
            Toast.makeText(this, getString(R.string.max_tabs_warning, listOfTabs.size), Toast.LENGTH_SHORT).show()
            return
        }

        lastConsumedId++

        hideAllBrowserFragments()

        val tab = Tab("tab_$lastConsumedId", null, null, null)
        listOfTabs[tab.tag] = tab

        println("debugtabs adding browser fragment $tab")
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .add(R.id.container, BrowserFragment.newInstance(tab.tag), tab.tag)
            .commitNow()
    }

    /**
     * The overlay is added before the browser fragments are hidden. commitNow applies each step
     * synchronously.
     */
    fun showBookmarksFragment() {
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .add(R.id.container, BookmarksFragment(), "bookmarks")
            .commitNow()
        hideAllBrowserFragments()
    }

    /**
     * Does nothing if no fragment has the tag. Browser tabs are not shown again here.
     */
    fun hideBookmarksFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("bookmarks")
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(fragment)
                .commitNow()
        }
    }

    fun showHistoryFragment() {
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .add(R.id.container, HistoryFragment(), "history")
            .commitNow()
        hideAllBrowserFragments()
    }

    fun hideHistoryFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("history")
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(fragment)
                .commitNow()
        }
    }

    fun showTabSwitchFragment() {
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .add(R.id.container, TabsFragment(), "tab_switcher")
            .commitNow()

        hideAllBrowserFragments()
    }

    fun hideTabSwitchFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("tab_switcher")
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(fragment)
                .commitNow()
        }
    }

    /**
     * All tabs are hidden before the lookup, so if either the fragment or its map entry is
     * missing, every browser tab stays hidden.
     */
    fun bringTabToFront(tag: String?) {
        if (tag.isNullOrEmpty()) {
            return
        }

        // move the fragment to end of map, to keep track of recently used tabs
        hideAllBrowserFragments()

        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            val tab = listOfTabs[tag]

            if (tab != null) {
                // to move tab to end of list (for recently opened tabs)
                listOfTabs.remove(tag)
                listOfTabs[tag] = tab

                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .show(fragment)
                    .commitNow()
            }
        }
    }

    fun removeTab(tag: String?) {
        if (tag.isNullOrEmpty()) {
            return
        }

        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(fragment)
                .commitNow()
        }
        // The map entry is removed even when no fragment was found.
        listOfTabs.remove(tag)

        // Removing the last tab closes the switcher and opens a fresh tab, so at least one tab
        // always exists afterwards.
        if (listOfTabs.size == 0) {
            hideTabSwitchFragment()
            addNewBrowserTab()
        }
    }

    private fun hideAllBrowserFragments() {
        // This refers to the same map, not a copy; the loop only hides fragments and does not
        // change the map.
        val tags = listOfTabs

        for (entry in tags) {
            val fragment = supportFragmentManager.findFragmentByTag(entry.key)
            if (fragment != null) {
                println("debugtabs hiding browser fragment $entry")
                supportFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .hide(fragment)
                    .commitNow()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is active only between onStart and onStop. Exceptions, such as
        // unregistering a receiver that is not registered, are printed and ignored.
        try {
            registerReceiver(receiver, IntentFilter("update_browser_whitelist"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        if (backPressListener?.onBackPressed() == true) {
            return
        }

        // With a single tab, back runs the default behaviour at once. With more tabs, the user
        // must confirm in a dialog that shows the tab count.
        if (listOfTabs.size == 1) {
            super.onBackPressed()
            return
        }

        val context = this@BrowserActivity
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_close_all_tabs, null)
        val dialog = AlertDialog.Builder(context)
            .setCancelable(true)
            .setView(dialogView)
            .create()

        val tvInfo = dialogView.findViewById<TextView>(R.id.tvInfo)
        tvInfo.text = getString(R.string.tabs_close_warning, listOfTabs.size)

        dialogView.findViewById<Button>(R.id.btnCloseAll).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                // Calls AppCompatActivity's handling directly, bypassing this override, so the
                // dialog is not shown again.
                super@BrowserActivity.onBackPressed()
            }
        })

        dialogView.findViewById<Button>(R.id.btnNo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    inner class WhitelistUpdateListener : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val receivedAction = intent.action ?: ""
            // The action is compared ignoring case, and the reload skips the server upload.
            if (receivedAction.equals("update_browser_whitelist", true)) {
                updateDomainWhitelist(false)
            }
        }
    }

}
