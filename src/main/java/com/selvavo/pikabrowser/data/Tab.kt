/*
 * Describes a browser tab; its string form leaves out the thumbnail bitmap.
 */
package com.selvavo.pikabrowser.data

import android.graphics.Bitmap

data class Tab(var tag: String, var url: String?, var title: String?, var thumbnail: Bitmap?) {
    override fun toString(): String {
        return "Tab(tag='$tag', url=$url, title=$title)"
    }
}
