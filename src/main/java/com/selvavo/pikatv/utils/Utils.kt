/*
 * Collects stateless helpers in a companion object: formatting playback time and progress,
 * building thumbnail URLs, mapping a content category to a playlist number and an age to a grade
 * label, and small UI actions. The UI actions show a non-cancelable retry dialog, show a toast
 * with a custom layout, toggle the soft keyboard, and forward a spinner request to the activity.
 * Each UI helper takes its context or activity as a parameter and does nothing when that is null.
 * No state is kept between calls.
 */
package com.selvavo.pikatv.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.selvavo.pikatv.R
import com.selvavo.pikatv.activities.PikaTvActivity

class Utils {

    /**
     * Receives the two button presses of the internet error dialog; each method runs just before
     * the dialog is dismissed.
     */
    interface InternetErrorDialogCallback {
        fun onTryAgainClicked()
        fun onDismissClicked()
    }

    companion object {

         fun updateWaitSpinnerVisibility(show: Boolean, activity: Activity?) {
            if (activity != null) {
                // The cast assumes the activity is a PikaTvActivity; any other Activity throws
                // ClassCastException here.
                val pikaTvActivity = activity as PikaTvActivity
                pikaTvActivity.updateWaitSpinnerVisibility(show)
            }
        }

        fun secToTimeText(duration: Float): CharSequence {
            // Fractions are cut toward zero, so 59.9 seconds counts as 59.
            val intDuration = duration.toInt()
            var secondsString: String
            var minutesString: String
            var hoursString: String
            val seconds = intDuration % 60
            val minutes = (intDuration / 60) % 60
            // Hours wrap at 24, so whole days are dropped: 90061 seconds gives 1 hour, 1 minute
            // and 1 second.
            val hours = (intDuration / 3600) % 24


            hoursString = if (hours < 10) "0$hours" else "$hours"
            minutesString = if (minutes < 10) "0$minutes" else "$minutes"
            secondsString = if (seconds < 10) "0$seconds" else "$seconds"

            // The hour field appears only when it is non-zero: 3725 seconds gives "01:02:05",
            // while 125 seconds gives "02:05".
            if (hours > 0) {
                return "$hoursString:$minutesString:$secondsString"
            }

            return "$minutesString:$secondsString"

        }

        fun getProgressPercentage(currentDuration: Float, totalDuration: Float): Int {
            var percentage: Double

            // calculating percentage
            percentage = (currentDuration / totalDuration) * 100.0

            // return percentage
            return Math.floor(percentage).toInt()
        }

        fun getUrlForFirstVideoId(vid: String): String {
            var url = ""
            // Plain http links are switched to https before the full-URL check below.
            if (vid.startsWith("http://")) {
                url = vid.replace("http://", "https://")
            } else {
                url = vid
            }

            // A value that already looks like a full URL is returned as is. Any other value is
            // treated as a YouTube video id, so "abc" becomes the img.youtube.com mqdefault.jpg
            // thumbnail URL for "abc".
            url = if (url.startsWith("http") && url.contains("://")) {
                url
            } else {
                "https://img.youtube.com/vi/$url/mqdefault.jpg"
            }

            return url
        }

        fun showInternetErrorDialog(
            context: Context?, callback: InternetErrorDialogCallback?,
            systemUIFlags: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        ) {

            if (context != null) {
                var view = LayoutInflater.from(context).inflate(R.layout.no_internet_dialog, null)

                // Because the dialog is not cancelable, back presses and outside taps leave it
                // open; only the two buttons close it.
                var dialog =
                    AlertDialog.Builder(context).setCancelable(false).setView(view).create()

                dialog.window?.setBackgroundDrawable(
                    context.resources.getDrawable(
                        R.drawable.no_internet_bg,
                        null
                    )
                )

                // Applies the flags to the dialog's own window, so showing the dialog keeps the
                // immersive full-screen layout instead of bringing back the system bars.
                dialog.window?.decorView?.systemUiVisibility = systemUIFlags

                view.findViewById<Button>(R.id.btnRetry).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(clickedView: View?) {
                        // With a null callback, the button only closes the dialog.
                        callback?.onTryAgainClicked()
                        dialog.dismiss()
                    }

                })

                view.findViewById<Button>(R.id.btnExit).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(clickedView: View?) {
                        callback?.onDismissClicked()
                        dialog.dismiss()
                    }

                })

                dialog.show()

            }

        }

        fun getPlaylistIdForSpanishContentType(lastKnownContentType: String): Int {
            var playlistId = 500
            var categoryName = lastKnownContentType
            // Matching is exact and case-sensitive; any other text falls back to 500.
            when (categoryName) {
                "Fun Classroom" -> {
                    playlistId = 10000
                }
                "Art & Creativity" -> {
                    playlistId = 10001
                }
                "Social & Emotional" -> {
                    playlistId = 10002
                }
                "General Knowledge" -> {
                    playlistId = 10003
                }
                else -> {
                    playlistId = 500
                }
            }
            return playlistId
        }

        fun forceHideOrShowInputMethod(show: Boolean, context: Context?, view: View?) {
            val imm =
                context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?

            if (show)
                // The keyboard is shown or hidden for the given view; a null context leaves imm
                // null, so neither call runs.
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            else
                imm?.hideSoftInputFromWindow(view?.windowToken, 0)

        }
        fun showPikaPikaToast(context: Context?, message: String, duration: Int ){

            //Displaying Toast
            if(context != null) {
                val toast = Toast(context)
                // The value is used as given by Toast, normally Toast.LENGTH_SHORT or
                // Toast.LENGTH_LONG.
                toast.duration = duration
                val inflater = context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater?
                val toastContainer = inflater!!.inflate(
                    R.layout.custom_toast_layout_tv, null, false
                )
                toastContainer.findViewById<TextView>(R.id.custom_toast_message_tv).text =
                    message
                // The inflated layout replaces the toast's default look, and the message goes into
                // its own text view.
                toast.view = toastContainer
                toast.show()
            }
        }
        fun getAgeGroupFromAge(age:Int): String{
            var ageGroup = ""
            // Every age of 4 or below, including negatives, maps to "Pre Kindergarten", and every
            // age from 11 up maps to "Grade 6".
            when(age) {
                in Int.MIN_VALUE..4 ->
                    ageGroup = "Pre Kindergarten"
                5 ->
                    ageGroup = "Kindergarten"
                6 ->
                    ageGroup = "Grade 1"
                7 ->
                    ageGroup = "Grade 2"
                8 ->
                    ageGroup = "Grade 3"
                9 ->
                    ageGroup = "Grade 4"
                10 ->
                    ageGroup = "Grade 5"
                else ->
                    ageGroup = "Grade 6"
            }
            return ageGroup
        }

    }
}
