package com.thanosfisherman.wifiutils.wifiConnect;

/** Stand-in for WifiUtils' reasons why a connection to a network failed. */
public enum ConnectionErrorCode {
    /** The network could not be added or enabled, or Wi-Fi is off. */
    COULD_NOT_CONNECT,
    /** The network refused the password. */
    AUTHENTICATION_ERROR_OCCURRED,
    /** No connection came within the time allowed. */
    TIMEOUT_OCCURRED
}
