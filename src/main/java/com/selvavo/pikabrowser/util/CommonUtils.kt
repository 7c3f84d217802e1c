/*
 * Stateless helpers for the browser: a seed bookmark list, timestamp-to-date splitting, square
 * thumbnail scaling, URL trimming and completion, and hiding the soft keyboard. Methods taking a
 * nullable Context or Activity do nothing on null and return their input unchanged when they
 * return a value.
 */
package com.selvavo.pikabrowser.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import com.selvavo.pikabrowser.R
import com.selvavo.pikabrowser.data.Bookmark
import com.selvavo.pikabrowser.data.DateFormat
import java.util.Calendar

object CommonUtils {

    /**
     * Seed bookmarks, each built from a title, an icon image URL and a site URL; the list is a
     * var, so callers can replace it.
     */
    var defaultBookmarks = listOf(
            Bookmark("Nick Jr",
                    "http://www.nickjr.tv/iphone180.png",
                    "http://www.nickjr.tv/"
            ),
            Bookmark("Funbrain",
                    "https://pbs.twimg.com/profile_images/855095080629272576/f0Q5NVjA_400x400.jpg",
                    "https://funbrain.com/"
            ),
            Bookmark("Nat Geo",
                    "https://kids.nationalgeographic.com/etc.clientlibs/ui/clientlibs/resources/kidsea/apple-touch-icon.ngsversion.aM4EVweg.png",
                    "https://kids.nationalgeographic.com/"
            ),
            Bookmark("Scholastic Kids",
                    "https://kids.scholastic.com/content/dam/scholastic/kids/games/Apps/homebase/SCH-AppIcon-HomeBase_512.png",
                    "https://kids.scholastic.com/kids/home/"
            )
    )

    /**
     * Reads fields from a Calendar in the device's default time zone; Calendar.MONTH counts from
     * zero, hence the +1, so a January timestamp gives month "01", and day 5 is padded to "05".
     */
    fun getFormattedDateFromTimeStamp(timestamp: Long): DateFormat {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
        val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
        val year = calendar.get(Calendar.YEAR).toString()
        return DateFormat(day, month, year)
    }

    /**
     * Scales to a filtered square of bookmark_thumb_size pixels; the input is cast directly, so it
     * must be a BitmapDrawable. Without a context the original drawable comes back unscaled.
     */
    fun getScaledDrawable(input: Drawable, context: Context?): Drawable {
        if (context != null) {
            val bitmap = (input as BitmapDrawable).bitmap
            val size = context.resources.getDimensionPixelSize(R.dimen.bookmark_thumb_size)
            return BitmapDrawable(context.resources, Bitmap.createScaledBitmap(bitmap, size, size, true))
        }
        return input
    }

    /**
     * Same square scaling as getScaledDrawable but sized by tab_thumb_size; a null bitmap or
     * context passes the input straight through.
     */
    fun getScaledBitmap(input: Bitmap?, context: Context?): Bitmap? {
        val newBitmap: Bitmap?
        if (input != null && context != null) {
            val size = context.resources.getDimensionPixelSize(R.dimen.tab_thumb_size)
            newBitmap = Bitmap.createScaledBitmap(input, size, size, true)
        } else {
            newBitmap = input
        }
        return newBitmap
    }

    fun getFormattedDomain(originalDomain: String): String {
        var formattedUrl = originalDomain
        try {
            if (formattedUrl.startsWith("https://")) {
                formattedUrl = formattedUrl.substring(8, formattedUrl.length)
            } else if (formattedUrl.startsWith("http://")) {
                formattedUrl = formattedUrl.substring(7, formattedUrl.length)
            }
            if (formattedUrl.startsWith("www.")) {
                formattedUrl = formattedUrl.substring(4, formattedUrl.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedUrl
    }

    fun getFormattedUrl(originalUrl: String): String {
        return if (!originalUrl.startsWith("http")) "https://$originalUrl" else originalUrl
    }

    fun hideSoftKeyboard(activity: Activity?) {
        if (activity != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view there is no window token to pass, so the keyboard is left as it
            // is.
            var view = activity.currentFocus
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
