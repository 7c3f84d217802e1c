/*
 * Retries registering an unacknowledged purchase: if the fragment is resumed now, verification
 * runs at once; otherwise it runs after a further 500 ms whatever the fragment's state.
 */
package com.selvavo.pikapika.ui.billing

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.Purchase

internal class PurchaseRetryRunnable(private val observer: PurchaseUpdateObserver, private val purchase: Purchase) : Runnable {
    override fun run() {
        if (observer.fragment.isResumed) {
            observer.fragment.verifyAndRegisterPurchase(purchase, null)
        } else {
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    observer.fragment.verifyAndRegisterPurchase(purchase, null)
                }
            }, 500)
        }
    }
}
