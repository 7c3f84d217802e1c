/*
 * Builds and posts the app's notifications on two channels. A silent app-lock channel carries the
 * notification that keeps a service in the foreground. A general channel carries prompts whose tap
 * target and extras are picked from the notification ID. Each ID constant is also the notify ID,
 * so posting again with the same ID replaces the earlier notification and cancelNotification
 * removes it.
 */
package com.selvavo.pikapika.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.selvavo.pikapika.R
import com.selvavo.pikapika.ui.launcher.LauncherActivity
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.ui.splash.SplashScreenActivity

object NotificationUtil {

    /**
     * Distinct IDs; createGenericNotification maps 335, 336 and 337 to specific screens and sends
     * any other ID to the splash screen.
     */
    const val APP_LOCK_NOTIFICATION_ID = 333
    const val ONBOARDING_INCOMPLETE_NOTIFICATION_ID = 335
    const val FREE_TRIAL_ACTIVE_NOTIFICATION_ID = 336
    const val PERMISSIONS_INCOMPLETE_NOTIFICATION_ID = 337
    private const val GENERAL_NOTIFICATION_ID = 334

    private const val APP_LOCK_NOTIFICATION_CHANNEL_ID = "10101"
    private const val GENERAL_NOTIFICATION_CHANNEL_ID = "10111"
    private const val APP_LOCK_NOTIFICATION_CHANNEL_NAME = "App lock background task"
    private const val GENERAL_NOTIFICATION_CHANNEL_NAME = "PikaPika notifications"

    /**
     * Must be given the running service, since it calls startForeground on it. The notification is
     * not auto-cancelled, and tapping it opens LauncherActivity in a new task.
     */
    fun createAppLockNotification(context: Service, title: String, message: String, isHeadsUp: Boolean) {


        val intent = Intent(context, LauncherActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The fixed request code 112 with FLAG_UPDATE_CURRENT makes every call reuse one
        // PendingIntent and refresh its intent.
        val contentPendingIntent = PendingIntent.getActivity(
            context,
            112,
            intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        var notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val importance = if (isHeadsUp)
            NotificationManager.IMPORTANCE_HIGH
        else
            NotificationManager.IMPORTANCE_DEFAULT

        val mChannel = NotificationChannel(APP_LOCK_NOTIFICATION_CHANNEL_ID, APP_LOCK_NOTIFICATION_CHANNEL_NAME, importance)
        // A null sound makes the app-lock channel silent.
        mChannel.setSound(null, null)

        notificationManager?.createNotificationChannel(mChannel)

        val builder = Notification.Builder(context, APP_LOCK_NOTIFICATION_CHANNEL_ID)
        builder.setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher_round_pp))
            .setChannelId(APP_LOCK_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(false)
            .setContentIntent(contentPendingIntent)

        // Posts the notification under APP_LOCK_NOTIFICATION_ID and marks the service as
        // foreground in one step.
        context.startForeground(
            APP_LOCK_NOTIFICATION_ID,
            builder.build()
        )
    }

    fun createGenericNotification(
        context: Context,
        title: String,
        message: String,
        isHeadsUp: Boolean,
        id: Int = GENERAL_NOTIFICATION_ID
    ) {
        val destinationClass: Class<*>
        // ID 335 and unknown IDs open SplashScreenActivity; 336 and 337 open
        // ParentalControlActivity.
        when (id) {
            ONBOARDING_INCOMPLETE_NOTIFICATION_ID -> destinationClass = SplashScreenActivity::class.java
            FREE_TRIAL_ACTIVE_NOTIFICATION_ID, PERMISSIONS_INCOMPLETE_NOTIFICATION_ID -> destinationClass =
                ParentalControlActivity::class.java
            else -> destinationClass = SplashScreenActivity::class.java
        }
        val notifIntent =
            Intent(context, destinationClass)
        notifIntent.putExtra("launched_from_notification", true)
        // FRAGMENT_ID carries a view ID: btnSubscribeNow for the free-trial prompt and btnSecurity
        // for the permissions prompt. Other IDs send no FRAGMENT_ID.
        if (id == FREE_TRIAL_ACTIVE_NOTIFICATION_ID)
            notifIntent.putExtra("FRAGMENT_ID", R.id.btnSubscribeNow)
        else if (id == PERMISSIONS_INCOMPLETE_NOTIFICATION_ID)
            notifIntent.putExtra("FRAGMENT_ID", R.id.btnSecurity)
        // Request code id + 100 gives each ID its own PendingIntent (e.g. 336 uses 436), so one
        // notification's extras do not overwrite another's; FLAG_UPDATE_CURRENT refreshes the
        // extras for the same ID.
        val destination = PendingIntent.getActivity(
            context,
            id + 100,
            notifIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = if (isHeadsUp)
                NotificationManager.IMPORTANCE_HIGH
            else
                NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(
                GENERAL_NOTIFICATION_CHANNEL_ID,
                GENERAL_NOTIFICATION_CHANNEL_NAME,
                importance
            )
            mNotificationManager?.createNotificationChannel(mChannel)
            val notificationBuilder = Notification.Builder(context, GENERAL_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(
                    Icon.createWithResource(
                        context,
                        R.mipmap.ic_launcher_round_pp
                    )
                )
                .setChannelId(GENERAL_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setStyle(Notification.BigTextStyle().bigText(message))
                .setContentText(message)
                .setContentIntent(destination)
                .setAutoCancel(true)
            val mNotificationManagerCompat = NotificationManagerCompat.from(context)
            mNotificationManagerCompat.notify(id, notificationBuilder.build())

        } else {
            val notificationBuilder = NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_launcher_round_pp
                    )
                )
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(destination)
                .setDefaults(Notification.DEFAULT_ALL)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.priority = if (isHeadsUp)
                    NotificationCompat.PRIORITY_HIGH
                else
                    NotificationCompat.PRIORITY_DEFAULT
            }
            mNotificationManager?.notify(id, notificationBuilder.build())
        }

    }

    /**
     * A null context makes this a no-op; the ID is one of the constants above or an ID that was
     * passed to createGenericNotification.
     */
    fun cancelNotification(context: Context?, id: Int) {
        if (context != null) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(id)
        }
    }

}
