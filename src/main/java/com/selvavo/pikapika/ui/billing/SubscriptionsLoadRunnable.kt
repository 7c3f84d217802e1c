package com.selvavo.pikapika.ui.billing

import android.os.Handler
import android.os.Looper
import android.view.View
import com.android.billingclient.api.SkuDetails
import kotlin.jvm.internal.Ref

internal class SubscriptionsLoadRunnable(
    val fragment: SubscriptionPlansFragment,
    val subscriptions: Ref.ObjectRef<List<SkuDetails>?>
) :
    Runnable {
    override fun run() {
        subscriptions.element = fragment.viewModel.getSubscriptionsData()
        // Null or empty data gets one more try after 2.5 seconds, under the wait view;
        // SubscriptionsRetryRunnable then reports an error instead of retrying again.
        if (subscriptions.element.isNullOrEmpty()) {
            fragment.dataBinding.waitSpinnerPa.visibility = View.VISIBLE
            Handler(Looper.getMainLooper())
                .postDelayed(SubscriptionsRetryRunnable(this), 2500)
        } else {
            fragment.dataBinding.waitSpinnerPa.visibility = View.GONE
            subscriptions.element?.let { fragment.createSubscriptionViews(it) }
        }
    }
}
