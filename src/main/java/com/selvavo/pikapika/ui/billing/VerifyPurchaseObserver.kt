/*
 * Handles the server's answer to a purchase verification. A successful response with a
 * subscription status acknowledges the purchase when one was given, or else completes the purchase
 * flow with the free-trial flag. Any other response hides the spinner and shows a billing error
 * dialog whose retry goes through VerifyPurchaseErrorCallback.
 */
package com.selvavo.pikapika.ui.billing

import android.view.View
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.selvavo.pikapika.billing.data.BillingServerRequestData
import com.selvavo.pikapika.billing.data.VerifyPurchaseResponse
import com.selvavo.pikapika.utils.AppUtils

internal class VerifyPurchaseObserver(
    val fragment: SubscriptionPlansFragment,
    val purchase: Purchase?, private val freeTrial: Boolean,
    val billingRequest: BillingServerRequestData?,
) :
    Observer<VerifyPurchaseResponse?> {
    override fun onChanged(response: VerifyPurchaseResponse?) {
        if (response!!.success && response.subscriptionStatus != null) {
            if (purchase != null) {
                fragment.acknowledgePurchase(response.subscriptionStatus!!)
            } else {
                fragment.doOnPurchaseSuccess(response.subscriptionStatus!!, freeTrial)
            }
        } else {
            val errorString: String =
                fragment.getErrorStringFromCode(response.errorCode, billingRequest != null)
            fragment.dataBinding.waitSpinnerPa.visibility = View.GONE
            // The dialog reuses the activity's current system UI flags, falling back to immersive
            // full-screen flags when there is no activity or window.
            AppUtils.showBillingErrorDialog(
                fragment.context,
                errorString,
                VerifyPurchaseErrorCallback(this),
                fragment.activity?.window?.decorView?.systemUiVisibility ?: (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            )
        }
    }
}
