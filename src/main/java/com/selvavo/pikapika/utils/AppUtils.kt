/*
 * Groups helpers used across the app: building intents that open each bundled sub-app's entry
 * activity with the child's age and user id, scheduling periodic background work, restarting from
 * the splash screen, showing styled dialogs and toasts, formatting timestamps and durations, and
 * migrating stored settings. Every dialog builder follows one pattern: inflate a layout, apply the
 * shared no_internet_bg background and the caller's system UI flags, wire the buttons, then show.
 * Dialogs that return LiveData post the user's choice to it, so callers must observe the returned
 * object to get the answer. The location lookup writes its results into the given
 * PreferencesHelper from a background thread.
 */
package com.selvavo.pikapika.utils

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.selvavo.pikabrowser.activities.BrowserActivity
import com.selvavo.pikapika.BuildConfig
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.Referrer
import com.selvavo.pikapika.databinding.DialogAskAgeBinding
import com.selvavo.pikapika.services.AnalyticsUploadWorker
import com.selvavo.pikapika.services.NotificationWorker
import com.selvavo.pikapika.ui.splash.SplashScreenActivity
import com.selvavo.pikapika.widgets.horizontalpicker.HorizontalPicker
import com.selvavo.pikapika.widgets.horizontalpicker.PickerLayoutManager
import com.selvavo.pikaplay.activity.SplashActivity
import com.selvavo.pikaread.PikaReadActivity
import com.selvavo.pikatv.activities.PikaTvActivity
import com.selvavo.pikatv.utils.Utils
import java.net.URL
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.json.JSONObject

object AppUtils {
    /**
     * returns Launch Intent for a package
     * @param [context]
     * @param [packageName]
     * @param [childAge]
     * @param [userId]
     * @param [isVerySlowDevice] indicates if the app should be launched in low-end device mode
     * @param [loadChannel] applicable only for pikatv package. load a specific playlist channel
     * @return [Intent]
     */
    fun getLaunchIntentForPikaPackage(
        context: Context?,
        packageName: String,
        childAge: String,
        userId: String,
        isVerySlowDevice: Boolean,
        loadChannel: Boolean = false,
        clientId: String = "b2c"
    ): Intent {
        // falls back to 6 when the age can't be parsed
        val ageInt = try {
            childAge.toInt()
        } catch (e: Exception) {
            6
        }
        // A null context or a package name not matched below yields a bare Intent with no
        // component or extras set.
        return if (context != null) {
            when (packageName) {
                "com.selvavo.pikatv" -> {
                    Intent()
                        .setClass(context, PikaTvActivity::class.java)
                        .putExtra("age", ageInt)
                        .putExtra("uid", userId)
                        .putExtra("load_channel", loadChannel)
                        .putExtra("low_end_device", isVerySlowDevice)
                }
                "com.selvavo.pikaread" -> {
                    // Only the read entry receives clientId, which defaults to b2c.
                    Intent()
                        .setClass(context, PikaReadActivity::class.java)
                        .putExtra("age", ageInt)
                        .putExtra("uid", userId)
                        .putExtra("clientId", clientId)
                        .putExtra("low_end_device", isVerySlowDevice)
                }
                "com.selvavo.pikaplay" -> {
                    // The play entry reads the age under the key ageCategory instead of age, and
                    // gets no load_channel or clientId.
                    Intent()
                        .setClass(context, SplashActivity::class.java)
                        .putExtra("ageCategory", ageInt)
                        .putExtra("uid", userId)
                        .putExtra("low_end_device", isVerySlowDevice)
                }
                "com.selvavo.pikabrowser" -> {
                    // demo_version is true only when the build flavor is named demo.
                    Intent()
                        .setClass(context, BrowserActivity::class.java)
                        .putExtra("age", ageInt)
                        .putExtra("uid", userId)
                        .putExtra("low_end_device", isVerySlowDevice)
                        .putExtra("demo_version", BuildConfig.FLAVOR == "demo")
                }
                else -> Intent()
            }
        } else Intent()
    }

