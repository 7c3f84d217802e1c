/*
 * Stand-in for the YouTubePlayerView of the YouTube player library android-youtube-player 10.x
 * (com.pierfrancescosoffritti.androidyoutubeplayer:core): Maven Central serves the library only
 * from 11.1.0, which lacks the playerUiController the app calls, and its web player cannot play
 * here. This view plays no picture: it shows the loaded video's id as its own UI, and a handler on
 * the main looper plays each loaded video through its length (VIDEO_DURATION for every video),
 * reporting ready, video id, state, duration and progress to the listeners as the real player
 * does.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {

    /** The length of every video in this stand-in, in seconds. */
    public static final float VIDEO_DURATION = 30f;
    private static final long TICK_MS = 250;

    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView videoIdView;
    private final PlayerUiController playerUiController;
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoIdView = new TextView(context);
        addView(videoIdView);
        playerUiController = new PlayerUiController(videoIdView);
        // Like the web player, it gets ready after the view is made, not during.
        handler.post(() -> {
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady(player);
            }
        });
    }

    public PlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    public boolean addYouTubePlayerListener(YouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    private class Player implements YouTubePlayer {
        private String videoId;
        private float second;
        private boolean playing;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                second = Math.min(second + TICK_MS / 1000f, VIDEO_DURATION);
                for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onCurrentSecond(Player.this, second);
                }
                if (second >= VIDEO_DURATION) {
                    playing = false;
                    report(PlayerState.ENDED);
                } else {
                    handler.postDelayed(this, TICK_MS);
                }
            }
        };

        private final Runnable start = () -> {
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onVideoDuration(Player.this, VIDEO_DURATION);
            }
            play();
        };

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            handler.removeCallbacks(tick);
            handler.removeCallbacks(start);
            this.videoId = videoId;
            second = startSeconds;
            playing = false;
            videoIdView.setText(videoId);
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onVideoId(this, videoId);
            }
            report(PlayerState.BUFFERING);
            handler.postDelayed(start, TICK_MS);
        }

        @Override
        public void play() {
            if (videoId == null || playing) {
                return;
            }
            if (second >= VIDEO_DURATION) {
                second = 0f;
            }
            playing = true;
            report(PlayerState.PLAYING);
            handler.postDelayed(tick, TICK_MS);
        }

        @Override
        public void pause() {
            if (playing) {
                playing = false;
                handler.removeCallbacks(tick);
                report(PlayerState.PAUSED);
            }
        }

        @Override
        public void seekTo(float time) {
            second = Math.max(0f, Math.min(time, VIDEO_DURATION));
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onCurrentSecond(this, second);
            }
        }

        private void report(PlayerState state) {
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onStateChange(this, state);
            }
        }
    }
}
