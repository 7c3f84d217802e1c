/*
 * Error dialog callback for a failed verification: trying again repeats verifyAndRegisterPurchase
 * with the observer's purchase and request, and dismissing does nothing.
 */
package com.selvavo.pikapika.ui.billing

import com.selvavo.pikatv.utils.Utils

internal class VerifyPurchaseErrorCallback(private val observer: VerifyPurchaseObserver) :
    Utils.InternetErrorDialogCallback {
    override fun onTryAgainClicked() {
        observer.fragment.verifyAndRegisterPurchase(
            observer.purchase,
            observer.billingRequest
        )
    }

    override fun onDismissClicked() {}
}
