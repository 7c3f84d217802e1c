/*
 * Swaps one of Typeface's built-in static typefaces for a font loaded from the app's assets, using
 * reflection.
 */
package com.selvavo.pikatv.utils

import android.content.Context
import android.graphics.Typeface

/**
 * This class takes a ttf file and uses it as the default font throughout the app.
 */
object FontsOverride {

    fun setDefaultFont(
        context: Context, staticTypefaceFieldName: String,
        fontAssetName: String
    ) {
        val regular = Typeface.createFromAsset(context.assets, fontAssetName)
        replaceFont(staticTypefaceFieldName, regular)
    }

    private fun replaceFont(staticTypefaceFieldName: String, newTypeface: Typeface) {
        try {
            val typefaceField = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
            typefaceField.isAccessible = true
            // The field is static, so set takes null as its target. A missing field or refused
            // access is only printed and leaves the font unchanged.
            typefaceField.set(null, newTypeface)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

}
