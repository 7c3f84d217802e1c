/*
 * A top app's name, icon and usage time, the time kept as a string.
 */
package com.selvavo.pikapika.data.models.reportcard

import android.graphics.drawable.Drawable

class TopApp(
    val name: String,
    val icon: Drawable,
    val usageTime: String
)
