/*
 * Builds the list of apps to show and looks up each one's name, icon, uid and install state.
 * getAllInstalledApkInfo asks the PackageManager for launcher activities, then appends a
 * model-dependent set of the four built-in Pika package names, read through PreferencesHelper.
 * Every lookup checks the built-in names first and answers from bundled resources or fixed values.
 * Other packages go to the PackageManager, and a NameNotFoundException becomes a default value.
 */
package com.selvavo.pikapika.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.utils.AppConstants.MODEL_ADVANCE
import com.selvavo.pikapika.utils.AppConstants.MODEL_ETHOPIA
import com.selvavo.pikapika.utils.AppConstants.MODEL_ETHOPIA_ALT
import com.selvavo.pikapika.utils.AppConstants.MODEL_IDREAM
import com.selvavo.pikapika.utils.AppConstants.MODEL_IDREAM_LENOVO
import com.selvavo.pikapika.utils.AppConstants.MODEL_IDREAM_LENOVO_ALT
import com.selvavo.pikapika.utils.AppConstants.MODEL_IDREAM_LENOVO_ALT_ALT
import com.selvavo.pikapika.utils.AppConstants.MODEL_PEEPUL
import com.selvavo.pikapika.utils.AppConstants.PIKA_BROWSER_PACKAGE_NAME
import com.selvavo.pikapika.utils.AppConstants.PIKA_GAMES_PACKAGE_NAME
import com.selvavo.pikapika.utils.AppConstants.PIKA_READ_PACKAGE_NAME
import com.selvavo.pikapika.utils.AppConstants.PIKA_TV_PACKAGE_NAME
import javax.inject.Inject

/**
 * Every resource and PackageManager call goes through context, and prefsHelper is read only by
 * getAllInstalledApkInfo. No results are cached, so each call reads current data.
 */
