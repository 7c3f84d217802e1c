/*
 * Pairs a user id, sent in JSON as "uid", with allowed apps and an update flag.
 */
package com.selvavo.pikapika.data.models

import com.google.gson.annotations.SerializedName

class UserAppPreferences(
        @SerializedName("uid")
        var userId : String?,
        var apps : List<AllowedAppLocal>?,
        var updateOnlyInstalledApps : Boolean = false
)
