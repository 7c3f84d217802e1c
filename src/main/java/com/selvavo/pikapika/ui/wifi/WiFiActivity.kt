/*
 * Lists nearby Wi-Fi networks from scan results, marks the one the device is connected to, and
 * lets the user switch Wi-Fi on or off, rescan, connect with a password or forget a network. Scans
 * start in scanWifiNetworks, which shows the wait spinner. Results come back through the broadcast
 * receiver registered in onCreate, which rebuilds one row per result and hides the spinner. Each
 * row's icon carries its BSSID as its content description, and the receiver's network-state branch
 * reads it back to move the connected marker. Passwords live in private shared preferences keyed
 * by BSSID: they are written on connect, blanked on forget and read back when the dialog opens.
 */
package com.selvavo.pikapika.ui.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.ActivityWiFiBinding
import com.selvavo.pikapika.databinding.WifiDialogBinding
import com.selvavo.pikapika.databinding.WifiItemBinding
import com.selvavo.pikapika.utils.AppUtils
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener
import timber.log.Timber

class WiFiActivity : AppCompatActivity() {

    lateinit var binding: ActivityWiFiBinding
    lateinit var wifiManager: WifiManager
    /**
     * Preference file name shared by the dialog, the password lookup and forgetWifiNetwork, so all
     * three read and write the same BSSID-to-password map.
     */
    private val wifiPrefsName = "wifi_prefs"
    /**
     * Holds the most recently shown dialog. Each call of showWifiNetworkDialog replaces it, and
     * the button handlers dismiss whichever dialog is current.
     */
    private lateinit var wifiDialog: AlertDialog

