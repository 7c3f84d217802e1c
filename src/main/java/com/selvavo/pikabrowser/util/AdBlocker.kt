/*
 * Decides whether a URL's host, or any parent domain of it, appears in a hosts list that is loaded
 * from the app's assets into an in-memory set. initializeHostsSet fills the set on a background
 * task. Until that task finishes, or if loading fails, isAd finds no match. Any failure while
 * parsing a URL makes isAd answer false.
 */
package com.selvavo.pikabrowser.util

import android.content.Context
import android.os.AsyncTask
import android.webkit.WebResourceResponse
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.net.URL

object AdBlocker {
    private const val AD_BLOCK_HOSTS_FILE_NAME = "hosts"
    private var hostsSet = HashSet<String>()

    fun isAd(url: String?): Boolean {
        val isAd: Boolean
        try {
            isAd = isAdHost(getHost(url))
            if (isAd) println("debugadblock blocked because ads $url")
        } catch (ignored: Exception) {
            return false
        }

        return isAd
    }

    /**
     * Returns a zero-byte text/plain response.
     */
    fun createEmptyResource(): WebResourceResponse {
        return WebResourceResponse("text/plain", "utf-8",  ByteArrayInputStream("".toByteArray()))
    }

    private fun getHost(url: String?): String? {
        var result: String? = null
        try {
            result = URL(url).host
        } catch (ignored: Exception) {
        }

        return result
    }

    private fun isAdHost(host: String?): Boolean {
        if (host == null || host.isEmpty()) return false

        val index = host.indexOf(".")
        // Tries the host, then strips one label at a time. For ads.example.com it checks
        // ads.example.com, then example.com, and stops at com because com has no dot.
        return index >= 0 && (hostsSet.contains("0.0.0.0 $host")
                || (index+1 < host.length) && isAdHost(host.substring(index + 1)))
    }
    fun initializeHostsSet(context: Context?) {
        object : AsyncTask<Unit, Unit, Unit>() {
            override fun doInBackground(vararg p0: Unit?) {
                try {
                    println("debugadblock loading of hosts started")
                    // A null context makes this throw. The catch below logs the error and the set
                    // stays empty.
                    val inputStream = context?.getAssets()?.open(AdBlocker.AD_BLOCK_HOSTS_FILE_NAME)!!
                    val inputStreamReader = InputStreamReader(inputStream)
                    val bufferedReader = BufferedReader(inputStreamReader)
                    var hostRead: String? = bufferedReader.readLine()
                    while (hostRead != null) {
                        if (hostRead.isNotEmpty()){
                            AdBlocker.hostsSet.add(hostRead)
                        }
                        hostRead = bufferedReader.readLine()
                    }
                    bufferedReader.close()
                    inputStreamReader.close()
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                println("debugadblock size of hosts loaded = ${AdBlocker.hostsSet.size}")

            }
        }.execute()
    }

}
