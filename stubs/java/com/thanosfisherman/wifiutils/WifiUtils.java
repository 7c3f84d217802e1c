package com.thanosfisherman.wifiutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

/**
 * Stand-in for WifiUtils (com.thanosfisherman.wifiutils), written from the app's calls: it does its
 * work through Android's WifiManager. connectWith adds the network (WPA/WPA2 with the password, or
 * open when the password is empty), enables it and reports the outcome from Wi-Fi's broadcasts:
 * success once connected to that SSID, a failure when the password is refused or after 30 s.
 */
public final class WifiUtils {

    private static final long CONNECT_TIMEOUT_MILLIS = 30_000;
    /** The one connection attempt still waiting for its outcome, the one cancelAutoConnect ends. */
    private static Connection pending;

    private final Context context;
    private final WifiManager wifiManager;

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    public void enableWifi() {
        wifiManager.setWifiEnabled(true);
    }

    public void disableWifi() {
        wifiManager.setWifiEnabled(false);
    }

    /** Ends the connection attempt still waiting, if any, without reporting to its listener. */
    public void cancelAutoConnect() {
        if (pending != null) {
            pending.finish();
        }
    }

    public Connection connectWith(String ssid, String password) {
        return new Connection(ssid, password);
    }

    /** One attempt to connect to a network. */
    public final class Connection {
        private final String ssid;
        private final String password;
        private final Handler mainThread = new Handler(Looper.getMainLooper());
        private final Runnable timeout = () -> report(ConnectionErrorCode.TIMEOUT_OCCURRED);
        private ConnectionSuccessListener listener;
        private boolean waiting;

        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                        report(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                    }
                    return;
                }
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                WifiInfo connection = wifiManager.getConnectionInfo();
                if (networkInfo != null && networkInfo.isConnected() && connection != null
                        && quoted(ssid).equals(connection.getSSID())) {
                    report(null);
                }
            }
        };

        private Connection(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        public Connection onConnectionResult(ConnectionSuccessListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            if (pending != null) {
                pending.finish();
            }
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = quoted(ssid);
            if (password == null || password.isEmpty()) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = quoted(password);
            }
            int networkId = wifiManager.isWifiEnabled() ? wifiManager.addNetwork(config) : -1;
            if (networkId == -1) {
                mainThread.post(() -> {
                    if (listener != null) listener.failed(ConnectionErrorCode.COULD_NOT_CONNECT);
                });
                return;
            }
            IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            context.registerReceiver(receiver, filter);
            waiting = true;
            pending = this;
            mainThread.postDelayed(timeout, CONNECT_TIMEOUT_MILLIS);
            if (!wifiManager.enableNetwork(networkId, true) || !wifiManager.reconnect()) {
                report(ConnectionErrorCode.COULD_NOT_CONNECT);
            }
        }

        /** Ends the attempt and tells the listener: success with no error code. */
        private void report(ConnectionErrorCode error) {
            if (!waiting) {
                return;
            }
            finish();
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.success();
            } else {
                listener.failed(error);
            }
        }

        private void finish() {
            if (!waiting) {
                return;
            }
            waiting = false;
            if (pending == this) {
                pending = null;
            }
            mainThread.removeCallbacks(timeout);
            context.unregisterReceiver(receiver);
        }
    }

    private static String quoted(String text) {
        return "\"" + text + "\"";
    }
}
