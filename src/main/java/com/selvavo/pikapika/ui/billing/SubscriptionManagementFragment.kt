/*
 * Lists the parent's current and upcoming subscriptions and coupons as the billing server reports
 * them, and offers a button to buy or redeem more. On view creation it shows a spinner and fetches
 * the list through BillingViewModel, using the stored parent email and an API key from the host
 * activity. It then rebuilds purchasesContainer from the reply. A failed reply replaces the list
 * with an error message.
 */
package com.selvavo.pikapika.ui.billing

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import com.selvavo.pikapika.R
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.databinding.FragmentSubscriptionManagementBinding
import com.selvavo.pikapika.databinding.PurchaseStatusItemBinding
import com.selvavo.pikapika.services.BackgroundTaskManager
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.launcher.BaseLauncherActivity
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity
import com.selvavo.pikapika.ui.launcher.LauncherActivity
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.AppUtils
import javax.inject.Inject

class SubscriptionManagementFragment : BaseFragment<BillingViewModel, FragmentSubscriptionManagementBinding>() {

    @Inject
    lateinit var helper: PreferencesHelper

    @Inject
    lateinit var taskManager: BackgroundTaskManager

    override fun provideViewModelClass(): Class<BillingViewModel> {
        return BillingViewModel::class.java
    }

    override fun provideLayout(): Int = R.layout.fragment_subscription_management

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkUserSubscriptions()

        dataBinding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun checkUserSubscriptions() {
        dataBinding.waitSpinnerPa.visibility = View.VISIBLE
        dataBinding.tvWaitReason.text = getString(R.string.fetching_subscriptions_wait)
        // The fragment is the lifecycle owner. Every reply hides the spinner, but a null reply
        // changes nothing else, and a successful reply whose list is null leaves the container as
        // it was.
        viewModel.fetchPurchasesFromServer(helper.parentEmail, getApiKeyFromActivity()).observe(this, { response ->
            dataBinding.waitSpinnerPa.visibility = View.GONE
            response?.let {
                if(it.success) {
                    response.subscriptionStatusList?.let { it1 ->
                        addViewsForActiveAndUpcomingSubscriptions(it1)
                    }
                }else {
                    addErrorView(true)
                }
            }
        })
    }

    /**
     * Clears the container and shows a single message. network is true for a failed server reply
     * and false when nothing current is listed; the top margin is twice the side margin.
     */
    private fun addErrorView(network: Boolean) {
        dataBinding.purchasesContainer.removeAllViews()
        val view = TextView(context)
        view.text = getString(if(network) R.string.subscription_management_internet_error else R.string.subscription_management_empty_error)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        val padding =  resources.getDimensionPixelSize(R.dimen.big_margin)
        lp.setMargins(padding, padding * 2, padding, padding)
        dataBinding.purchasesContainer.addView(view, lp)
    }

    private fun addViewsForActiveAndUpcomingSubscriptions(subscriptionList: List<SubscriptionStatus>) {
        dataBinding.purchasesContainer.removeAllViews()
        // Both flags start true and are cleared only by entries that are shown. An empty or fully
        // expired list leaves both true.
        var justCoupons = true
        var noActiveSub = true
       subscriptionList.sortedBy { it.activeUntilMillisec }.forEachIndexed { index, it ->
           if(it.entitlementActive || it.willActivateInFuture) {
               // index counts positions in the sorted full list, so last is true only if the entry
               // with the latest end time is itself shown.
               addViewForSubscription(it, index == subscriptionList.size - 1)
               if(it.couponCode == null) justCoupons = false
               noActiveSub = false
           }
       }
        // Example: a single active coupon gives justCoupons true, noActiveSub false and one card,
        // so emptyView is false and paid plans are hidden. An empty list gives emptyView true, so
        // an error message appears, the button reads subscribe now and paid plans are shown.
        if(justCoupons || noActiveSub) {
            // This is counted before addErrorView adds its message, so it counts only subscription
            // cards.
            val emptyView = dataBinding.purchasesContainer.childCount == 0
            if(emptyView) addErrorView(false)

            val subscribeButton = layoutInflater.inflate(R.layout.subscription_redeem_button, null, false)
            if(emptyView) (subscribeButton as AppCompatButton).setText(R.string.subscribe_now)
            subscribeButton.setOnClickListener {
                findNavController().navigate(
                    SubscriptionManagementFragmentDirections
                        .subscriptionManagementFragmentToSubscriptionPlansFragment("")
                        .setCouponOnlyUser(justCoupons)
                        .setHidePaidPlans(!emptyView)
                )
            }

            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            val padding =  resources.getDimensionPixelSize(R.dimen.normal_margin)
            lp.setMargins(padding, padding, padding, padding)
            dataBinding.purchasesContainer.addView(subscribeButton, lp)
        }
    }

    private fun addViewForSubscription(subscriptionStatus: SubscriptionStatus, last: Boolean) {
        // An entry counts as a coupon when its sku is not in SUBS_SKUS, whatever its couponCode
        // holds.
        val coupon = !AppConstants.PikaPikaSku.SUBS_SKUS.contains(subscriptionStatus.sku)
        val purchaseStatusBinding = PurchaseStatusItemBinding.inflate(layoutInflater, null, false)
        purchaseStatusBinding.tvPurchaseType.text = getString(if(coupon) R.string.coupon else R.string.subscription)
        // Entitled entries get the active label appended; entries that start in the future keep
        // only the plain type.
        if(subscriptionStatus.entitlementActive) purchaseStatusBinding.tvPurchaseType.text = "${purchaseStatusBinding.tvPurchaseType.text} ${getString(R.string.active)}"
        purchaseStatusBinding.tvPurchaseSku.text = getString(
            if(coupon) R.string.coupon_code else R.string.subscription_type,
            if(coupon) subscriptionStatus.couponCode else subscriptionStatus.sku)
        purchaseStatusBinding.tvStartTime.text = getString(R.string.start_time, AppUtils.getDateFromTimestamp(subscriptionStatus.startTimeMillisec))
        purchaseStatusBinding.tvEndTime.text = getString(R.string.end_time, AppUtils.getDateFromTimestamp(subscriptionStatus.activeUntilMillisec))

        purchaseStatusBinding.root.setOnClickListener {
            AppUtils.showPikaPikaToast(context, getString(if(coupon) R.string.cannot_modify_coupon else R.string.manage_directly_from_playstore), Toast.LENGTH_LONG)
        }

        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        val padding =  resources.getDimensionPixelSize(R.dimen.normal_margin)
        // Only the last card gets a bottom margin, so between cards the gap is set by the next
        // card's top margin alone.
        lp.setMargins(padding, padding, padding, if(last) padding else 0)
        dataBinding.purchasesContainer.addView(purchaseStatusBinding.root, lp)
    }

    /**
     * Each supported host activity provides its own key. Any other host gives an empty string,
     * which is passed on unchanged to the server request.
     */
    private fun getApiKeyFromActivity(): String {
        return when (activity) {
            is OnBoardingActivity -> (activity as OnBoardingActivity).getApiKeyFromNdk()
            is ParentalControlActivity -> (activity as ParentalControlActivity).getApiKeyFromNdk()
            is LauncherActivity, is FakeLauncherActivity -> (activity as BaseLauncherActivity).apiKeyFromNdk
            else -> ""
        }
    }
}