class ApkInfoExtractor @Inject constructor(
    val context: Context,
    private val prefsHelper: PreferencesHelper
) {

    fun getAllInstalledApkInfo(): List<String> {
        val apps = mutableListOf<String>()
        // Matches every activity declared with MAIN and LAUNCHER, the same set a home screen
        // lists.
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

        val packageManager = context.packageManager
        val resolutionInfos = packageManager.queryIntentActivities(intent, 0)
        // Adds one entry per matching activity, so a package with two launcher activities is added
        // twice.
        resolutionInfos.forEach {
            apps.add(it.activityInfo.applicationInfo.packageName)
        }

        // getModel() is compared with each model constant ignoring case: four strings count as
        // IDREAM and two as ETHOPIA.
        val isIdream = prefsHelper.getModel().equals(MODEL_IDREAM, true) || prefsHelper.getModel().equals(MODEL_IDREAM_LENOVO, true) || prefsHelper.getModel().equals(MODEL_IDREAM_LENOVO_ALT, true) || prefsHelper.getModel().equals(MODEL_IDREAM_LENOVO_ALT_ALT, true)
        val isEthopia = prefsHelper.getModel().equals(MODEL_ETHOPIA, true) || prefsHelper.getModel().equals(MODEL_ETHOPIA_ALT, true)
        val isPeepul = prefsHelper.getModel().equals(MODEL_PEEPUL, true)
        val isAdvance = prefsHelper.getModel().equals(MODEL_ADVANCE, true)
        // Traced by model: ETHOPIA adds TV, Games and Read; PEEPUL adds TV and Browser; IDREAM
        // adds nothing; ADVANCE adds TV, Games and Browser; any other model adds all four.
        if (isEthopia) {
            apps.add(PIKA_TV_PACKAGE_NAME)
            apps.add(PIKA_GAMES_PACKAGE_NAME)
            apps.add(PIKA_READ_PACKAGE_NAME)
        } else if (isPeepul) {
            apps.add(PIKA_TV_PACKAGE_NAME)
            apps.add(PIKA_BROWSER_PACKAGE_NAME)
        } else {
            if (!isIdream) {
                apps.add(PIKA_TV_PACKAGE_NAME)
                apps.add(PIKA_GAMES_PACKAGE_NAME)
                apps.add(PIKA_BROWSER_PACKAGE_NAME)
            }
            if (!isAdvance && !isIdream) apps.add(PIKA_READ_PACKAGE_NAME)
        }
        // Launcher results come first in PackageManager order, then the built-in names. A built-in
        // package that is also installed with a launcher activity can appear twice, because
        // nothing removes duplicates.
        return apps
    }

    /**
     * The four built-in names always give false, whether installed or not. Any other package gives
     * true when its flags mark it as system, when applicationInfo is null, or when no
     * PackageManager is available.
     */
    fun isSystemPackage(packageName: String): Boolean {
        return try {
            if (packageName.equals(PIKA_TV_PACKAGE_NAME, ignoreCase = true) || packageName.equals(
                    PIKA_GAMES_PACKAGE_NAME,
                    ignoreCase = true
                ) || packageName.equals(PIKA_BROWSER_PACKAGE_NAME, ignoreCase = true) || packageName.equals(
                    PIKA_READ_PACKAGE_NAME,
                    ignoreCase = true
                )
            ) false
            else {
                val pn = context.packageManager
                if (pn != null) {
                    // An unknown package throws NameNotFoundException here, and the catch turns it
                    // into false.
                    val pkgInfo = pn.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                    val appInfo = pkgInfo?.applicationInfo
                    // System apps and updated system apps both count as system packages
                    if (appInfo == null || (appInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                        true
                    } else false
                } else true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Built-in names map to bundled drawables, matched ignoring case. Other packages get their
     * installed icon, and a package that isn't installed gets this app's launcher icon.
     */
    fun getAppIconByPackageName(ApkTempPackageName: String): Drawable {
        val drawable = try {
            if (ApkTempPackageName.equals(PIKA_TV_PACKAGE_NAME, ignoreCase = true)) {
                ContextCompat.getDrawable(context, R.drawable.icon_tv)
            } else if (ApkTempPackageName.equals(PIKA_GAMES_PACKAGE_NAME, ignoreCase = true)) {
                ContextCompat.getDrawable(context, R.drawable.icon_games)
            } else if (ApkTempPackageName.equals(PIKA_BROWSER_PACKAGE_NAME, ignoreCase = true)) {
                ContextCompat.getDrawable(context, R.drawable.icon_browser)
            } else if (ApkTempPackageName.equals(PIKA_READ_PACKAGE_NAME, ignoreCase = true)) {
                ContextCompat.getDrawable(context, R.drawable.icon_read)
            } else {
                val packageManager = context.packageManager
                packageManager.getApplicationIcon(ApkTempPackageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ContextCompat.getDrawable(context, R.mipmap.ic_launcher)
        }
        return drawable as Drawable
    }

    /**
     * Follows the same order as the icon lookup: string resources for built-ins, otherwise the
     * installed label. A missing package yields an empty string instead of throwing.
     */
    fun getAppName(packageName: String): String {
        val packageManager = context.packageManager
        return try {
            if (packageName.equals(PIKA_TV_PACKAGE_NAME, ignoreCase = true)) {
                context.getString(R.string.app_name_tv)
            } else if (packageName.equals(PIKA_GAMES_PACKAGE_NAME, ignoreCase = true)) {
                context.getString(R.string.pika_games_app_name)
            } else if (packageName.equals(PIKA_BROWSER_PACKAGE_NAME, ignoreCase = true)) {
                context.getString(R.string.app_name_browser)
            } else if (packageName.equals(PIKA_READ_PACKAGE_NAME, ignoreCase = true)) {
                context.getString(R.string.app_name_read)
            } else {
                packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)) as String
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Unlike the other lookups, this when uses exact, case-sensitive equality. A package that
     * isn't installed returns 0.
     */
    fun getAppUid(packageName: String): Int {
        return try {
            // Built-in Pika apps get fixed uids instead of system ones
            when (packageName) {
                PIKA_TV_PACKAGE_NAME -> 9999996
                PIKA_GAMES_PACKAGE_NAME -> 9999997
                PIKA_BROWSER_PACKAGE_NAME -> 9999995
                PIKA_READ_PACKAGE_NAME -> 9999994
                else -> context.packageManager.getApplicationInfo(packageName, 0).uid
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Built-in names count as installed without asking the PackageManager. For other packages, a
     * successful getPackageInfo call is the only test, and its result is discarded.
     */
    fun isPackageInstalled(targetPackage: String): Boolean {
        try {
            return if (targetPackage.equals(AppConstants.PIKA_TV_PACKAGE_NAME, true) ||
                targetPackage.equals(AppConstants.PIKA_GAMES_PACKAGE_NAME, true) ||
                targetPackage.equals(AppConstants.PIKA_READ_PACKAGE_NAME, true) ||
                targetPackage.equals(AppConstants.PIKA_BROWSER_PACKAGE_NAME, true)
            ) {
                true
            } else {
                context.packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * Picks one of two string-array resources by the basic flag and copies it into a new list on
     * every call.
     */
    fun getIdreamPackages(basic: Boolean): List<String> {
        return context.resources.getStringArray(
            if (basic)
                R.array.idream_whitelist_basic
            else
                R.array.idream_whitelist_extra
        ).toList()
    }
}
