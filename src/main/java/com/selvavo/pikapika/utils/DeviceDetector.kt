/*
 * Identifies the device's vendor software layer and memory class from build fields and system
 * properties. Each vendor check runs lazily once per process and reads properties by launching the
 * getprop command. deviceType then combines those checks in a fixed priority order. isLowRamDevice
 * is computed afresh from ActivityManager on every call and needs a Context.
 */
package com.selvavo.pikapika.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object DeviceDetector {

    enum class Device { STOCK, MIUI, SAMSUNG, EMUI, COLOROS, VIVO }

    fun isLowRamDevice(ctx: Context): Boolean {
        val memInfo = ActivityManager.MemoryInfo()
        val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memInfo)
        val totalRam = memInfo.totalMem
        // The limit is 2 GiB, 2147483648 bytes, and it is inclusive, so a device reporting exactly
        // that total counts as low RAM.
        return totalRam <= (2L * 1024 * 1024 * 1024)
    }

    // Android 10+
    val isQOrUp by lazy {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    // Samsung
    private val isSamsung by lazy {
        Build.MANUFACTURER.equals("samsung", ignoreCase = true)
    }

    // Huawei
    private val isEmui by lazy {
        !TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level"))
    }

    // MIUI
    private val isMiui by lazy {
        !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
    }

    // ColorOS / OPPO
    private val isColorOs by lazy {
        // Either the ROM property or the manufacturer name alone is enough to match.
        !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom")) ||
                (Build.MANUFACTURER.equals("oppo", ignoreCase = true))
    }

    // Vivo
    private val isVivo by lazy {
        Build.MANUFACTURER.equals("vivo", ignoreCase = true) ||
                !TextUtils.isEmpty(getSystemProperty("ro.vivo.product.release.name"))
    }

    val deviceType by lazy {
        // A device passing several checks gets the earliest one here, so MIUI outranks SAMSUNG;
        // STOCK results only when none match.
        when {
            isMiui -> Device.MIUI
            isSamsung -> Device.SAMSUNG
            isEmui -> Device.EMUI
            isColorOs -> Device.COLOROS
            isVivo -> Device.VIVO
            else -> Device.STOCK
        }
    }

    private fun getSystemProperty(propName: String): String? {
        var line: String
        var input: BufferedReader? = null
        try {
            // Starts a separate process and reads just its first output line; an IOException
            // yields null, which the isEmpty checks treat as absent.
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return line
    }
}
