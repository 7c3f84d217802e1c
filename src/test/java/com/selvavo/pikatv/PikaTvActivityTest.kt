/*
 * Tests the TV app under Robolectric against TestServer. open starts the server and builds a new
 * PikaTvActivity with the launcher's extras each time it is called, which the analytics test uses
 * to open the app a second time. grid casts a RecyclerView's adapter to VideosPlaylistsAdapter,
 * whose playlists, videos and adapterType are checked directly, and click lets the list lay out
 * before tapping a holder. playFirstScienceVideo chains list loading, a playlist tap and a video
 * tap, and returns the PlayerFragment that is then in the placeholder.
 */
package com.selvavo.pikatv

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikatv.activities.ChannelBrowserActivity
import com.selvavo.pikatv.activities.PikaTvActivity
import com.selvavo.pikatv.adapters.VideosPlaylistsAdapter
import com.selvavo.pikatv.fragments.PlayerFragment
import com.selvavo.pikatv.utils.AnalyticsDbHelper
import com.selvavo.stubs.server.PikaTvService
import com.selvavo.testing.TestServer
import com.selvavo.testing.idleFor
import com.selvavo.testing.touch
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PikaTvActivityTest {

    /** Opens the TV app as the launcher's TV tile does (AppUtils), for a 7-year-old (Grade 2). */
    private fun open(loadChannel: Boolean = false): PikaTvActivity {
        // The server is started inside open, so every test that opens the app has it.
        TestServer.start()
        val intent = Intent().setClass(RuntimeEnvironment.getApplication(), PikaTvActivity::class.java)
            .putExtra("age", 7).putExtra("uid", "kid-1")
            .putExtra("load_channel", loadChannel).putExtra("low_end_device", false)
        return Robolectric.buildActivity(PikaTvActivity::class.java, intent).setup().get()
    }

    private fun grid(activity: PikaTvActivity, id: Int) =
        activity.findViewById<RecyclerView>(id).adapter as VideosPlaylistsAdapter

    private fun click(activity: PikaTvActivity, list: Int, position: Int) {
        // Holders exist only after a layout pass, so the looper runs 100 ms before
        // findViewHolderForAdapterPosition.
        idleFor(100)
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Opens "Science at Home" and plays its first video, "Floating and Sinking". */
    private fun playFirstScienceVideo(activity: PikaTvActivity): PlayerFragment {
        // Waits for the two playlists of the default category. Position 1 is "Science at Home".
        waitUntil { grid(activity, R.id.rvPlaylists).playlists.size == 2 }
        click(activity, R.id.rvPlaylists, 1)
        waitUntil { grid(activity, R.id.rvVideos).videos.size == 3 }
        click(activity, R.id.rvVideos, 0)
        // Gives the player fragment time to be added and start playing before it is looked up.
        idleFor(1000)
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentPlaceholder) as PlayerFragment
    }

    private fun title(activity: PikaTvActivity) = activity.findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun theSecondContentLanguageOpensTheChannelBrowser() {
        // With load_channel set, the activity shows a language dialog.
        val activity = open(loadChannel = true)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picking the second language finishes the activity and starts ChannelBrowserActivity,
        // which is built from the started intent.
        dialog.listView.performItemClick(null, 1, 1L)
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        val browser = Robolectric.buildActivity(ChannelBrowserActivity::class.java, next).setup().get()
        val channels = browser.findViewById<RecyclerView>(R.id.rvChannels)
        waitUntil { channels.adapter!!.itemCount == 3 }
        // Lets the channel list lay out so position 0 has a holder.
        idleFor(100)
        val first = channels.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ethiopian Kids Songs", first.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Songs and rhymes in Amharic for kids", first.findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    @Test
    fun theFourCategoriesShowTheirPlaylists() {
        val activity = open()
        // A lambda, so each call reads the adapter's current playlists.
        val titles = { grid(activity, R.id.rvPlaylists).playlists.map { it.title } }
        // The screen first shows the learning playlists. The loop ends on learningBtn to check
        // that going back shows them again.
        waitUntil { titles() == listOf("Counting Songs", "Science at Home") }
        for ((button, expected) in listOf(
            R.id.showsBtn to listOf("Drawing Animals", "Paper Crafts"),
            R.id.musicBtn to listOf("Planets and Stars", "How Things Work"),
            R.id.exploreBtn to listOf("Feelings"),
            R.id.learningBtn to listOf("Counting Songs", "Science at Home"))) {
            activity.findViewById<View>(button).performClick()
            waitUntil { titles() == expected }
        }
    }

    @Test
    fun searchFindsVideosOrPlaylistsFromTwoLetters() {
        val activity = open()
        val adapter = grid(activity, R.id.rvPlaylists)
        waitUntil { adapter.playlists.isNotEmpty() }
        activity.findViewById<View>(R.id.btnSearch).performClick()
        val words = activity.findViewById<EditText>(R.id.etSearch)
        words.setText("d")
        // The looper, a real 500 ms sleep and a final idle together let any search started by one
        // letter finish and post its result. Both lists stay empty, so a search needs at least two
        // letters.
        idleFor(1000)
        Thread.sleep(500)
        idleFor(0)
        assertTrue(adapter.videos.isEmpty() && adapter.playlists.isEmpty())
        words.setText("draw")
        idleFor(500)
        // adapterType 1 shows videos and 0 shows playlists. A search shows videos first, and the
        // switch button swaps to the matching playlists.
        waitUntil { adapter.adapterType == 1 && adapter.videos.map { it.title } == listOf("Draw a Cat", "Draw an Elephant", "Draw a Fish") }
        activity.findViewById<View>(R.id.btnSwitchPlaylistVideos).performClick()
        waitUntil { adapter.adapterType == 0 && adapter.playlists.map { it.title } == listOf("Drawing Animals") }
    }

    @Test
    fun aPlaylistShowsItsVideos() {
        val activity = open()
        waitUntil { grid(activity, R.id.rvPlaylists).playlists.size == 2 }
        click(activity, R.id.rvPlaylists, 1)
        waitUntil { grid(activity, R.id.rvVideos).videos.map { it.title } == listOf("Floating and Sinking", "Why the Sky Is Blue", "Magnets") }
        assertEquals("Science at Home", activity.findViewById<TextView>(R.id.tvPlaylistName).text.toString())
    }

    @Test
    fun aVideoPlaysWithPauseSeekSuggestionsAndTheNextAtTheEnd() {
        val activity = open()
        val player = playFirstScienceVideo(activity)
        assertEquals("Floating and Sinking", title(activity))
        assertTrue(player.playing)

        val pause = activity.findViewById<View>(R.id.toggle_pause)
        // The same button pauses and resumes.
        pause.performClick()
        assertTrue(!player.playing)
        pause.performClick()
        assertTrue(player.playing)

        val seekBar = activity.findViewById<SeekBar>(R.id.seek_bar)
        // The listener is called directly, so the seek runs as a drag from start to stop.
        val seeking = shadowOf(seekBar).onSeekBarChangeListener
        seeking.onStartTrackingTouch(seekBar)
        seekBar.progress = 50
        seeking.onStopTrackingTouch(seekBar)
        idleFor(1000)
        // With this video, progress 50 puts playback at 00:15.
        assertEquals("00:15", activity.findViewById<TextView>(R.id.current_time).text.toString())

        // 15 more seconds from 00:15 reach the end, and the next video in the playlist starts by
        // itself.
        idleFor(15_000)
        assertEquals("Why the Sky Is Blue", title(activity))

        pause.performClick()
        // Tapping the first suggestion while paused plays "Floating and Sinking" again and starts
        // playback.
        click(activity, R.id.rvSuggestions, 0)
        idleFor(1000)
        assertEquals("Floating and Sinking", title(activity))
        assertTrue(player.playing)
    }

    @Test
    fun theControlsTakeTapsWhileTheSuggestionsRest() {
        val activity = open()
        val player = playFirstScienceVideo(activity)
        // touch() sends a touch rather than performClick, so the taps must get through to the
        // controls past the suggestions.
        activity.findViewById<View>(R.id.toggle_pause).touch()
        assertTrue(!player.playing)
        activity.findViewById<View>(R.id.seek_bar).touch()
        idleFor(1000)
        // A touch on the seek bar moves playback to 00:15, the same point progress 50 gave above.
        assertEquals("00:15", activity.findViewById<TextView>(R.id.current_time).text.toString())
    }

    @Test
    fun eachPlaybackIsRecordedSentAndCleared() {
        val player = playFirstScienceVideo(open())
        val key = player.videosList[0].key
        // Playing for 30 s is later reported as total_time 30.
        idleFor(30_000)
        // Counts the uploads already received, so the new upload is found at that index.
        val sent = PikaTvService.analytics().size

        // Opening the app again sends the pending playback records.
        val next = open()
        idleFor(2000)
        waitUntil { PikaTvService.analytics().size > sent }
        val record = PikaTvService.analytics()[sent].getAsJsonArray("playbackRecords")[0].asJsonObject
        assertEquals(key, record["key"].asString)
        assertEquals("kid-1", record["uid"].asString)
        assertEquals("Science at Home", record["playlist_title"].asString)
        assertEquals(30, record["total_time"].asInt)
        // After a successful send, the records are removed from the local pending table.
        waitUntil { AnalyticsDbHelper(next).getPendingPlaybackRecords().isEmpty() }
    }
}
