/*
 * One playback entry; every field has a default, so a bare record gets English, Grade 2 and zero
 * times.
 */
package com.selvavo.pikatv.data.analytics

data class PlaybackRecord (
    var uid: String = "",
    var key: String = "",
    var type: String? = null,
    var playlist_title: String? = null,
    var language:String = "English",
    var age_group:String = "Grade 2",
    var total_time:Int = 0,
    var played_time:Int = 0,
    var timestamp: Long = 0L
) {}
