/*
 * A report card subject whose play time and grade stay mutable.
 */
package com.selvavo.pikapika.data.models.reportcard

import android.graphics.drawable.Drawable

class Subject(
    val name: String,
    var playTime: Long = 0,
    val icon: Drawable? = null,
    var grade: String = ""
)
