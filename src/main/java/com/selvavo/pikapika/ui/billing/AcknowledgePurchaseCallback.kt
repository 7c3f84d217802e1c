/*
 * Retries the purchase acknowledgement with the same subscription status when the user taps try
 * again; dismissing the dialog does nothing.
 */
package com.selvavo.pikapika.ui.billing

import com.selvavo.pikatv.utils.Utils

class AcknowledgePurchaseCallback(
    private val observer: AcknowledgePurchaseObserver
) : Utils.InternetErrorDialogCallback {

    override fun onTryAgainClicked() {
        observer.fragment.acknowledgePurchase(
            observer.subscriptionStatus
        )
    }

    override fun onDismissClicked() {}
}
