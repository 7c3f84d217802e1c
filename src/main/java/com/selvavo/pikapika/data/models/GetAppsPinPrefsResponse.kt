/*
 * Carries a success flag, AllowedAppLocal entries and a pin string.
 */
package com.selvavo.pikapika.data.models

data class GetAppsPinPrefsResponse(
    var success: Boolean,
    var apps: ArrayList<AllowedAppLocal>,
    var pin: String
)
