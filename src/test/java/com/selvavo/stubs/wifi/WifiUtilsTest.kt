/*
 * Drives WifiUtils against Robolectric's WifiManager: a connect adds one quoted network and
 * enables it, an authentication error broadcast yields AUTHENTICATION_ERROR_OCCURRED, a connected
 * broadcast with the matching SSID yields success, and disableWifi turns Wi-Fi off.
 */
package com.selvavo.stubs.wifi

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiUtilsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun connect(): MutableList<Any> {
        val outcomes = mutableListOf<Any>()
        WifiUtils.withContext(context).connectWith("HomeNet", "secret").onConnectionResult(object : ConnectionSuccessListener {
            override fun success() { outcomes.add("success") }
            override fun failed(errorCode: ConnectionErrorCode) { outcomes.add(errorCode) }
        }).start()
        return outcomes
    }

    @Test
    fun connectsThroughWifiManagerAndReportsFromItsBroadcasts() {
        wifiManager.isWifiEnabled = true
        val refused = connect()
        val network = wifiManager.configuredNetworks.single()
        assertEquals("\"HomeNet\"" to "\"secret\"", network.SSID to network.preSharedKey)
        assertEquals(network.networkId, shadowOf(wifiManager).lastEnabledNetwork.first)
        context.sendBroadcast(Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING))
        waitUntil { refused.isNotEmpty() }
        assertEquals(listOf<Any>(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED), refused)

        val accepted = connect()
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeNet") })
        context.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)))
        waitUntil { accepted.isNotEmpty() }
        assertEquals(listOf<Any>("success"), accepted)

        WifiUtils.withContext(context).disableWifi()
        assertFalse(wifiManager.isWifiEnabled)
    }
}
