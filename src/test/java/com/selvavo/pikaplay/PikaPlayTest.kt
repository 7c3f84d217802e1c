/*
 * Drives the games app end to end under Robolectric against TestServer. Each test builds an
 * activity with the extras the launcher passes, advances the main looper with idleFor or polls
 * with waitUntil, and builds each next screen itself from the intent the previous one started. It
 * then checks the screen, the SQLite tables and what the stub server received. Every controller
 * goes into opened so tearDown can close it, and sticky EventBus events are cleared first so none
 * carry over between tests. allGamesList and searchGames are read straight off GamesMainActivity,
 * so they reflect whatever the last loaded screen put there.
 */
package com.selvavo.pikaplay

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordano.adblockwebview.ui.AdBlocksWebViewActivity
import com.pixplicity.easyprefs.library.Prefs
import com.selvavo.pikaplay.activity.GamesMainActivity
import com.selvavo.pikaplay.activity.NetworkErrorActivity
import com.selvavo.pikaplay.activity.SplashActivity
import com.selvavo.pikaplay.adapters.SQLiteDatabaseHandler
import com.selvavo.pikaplay.viewholder.GameAnalytics
import com.selvavo.stubs.server.GamesService
import com.selvavo.testing.TestServer
import com.selvavo.testing.idleFor
import com.selvavo.testing.waitUntil
import java.lang.reflect.Proxy
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class PikaPlayTest {
    /**
     * A getter, so each read returns the application Robolectric set up for the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every ActivityController built in this class is added here, so tearDown closes all of them,
     * including the extra splash and the error screen some tests build.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        TestServer.start()
        // EventBus.getDefault() is one instance for the whole process, so sticky events posted in
        // an earlier test would otherwise be delivered to this test's subscribers.
        EventBus.getDefault().removeAllStickyEvents()
    }

    @After
    fun tearDown() = opened.forEach { it.close() }

    /** The pikaplay splash as the launcher's games tile opens it (AppUtils). */
    private fun splash(age: Int): SplashActivity {
        val intent = Intent(app, SplashActivity::class.java)
            .putExtra("ageCategory", age).putExtra("uid", "kid-1").putExtra("low_end_device", false)
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // launch would.
        return Robolectric.buildActivity(SplashActivity::class.java, intent).also { opened += it }.setup().get()
    }

    /** Splash, then the games screen it opens, with the All tab loaded. */
    private fun games(age: Int = 7): GamesMainActivity {
        val splash = splash(age)
        // Robolectric starts no activity by itself. Advancing the paused main looper by 3500 ms
        // runs the splash's delayed start, which the first test shows has fired by then.
        idleFor(3500)
        val intent = shadowOf(splash).nextStartedActivity
        // The intent the splash started is used unchanged, so the games screen receives exactly
        // the extras the splash put on it.
        val main = Robolectric.buildActivity(GamesMainActivity::class.java, intent).also { opened += it }.setup().get()
        // The game list arrives from the server asynchronously, so the wait is for the list rather
        // than for a fixed time.
        waitUntil { GamesMainActivity.allGamesList.isNotEmpty() }
        return main
    }

    @Suppress("UNCHECKED_CAST")
    private fun card(main: GamesMainActivity, position: Int): View {
        val list = main.requireViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /**
     * Reads every item of whichever tab is showing. The card text is not the stored name: the tabs
     * test expects "Maze Runner" on the card for the stored "maze runner".
     */
    private fun shown(main: GamesMainActivity): List<String> =
        (0 until main.requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
            .map { card(main, it).requireViewById<TextView>(R.id.gameNameText).text.toString() }

    private fun tap(main: GamesMainActivity, id: Int) = main.requireViewById<View>(id).performClick()

    private val manager get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Changes the active network and then calls each registered network callback, with onAvailable
     * when there is a network and onLost when there is not. The final idle runs whatever those
     * callbacks posted to the main thread.
     */
    private fun setNetwork(info: NetworkInfo?) {
        shadowOf(manager).setActiveNetworkInfo(info)
        val network = ShadowNetwork.newInstance(1)
        shadowOf(manager).networkCallbacks.forEach { if (info != null) it.onAvailable(network) else it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun splashStoresTheAgeGroupAndOpensTheGamesScreen() {
        val splash = splash(7)
        // Prefs is read directly. ageCategory holds the value the splash derives from the age
        // extra, not the age itself, and uid holds the extra as passed.
        assertEquals(68, Prefs.getInt("ageCategory", -1))
        assertEquals("kid-1", Prefs.getString("uid", null))
        idleFor(3500)
        assertEquals(GamesMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // A brief pause (the notification shade) and return restarts the wait instead of cancelling it.
        val again = splash(7)
        idleFor(1000)
        // opened.last() is the controller of again. The start happens only if the wait survives
        // the pause: 1000 ms before it and 3500 ms after it.
        opened.last().pause().resume()
        idleFor(3500)
        assertEquals(GamesMainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabsShowServerRecentOfflineAndStarredGames() {
        val main = games(7)
        // Names come from the server list for age 7, in lowercase and in server order.
        assertEquals(listOf("maze runner", "word builder"), GamesMainActivity.allGamesList.map { it.name })
        // Recent and starred rows are written straight to the database, so the tab switches below
        // show only what is stored.
        SQLiteDatabaseHandler(main).addToRecent(GamesMainActivity.allGamesList[0])
        SQLiteDatabaseHandler(main).addToFavorite(GamesMainActivity.allGamesList[1])
        tap(main, R.id.recentGamesBtn)
        assertEquals(listOf("Maze Runner"), shown(main))
        tap(main, R.id.offlineGamesBtn)
        // The Offline tab shows a game that is not in the server list.
        assertEquals(listOf("Guess The Number"), shown(main))
        tap(main, R.id.favoriteGamesBtn)
        assertEquals(listOf("Word Builder"), shown(main))
    }

    @Test
    fun searchFindsGamesByNameAndSaysWhenNoneMatch() {
        val main = games(9)
        tap(main, R.id.btnSearch)
        // Setting the text is enough to run the search, with no submit step.
        main.requireViewById<TextView>(R.id.etSearch).text = "chess"
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.noSearchDataText).visibility)
        // Upper-case "RACE" finds "space race", so matching ignores case. The age 9 list differs
        // from the age 7 one.
        main.requireViewById<TextView>(R.id.etSearch).text = "RACE"
        assertEquals(View.GONE, main.requireViewById<View>(R.id.noSearchDataText).visibility)
        assertEquals(listOf("space race"), GamesMainActivity.searchGames.map { it.name })
    }

    @Test
    fun starringAndUnstarringAGame() {
        val main = games(3)
        // Stars the second game of the All tab. The favourite tab then shows only that game, so
        // card(main, 0) below is the same game.
        card(main, 1).requireViewById<View>(R.id.addToFavoriteBtn).performClick()
        tap(main, R.id.favoriteGamesBtn)
        assertEquals(listOf("Animal Sounds"), shown(main))
        card(main, 0).requireViewById<View>(R.id.addToFavoriteBtn).performClick()
        // Unstarring from the favourite tab drops the game from the list at once and also removes
        // its database row.
        assertEquals(emptyList<String>(), shown(main))
        assertTrue(SQLiteDatabaseHandler(main).favoriteGames.isEmpty())
    }

    @Test
    fun openingAGameAddsItToRecentsRecordsItsPlayAndOpensThePlayer() {
        val main = games(7)
        val game = GamesMainActivity.allGamesList[0]
        card(main, 0).requireViewById<View>(R.id.playGameCardView).performClick()
        // The click path is not finished when performClick returns, so the looper is advanced
        // before the started intent is read.
        idleFor(500)
        val player = shadowOf(main).nextStartedActivity
        assertEquals(AdBlocksWebViewActivity::class.java.name, player.component!!.className)
        assertEquals(game.gameUrl, player.getStringExtra("url"))
        // "Horizontal" is the orientation value the player turns into landscape, as the player
        // test below shows.
        assertEquals("Horizontal", player.getStringExtra("orientation"))
        assertEquals(listOf(game.id), SQLiteDatabaseHandler(main).recentGames.map { it.id })
        // The play record is written asynchronously, so it is polled for rather than asserted
        // straight away.
        waitUntil { SQLiteDatabaseHandler(main).allPlayedGames().any { it.gameId == game.id } }

        // With no network the error screen follows the player, and leaves when the network is back.
        val online = manager.activeNetworkInfo
        setNetwork(null)
        card(main, 1).requireViewById<View>(R.id.playGameCardView).performClick()
        idleFor(500)
        // With no network, both the error screen and the player are started. Both intents are
        // taken from the queue, error first.
        val errorIntent = shadowOf(main).nextStartedActivity
        assertEquals(NetworkErrorActivity::class.java.name, errorIntent.component!!.className)
        assertEquals(AdBlocksWebViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val error = Robolectric.buildActivity(NetworkErrorActivity::class.java, errorIntent).also { opened += it }.setup().get()
        // Building the error screen while still offline starts nothing, so it stays until the
        // network returns.
        assertEquals(null, shadowOf(error).nextStartedActivity)
        // The network callback must outlive a pause and resume for the return below to reach the
        // error screen.
        opened.last().pause().resume() // a brief pause, as under the notification shade
        setNetwork(online)
        assertEquals(GamesMainActivity::class.java.name, shadowOf(error).nextStartedActivity.component!!.className)
    }

    @Test
    fun playAnalyticsAreSentToTheServerThenCleared() {
        val db = SQLiteDatabaseHandler(app)
        // A pending play row is stored before the splash opens. Only the uid and playedTime fields
        // are checked on the server side.
        db.addGame(GameAnalytics("kid-7", 5, "space race", "action", "9to12", 2, 95, 1L, 95))
        splash(10)
        waitUntil {
            // Passes only when the server has the row and the local push table is empty. Clearing
            // before a successful send would leave the server check failing.
            GamesService.analytics().any { it["uid"].asString == "kid-7" && it["playedTime"].asInt == 95 } &&
                db.allPushGames().isEmpty()
        }
    }

    @Test
    fun playerTurnsToTheGamesOrientationAndBlocksAdHosts() {
        val url = "file:///android_asset/offline_games/quick_sums.html"
        val intent = Intent(app, AdBlocksWebViewActivity::class.java).putExtra("url", url).putExtra("orientation", "Horizontal")
        val player = Robolectric.buildActivity(AdBlocksWebViewActivity::class.java, intent).also { opened += it }.setup().get()
        // "Horizontal" maps to sensor landscape, so the player may rotate between the two
        // landscape sides.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.requestedOrientation)
        // The player's WebView is the first child of the content frame.
        val web = player.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Builds a WebResourceRequest with a dynamic Proxy that answers only getUrl and returns
        // null for every other method. Any non-null response from shouldInterceptRequest counts as
        // blocked.
        fun blocked(url: String) = shadowOf(web).webViewClient.shouldInterceptRequest(web,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
                if (m.name == "getUrl") Uri.parse(url) else null } as WebResourceRequest) != null
        assertTrue(blocked("https://pagead2.googlesyndication.com/pagead/show_ads.js"))
        assertFalse(blocked("https://games.example/play.js"))
        // The game's own asset URL must load, so it is not intercepted.
        assertFalse(blocked(url))
    }
}
