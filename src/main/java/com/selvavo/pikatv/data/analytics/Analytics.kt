/*
 * Bundles mutable lists of playback and search records; version defaults to 5.
 */
package com.selvavo.pikatv.data.analytics

data class Analytics(
    var version : Int = 5,
    var playbackRecords: ArrayList<PlaybackRecord> = ArrayList(),
    var searchRecords: ArrayList<SearchRecord> = ArrayList(),
)