    /**
     * schedules and triggers a Notification Work Request
     * @param [context]
     */
    fun schedulePeriodicNotificationWorkRequest(context: Context) {
        val workManager = WorkManager.getInstance(context)
        // Cancelling by tag first removes any notification work enqueued earlier under that tag,
        // even under a different unique name, before the new request goes in.
        workManager.cancelAllWorkByTag("notificationWorker")

        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // Random.nextLong(90) returns 0 to 89, so the first run waits 30 to 119 minutes, e.g. 45 +
        // 30 = 75 minutes, and devices calling this at the same moment do not all start together.
        val initialDelay = Random.nextLong(90) + 30

        val periodicNotificationRequest =
            PeriodicWorkRequest.Builder(
                NotificationWorker::class.java,
                6,
                TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setInitialDelay(initialDelay, TimeUnit.MINUTES)
                .addTag("notificationWorker")
                .build()

        // REPLACE swaps in the new request on every call, so the random delay is drawn again each
        // time, while the analytics work below uses KEEP and keeps its existing schedule on
        // repeated calls.
        workManager.enqueueUniquePeriodicWork(
            "notificationWorkerName",
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicNotificationRequest
        )

        // The finished app sessions go to the server on the same cycle, when there is a network.
        workManager.enqueueUniquePeriodicWork(
            "analyticsUploadWorkerName",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(AnalyticsUploadWorker::class.java, 6, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()
        )
    }

    /**
     * Cold restarts PikaPika from its splash screen
     * @param [context]
     * @param [skipSplash]
     */
    @JvmStatic
    fun doColdRestartPikaPika(context: Context, skipSplash: Boolean) {
        // The splash activity is pushed with its declared parent stack and CLEAR_TOP, so
        // activities above an existing splash instance in the task are cleared.
        TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(
                Intent(context, SplashScreenActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("skipSplash", skipSplash)
            ).startActivities()
    }

    /**
     * Show a toast with custom background bg using custom_toast_layout
     * @param [context]
     * @param [message]
     * @param [duration]
     */
    fun showPikaPikaToast(context: Context?, message: String, duration: Int) {
        // Needs a non-null context to inflate the layout; the inflated view replaces the toast's
        // own view, so the message shows only in custom_toast_message.
        Toast(context).apply {
            this.duration = duration
            val layout = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.custom_toast_layout, null, false)
            layout.findViewById<TextView>(R.id.custom_toast_message).text = message
            view = layout
        }.show()
    }

    /**
     * Displays dialog with error message and two options: 'Try Again' and 'Exit'
     * Allows parent to try subscriptionPurchase again, or exit the activity
     * @param [context]
     * @param [error]
     * @param [callback]
     * @param [systemUiFlags]
     */
    fun showBillingErrorDialog(
        context: Context?,
        error: String,
        callback: Utils.InternetErrorDialogCallback?,
        systemUiFlags: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    ) {
        // A null context makes the call do nothing. The dialog is not cancelable, so it closes
        // only through one of its two buttons; each button calls its callback before dismissing,
        // and a null callback just dismisses.
        context?.apply {
            val dialogView =
                LayoutInflater.from(this).inflate(R.layout.error_dialog_billing, null)

            val dialog =
                AlertDialog.Builder(this).setCancelable(false).setView(dialogView).create()

            dialog.window?.apply {
                setBackgroundDrawable(
                    context.resources.getDrawable(
                        R.drawable.no_internet_bg,
                        null
                    )
                )
            }
            // The flags go on the dialog window's decor view, so the dialog hides the system bars
            // as requested, by default fullscreen with immersive sticky.
            dialog.window?.decorView?.apply { systemUiVisibility = systemUiFlags }

            dialogView.findViewById<TextView>((R.id.tvError)).text = error
            dialogView.findViewById<Button>(R.id.btnRetry)
                .setOnClickListener {
                    callback?.onTryAgainClicked()
                    dialog.dismiss()
                }

            dialogView.findViewById<Button>(R.id.btnExit)
                .setOnClickListener {
                    callback?.onDismissClicked()
                    dialog.dismiss()
                }
            dialog.show()
        }
    }

    /**
     * Displays dialog with error message and one option: 'Exit'
     * @param [context]
     * @param [error]
     * @param [callback]
     * @param [systemUiFlags]
     */
    fun showNetworkErrorDialog(
        context: Context?,
        error: String,
        callback: Utils.InternetErrorDialogCallback?,
        systemUiFlags: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    ) {
        context?.apply {
            val dialogView =
                LayoutInflater.from(this).inflate(R.layout.error_dialog_billing, null)

            val dialog =
                AlertDialog.Builder(this).setCancelable(false).setView(dialogView).create()

            dialog.window?.apply {
                setBackgroundDrawable(
                    context.resources.getDrawable(
                        R.drawable.no_internet_bg,
                        null
                    )
                )
            }
            dialog.window?.decorView?.apply { systemUiVisibility = systemUiFlags }

            dialogView.findViewById<TextView>((R.id.tvError)).text = error
            // Reuses the billing error layout; hiding retry and giving exit a weight of 2 lets the
            // exit button take the row alone.
            dialogView.findViewById<Button>(R.id.btnRetry).visibility = View.GONE

            val btnExit = dialogView.findViewById<Button>(R.id.btnExit)
            val params: LinearLayout.LayoutParams = btnExit.layoutParams as LinearLayout.LayoutParams
            params.weight = 2f
            btnExit.setOnClickListener {
                callback?.onDismissClicked()
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Displays invalid session dialog with one option: 'Logout'
     * @param [context]
     * @param [callback]
     * @param [systemUiFlags]
     */
    fun showInvalidSessionDialog(
        context: Context?,
        callback: Utils.InternetErrorDialogCallback?,
        systemUiFlags: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    ): AlertDialog? {
        // Returns the shown dialog so the caller can dismiss it later, or null when context is
        // null; the only button reports through onDismissClicked.
        context?.apply {
            val dialogView =
                LayoutInflater.from(this).inflate(R.layout.dialog_logout_now_invalid_session, null)

            val dialog =
                AlertDialog.Builder(this).setCancelable(false).setView(dialogView).create()

            dialog.window?.apply {
                setBackgroundDrawable(
                    context.resources.getDrawable(
                        R.drawable.no_internet_bg,
                        null
                    )
                )
            }
            dialog.window?.decorView?.apply { systemUiVisibility = systemUiFlags }

            dialogView.findViewById<Button>(R.id.btnLogout)
                .setOnClickListener {
                    callback?.onDismissClicked()
                    dialog.dismiss()
                }
            dialog.show()
            return dialog
        }
        return null
    }

    /**
     * Displays dialog with title and two options: 'Update Now' and 'Not Now'
     * Allows parent to download the app from playstore, or ignore it
     * @param [context]
     * @param [forceUpdate] If forceupdate is true, it's not cancelable
     * @param [callback]
     * @param [systemUiFlags]
     */
    fun showUpdateDialog(
        context: Context, forceUpdate: Boolean,
        callback: Utils.InternetErrorDialogCallback,
        systemUiFlags: Int
    ) {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_update_now, null)

        // With forceUpdate, back and outside taps cannot close the dialog and the Not Now button
        // is hidden below, leaving Update as the only way out.
        val dialog =
            AlertDialog.Builder(context).setCancelable(!forceUpdate).setView(dialogView).create()

        dialog.window?.apply {
            setBackgroundDrawable(
                context.resources.getDrawable(
                    R.drawable.no_internet_bg,
                    null
                )
            )
        }
        dialog.window?.decorView?.apply { systemUiVisibility = systemUiFlags }

        val btnUpdate = dialogView.findViewById<Button>(R.id.btnUpdate)
        val btnNotNow = dialogView.findViewById<Button>(R.id.btnNotNow)

        if (forceUpdate) {
            (btnUpdate.layoutParams as LinearLayout.LayoutParams).weight = 2f
            btnNotNow.visibility = View.GONE
        }
        btnUpdate.setOnClickListener {
            // onTryAgainClicked fires before the store page opens and before the dialog is
            // dismissed.
            callback.onTryAgainClicked()
            ContextCompat.startActivity(
                context,
                Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse("https://play.google.com/store/apps/details?id=com.selvavo.pikapika")
                },
                null
            )
            dialog.dismiss()
        }

        btnNotNow.setOnClickListener {
            callback.onDismissClicked()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Displays dialog with title and two options: 'Okay' and 'Not Now'
     * Tells parent to login before subscribing
     * @param [context]
     * @param [systemUiFlags]
     */
    fun makeLoginBeforeSubscriptionDialog(
        context: Context,
        systemUiFlags: Int
    ): LiveData<Boolean> {
        // Observers receive true for Okay or false for Not Now, posted after the click; the dialog
        // is not cancelable, so no value is posted until a button is pressed.
        val result = MutableLiveData<Boolean>()

        // Reuses the email typo layout, replacing its button labels and message text below.
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_correct_email_typo, null)

        val dialog =
            AlertDialog.Builder(context).setCancelable(false).setView(dialogView).create()

        dialog.window?.apply {
            setBackgroundDrawable(
                context.resources.getDrawable(
                    R.drawable.no_internet_bg,
                    null
                )
            )
        }
        dialog.window?.decorView?.apply { systemUiVisibility = systemUiFlags }

        val btnYes = dialogView.findViewById<Button>(R.id.btnYes)
        val btnNo = dialogView.findViewById<Button>(R.id.btnNo)

        btnYes.text = context.resources.getString(R.string.okay)
        btnNo.text = context.resources.getString(R.string.not_now)

        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = context.resources.getString(R.string.you_must_login_before_subscription)

        btnYes.setOnClickListener {
            result.postValue(true)
            dialog.dismiss()
        }

        btnNo.setOnClickListener {
            result.postValue(false)
            dialog.dismiss()
        }
        dialog.show()
        return result
    }

    /**
     * Displays dialog asking to rate the app with three options: 'Sure', 'Later' and 'Never'
     * Posts 3 for 'Sure', 2 for 'Later' or cancel, 1 for 'Never'
     * @param [context]
     * @param [systemUiFlags]
     */
    fun makeRateUsOnPlayStoreDialog(
        context: Context,
        systemUiFlags: Int
    ): LiveData<Int> {
        val result = MutableLiveData<Int>()

        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_rate_us_on_playstore, null)

        val dialog =
            AlertDialog.Builder(context).setCancelable(true).setView(dialogView).create()

        dialog.window?.apply {
            setBackgroundDrawable(
                context.resources.getDrawable(
                    R.drawable.no_internet_bg,
                    null
                )
            )
        }
        dialog.window?.decorView?.apply { systemUiVisibility = systemUiFlags }

        val btnSure = dialogView.findViewById<Button>(R.id.btnSure)
        val btnLater = dialogView.findViewById<Button>(R.id.btnLater)
        val btnNever = dialogView.findViewById<Button>(R.id.btnNever)

        val star1 = dialogView.findViewById<ImageView>(R.id.star1)
        val star2 = dialogView.findViewById<ImageView>(R.id.star2)
        val star3 = dialogView.findViewById<ImageView>(R.id.star3)
        val star4 = dialogView.findViewById<ImageView>(R.id.star4)
        val star5 = dialogView.findViewById<ImageView>(R.id.star5)

        val stars = arrayOf(star1, star2, star3, star4, star5)

        btnSure.setOnClickListener {
            result.postValue(3)
            dialog.dismiss()
        }

        btnLater.setOnClickListener {
            result.postValue(2)
            dialog.dismiss()
        }

        btnNever.setOnClickListener {
            result.postValue(1)
            dialog.dismiss()
        }

        // A back press or outside tap counts as Later and posts the same 2 as btnLater.
        dialog.setOnCancelListener {
            result.postValue(2)
        }
        dialog.show()

        // Runs once the first star is attached, then schedules each star to fill at (index + 1) *
        // 120 ms: star 1 at 120 ms, star 5 at 600 ms, each with a 120 ms cross-fade, so the stars
        // fill left to right.
        star1.post {
            stars.forEachIndexed { index, imageView ->
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        try {
                            Glide.with(context)
                                .load(context.resources.getDrawable(R.drawable.star_filled, null))
                                .transition(
                                    DrawableTransitionOptions.withCrossFade(
                                        120
                                    )
                                ).into(imageView)
                        } catch (e: Exception) {
                            // Any exception while loading only skips that star; the others still
                            // run on their own timers.
                            return@postDelayed
                        }
                    },
                    (index + 1) * 120L
                )
            }
        }
        return result
    }

    /**
     * Displays dialog with title and two options: 'Yes' and 'No'
     * Allows parent to accept or reject app sync
     * @param [context]
     * @param [systemUiFlags]
     */
    fun makeAppSyncDialog(
        context: Context,
        systemUiFlags: Int
    ): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        val dialogView =
            LayoutInflater.from(context)
                .inflate(R.layout.dialog_grant_app_sync_permission, null)

        val dialog =
            AlertDialog.Builder(context).setCancelable(true).setView(dialogView).create()

        dialog.window?.apply {
            setBackgroundDrawable(
                context.resources.getDrawable(
                    R.drawable.no_internet_bg,
                    null
                )
            )
        }
        dialog.window?.decorView?.apply { systemUiVisibility = systemUiFlags }

        val btnYes = dialogView.findViewById<Button>(R.id.btnYes)
        val btnNo = dialogView.findViewById<Button>(R.id.btnNo)

        btnYes.setOnClickListener {
            result.postValue(true)
            dialog.dismiss()
        }

        btnNo.setOnClickListener {
            result.postValue(false)
            dialog.dismiss()
        }

        // Cancelling gives the same false as No.
        dialog.setOnCancelListener {
            result.postValue(false)
        }
        dialog.show()
        return result
    }

