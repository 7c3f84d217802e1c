/*
 * Reports whether the app holds usage-stats access, overlay permission and notification-listener
 * access, and whether the device reports itself as low-RAM, reading each answer from system
 * services or secure settings on every call. The object keeps no state, so the checks are
 * independent and can be called in any order. It also holds request-code constants and a settings
 * action string for callers to use.
 */
package com.selvavo.pikapika.utils

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

object PermissionsUtil {

    const val USAGE_ACCESS_REQUEST_CODE = 999
    const val NOTIFICATION_REQUEST_CODE = 333
    const val OVERLAY_ACCESS_REQUEST_CODE = 997
    const val HOME_APP_REQUEST_CODE = 111

    const val NOTIFICATION_LISTENER_SETTINGS_ACTION =
        "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"

    @JvmStatic
    fun isUserAccessGranted(context: Context): Boolean {
        // The app's own ApplicationInfo supplies the uid the app-op check needs; if the lookup
        // throws NameNotFoundException, the result is false.
        return try {
            val pm = context.packageManager
            val info = pm.getApplicationInfo(context.packageName, 0)
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val mode = appOpsManager?.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, info.uid, info.packageName
            )

            // Only MODE_ALLOWED counts. A null mode from a missing AppOpsManager, MODE_DEFAULT or
            // MODE_IGNORED all give false.
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isOverlayAccessGranted(context: Context): Boolean {
        // Below API 23 there is no runtime overlay permission to query, so the check is skipped.
        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        }else {
            return true; //true on older device
        }
    }

    /**
     * Returns ActivityManager's isLowRamDevice flag as the answer.
     */
    fun isNotificationAccessUnSupported(context: Context?): Boolean {
        return (context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .isLowRamDevice
    }

    // method to check if the user has permitted the application to access the notification service
    @JvmStatic
    fun isNotificationServiceGranted(context: Context): Boolean {
        // The secure setting lists the enabled listener components; a substring match on the
        // package name decides access, and a null setting means not granted.
        val string = Settings.Secure.getString(
            context.contentResolver,
            "enabled_notification_listeners"
        )
        return if (string != null) string.contains(context.packageName) else false
    }
}
