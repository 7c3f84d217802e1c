/*
 * Second and final attempt at loading subscription plans, posted by SubscriptionsLoadRunnable: it
 * rereads the data into the shared reference, hides the wait spinner, then builds plan views or
 * reports an error.
 */
package com.selvavo.pikapika.ui.billing

import android.view.View

internal class SubscriptionsRetryRunnable(private val outer: SubscriptionsLoadRunnable) : Runnable {
    override fun run() {
        outer.subscriptions.element = outer.fragment.viewModel.getSubscriptionsData()
        outer.fragment.dataBinding.waitSpinnerPa.visibility = View.GONE
        if (outer.subscriptions.element.isNullOrEmpty()) {
            outer.fragment.handleSubscriptionFetchError()
        } else {
            outer.subscriptions.element?.let { outer.fragment.createSubscriptionViews(it) }
        }
    }
}
