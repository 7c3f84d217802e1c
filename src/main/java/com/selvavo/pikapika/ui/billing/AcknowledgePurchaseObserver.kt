/*
 * Handles the result string of a purchase acknowledgement. It hides the wait spinner, then either
 * completes the purchase on the fragment or shows a billing error dialog whose retry callback
 * calls back into this observer's fragment and status.
 */
package com.selvavo.pikapika.ui.billing

import android.view.View
import androidx.lifecycle.Observer
import com.selvavo.pikapika.R
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.utils.AppUtils

class AcknowledgePurchaseObserver(val fragment: SubscriptionPlansFragment,val subscriptionStatus: SubscriptionStatus): Observer<String> {
    override fun onChanged(result: String?) {
        fragment.dataBinding.waitSpinnerPa.visibility = View.GONE
        // A null result throws here. Any string that does not start with "Success" counts as a
        // failure and opens the retry dialog.
        if(result!!.startsWith("Success")){
            fragment.doOnPurchaseSuccess(subscriptionStatus)
        }
        else{
            AppUtils.showBillingErrorDialog(
                fragment.context,
                fragment.getString(R.string.billing_error_no_internet_ack),
                AcknowledgePurchaseCallback(this),
                // fall back to immersive sticky full screen flags
                fragment.activity?.window?.decorView?.systemUiVisibility ?: 5894
            )
        }
    }

}
