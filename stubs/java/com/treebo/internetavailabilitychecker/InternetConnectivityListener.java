// Stand-in for the internetavailabilitychecker library (not served by any registry), written from
// its callers in com.selvavo.pikaplay.
package com.treebo.internetavailabilitychecker;

/**
 * Told whether the device is connected, on the main thread.
 */
public interface InternetConnectivityListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
