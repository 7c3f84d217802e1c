package com.selvavo.testing

import android.os.Looper
import com.selvavo.stubs.server.ReplacementServer
import org.robolectric.Shadows.shadowOf

/**
 * One replacement server for the whole test run, started on a free port; the app's setting points
 * at it before any of the app's server URLs is built.
 */
object TestServer {
    val server: ReplacementServer by lazy {
        ReplacementServer.withAllServices(0).also {
            it.start()
            System.setProperty("pika.server", it.url())
        }
    }

    fun start(): ReplacementServer = server
}

/** Runs the main looper and waits (for the app's background threads) until [condition] holds. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
        Thread.sleep(20)
    }
}
