/*
 * Holds one playlist's id and title, plus an optional first video id.
 */
package com.selvavo.pikatv.data.content

data class Playlist(
        var id: Int,
        var title: String = "",
        var firstVideoId: String? = null
)
