/*
 * Plays a list of videos in an embedded YouTube player, with custom controls, a horizontal
 * suggestions strip and playback analytics. The player listener drives the flow: onReady loads
 * videosList[indexToPlay], onVideoId records the new current video and resets the played-seconds
 * counter, and onStateChange moves to the next video on ENDED and schedules the controls to hide
 * on PLAYING. A background thread counts seconds while playing. addEntryToAnalytics writes one
 * record per video when it ends, when a suggestion is picked, or when the fragment is destroyed.
 * Taps and swipes work only if the host activity passes its touch events to receiveTouchEvent.
 */
package com.selvavo.pikatv.fragments

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.solver.widgets.Rectangle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvavo.pikatv.R
import com.selvavo.pikatv.adapters.SuggestionsAdapter
import com.selvavo.pikatv.data.analytics.PlaybackRecord
import com.selvavo.pikatv.data.content.Video
import com.selvavo.pikatv.databinding.FragmentPlayerBinding
import com.selvavo.pikatv.utils.AnalyticsDbHelper
import com.selvavo.pikatv.utils.Utils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

const val TAG = "PlayerFragment"
const val HIDE_CONTROLS_DELAY_MS = 4000L

class PlayerFragment(
    var videosList: ArrayList<Video> = arrayListOf(),
    var indexToPlay: Int = 0,
    private var contentType: String? = null,
    private var playlistTitle: String? = null
) : BaseFragment() {

    /**
     * Distance the suggestions, controls and dim layer slide up when expanded;
     * prepareSuggestionsRecycler sets it to 32% of the shorter screen side.
     */
    private var controlsStartingY = 0f
    lateinit var binding: FragmentPlayerBinding
    /**
     * Null until onReady, and every playback call is null-safe, so taps before then do nothing.
     */
    var player: YouTubePlayer? = null
    private var gestureDetector: GestureDetector? = null
    /**
     * True only while the reported state is PLAYING; the counter thread and the gesture handlers
     * both read it.
     */
    var playing: Boolean = false
    var suggestionsAdapter: SuggestionsAdapter? = null
    var seekBar: SeekBar? = null
    var currentTimeView: TextView? = null
    var totalTimeView: TextView? = null
    var playPauseBtn: ImageButton? = null
    private var fullscreenBtn: ImageButton? = null
    var temporaryBottomControlsHandler: Handler? = null
    var temporaryBottomControlsRunnable: Runnable? = null
    /**
     * While true, onCurrentSecond stops moving the seek bar so it does not fight the user's drag;
     * it is cleared 500 ms after release.
     */
    var userControllingSeekBar = false
    /**
     * Largest finger travel in pixels between down and up that still counts as a tap; loaded from
     * resources.
     */
    private var swipeDetectionOffset = 10
    private var lastDownPoint = Point(0, 0)
    /**
     * True when the controls are hidden and only the video shows; showOrHideControlsAndSuggestions
     * flips it.
     */
    var fullscreen = true
    @Volatile
    var videoPlayedTime = 0
    /**
     * Last second applied to the UI; -1 lets the first callback pass the 0.5 s change filter.
     */
    var currentSecond = -1f
    /**
     * Set in onDestroy; it stops the counter thread and makes player callbacks return early.
     */
    var isFinishing = false
    /**
     * False from a new video id until 3.8 s after that video first plays, which keeps the title
     * and controls visible during that window.
     */
    var canHideCustomTitle = true
    private var currentVideoItem: Video? = null
    var lastVideoItem: Video? = null // prevents multiple calls in onStateChange for the same video
    /**
     * Area where a tap hides the controls while they are shown; taps outside it are left to the
     * controls.
     */
    private val playerVisibleRectangle = Rectangle()
    private var lastVideoAddedInAnalytics = ""  // prevents duplicate analytics entries for the same video
    /**
     * Negative until onVideoDuration reports a length.
     */
    private var currentVideoDuration = -1f
    private var videoStartTime = System.currentTimeMillis()

    /**
     * Wakes once per second and adds a second only while playing, so paused or buffering time is
     * not counted. The exit check runs before each sleep, so the loop can run up to one more
     * second after the fragment finishes.
     */
    private val timeCounterThread = Thread {
        while (true) {
            if (isFinishing || activity?.isDestroyed == true)
                break
            try {
                Thread.sleep(1000)
                if (!isFinishing && playing) {
                    synchronized(this@PlayerFragment) { videoPlayedTime++ }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
    private var dbHelper: AnalyticsDbHelper? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started once per instance; a Thread cannot be started twice, so onCreate must not run
        // again on the same object.
        timeCounterThread.start()
        context?.let {
            dbHelper = AnalyticsDbHelper(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Resumes playback one second after the screen returns, unless the fragment is finishing;
        // if the player is not ready yet, nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing)
                player?.play()
        }, 1000)
    }

    override fun onPause() {
        super.onPause()
        // Drops pending auto-hide runs so they do not fire while paused.
        temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerBinding.inflate(layoutInflater, container, false)
        // Hides the library's built-in UI; the custom views in binding.controls replace it.
        binding.youtubePlayerView.playerUiController.showUi(false)
        // Needs binding to be set, so it runs after inflation.
        prepareWidgetActions()
        return binding.root
    }

    private fun prepareWidgetActions() {
        swipeDetectionOffset = resources.getDimensionPixelSize(R.dimen.swipe_detect_offset)
        seekBar = binding.controls.findViewById(R.id.seek_bar)
        currentTimeView = binding.controls.findViewById(R.id.current_time)
        totalTimeView = binding.controls.findViewById(R.id.total_time)
        playPauseBtn = binding.controls.findViewById(R.id.toggle_pause)
        fullscreenBtn = binding.controls.findViewById(R.id.toggle_fullscreen)
        binding.backBtn.setOnClickListener {
            activity?.onBackPressed()
        }
        // The seek bar and buttons are looked up above before these steps attach listeners to
        // them.
        preparePlayerView()
        preparePlayPauseAndSeekBar()
        prepareSuggestionsRecycler()
        prepareGesturesDetector()
    }

    private fun prepareGesturesDetector() {
        val swipeMinDistance = resources.getDimensionPixelSize(R.dimen.swipe_min_distance)
        val swipeMaxOffPath = resources.getDimensionPixelSize(R.dimen.swipe_max_off_distance)
        val swipeThresholdVelocity = resources.getDimensionPixelSize(R.dimen.swipe_thresh_velocity)

        gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {


            // Only vertical flings count. An upward fling with the controls shown cancels
            // auto-hide and toggles the strip. A downward fling with the controls shown restarts
            // the 4 s auto-hide, starts playback if paused, and toggles the strip.
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                try {
                    // Rejects flings that drift sideways by more than swipeMaxOffPath pixels.
                    if (abs(e1.x - e2.x) > swipeMaxOffPath) return false
                    if (e1.y - e2.y > swipeMinDistance && abs(velocityY) > swipeThresholdVelocity) {
                        println("debuggestures onFling bottom to top")
                        if (!fullscreen) {
                            temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
                            expandOrContractSuggestions()
                        }
                    } else if (e2.y - e1.y > swipeMinDistance && abs(velocityY) > swipeThresholdVelocity) {
                        println("debuggestures onFling top to bottom")
                        if (!fullscreen && playing) {
                            temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
                            temporaryBottomControlsRunnable?.let { temporaryBottomControlsHandler?.postDelayed(it, 4000) }
                            expandOrContractSuggestions()
                        } else if (!fullscreen && !playing) {
                            player?.play()
                            temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
                            temporaryBottomControlsRunnable?.let { temporaryBottomControlsHandler?.postDelayed(it, 4000) }
                            expandOrContractSuggestions()
                        }
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                } catch (e: Exception) {
                    Log.e("PlayerFragment", "error on line 177 pikatv")
                    return false
                }
            }

        })
    }

    private fun prepareSuggestionsRecycler() {
        val matrix = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(matrix)

        // Uses the shorter side as height and the longer as width whatever the orientation; e.g.
        // 1920x1080 gives screenHeight 1080, recyclerHeight 432 and controlsStartingY 345.6.
        val screenHeight = if (matrix.heightPixels < matrix.widthPixels) matrix.heightPixels else matrix.widthPixels
        val screenWidth = if (matrix.heightPixels < matrix.widthPixels) matrix.widthPixels else matrix.heightPixels
        val recyclerHeight = (screenHeight * 0.4f).toInt()

        controlsStartingY = screenHeight * 0.32f
        context?.let { context ->
            binding.rvSuggestions.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val listener = object : VideoClickListener {
                override fun onVideoClick(videosList: ArrayList<Video>, index: Int) {

                    // Logs the video being left before switching away from it.
                    addEntryToAnalytics(currentVideoItem)
                    // Loads only when the picked index is within the clicked list and the current
                    // index is not negative; onVideoId then reads the new current video from the
                    // fragment's own videosList at indexToPlay.
                    if (index < videosList.size && indexToPlay > -1) {
                        indexToPlay = index
                        player?.loadVideo(videosList[index].key!!, 0f)
                    }
                }

            }
            suggestionsAdapter = SuggestionsAdapter(context, 1, recyclerHeight, listener)
            // The adapter is attached only when there are videos; an empty list leaves the
            // recycler without one.
            if (videosList.isNotEmpty()) {
                suggestionsAdapter?.videos = videosList
                // Marks the starting video as playing; indexToPlay must be a valid index here.
                suggestionsAdapter?.playingVideo = videosList[indexToPlay].key ?: ""
                binding.rvSuggestions.adapter = suggestionsAdapter
            }
        }

        // A press on the strip cancels auto-hide; the touch is consumed, blocking scrolls, while
        // the strip sits collapsed at translationY 0.
        binding.rvSuggestions.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
            }
            return@setOnTouchListener binding.rvSuggestions.translationY == 0f
        }

        // Tap area spans the full width, from below the back button down to above a band of 8% of
        // the height plus the controls and back-button sizes.
        playerVisibleRectangle.setBounds(
            0,
            resources.getDimensionPixelSize(R.dimen.back_btn_size_big),
            screenWidth,
            screenHeight - ((screenHeight * 0.08f).toInt() + resources.getDimensionPixelSize(R.dimen.controls_height) + resources.getDimensionPixelSize(R.dimen.back_btn_size_big))
        )
    }

    private fun preparePlayPauseAndSeekBar() {
        // Chooses pause or play from the last reported state; the icon changes when onStateChange
        // fires.
        playPauseBtn?.setOnClickListener {
            player?.let {
                if (playing) it.pause()
                else it.play()
            }
        }
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (userControllingSeekBar && fromUser) {
                    currentTimeView?.let {
                        // Shows the time under the thumb during a drag: progress is a percentage
                        // of the duration, e.g. 25 on a 200 s video shows 50 s.
                        it.text = Utils.secToTimeText(progress.toFloat() / 100 * currentVideoDuration)
                    }
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userControllingSeekBar = true
                temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

                // Seeks to progress percent of the duration, e.g. 40 on a 300 s video seeks to 120
                // s.
                player?.seekTo(seekBar.progress * currentVideoDuration / 100)
                // For 500 ms after release, onCurrentSecond still skips its updates, giving the
                // seek time to take effect.
                Handler(Looper.getMainLooper()).postDelayed({
                    userControllingSeekBar = false
                }, 500)
                temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
                // Auto-hide restarts only while playing, so a paused video keeps its controls up.
                if (playing)
                    temporaryBottomControlsRunnable?.let { temporaryBottomControlsHandler?.postDelayed(it, 4000) }
            }
        })
        // Starts playback and toggles between the controls view and the plain video.
        fullscreenBtn?.setOnClickListener {
            player?.play()
            temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
            showOrHideControlsAndSuggestions()
        }
        // Every auto-hide in this class posts this runnable, which toggles the controls, after a 4
        // s delay.
        temporaryBottomControlsHandler = Handler(Looper.getMainLooper())
        temporaryBottomControlsRunnable = Runnable {
            showOrHideControlsAndSuggestions()
        }
    }

    private fun preparePlayerView() {
        binding.youtubePlayerView.addYouTubePlayerListener(object : YouTubePlayerListener {
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                // Updates only when the reported second moves more than 0.5 s from the last
                // applied one, and never during a drag.
                if (!isFinishing && !userControllingSeekBar && abs(second - currentSecond) > 0.5f) {
                    currentSecond = second
                    player?.let {
                        if (playing) {
                            // Progress is computed from currentVideoDuration, which stays -1 until
                            // onVideoDuration arrives.
                            seekBar?.progress = (Utils.getProgressPercentage(currentSecond, currentVideoDuration))
                            currentTimeView?.text = Utils.secToTimeText(second)
                        }
                    }
                }
            }

            // Keeps the player and starts the video at indexToPlay if that index is in range;
            // otherwise the player stays idle.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                player = youTubePlayer
                if (indexToPlay < videosList.size && indexToPlay > -1) {
                    player?.loadVideo(videosList[indexToPlay].key!!, 0f)
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                if (isFinishing)
                    return
                // Any state other than PLAYING, buffering included, counts as not playing for the
                // counter and the gestures.
                playing = state == PlayerState.PLAYING
                // The spinner shows for every state except playing, paused and ended.
                binding.waitSpinner.visibility = if (playing || state == PlayerState.PAUSED || state == PlayerState.ENDED) View.GONE else View.VISIBLE
                if (state == PlayerState.ENDED) {
                    addEntryToAnalytics(currentVideoItem)
                    // The next video is the one after the current one in the list; e.g. current at
                    // index 2 of 5 loads index 3, while the last one gives 5 and playback stops. A
                    // current video missing from the list gives -1 + 1, so index 0 loads.
                    val i = videosList.indexOf(currentVideoItem) + 1
                    if (i < videosList.size && indexToPlay > -1) {
                        indexToPlay = i
                        player?.loadVideo(videosList[i].key!!, 0f)
                    }
                } else if (state == PlayerState.PLAYING) {
                    if (!fullscreen) {
                        temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
                        temporaryBottomControlsRunnable?.let { temporaryBottomControlsHandler?.postDelayed(it, 4000) }
                    }
                    playPauseBtn?.setImageDrawable(resources.getDrawable(R.drawable.pause, null))

                    // Runs once per new video; lastVideoItem keeps later PLAYING events, such as
                    // resuming after a pause, from scheduling it again. After 3.8 s it lets the
                    // title hide, just before the 4 s auto-hide fires, and brings the controls
                    // back if they were hidden meanwhile.
                    if (currentVideoItem != lastVideoItem) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (fullscreen) {
                                showOrHideControlsAndSuggestions()
                            }
                            canHideCustomTitle = true
                        }, 3800)
                        lastVideoItem = currentVideoItem
                    }
                    hideSystemUI()
                } else if (state == PlayerState.PAUSED) {
                    temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
                    playPauseBtn?.setImageDrawable(resources.getDrawable(R.drawable.play, null))
                    // Pausing cancels auto-hide and raises the strip (0 means expand), so the
                    // controls stay up.
                    expandOrContractSuggestions(0)
                }
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                totalTimeView?.text = Utils.secToTimeText(duration)
                // Also sets the scale used for the seek bar percentage and for seeking.
                currentVideoDuration = duration
            }

            override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {

            }

            override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {

            }

            override fun onApiChange(youTubePlayer: YouTubePlayer) {

            }

            override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {

            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                // Each new video id restarts the timing that addEntryToAnalytics reads, so the
                // previous video's record has to be written first, as the click and ENDED paths
                // do.
                videoStartTime = System.currentTimeMillis()
                synchronized(this@PlayerFragment) { videoPlayedTime = 0 }
                // Relies on indexToPlay being set before loadVideo, which each load path in this
                // class does.
                currentVideoItem = videosList[indexToPlay]
                suggestionsAdapter?.let {
                    it.playingVideo = videoId
                    it.notifyDataSetChanged()
                }
                // Keeps the title and controls from hiding until 3.8 s after playback starts.
                canHideCustomTitle = false
                if (fullscreen) showOrHideControlsAndSuggestions()
                binding.tvTitle.text = currentVideoItem?.title
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {

            }
        })
    }

    override fun onDestroy() {
        // Logs the last video before isFinishing makes the listeners ignore further callbacks; the
        // player view is released last.
        addEntryToAnalytics(currentVideoItem)
        isFinishing = true
        super.onDestroy()
        binding.youtubePlayerView.release()
    }

    /**
     * -1 toggles according to whether the strip sits collapsed at translationY 0, 0 forces expand,
     * 1 forces collapse; any other value does nothing.
     */
    fun expandOrContractSuggestions(visibility: Int = -1) {
        when (visibility) {
            -1 -> {
                if (binding.rvSuggestions.translationY == 0f)
                    expandSuggestions()
                else
                    contractSuggestions()
            }

            0 -> expandSuggestions()
            1 -> contractSuggestions()
        }
    }

    private fun expandSuggestions() {
        // translationYBy is relative, so this guard keeps repeated expands from sliding the views
        // further; the spinner moves half as far.
        if (binding.rvSuggestions.translationY == 0f) {
            binding.rvSuggestions.animate().translationYBy(-controlsStartingY).setDuration(200).start()
            binding.controls.animate().translationYBy(-controlsStartingY).setDuration(200).start()
            binding.dimControlsSuggestions.animate().translationYBy(-controlsStartingY).setDuration(200).start()
            binding.waitSpinner.animate().translationY(-controlsStartingY / 2).setDuration(200).start()
        }
        // Suggestions accept clicks only while expanded.
        suggestionsAdapter?.itemsClickable = true
    }

    private fun contractSuggestions() {
        suggestionsAdapter?.itemsClickable = false
        // Absolute translationY(0) makes repeated contracts harmless.
        binding.rvSuggestions.animate().translationY(0f).setDuration(200).start()
        binding.controls.animate().translationY(0f).setDuration(200).start()
        binding.dimControlsSuggestions.animate().translationY(0f).setDuration(200).start()
        binding.waitSpinner.animate().translationY(0f).setDuration(200).start()
    }

    /**
     * When hidden, shows the strip, controls, dim layer and title bar and starts the 4 s
     * auto-hide. Otherwise it hides them unless canHideCustomTitle is false, then collapses the
     * strip. fullscreen flips either way, so during the title window it can read true while the
     * views stay visible.
     */
    fun showOrHideControlsAndSuggestions() {
        if (fullscreen) {
            binding.rvSuggestions.visibility = View.VISIBLE
            binding.controls.visibility = View.VISIBLE
            binding.dimControlsSuggestions.visibility = View.VISIBLE
            binding.layoutBackTitle.visibility = View.VISIBLE
            temporaryBottomControlsHandler?.removeCallbacksAndMessages(null)
            temporaryBottomControlsRunnable?.let { temporaryBottomControlsHandler?.postDelayed(it, 4000) }
            fullscreen = false
        } else {
            if (canHideCustomTitle) {
                binding.rvSuggestions.visibility = View.INVISIBLE
                binding.controls.visibility = View.GONE
                binding.dimControlsSuggestions.visibility = View.GONE
                binding.layoutBackTitle.visibility = View.GONE
            }
            expandOrContractSuggestions(1)
            fullscreen = true
        }

    }

    /**
     * An up event is a tap when it lands under swipeDetectionOffset pixels from the down point and
     * the strip is collapsed; e.g. with offset 10, down at (100,100) and up at (106,108) is
     * exactly 10 away and is not a tap. With controls hidden any tap shows them; with them shown,
     * only taps inside playerVisibleRectangle hide them. Every event then goes to the fling
     * detector.
     */
    fun receiveTouchEvent(ev: MotionEvent?) {
        ev?.let {
            if (it.action == MotionEvent.ACTION_UP) {

                // a tap (movement below the swipe offset) toggles the controls
                if (sqrt((lastDownPoint.x - ev.x).toDouble().pow(2.0).toFloat() + (lastDownPoint.y - ev.y).toDouble().pow(2.0).toFloat()).toFloat() < swipeDetectionOffset)
                    if (binding.rvSuggestions.translationY == 0f) {
                        if (fullscreen)
                            showOrHideControlsAndSuggestions()
                        else if (playerVisibleRectangle.contains(lastDownPoint.x, lastDownPoint.y) && !fullscreen)
                            showOrHideControlsAndSuggestions()
                    }
            } else if (it.action == MotionEvent.ACTION_DOWN) {
                // Stores the down point for the tap-distance and rectangle checks on the matching
                // up.
                lastDownPoint.x = it.x.toInt()
                lastDownPoint.y = it.y.toInt()
            }
            try {
                gestureDetector?.onTouchEvent(it)
            } catch (_:Exception) {

            }
        }
    }

    interface VideoClickListener {
        fun onVideoClick(videosList: ArrayList<Video>, index: Int = -1)
    }

    /**
     * Writes at most one record per video key in a row. It skips a null video, an empty key or
     * title, a key equal to the last one written, or an empty user id. played_time is the
     * counter's seconds, total_time is the duration in whole seconds (-1 if unknown), and
     * timestamp is when the video id arrived.
     */
    private fun addEntryToAnalytics(videoItem: Video?) {

        videoItem?.let { currentVideo ->

            if (!currentVideo.key.isNullOrEmpty() && currentVideo.title!!.isNotEmpty() && lastVideoAddedInAnalytics != currentVideo.key) {
                val videoId = currentVideo.key!!
                val timePlayed = videoPlayedTime
                val currentAgeGroup = ageGroup
                val currentUserId = userId
                if (currentUserId.isNotEmpty()) {
                    // Set only when a record is written, so a video skipped for lack of a user id
                    // can still be logged later.
                    lastVideoAddedInAnalytics = videoId

                    val entry = PlaybackRecord(
                        uid = currentUserId,
                        key = videoId,
                        type = contentType,
                        playlist_title = playlistTitle,
                        language = if (getString(R.string.spanish) == "yes") "Spanish" else "English",
                        age_group = currentAgeGroup,
                        total_time = currentVideoDuration.toInt(),
                        played_time = timePlayed,
                        timestamp = videoStartTime
                    )

                    println("PlayerFragment addEntryToAnalytics: $entry")

                    dbHelper?.insertPlaybackRecord(entry)
                }
            }
        }
    }


}
