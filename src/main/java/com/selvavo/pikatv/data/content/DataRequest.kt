package com.selvavo.pikatv.data.content

/** Describes a request for content.
 * The [requestType] codes are listed in the companion object.
 * Other parameters may be set depending on
 * the type of request.
 * */
data class DataRequest(
        var userId:String = "",
        var requestType: Int = REQUEST_TYPE_GET_PLAYLISTS,
        var contentType: String = "Fun Classroom",
        var ageGroup: String = "Grade 2",
        var language: String = "English",
        var playlistId: Int = -1,
        var keywords: String? = null
) {
    companion object {
        /** Codes for the types of requests. */
        const val REQUEST_TYPE_GET_PLAYLISTS = 10
        /**
         * The codes must stay distinct, since a request tells them apart by this one Int alone.
         */
        const val REQUEST_TYPE_GET_VIDEOS_FOR_PLAYLISTS = 11
        const val REQUEST_TYPE_GET_PLAYLISTS_SEARCH_RESULT = 12
        const val REQUEST_TYPE_GET_VIDEOS_SEARCH_RESULT = 13
        const val REQUEST_TYPE_GET_ALL_LANGUAGES = 14
        /**
         * Each NEW_CONTENT code is its plain counterpart plus 90, e.g. 11 becomes 101; the
         * languages code 14 has no such counterpart.
         */
        const val REQUEST_TYPE_GET_PLAYLISTS_NEW_CONTENT = 100
        const val REQUEST_TYPE_GET_VIDEOS_FOR_PLAYLISTS_NEW_CONTENT = 101
        const val REQUEST_TYPE_GET_PLAYLISTS_SEARCH_RESULT_NEW_CONTENT = 102
        const val REQUEST_TYPE_GET_VIDEOS_SEARCH_RESULT_NEW_CONTENT = 103
    }
}
