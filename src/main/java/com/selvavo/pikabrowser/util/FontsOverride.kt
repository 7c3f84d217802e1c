/*
 * Swaps one of Typeface's static default fonts at runtime: setDefaultFont loads a font from the
 * app's assets, and replaceFont overwrites the named static field by reflection. A missing field
 * or blocked access is printed and ignored, leaving the system font in place.
 */
package com.selvavo.pikabrowser.util

import android.content.Context
import android.graphics.Typeface

object FontsOverride {

    fun setDefaultFont(
            context: Context,
            staticTypefaceFieldName: String, fontAssetName: String) {
        val regular = Typeface.createFromAsset(context.assets, fontAssetName)
        replaceFont(staticTypefaceFieldName, regular)
    }

    private fun replaceFont(
            staticTypefaceFieldName: String,
            newTypeface: Typeface) {
        try {
            val staticField = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
            staticField.isAccessible = true
            staticField.set(null, newTypeface)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
