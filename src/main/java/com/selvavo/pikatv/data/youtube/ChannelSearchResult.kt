/*
 * Mutable, all-nullable model of one channel search hit: a snippet with channel id, title,
 * description and a default thumbnail URL.
 */
package com.selvavo.pikatv.data.youtube

data class ChannelSearchResult(
    var snippet: Snippet? = null
) {
    data class Snippet(
        var channelId: String? = null,
        var title: String? = null,
        var description: String? = null,
        var thumbnails: Thumbnails? = null
    )

    data class Thumbnails(
        var default: Thumbnail? = null,
    )

    data class Thumbnail(
        var url: String? = null,
    )
}
