/*
 * Runs the Wi-Fi screen end to end against Robolectric's Wi-Fi shadow. Wi-Fi starts off with two
 * scan results queued, touching the switch turns it on, and the scan broadcast fills the network
 * list. The test then checks that a WPA2 network and a WPA3 network both ask for a password.
 * Connecting must save a configured network with a quoted name and key. A faked connected-state
 * broadcast must mark the row and show a toast, and Forget must remove the saved network. Rows are
 * found by child index, so the test depends on the order in which the screen lists them.
 */
package com.selvavo.pikapika.screens

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selvavo.pikapika.R
import com.selvavo.pikapika.ui.wifi.WiFiActivity
import com.selvavo.testing.idleFor
import com.selvavo.testing.touch
import com.selvavo.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WiFiActivityTest {

    @Test
    fun switchesOnScansAndConnectsWithThePassword() {
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // With Wi-Fi off, the list must stay empty until the switch is touched, even though scan
        // results are already queued.
        wifi.isWifiEnabled = false
        // HomeNet has the stronger signal level, -40 against -60, and the test expects it as the
        // first row.
        val home = ScanResult().apply { SSID = "HomeNet"; BSSID = "aa:bb:cc:dd:ee:ff"; capabilities = "[WPA2-PSK]"; level = -40 }
        val office = ScanResult().apply { SSID = "Office"; BSSID = "11:22:33:44:55:66"; capabilities = "[WPA3-SAE]"; level = -60 }
        shadowOf(wifi).setScanResults(listOf(home, office))
        // as the kid launcher's Wi-Fi entry opens it
        val activity = Robolectric.buildActivity(WiFiActivity::class.java, Intent(app, WiFiActivity::class.java)).setup().get()
        val networks = activity.findViewById<LinearLayout>(R.id.layoutNetworks)
        assertEquals(0, networks.childCount)

        activity.findViewById<TextView>(R.id.switchWifi).touch()
        // Lets the work posted by the switch run before checking that Wi-Fi is enabled.
        idleFor(600)
        assertTrue(wifi.isWifiEnabled)
        waitUntil { networks.childCount == 2 } // Robolectric's startScan broadcasts the results
        // Once results are shown, the spinner must be hidden.
        assertFalse(activity.findViewById<View>(R.id.waitSpinner).isShown)
        val row = networks.getChildAt(0)
        assertEquals("HomeNet", row.findViewById<TextView>(R.id.tvWifi).text.toString())
        // Office is the WPA3 network, index 1.
        networks.getChildAt(1).touch() // a WPA3-only network asks for its password too
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.etPassword)!!.isShown)

        // Touching the same row again opens a new dialog, so the latest dialog is fetched again.
        row.touch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The field is touched first so that it gets focus, as a user's tap gives it, before text
        // is entered.
        dialog.findViewById<EditText>(R.id.etPassword)!!.apply { touch(); setText("secret") }
        dialog.findViewById<TextView>(R.id.btnConnect)!!.touch()
        val network = wifi.configuredNetworks.single()
        // WifiConfiguration keeps the SSID and the pre-shared key in double quotes, so the
        // expected values include literal quote marks.
        assertEquals("\"HomeNet\"" to "\"secret\"", network.SSID to network.preSharedKey)

        // Connection info is set before the broadcast so that the screen, when it reads that info
        // on receipt, sees HomeNet with the scan's BSSID.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeNet"); shadowOf(it).setBSSID(home.BSSID) })
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)))
        // lastToast reads the text from the app's custom toast view.
        waitUntil { lastToast() == "Connected !" }
        assertTrue(row.findViewById<TextView>(R.id.tvConnected).isShown)

        // Forget removes the saved network, which has no BSSID, by the name the scan shows for it
        row.touch()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.btnForget)!!.touch()
        // Comparing mapped SSIDs against an empty list shows any leftover network by name if the
        // test fails.
        assertEquals(emptyList<String>(), wifi.configuredNetworks.map { it.SSID })
    }
}
