/*
 * Keeps launcher focus as a top-level flag written by ButtonService.onLauncherFocusChanged.
 */
package com.selvavo.pikapika.services

var isLauncherInFocus: kotlin.Boolean = false
