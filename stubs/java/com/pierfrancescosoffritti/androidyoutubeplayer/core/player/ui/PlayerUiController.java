/*
 * Stand-in for the UI controller of the YouTube player view of android-youtube-player 10.x (see
 * PlayerConstants), which the app asks to hide the library's own controls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui;

import android.view.View;

public class PlayerUiController {

    private final View controls;

    public PlayerUiController(View controls) {
        this.controls = controls;
    }

    public PlayerUiController showUi(boolean show) {
        controls.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }
}
