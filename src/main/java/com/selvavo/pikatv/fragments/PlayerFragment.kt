package com.selvavo.pikatv.fragments

const val TAG = "PlayerFragment"
/**
 * This is 4000 ms, or 4 seconds.
 */
const val HIDE_CONTROLS_DELAY_MS = 4000L