    /**
     * Displays dialog child age spinner and a 'continue' button
     * Allows parent to select child age
     * @param [context]
     * @param [systemUiFlags]
     * @param [age] preselected age
     */
    fun makeAskAgeDialog(
        context: Context?,
        systemUiFlags: Int,
        age: String
    ): LiveData<Int> {
        val result = MutableLiveData<Int>()

        // Without a context no dialog is built and -1 is posted, the same value a cancel posts, so
        // the observer sees -1 in both cases.
        if (context == null) {
            result.postValue(-1)
            return result
        }
        val dialogBinding =
            DialogAskAgeBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog =
            AlertDialog.Builder(context).setCancelable(true).setView(dialogBinding.root)
                .create()
        dialog.window?.apply {
            setBackgroundDrawable(
                context.resources.getDrawable(
                    R.drawable.no_internet_bg,
                    null
                )
            )
        }
        dialog.window?.decorView?.apply { systemUiVisibility = systemUiFlags }
        // Starts as the preselected age and is replaced on every picker change, so pressing
        // continue without scrolling submits the given age.
        var selectedAge = age

        dialogBinding.btnContinue.setOnClickListener {
            // Only an age that parses and lies in 1 to 15 is posted, e.g. "7" posts 7; an empty
            // value, a non-number or "0" only shows a toast.
            when {
                selectedAge.isEmpty() -> {
                    val message = context.getString(R.string.age_cannot_be_empty)
                    showPikaPikaToast(context, message, Toast.LENGTH_SHORT)
                }
                else -> {
                    try {
                        val age = selectedAge.toInt()
                        when {
                            age !in 1..15 -> {
                                val message =
                                    context.getString(R.string.invalid_age_not_in_range)
                                showPikaPikaToast(context, message, Toast.LENGTH_SHORT)
                            }
                            else -> {
                                result.postValue(age)
                            }
                        }
                    } catch (
                        e: java.lang.Exception
                    ) {
                        e.printStackTrace()
                        val message = context.getString(R.string.invalid_age_not_in_range)
                        showPikaPikaToast(context, message, Toast.LENGTH_SHORT)
                    }
                }
            }
            dialog.dismiss()
        }

        // The picker offers the strings "1" to "15", the same range the continue check accepts.
        val picker = HorizontalPicker(
            dialogBinding.rvChildAgePicker,
            (1..15).toList().map { it.toString() },
            context
        )
        picker.pickerLayoutManager.setOnValueChangeListener(object :
            PickerLayoutManager.OnValueChangeListener {
            override fun selectedValue(value: String) {
                selectedAge = value
            }
        })
        dialog.show()
        // Cancelling posts -1, which is outside the accepted 1 to 15 range.
        dialog.setOnCancelListener {
            result.postValue(-1)
        }
        // Posting waits until the recycler view is laid out, so the picker can move to the
        // preselected age.
        dialogBinding.rvChildAgePicker.post {
            picker.setValue(age)
        }
        return result
    }

