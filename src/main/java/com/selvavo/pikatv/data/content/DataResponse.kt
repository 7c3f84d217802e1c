package com.selvavo.pikatv.data.content

/** Holds the playlists, videos and languages
 * returned for a [DataRequest].
 * */
data class DataResponse(
        var playlists: ArrayList<Playlist>,
        var videos:ArrayList<Video>,
        var languages:ArrayList<String>
)
