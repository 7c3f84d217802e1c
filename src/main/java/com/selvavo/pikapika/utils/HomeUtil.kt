/*
 * Routes the home button either to the system home screen or to one of the app's own launcher
 * activities. The choice depends on whether the device is reboot-locked and on whether this app is
 * the default home. handleHomeButton enables the LauncherActivity component and asks
 * getLauncherType which app resolves the home intent. It falls back to openKidShell when the app
 * is not the default or the home intent cannot be started.
 */
package com.selvavo.pikapika.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity
import com.selvavo.pikapika.ui.launcher.LauncherActivity

object HomeUtil {

    @JvmStatic
    fun handleHomeButton(context: Context, rebootLocked: Boolean) {
        println("DEBUG BACK - back pressed from email")

        if (rebootLocked) {
            val packageManager = context.packageManager
            enablePikaPikaLauncher(context, packageManager)
        }

        // Only a locked device whose home intent resolves to this app goes to the system home;
        // every other case opens LauncherActivity when locked or FakeLauncherActivity when
        // unlocked.
        if (rebootLocked && getLauncherType(context) == LauncherType.IS_DEFAULT) {
            startHomeActivityIntent(context)
        } else {
            openKidShell(context, rebootLocked)
        }
    }

    @JvmStatic
    fun enablePikaPikaLauncher(context: Context, packageManager: PackageManager) {
        val component = ComponentName(context, LauncherActivity::class.java!!)
        // Writes the state only when it differs; DONT_KILL_APP keeps the app process running
        // across the change.
        if (packageManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            packageManager.setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    /**
     * Returns true only when this call changed the state, and false if the component was already
     * disabled. A component still in its default state counts as not disabled and is switched off.
     */
    @JvmStatic
    fun disablePikaPikaLauncher(context: Context): Boolean {
        val component = ComponentName(context, LauncherActivity::class.java!!)
        if (context.packageManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            context.packageManager.setComponentEnabledSetting(
                component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            return true
        } else
            return false
    }

    /**
     * Gets current launcher upon which application is running
     */
    @JvmStatic
    fun getLauncherType(context: Context): LauncherType {

        val resolveInfo = getResolveInfo(context)
        if (resolveInfo != null) {
            if (resolveInfo!!.activityInfo?.packageName != null) {
                // When no default home is chosen, the home intent resolves to the system chooser,
                // whose package is "android".
                if (resolveInfo!!.activityInfo?.packageName == "android") {
                    return LauncherType.NO_DEFAULT
                } else if (resolveInfo!!.activityInfo?.packageName != context.packageName) {
                    return LauncherType.OTHER_DEFAULT
                }
            }
        }

        // Also reached when nothing resolves, the package name is null, or the resolved package is
        // this app.
        return LauncherType.IS_DEFAULT
    }

    @JvmStatic
    fun getHomeAppSettingsIntent(context: Context, device: DeviceDetector.Device): Intent {

        var intent = if (device == DeviceDetector.Device.EMUI) {
            Intent("com.android.settings.PREFERRED_SETTINGS")
        } else
            Intent("android.settings.HOME_SETTINGS")

        // Only the EMUI action is checked for a handler, falling back to the general settings
        // screen when none exists; the non-EMUI intent is returned unchecked.
        if (device == DeviceDetector.Device.EMUI && context.packageManager.resolveActivity(
                intent,
                0
            ) == null
        ) {
            intent = Intent("android.settings.SETTINGS")
        }
        return intent
    }

    private fun startHomeActivityIntent(pActivity: Context) {
        val intent: Intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            pActivity.startActivity(intent)
        } catch (throwable: Throwable) {
            handleHomeButton(pActivity, false)
        }

    }

    private fun openKidShell(pActivity: Context, pHomeButtonLocked: Boolean) {
        val intent = Intent(
            pActivity,
            if (pHomeButtonLocked)
                LauncherActivity::class.java!!
            else
                FakeLauncherActivity::class.java!!
        )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        pActivity.startActivity(intent)
    }

    private fun getResolveInfo(pActivity: Context): ResolveInfo? {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
        return pActivity.packageManager.resolveActivity(intent, 0)
    }
}
