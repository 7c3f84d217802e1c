/*
 * Models one app a user may or may not open as a Room row keyed by userId and package name. The
 * row holds the title, the daily limit (serialized as timeLimit) and the allowed flag, which
 * starts false and flips with toggleAllowed. The icon and category fields are transient, so Gson
 * skips them; category holds one of the CATEGORY_ constants. AppComparator orders lists of these
 * rows, and Attr binds an icon into an ImageView.
 */
package com.selvavo.pikapika.data.models

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName
import java.text.Collator

@Entity(tableName = "AllowedAppsToKidShell", primaryKeys = ["userId", "appPackageName"])
class AllowedAppLocal(var userId: String,
                      @ColumnInfo(name = "appPackageName") var packageName: String,
                      var title: String,
                      @SerializedName("timeLimit") var dailyTimeLimit: Long) {
    var allowed: Boolean = false

    @Transient
    var icon: Drawable? = null

    @Transient
    var category: Int = 0

    /**
     * The no-argument form gives empty keys and a dailyTimeLimit of -1.
     */
    constructor() : this("", "", "", -1) {}

    fun toggleAllowed() {
        allowed = !allowed
    }


    override fun toString(): String {
        return "AllowedAppLocal(packageName='$packageName', userId='$userId', name='$title', dailyTimeLimit=$dailyTimeLimit)"
    }

    /**
     * Sorts by title using the collator for the default locale, so case and accents follow that
     * locale's rules. Only when two titles compare equal does the package name decide; for
     * example, two apps titled "Chess" sort by package.
     */
    class AppComparator : Comparator<AllowedAppLocal> {

        private val sCollator: Collator

        init {
            sCollator = Collator.getInstance()
        }

        override fun compare(firstApp: AllowedAppLocal, secondApp: AllowedAppLocal): Int {
            var sComparison = sCollator.compare(firstApp.title, secondApp.title)
            if (sComparison != 0) {
                return sComparison
            }
            sComparison = sCollator.compare(firstApp.packageName, secondApp.packageName)
            return sComparison
        }
    }


    object Attr {
        @BindingAdapter(value = ["android:appLogo"])
        @JvmStatic
        fun loadAppLogo(view: ImageView, image: Drawable?) {
            // dontAnimate stops Glide from fading in the new image when a recycled view rebinds.
            Glide.with(view.context).load(image).dontAnimate().into(view)
        }
    }

    companion object {

        const val CATEGORY_DEFAULT = 0
        const val CATEGORY_SAFE_APP = 1
        const val CATEGORY_UNSAFE_APP = 2
        var lines = 2
    }
}
