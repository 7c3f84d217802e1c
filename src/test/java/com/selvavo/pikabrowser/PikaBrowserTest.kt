/*
 * Drives the browser activity under Robolectric. Each test builds the activity with the launcher
 * tile's extras and reaches the current tab's page view. It then clicks, types or calls the
 * WebView's clients directly, and checks loaded URLs, toasts, dialogs, the database and the
 * activity's tab map. setUp starts the shared test server before every test and strips picture
 * URLs from the default bookmark tiles. The helpers wrap the repeated steps: finding the latest
 * tab's fragment, clicking by id, typing an address, laying out a RecyclerView so its rows exist,
 * and building a bare GET request for the interception checks.
 */
package com.selvavo.pikabrowser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikabrowser.activities.BrowserActivity
import com.selvavo.pikabrowser.activities.WhitelistActivity
import com.selvavo.pikabrowser.adapters.HistoryAdapter
import com.selvavo.pikabrowser.adapters.WhitelistAdapter
import com.selvavo.pikabrowser.data.History
import com.selvavo.pikabrowser.util.BrowserDbHelper
import com.selvavo.pikabrowser.util.CommonUtils
import com.selvavo.testing.TestServer
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class PikaBrowserTest {

    /**
     * A getter, so every read returns the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Started before every test. The waitUntil calls below poll for lists the activity gets
        // from this server.
        TestServer.start()
        // the default tiles' pictures live on hosts the code names: no test fetches them
        CommonUtils.defaultBookmarks = CommonUtils.defaultBookmarks.map { it.copy(imageUrl = null) }
    }

    // as the launcher's browser tile opens it (AppUtils)
    private fun browser(lowEnd: Boolean = false): BrowserActivity = Robolectric.buildActivity(
        BrowserActivity::class.java,
        Intent(app, BrowserActivity::class.java).putExtra("age", 6).putExtra("uid", "kid1")
            .putExtra("low_end_device", lowEnd).putExtra("demo_version", false)
    ).setup().get()

    /**
     * The last key of listOfTabs is the tab being shown, as
     * switchesAndClosesTabsAndAsksBeforeClosingAll checks. This returns that tab's page and throws
     * if the fragment has no view.
     */
    private fun BrowserActivity.page(): View =
        supportFragmentManager.findFragmentByTag(listOfTabs.keys.last())!!.requireView()

    /**
     * performClick runs the listener directly, with none of the size, visibility or cover checks a
     * real touch would need.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Looks the WebView up again inside the page on each read.
     */
    private val View.web get() = findViewById<WebView>(R.id.webview)

    /**
     * Types into the home page's address field and presses its go button.
     */
    private fun View.go(address: String) {
        findViewById<EditText>(R.id.etUrlHome).setText(address)
        click(R.id.tvGoHome)
    }

    /**
     * Gives the list a fixed 480 by 800 px size and lays it out, because an unmeasured
     * RecyclerView binds no rows. The position must fall within that first screenful, or the
     * lookup throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A minimal GET request with no headers, which is all shouldInterceptRequest needs to read its
     * URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun opensTabsUpToTheDeviceLimit() {
        val activity = browser(lowEnd = true)
        // Starting from one tab, three clicks reach four tabs. The fourth click is refused, and
        // the warning toast names the limit of 4 for a low-end device.
        repeat(4) { activity.page().click(R.id.btnNewTab) }

        assertEquals(4, activity.listOfTabs.size)
        assertEquals(activity.getString(R.string.max_tabs_warning, 4), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun typedAddressLoads() {
        val page = browser().page()
        page.go("pbskids.org/games")

        assertEquals("https://pbskids.org/games", shadowOf(page.web).lastLoadedUrl)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.clBrowser).visibility)
    }

    @Test
    fun anEmptyAddressDoesNothing() {
        val page = browser().page()
        // An empty address must leave the home page shown, the field empty and no toast raised.
        page.go("")

        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.clHomePage).visibility)
        assertEquals("", page.findViewById<EditText>(R.id.etUrlHome).text.toString())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyWhitelistedSitesLoad() {
        val activity = browser()
        val web = activity.page().web
        val client = shadowOf(web).webViewClient
        // The allowed list arrives after the activity starts, so the test polls until one of the
        // server's default domains is in it.
        waitUntil { "nickjr.tv" in activity.allowedDomainList } // the server's defaults

        // false means the WebView loads the allowed URL itself. lastLoadedUrl stays null because
        // the client made no loadUrl call of its own.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.nickjr.tv/games"))
        assertNull(shadowOf(web).lastLoadedUrl) // left to the WebView, which loads it once
        // This host only begins with an allowed domain, yet it must be refused, so whole domains
        // are compared rather than prefixes.
        val lookalike = "https://pbskids.org.tricks.example/"
        assertTrue(client.shouldOverrideUrlLoading(web, lookalike))
        assertEquals(activity.getString(R.string.website_blocked_contact_parent, lookalike), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adHostsAreBlocked() {
        val web = browser().page().web
        val client = shadowOf(web).webViewClient
        // The block list also loads in the background. Polling until a known ad host is
        // intercepted shows that the list is ready.
        waitUntil { client.shouldInterceptRequest(web, request("https://img.doubleclick.net/a.png")) != null }

        // A blocked host gets a response with 0 bytes of body. An allowed host gets null, so the
        // WebView fetches it as usual.
        assertEquals(0, client.shouldInterceptRequest(web, request("https://ads.example.com/b.js"))!!.data.available())
        assertNull(client.shouldInterceptRequest(web, request("https://pbskids.org/app.js")))
    }

    @Test
    fun backAndForward() {
        val activity = browser()
        val page = activity.page()
        page.go("pbskids.org")
        // The shadow WebView keeps no history of its own, so two entries are pushed for back and
        // forward to act on.
        shadowOf(page.web).pushEntryToHistory("https://pbskids.org/")
        shadowOf(page.web).pushEntryToHistory("https://pbskids.org/games")

        // One back and one forward must each reach the WebView exactly once.
        page.click(R.id.btnBack)
        page.click(R.id.btnForward)
        assertEquals(1, shadowOf(page.web).goBackInvocations)
        assertEquals(1, shadowOf(page.web).goForwardInvocations)

        // From the second entry, the first press goes back one page and the next finds none left.
        page.click(R.id.btnBack)
        page.click(R.id.btnBack) // no page left: home
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.clHomePage).visibility)
        page.click(R.id.btnBack) // one tab: leaves the browser
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bookmarksAPageListsAndDeletesIt() {
        val activity = browser()
        val page = activity.page()
        page.go("pbskids.org")
        // The icon and the page start and finish callbacks are fed by hand, so the page holds the
        // icon and URL that a bookmark stores.
        shadowOf(page.web).webChromeClient.onReceivedIcon(page.web, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        shadowOf(page.web).webViewClient.onPageStarted(page.web, "https://pbskids.org/", null)
        shadowOf(page.web).webViewClient.onPageFinished(page.web, "https://pbskids.org/")

        page.click(R.id.btnMenu)
        // The popup's content may be the ListView itself or a view holding it under
        // android.R.id.list, so both are tried.
        val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: it.findViewById(android.R.id.list) }
        // The item is found by its id rather than its position, so the test does not depend on the
        // menu's order.
        val item = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.btnBookmarkThis }
        menu.performItemClick(null, item, 0)
        page.click(R.id.tvBookmark6)

        val rows = activity.supportFragmentManager.findFragmentByTag("bookmarks")!!.requireView()
            .findViewById<LinearLayout>(R.id.llBookmarkContainer)
        // One bookmark is saved for kid1 and shown as one row. Deleting that row must empty both
        // the view and the database.
        assertEquals(listOf("https://pbskids.org/"), activity.dbHelper!!.getAllBookmarks("kid1").map { it.url })
        assertEquals(1, rows.childCount)
        rows.getChildAt(0).click(R.id.btnDelete)
        assertEquals(0, rows.childCount)
        assertTrue(activity.dbHelper!!.getAllBookmarks("kid1").isEmpty())
    }

    @Test
    fun historyIsGroupedByDay() {
        val activity = browser()
        // Stores a history entry at a given day and hour of the same month. That places one entry
        // on day 1 and two on day 2.
        fun visit(title: String, day: Int, hour: Int) = activity.dbHelper!!.insertHistory(
            History(title, "https://pbskids.org/$title", GregorianCalendar(2024, 0, day, hour, 0).timeInMillis), "kid1")
        visit("games", 1, 10)
        visit("math", 2, 9)
        visit("art", 2, 15)
        activity.page().click(R.id.tvBookmark8)

        val history = activity.supportFragmentManager.findFragmentByTag("history")!!.requireView()
            .findViewById<RecyclerView>(R.id.rvHistory).adapter as HistoryAdapter
        // Newest day first. Each day starts with a header row titled with its date as dd-MM-yyyy,
        // followed by its entries, newest first: art at 15:00 before math at 9:00.
        assertEquals(listOf("02-01-2024", "art", "math", "01-01-2024", "games"), history.listOfHistory.map { it.title })
    }

    @Test
    fun switchesAndClosesTabsAndAsksBeforeClosingAll() {
        val activity = browser()
        repeat(2) { activity.page().click(R.id.btnNewTab) }
        fun switcher() = activity.supportFragmentManager.findFragmentByTag("tab_switcher")!!.requireView()
            .findViewById<LinearLayout>(R.id.llTabContainer)

        activity.page().click(R.id.btnTabs)
        // The list shows three tabs, newest first, so index 2 is the oldest. Switching to it moves
        // it to the end of listOfTabs.
        switcher().getChildAt(2).performClick() // the list shows the latest tab first
        assertEquals("tab_1", activity.listOfTabs.keys.last())
        activity.page().click(R.id.btnTabs)
        // Closing index 1 removes the one tab that is neither tab_1 nor tab_2, and leaves those
        // two in the order asserted.
        switcher().getChildAt(1).click(R.id.btnClose)
        assertEquals(listOf("tab_2", "tab_1"), activity.listOfTabs.keys.toList())

        activity.onBackPressed() // leaves the switcher
        // With two tabs open, a back press asks first. The dialog names the tab count, and the
        // activity stays open until Close all is pressed.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.tabs_close_warning, 2), dialog.findViewById<TextView>(R.id.tvInfo).text)
        assertFalse(activity.isFinishing)
        dialog.findViewById<View>(R.id.btnCloseAll).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun allWebsitesListFiltersAndOpensASite() {
        val activity = browser()
        activity.page().click(R.id.tvBookmark5)
        // The website list is started for a result. Its captured intent is then used to build that
        // activity by hand.
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        val list = Robolectric.buildActivity(WhitelistActivity::class.java, opened).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvWebsites)
        // The spinner is hidden once the list has loaded.
        waitUntil { list.findViewById<View>(R.id.spinner).visibility == View.GONE }

        // Typing filters the loaded list at once, leaving a single matching site.
        list.findViewById<EditText>(R.id.etSearch).setText("fun")
        assertEquals(listOf("funbrain.com"), (rv.adapter as WhitelistAdapter).listOfWebsites.map { it.url })
        rv.row(0).performClick()

        assertTrue(list.isFinishing)
        shadowOf(activity).receiveResult(opened, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("https://funbrain.com", shadowOf(activity.page().web).lastLoadedUrl)
    }

    @Test
    fun parentModeAddsAndDeletesDomains() {
        // Parent mode for user kid2, where domains can be added and deleted.
        val activity = Robolectric.buildActivity(WhitelistActivity::class.java,
            Intent(app, WhitelistActivity::class.java).putExtra("parentMode", true).putExtra("uid", "kid2")).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvWebsites)
        waitUntil { activity.findViewById<View>(R.id.spinner).visibility == View.GONE }

        activity.findViewById<View>(R.id.btnAddMode).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Pressing Add with the field still empty must show the error toast and keep the dialog
        // open.
        dialog.findViewById<View>(R.id.btnAdd).performClick()
        assertEquals(activity.getString(R.string.domain_empty_err), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.etDomain).setText("https://www.example.org")
        dialog.findViewById<View>(R.id.btnAdd).performClick()
        // The add is saved in the background, so the test polls until the new row appears.
        waitUntil { (rv.adapter as WhitelistAdapter).listOfWebsites.any { it.url == "example.org" } }

        val urls = (rv.adapter as WhitelistAdapter).listOfWebsites.map { it.url }
        // The server's two default domains come first and the added one last.
        assertEquals(listOf("nickjr.tv", "funbrain.com", "example.org"), urls)
        // Default rows show no delete button. Deleting the added row at position 2 must leave no
        // websites stored for kid2.
        assertEquals(View.GONE, rv.row(0).findViewById<View>(R.id.btnDelete).visibility)
        rv.row(2).click(R.id.btnDelete)
        assertTrue(BrowserDbHelper(activity).getAllWebsites("kid2").isEmpty())
    }
}
