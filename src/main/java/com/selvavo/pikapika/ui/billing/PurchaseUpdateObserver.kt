/*
 * Watches purchase list updates and sends each unacknowledged purchase for verification without a
 * server request; when the fragment isn't resumed, a PurchaseRetryRunnable posted 500 ms later on
 * the main looper checks again.
 */
package com.selvavo.pikapika.ui.billing

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase

internal class PurchaseUpdateObserver(val fragment: SubscriptionPlansFragment) :
    Observer<List<Purchase>> {
    override fun onChanged(purchases: List<Purchase>?) {
        // A null list is treated as empty.
        for (purchase in purchases ?: emptyList()) {
            if (purchase.isAcknowledged) {
                continue
            }
            if (fragment.isResumed) {
                fragment.verifyAndRegisterPurchase(purchase, null)
            } else {
                Looper.getMainLooper().let {
                    Handler(it)
                }
                    .postDelayed(PurchaseRetryRunnable(this, purchase), 500)
            }
        }
    }
}
