/*
 * Holds a video's title and a key that stays null unless set.
 */
package com.selvavo.pikatv.data.content

data class Video(
        var title:String="",
        var key:String?=null
)
