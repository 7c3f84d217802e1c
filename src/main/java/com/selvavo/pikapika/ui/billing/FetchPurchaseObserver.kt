/*
 * Turns the server's fetched purchase list into the subscription header shown by
 * SubscriptionPlansFragment and decides where the user goes next. It measures how long the check
 * took since the start time and scans every subscription to pick one SKU to show as active. It
 * stores an encrypted status per SKU in the fragment's helper and fills the header text and dates.
 * It then takes one of three paths: the already-subscribed flow, registering a free trial with the
 * billing server, or listing the available subscriptions. Follow-up actions are posted on the main
 * looper so that at least autoRedirectMinimumDelay passes after the start time.
 */
package com.selvavo.pikapika.ui.billing

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.selvavo.pikapika.R
import com.selvavo.pikapika.billing.data.BillingServerRequestData
import com.selvavo.pikapika.billing.data.FetchPurchaseResponse
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.utils.AESUtils
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.FirebaseEventsUtils

/**
 * subscriptionCheckStartTime must come from SystemClock.elapsedRealtime, because onChanged
 * subtracts it from that same clock.
 */
class FetchPurchaseObserver(private val fragment: SubscriptionPlansFragment,private val subscriptionCheckStartTime: Long): Observer<FetchPurchaseResponse> {
    override fun onChanged(fetchPurchaseResponse: FetchPurchaseResponse?) {
        val subscriptionCheckEndTime = SystemClock.elapsedRealtime()
        val subscriptionCheckTAT = subscriptionCheckEndTime - subscriptionCheckStartTime
        // The spinner is hidden at once only when the minimum delay has already passed or there is
        // no response. Otherwise it stays up until a later branch or a delayed runnable hides it.
        if (
            subscriptionCheckTAT > fragment.autoRedirectMinimumDelay ||
            fetchPurchaseResponse == null
        ) {
            fragment.dataBinding.waitSpinnerPa.visibility  = View.GONE
        }
        if (fetchPurchaseResponse != null) {
            // Only success equal to false takes the error path. The header shows the unknown-error
            // text and the fragment handles the fetch error.
            if (fetchPurchaseResponse.success == false) {
                fragment.dataBinding.tvSkuName.text = fragment.getString(R.string.error_unknown)
                fragment.dataBinding.tvInfoCalender.text = fragment.getString(R.string.fetch_error_try_later)
                fragment.dataBinding.waitSpinnerPa.visibility = View.GONE
                fragment.handleSubscriptionFetchError(true)
            } else {
                // A null list is treated as empty, which leaves validSku null and the map empty,
                // so the header shows the never-subscribed text.
                val subscriptionList: List<SubscriptionStatus> = fetchPurchaseResponse.subscriptionStatusList ?: ArrayList()
                var validSku: String? = null
                // Both expiry times default to now and keep that value if no matching coupon entry
                // is found.
                var trialExpiryTime = System.currentTimeMillis()
                var giftExpiryTime = System.currentTimeMillis()
                // Maps each SKU to the current time when it has an active entitlement, or to -2
                // when it has only inactive entries. The values are encrypted and stored below.
                val subscriptionInfoMap: MutableMap<String, Long> = HashMap<String, Long>()
                var containsActiveEntitlements = false
                var containsSubscribedEntitlements = false
                var containsTrialPack = false
                for (sub in subscriptionList) {
                    val subSku = sub.sku
                    // store both active as well as expired subscriptions
                    if (subSku != null) {
                        if (sub.entitlementActive) {
                            // The first active entry always sets validSku, and later ones replace
                            // it only when they are subscription SKUs. For example, [active coupon
                            // "X", active subs SKU] ends with the subs SKU, while [subs SKU A,
                            // active coupon] keeps A. For a non-subs SKU the coupon code is
                            // stored, which may be null and so lets a later entry set it again.
                            if (validSku == null || AppConstants.PikaPikaSku.SUBS_SKUS.contains(subSku)) {
                                if (AppConstants.PikaPikaSku.SUBS_SKUS.contains(subSku)) {
                                    //ensure at least one subs sku shown as ACTIVE(subscribed) if present
                                    validSku = subSku
                                } else {
                                    //ensure at least one active entitlement(other than subs) will show as ACTIVE
                                    validSku = sub.couponCode
                                }
                            }
                            // An active entry overwrites an earlier -2 for the same SKU. The else
                            // branch never overwrites an active time with -2.
                            subscriptionInfoMap[subSku] = System.currentTimeMillis()
                            containsSubscribedEntitlements = true
                        } else if (!subscriptionInfoMap.containsKey(subSku) && !sub.entitlementActive) {
                            subscriptionInfoMap[subSku] = -2L
                        }

                        var couponCode = sub.couponCode
                        if (couponCode == null) {
                            couponCode = ""
                        }
                        // Trial-code entries are excluded, so containsActiveEntitlements means
                        // some non-trial entitlement is active now or scheduled to start.
                        if (couponCode != "PIKA2020") {
                            if (sub.entitlementActive || sub.willActivateInFuture) {
                                containsActiveEntitlements = true
                            }
                        }
                        if (subSku == "pikapika_coupon") {
                            var couponCode1 = sub.couponCode
                            if (couponCode1 == null) {
                                couponCode1 = ""
                            }
                            if (couponCode1 == "PIKA2020") {
                                // The trial expiry is taken whether or not the trial is still
                                // active. If there are several trial entries, the last one wins.
                                trialExpiryTime = sub.activeUntilMillisec
                                containsTrialPack = true
                            }
                            if (sub.entitlementActive) {
                                // Any active coupon-SKU entry with a non-empty code, the trial
                                // code included, sets the gift expiry.
                                if (!TextUtils.isEmpty(sub.couponCode)) {
                                    giftExpiryTime = sub.activeUntilMillisec
                                }
                            }
                        }
                    }
                }
                // -1 when a non-trial entitlement is active or pending. Otherwise it is the trial
                // expiry, or now if there was no trial entry.
                val freeTrialExpiryTime = if (containsActiveEntitlements) -1L else trialExpiryTime
                fragment.helper.freeTrialExpiryTimeStamp = freeTrialExpiryTime
                // True when any SKU was seen at all, whether active or expired.
                val containsSubscribed = subscriptionInfoMap.entries.size > 0
                val it: Iterator<MutableMap.MutableEntry<String, Long>> = subscriptionInfoMap.entries.iterator()
                while (it.hasNext()) {
                    val entry: Map.Entry<String, Long> = it.next()
                    // Each value is encrypted as its decimal string with fragment.aesKey, for
                    // example "-2" for an expired SKU.
                    fragment.helper.setSubscriptionStatus(
                        entry.key,
                        AESUtils.encrypt(entry.value.toString(), fragment.aesKey)
                    )
                }
                // validSku is empty when nothing is active, or when the chosen active entry was a
                // non-subs SKU with a null or empty coupon code. The date fields are hidden in
                // that case.
                if (TextUtils.isEmpty(validSku)) {
                    if (containsSubscribed) {
                        fragment.dataBinding.ivHeader.setBackgroundResource(R.drawable.gradient_grapefruit)
                    }
                    fragment.dataBinding.tvSkuName.text = fragment.getString(if(containsSubscribed) R.string.sub_expired else R.string.subscribtion)
                    fragment.dataBinding.tvInfoCalender.text = fragment.getString(if(containsSubscribed) R.string.expired_subscribe_paid else R.string.none_subscribe_paid)
                    fragment.dataBinding.tvValidTill.visibility = View.GONE
                    fragment.dataBinding.tvDD.visibility = View.GONE
                    fragment.dataBinding.tvMM.visibility = View.GONE
                    fragment.dataBinding.tvYY.visibility = View.GONE
                } else {
                    // The trial code is chosen only when no subscription SKU is active. The subs
                    // SKU case sets no header text in this block.
                    if (validSku == "PIKA2020") {
                        fragment.dataBinding.tvSkuName.text = fragment.getString(R.string.free_trial_active)
                        fragment.dataBinding.tvDD.text = AppUtils.getDDFromTimestamp(trialExpiryTime)
                        fragment.dataBinding.tvMM.text = AppUtils.getMMFromTimestamp(trialExpiryTime)
                        fragment.dataBinding.tvYY.text = AppUtils.getYYFromTimestamp(trialExpiryTime)
                    } else if (!AppConstants.PikaPikaSku.SUBS_SKUS.contains(validSku!!)) {
                        fragment.dataBinding.tvInfoCalender.text = fragment.getString(R.string.subscribe_gift_card)
                        fragment.dataBinding.tvSkuName.text = fragment.getString(R.string.gift_card_active)
                        fragment.dataBinding.tvDD.text = AppUtils.getDDFromTimestamp(giftExpiryTime)
                        fragment.dataBinding.tvMM.text = AppUtils.getMMFromTimestamp(giftExpiryTime)
                        fragment.dataBinding.tvYY.text = AppUtils.getYYFromTimestamp(giftExpiryTime)
                    }
                }
                // True for any active entry, the trial coupon included.
                if (containsSubscribedEntitlements) {
                    // Runs only when neither the full onboarding nor an enabled short onboarding
                    // is complete. It logs the event and delays navigation to the
                    // already-subscribed screen.
                    if (!fragment.helper.isOnBoardingComplete && !(fragment.helper.isShortOnBoardingEnabled && fragment.helper.isShortOnBoardingComplete)) {
                        FirebaseEventsUtils.logFirebaseCustomEvent(
                            "onboarding_subs_already_have",
                            fragment.helper.userType,
                            fragment.activity?.javaClass?.simpleName.orEmpty(),
                            false,
                            fragment.context,
                            fragment.helper
                        )
                        // For example, with a minimum delay of 3000 ms, a check that took 1200 ms
                        // waits 1800 ms, and one that took 3500 ms waits 0.
                        val timeDelayPending: Long =
                            if (subscriptionCheckTAT > fragment.autoRedirectMinimumDelay) {
                                0L
                            } else fragment.autoRedirectMinimumDelay - subscriptionCheckTAT

                        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {
                                fragment.dataBinding.waitSpinnerPa.visibility = View.GONE
                                // When the fragment is not resumed it sets skipOnResume instead of
                                // navigating.
                                if (fragment.isResumed) {
                                    fragment.showAlreadyHaveSubscriptionAndNavigate()
                                } else {
                                    fragment.skipOnResume = true
                                }
                            }
                        }, timeDelayPending)
                    } else {
                        // Once onboarding is complete, the available plans are listed right away
                        // without the delay.
                        fragment.dataBinding.waitSpinnerPa.visibility = View.GONE
                        fragment.getAvailableSubscriptions()
                    }
                } else {
                    //auto register free trial
                    if (!containsTrialPack && !fragment.helper.playStoreFreeTrialEnabled) {
                        System.out.println("debugreferral refcode is ${fragment.refCode}")
                        fragment.dataBinding.tvWaitReason.text = fragment.getString(R.string.starting_free_trial_wait)
                        // The request carries the parent email, the trial code and the referral
                        // code. Model and serial are set on the object after it is built.
                        val billingServerRequestData =
                            BillingServerRequestData(
                                fragment.helper.parentEmail,
                                "com.selvavo.pikapika",
                                "PIKA2020",
                                null,
                                null,
                                null,
                                fragment.refCode,
                                true
                            )
                        billingServerRequestData.model = fragment.helper.model
                        billingServerRequestData.serial = fragment.helper.serial
                        // Uses the same minimum-delay arithmetic as the subscribed branch above.
                        val freeTrialRegWaitForMillis: Long =
                            if (subscriptionCheckTAT > fragment.autoRedirectMinimumDelay) {
                                0L
                            } else fragment.autoRedirectMinimumDelay - subscriptionCheckTAT

                        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {
                                fragment.verifyAndRegisterPurchase(
                                    null,
                                    billingServerRequestData,
                                    true
                                )
                            }
                        }, freeTrialRegWaitForMillis)
                    } else {
                        //hide wait spinner, show available subscriptions
                        fragment.dataBinding.waitSpinnerPa.visibility = View.GONE
                        fragment.getAvailableSubscriptions()
                        // The model match ignores case. After the plans are listed, this navigates
                        // forward only if some onboarding is already complete.
                        if (fragment.helper.model.equals("Pr5650", ignoreCase = true) &&
                            (fragment.helper.isShortOnBoardingComplete || fragment.helper.isOnBoardingComplete)
                        ) {
                            fragment.navigateForward()
                        }
                    }
                }
            }
        }
    }

}
