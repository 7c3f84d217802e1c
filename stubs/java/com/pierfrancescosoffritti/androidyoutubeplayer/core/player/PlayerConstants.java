/*
 * Stand-in for PlayerConstants of the YouTube player library android-youtube-player 10.x
 * (com.pierfrancescosoffritti.androidyoutubeplayer:core), which Maven Central serves only from
 * 11.1.0, without the 10.x members the app calls. Only the constants the app and the stand-in
 * player use.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public final class PlayerConstants {

    private PlayerConstants() {
    }

    public enum PlayerState { BUFFERING, PLAYING, PAUSED, ENDED }

    /** Named by the listener's methods; the stand-in never reports one. */
    public enum PlaybackQuality { }

    /** Named by the listener's methods; the stand-in never reports one. */
    public enum PlaybackRate { }

    /** Named by the listener's methods; the stand-in never reports one. */
    public enum PlayerError { }
}
