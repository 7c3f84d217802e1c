/*
 * Describes a playlist by name, language, age group and type.
 */
package com.selvavo.pikapika.data.models.reportcard

import java.util.Locale

data class Playlist(
    val name: String,
    val language: String,
    val ageGroup: String,
    val type: String,
){
    override fun toString(): String {
        // Locale.ENGLISH keeps the lowercasing independent of the device's default locale.
        return "$name,$language,$ageGroup,$type".lowercase(Locale.ENGLISH)
    }
}
