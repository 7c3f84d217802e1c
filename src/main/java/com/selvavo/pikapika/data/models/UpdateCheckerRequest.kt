/*
 * Mutable data class holding a package name, a vendor name and a version code, all with defaults.
 */
package com.selvavo.pikapika.data.models

data class UpdateCheckerRequest (
    var packageName : String? = null,
    var vendorName : String? = null,
    var versionCode : Int = 0
)