    /**
     * Handles both broadcasts registered in onCreate. Any exception is logged and hides the
     * spinner, so a failed pass does not leave it showing. When Wi-Fi is off, any broadcast just
     * clears the list.
     */
    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (wifiManager.isWifiEnabled) {
                    val action = intent.action
                    if (action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
                        Timber.d("Intent = $intent")
                        val results = wifiManager.scanResults
                        Timber.d("Results = ${results.toTypedArray().contentToString()}")
                        // The list is rebuilt from scratch for each batch of results, so rows from
                        // earlier scans never linger.
                        binding.layoutNetworks.removeAllViews()
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val connectedNetworkInfo = wifiManager.connectionInfo
                        for (result in results) {
                            val binding = WifiItemBinding.inflate(layoutInflater, null, false)
                            binding.tvWifi.text = result.SSID
                            binding.ivWifi.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    getStrengthDrawableForLevel(result.level),
                                    null
                                )
                            )
                            // The BSSID is stored on the icon so the NETWORK_STATE_CHANGED branch
                            // can match rows to the current connection without keeping a separate
                            // list.
                            binding.ivWifi.contentDescription = result.BSSID
                            // The BSSIDs are compared case-insensitively. Only the matching row is
                            // made visible here; the other rows keep the visibility they get from
                            // the item layout.
                            if (connectedNetworkInfo.bssid.equals(result.BSSID, true)) {
                                binding.tvConnected.visibility = View.VISIBLE
                            }
                            binding.root.setOnClickListener {
                                showWifiNetworkDialog(result)
                            }
                            this@WiFiActivity.binding.layoutNetworks.addView(binding.root, params)
                        }
                        updateWaitSpinnerVisibility(false)
                    } else if (action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                        val networkInfo: NetworkInfo? =
                            intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
                        // Only a change to CONNECTED updates the markers; other states leave the
                        // rows as they are.
                        if (networkInfo != null && networkInfo.state == NetworkInfo.State.CONNECTED) {
                            Timber.d("Network state changed $networkInfo")
                            val connectionInfo = wifiManager.connectionInfo
                            for (view in binding.layoutNetworks.children) {
                                val bssid = view.findViewById<ImageView>(R.id.ivWifi)
                                val isConnected = view.findViewById<TextView>(R.id.tvConnected)
                                // Every row is revisited so the marker moves: the row whose stored
                                // BSSID matches the current connection is shown, and all others
                                // are hidden.
                                isConnected.visibility =
                                    if (bssid.contentDescription.toString()
                                            .equals(connectionInfo.bssid, true)
                                    ) View.VISIBLE else View.GONE
                            }
                        }
                    }
                } else binding.layoutNetworks.removeAllViews()
            } catch (e: Exception) {
                updateWaitSpinnerVisibility(false)
                Timber.w(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wi_fi)

        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        // The receiver stays registered until onDestroy, so results keep arriving while the
        // activity is stopped but not yet destroyed.
        registerReceiver(wifiReceiver, intentFilter)

        prepareWidgetActions()
    }

    private fun prepareWidgetActions() {
        // The switch flips the radio based on its current state rather than on the switch's own
        // checked state, and the scan button is enabled to match.
        binding.switchWifi.setOnClickListener {
            if (wifiManager.isWifiEnabled) {
                wifiManager.isWifiEnabled = false
                binding.btnScan.isEnabled = false
            } else {
                wifiManager.isWifiEnabled = true
                binding.btnScan.isEnabled = true
            }
            // The scan runs 600 ms later and re-checks isWifiEnabled at that point. After
            // switching off, it clears the list; after switching on, it starts a scan.
            Handler().postDelayed({
                scanWifiNetworks()
            }, 600)
        }
        binding.btnScan.setOnClickListener {
            scanWifiNetworks()
        }
    }

    /**
     * Syncs the switch and the scan button with the real radio state each time the activity comes
     * to the front, then rescans.
     */
    override fun onResume() {
        super.onResume()
        val isWifiEnabled = wifiManager.isWifiEnabled
        binding.switchWifi.isChecked = isWifiEnabled
        binding.btnScan.isEnabled = isWifiEnabled
        scanWifiNetworks()
    }

    /**
     * Delegates to WifiUtils. Success shows the connected toast, an authentication error shows the
     * check-password toast, and any other error code is only logged.
     */
    private fun connectToNetwork(ssid: String, password: String) {
        Timber.d("trying to connect to ssid = $ssid")
        WifiUtils.withContext(applicationContext).connectWith(ssid, password)
            .onConnectionResult(object : ConnectionSuccessListener {
                override fun success() {
                    checkResult(true)
                }

                override fun failed(errorCode: ConnectionErrorCode) {
                    Timber.e("connection failed $errorCode")
                    if (errorCode == ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED) {
                        checkResult(false)
                    }
                }
            }).start()
    }

    fun showWifiNetworkDialog(result: ScanResult?) {
        val dialogBinding = WifiDialogBinding.inflate(layoutInflater)
        // A null scan result falls back to the fixed key "00:00:00", both here and when the
        // password is saved below.
        val bssid = result?.BSSID ?: "00:00:00"
        val password = getWifiNetworkPassword(bssid)
        dialogBinding.tvBSSID.text = result?.BSSID
        dialogBinding.tvSSID.text = result?.SSID
        dialogBinding.etPassword.setText(password)
        // Places the cursor after the stored password; with no password the position is 0.
        dialogBinding.etPassword.setSelection(password?.length ?: 0)
        // Forget is only enabled when a non-empty password is stored for this BSSID, which is the
        // value forgetWifiNetwork blanks.
        dialogBinding.btnForget.isEnabled = !password.equals("")
        val capabilities = result?.capabilities
        // The password field is hidden only when capabilities are known and list none of PSK, EAP,
        // WEP or SAE; null or empty capabilities keep it shown.
        if (capabilities != null && capabilities.isNotEmpty()) {
            if (!capabilities.contains("PSK") && !capabilities.contains("EAP") && !capabilities.contains(
                    "WEP"
                ) && !capabilities.contains("SAE")
            ) {
                dialogBinding.etPassword.visibility = View.GONE
            }
        }
        dialogBinding.btnConnect.setOnClickListener {
            val enteredPassword = dialogBinding.etPassword.text.toString()
            // The password is saved under the BSSID before the connection attempt, so it is kept
            // even if the attempt fails.
            val sharedPref = getSharedPreferences(wifiPrefsName, Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                this?.putString(
                    result?.BSSID ?: "00:00:00",
                    dialogBinding.etPassword.text.toString()
                )?.apply()
            }
            connectToNetwork(result?.SSID ?: "", enteredPassword)
            wifiDialog.dismiss()
        }
        dialogBinding.btnForget.setOnClickListener {
            forgetWifiNetwork(result?.BSSID, wifiManager, applicationContext)
            wifiDialog.dismiss()
        }
        // The click handlers read wifiDialog only when clicked, and by then it holds the dialog
        // created here.
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogBinding.root)
        wifiDialog = builder.create()
        wifiDialog.show()
    }

    private fun checkResult(isSuccess: Boolean) {
        if (isSuccess) {
            AppUtils.showPikaPikaToast(this, "Connected !", Toast.LENGTH_SHORT)
        } else {
            AppUtils.showPikaPikaToast(this, "Failed, check password !", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Returns the stored password for the BSSID, or an empty string when none was saved.
     */
    private fun getWifiNetworkPassword(bssid: String): String? {
        val sharedPref = getSharedPreferences(wifiPrefsName, Context.MODE_PRIVATE)
        return sharedPref?.getString(bssid, "")
    }

    /**
     * The spinner shown here is hidden by the receiver, either when results arrive or when it
     * catches an exception. When Wi-Fi is off, the list is cleared instead and no scan starts.
     */
    fun scanWifiNetworks() {
        if (wifiManager.isWifiEnabled) {
            updateWaitSpinnerVisibility(true)
            wifiManager.startScan()
        } else {
            binding.layoutNetworks.removeAllViews()
        }
    }

    /**
     * level is the scan result's RSSI. calculateSignalLevel buckets it into 0, 1 or 2, with higher
     * meaning stronger, so 0 maps to the low icon, 1 to mid and 2 to high.
     */
    fun getStrengthDrawableForLevel(
        level: Int
    ): Int {
        val rssi = WifiManager.calculateSignalLevel(level, 3)
        return when (rssi) {
            0 -> R.drawable.ic_wifi_low
            1 -> R.drawable.ic_wifi_mid
            else -> R.drawable.ic_wifi_high
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Unregistering is wrapped so that any exception is logged and super.onDestroy still runs.
        try {
            unregisterReceiver(wifiReceiver)
        } catch (e: Exception) {
            Timber.w(e)
        }
        super.onDestroy()
    }

    private fun forgetWifiNetwork(
        bssid: String?,
        wifiManager: WifiManager,
        context: Context?
    ) {
        // With a null context, nothing is cleared or removed.
        context?.let {
            val sharedPref = it.getSharedPreferences(wifiPrefsName, Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                // Writing an empty string rather than removing the key makes
                // getWifiNetworkPassword return "", so Forget is disabled the next time the dialog
                // opens.
                this?.putString(bssid ?: "00:00:00", "")?.apply()
            }
            val list = wifiManager.configuredNetworks
            // The SSID comes from the latest scan results for this BSSID, and is null if that
            // BSSID is no longer among them. Configured SSIDs are kept in double quotes, so the
            // comparison below wraps the scan SSID in quotes.
            val ssid = wifiManager.scanResults.firstOrNull { r -> r.BSSID == bssid }?.SSID
            for (i in list) {
                Timber.d("bssid = $bssid config bssid = ${i.BSSID}")
                // Config entries match by BSSID, or by the SSID seen for that BSSID in the latest
                // scan. The first match is removed and Wi-Fi is switched off, then back on after
                // 1000 ms with auto-connect cancelled.
                // The return stops the loop, so at most one config entry is removed.
                if ((i.BSSID != null && i.BSSID == bssid) || (ssid != null && i.SSID == "\"$ssid\"")) {
                    wifiManager.removeNetwork(i.networkId)
                    WifiUtils.withContext(it).disableWifi()
                    Handler().postDelayed({
                        WifiUtils.withContext(it).enableWifi()
                        WifiUtils.withContext(it).cancelAutoConnect()
                    }, 1000)
                    return
                }
            }
        }
    }

    /**
     * The only place the spinner is toggled; it is used by scanWifiNetworks and by the receiver.
     */
    fun updateWaitSpinnerVisibility(visible: Boolean) {
        binding.waitSpinner.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
