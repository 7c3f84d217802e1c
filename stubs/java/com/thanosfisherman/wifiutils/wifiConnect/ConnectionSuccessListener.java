package com.thanosfisherman.wifiutils.wifiConnect;

/** Stand-in for WifiUtils' listener of the end of a connection attempt, called on the main thread. */
public interface ConnectionSuccessListener {
    void success();

    void failed(ConnectionErrorCode errorCode);
}
