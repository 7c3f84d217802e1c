package com.selvavo.testing

import android.os.Looper
import com.selvavo.stubs.server.ReplacementServer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

/** Runs the main looper for [millis] of its clock. */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Room refuses the main thread: runs [work] on another, as the app does, and waits for its result. */
fun <T : Any> inBackground(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

/**
 * Gives a parent an active subscription on the replacement billing server, which grants none
 * itself (the one way the tests make the app paid): puts the entitlement into its store.
 */
fun grantSubscriptionForTest(parentEmail: String, sku: String, activeUntilMillis: Long) {
    val status = com.google.gson.JsonObject().apply {
        addProperty("sku", sku)
        addProperty("entitlementActive", true)
        addProperty("willRenew", true)
        addProperty("startTimeMillisec", System.currentTimeMillis())
        addProperty("activeUntilMillisec", activeUntilMillis)
    }
    @Suppress("UNCHECKED_CAST")
    val store = com.selvavo.stubs.server.BillingService::class.java.getDeclaredField("ENTITLEMENTS")
        .apply { isAccessible = true }.get(null) as MutableMap<String, MutableList<com.google.gson.JsonObject>>
    store.getOrPut(parentEmail) { java.util.concurrent.CopyOnWriteArrayList() }.add(status)
}
