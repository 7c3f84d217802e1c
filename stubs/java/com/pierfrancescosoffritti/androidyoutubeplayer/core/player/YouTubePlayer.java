/*
 * Stand-in for the YouTubePlayer interface of the YouTube player library android-youtube-player
 * 10.x (see PlayerConstants): the calls the app makes on a ready player.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(float time);
}