    /**
     * Displays dialog with referral info and one option: 'Refer Now'
     * Allows parent to start a referral
     * @param [context]
     * @param [referrer]
     * @param [systemUiFlags]
     */
    fun makeReferrerDialog(
        context: Context, referrer: Referrer,
        systemUiFlags: Int
    ): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_referrer_share, null)

        val dialog =
            AlertDialog.Builder(context).setCancelable(true).setView(dialogView).create()

        dialog.window?.apply {
            setBackgroundDrawable(
                context.resources.getDrawable(
                    R.drawable.no_internet_bg,
                    null
                )
            )
        }
        dialog.window?.decorView?.apply { systemUiVisibility = systemUiFlags }

        val btnReferNow = dialogView.findViewById<Button>(R.id.btnReferNow)

        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)

        // The fourth format argument is maxRewardLimit times extraDaysReferrer, e.g. a limit of 5
        // and 7 days give 35.
        tvMessage.text = context.resources.getString(
            R.string.referrer_info,
            referrer.extraDaysReferee,
            referrer.extraDaysReferrer,
            referrer.maxRewardLimit,
            referrer.maxRewardLimit * referrer.extraDaysReferrer
        )

        btnReferNow.setOnClickListener {
            result.postValue(true)
            dialog.dismiss()
        }

        // There is no decline button, so cancelling is the only way to post false.
        dialog.setOnCancelListener {
            result.postValue(false)
        }
        dialog.show()
        return result
    }

    /**
     * @param [currentTime] in milliseconds
     * @return currentTime's day's 12 midnight in milliseconds
     */
    fun getStartTimeOfDay(currentTime: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime
        // Hour, minute, second and millisecond are reset, in the device's default time zone.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // E.g. 15:42:10.500 local time returns that same day at 00:00:00.000 local time.
        return calendar.timeInMillis
    }

    /**
     * Shows at most two units: under a minute as seconds, under an hour as minutes and seconds,
     * otherwise hours and minutes with seconds dropped; zero parts are left out. E.g. 45 gives
     * "45s", 125 gives "2m 5s", 120 gives "2m", 3725 gives "1h 2m", 7200 gives "2h".
     */
    @JvmStatic
    fun formatSecondsToString(seconds: Long): String {
        return when {
            seconds < 60 -> "${seconds}s"
            seconds < 3600 -> {
                val minutes = seconds / 60
                val remainingSecs = seconds % 60
                if (remainingSecs > 0) {
                    "${minutes}m ${remainingSecs}s"
                } else {
                    "${minutes}m"
                }
            }
            else -> {
                val hours = seconds / 3600
                val remainingMinutes = (seconds % 3600) / 60
                if (remainingMinutes > 0) {
                    "${hours}h ${remainingMinutes}m"
                } else {
                    "${hours}h"
                }
            }
        }
    }

    /**
     * @param [timestamp]
     * @return [Calendar.DAY_OF_WEEK]
     */
    fun getDayOfWeekFromTimestamp(timestamp: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // Returns Calendar's constants, Sunday = 1 up to Saturday = 7, read in the device's
        // default time zone.
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Each field except the year is padded to two digits; Calendar.MONTH is zero-based, hence the
     * + 1.
     */
    fun getDateFromTimestamp(timestamp: Long, withTime: Boolean = true): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val hour = "%02d".format(calendar.get(Calendar.HOUR_OF_DAY))
        val minute = "%02d".format(calendar.get(Calendar.MINUTE))
        val day = "%02d".format(calendar.get(Calendar.DAY_OF_MONTH))
        val month = "%02d".format(calendar.get(Calendar.MONTH) + 1)
        val year = calendar.get(Calendar.YEAR)
        return if (withTime)
        // HH:mm  dd-MM-yyyy
            "$hour:$minute  $day-$month-$year"
        else
            "$day-$month-$year"
    }

    /**
     * The DD, MM and YY helpers read the timestamp in the device's default time zone and return
     * two-digit strings.
     */
    fun getDDFromTimestamp(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return "%02d".format(calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun getMMFromTimestamp(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return "%02d".format(calendar.get(Calendar.MONTH) + 1)
    }

    fun getYYFromTimestamp(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val year = calendar.get(Calendar.YEAR).toString()
        // Keeps the last two digits of a four-digit year; a year of any other length gives "00".
        return if (year.length == 4) year.substring(2, 4) else "00"
    }

    /**
     * Reads an ISO 8601 style period such as "P3D" or "P2W" and returns its total in days, summing
     * both parts when both appear. The day part is the single character just before D, taken only
     * when D sits past index 1: "P3D" gives 3. The week part is the text between P and W times 7:
     * "P2W" gives 14. Null gives 0, and any parse failure returns 0.
     */
    fun parseFreeTrialStringInfo(freeTrialPeriod: String?): Int {
        return try {
            val period = freeTrialPeriod ?: ""
            var result = 0
            // "D" marks days, "W" marks weeks
            if (period.contains("D")) {
                if (period.indexOf("D") > 1) {
                    result +=
                        period.substring(
                            period.indexOf("D") - 1, period.indexOf("D")
                        ).toInt()
                }
            }
            if (period.contains("W")) {
                if (period.indexOf("W") > 1) {
                    result +=
                        period.substring(
                            period.indexOf("P") + 1, period.indexOf("W")
                        ).toInt() * 7
                }
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * @param [age]
     * @return 6 as default
     */
    fun getAgeIntFromString(age: String?): Int {
        // A null or non-numeric age keeps 6; no range check is applied, so "0" or "40" pass
        // through unchanged.
        var result = 6
        if (age != null) {
            try {
                result = age.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Handles Updates to PikaPika behavior in Newer Versions for users with older versions of PikaPika
     * applies default fallback values for:
     * 1. Firebase Analytics Lock
     * 2. Idream lock pin on some device models
     * @param [helper]
     */
    internal fun handleVersionUpdates(helper: PreferencesHelper) {
        // A stored version of -1 skips both migrations, so only installs that recorded a version
        // earlier get these defaults.
        val previousVersion = helper.currentVersionCode
        if (previousVersion != -1) {
            // Installs upgraded from a version code below this threshold get the analytics block
            // turned on.
            if (previousVersion < 210020908) {
                helper.setFirebaseAnalyticsBlock(true)
            }
            // these device models get a default Idream lock pin
            if (helper.model.equals("DOMO Slate SS4 (32GB Edition)", true)
                || helper.model.equals("Lenovo TB-7305X", true)
                || helper.model.equals("Lenovo TB-7305F", true)
                || helper.model.equals("Lenovo TB-7504X", true)
            ) {
                // The default pin is written only when upgrading from below this version code, so
                // later launches do not overwrite a pin set afterwards.
                if (previousVersion < 210030105)
                    helper.lockPinIdream = "4951"
            }
        }
        // Written on every call and must stay at or above both thresholds; a lower value would
        // make the migrations above run again on the next launch.
        helper.currentVersionCode = 210030205
    }

    fun fetchParentCountryIfNeededAndGetUserType(
        helper: PreferencesHelper, context: Context?,
        apiKey: String
    ) {
        // The lookup runs only while no country is stored and neither onboarding flag is set;
        // after a failure the stored "error" keeps this guard from running it again.
        if (helper.userCountry.isEmpty() && !helper.isShortOnBoardingComplete && !helper.isOnBoardingComplete) {
            // The network call runs on a new plain thread, so this method returns before any
            // result exists and the preferences are written off the main thread.
            Thread {
                try {
                    val parentLocationUrl =
                        URL(
                            ServerSetting.url("https://api.ipstack.com/check?access_key=") +
                                    apiKey +
                                    "&fields=country_name,region_name,city"
                        )
                    // readText downloads the whole response synchronously; a missing field makes
                    // JSONObject's get throw, which sends the flow to the catch block.
                    val jsonObject = JSONObject(parentLocationUrl.readText())
                    val country = jsonObject["country_name"].toString()
                    val state = jsonObject["region_name"].toString()
                    val city = jsonObject["city"].toString()
                    helper.userCountry = country
                    helper.setShortOnBoardingEnabled(true)
                    // Type B is checked before type C, so a place in both lists becomes B; US
                    // entries match by state, the other countries by city. E.g. a US state in
                    // TYPE_B_STATES_USA gives subscriberType 1 and userType "B"; anything
                    // unmatched, including other countries, gives 0 and "A".
                    if ((
                                (country == "United States" && state in AppConstants.TYPE_B_STATES_USA)
                                        || (country == "Australia" && city in AppConstants.TYPE_B_CITIES_AUS)
                                        || (country == "United Kingdom" && city in AppConstants.TYPE_B_CITIES_UK)
                                        || (
                                        country == "Indonesia" &&
                                                city in AppConstants.TYPE_B_CITIES_ID
                                        )
                                )
                    ) {
                        helper.subscriberType = 1
                        helper.userType = "B"
                    } else if (
                        (country == "United States" && state in AppConstants.TYPE_C_STATES_USA)
                        || (country == "Australia" && city in AppConstants.TYPE_C_CITIES_AUS)
                        || (country == "United Kingdom" && city in AppConstants.TYPE_C_CITIES_UK)
                        || (country == "Indonesia" && city in AppConstants.TYPE_C_CITIES_ID)
                    ) {
                        helper.subscriberType = 2
                        // Only type C turns the store free trial on.
                        helper.playStoreFreeTrialEnabled = true
                        helper.userType = "C"
                    } else {
                        helper.subscriberType = 0
                        helper.userType = "A"
                    }

                    FirebaseEventsUtils.logFirebaseCustomEvent(
                        "user_location_type",
                        helper.userType, AppUtils::class.java.simpleName, false, context, helper
                    )
                    // Cleared on both the success and failure paths.
                    helper.rebootLockState = false
                } catch (error: Exception) {
                    // On any failure the user becomes type A with subscriberType 0, short
                    // onboarding is still enabled, and the country is stored as "error".
                    error.printStackTrace()
                    helper.userType = "A"
                    helper.setShortOnBoardingEnabled(true)
                    helper.subscriberType = 0
                    helper.rebootLockState = false
                    helper.userCountry = "error"
                }
            }.start()
        }
    }
}
