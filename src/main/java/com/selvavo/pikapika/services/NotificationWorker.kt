/*
 * Runs as periodic background work that posts at most one setup reminder per run, either
 * onboarding or permissions. When neither is posted, it may ask the billing server about the
 * user's subscriptions and post a free-trial notice. Each kind of notice is rate-limited by a
 * per-notification last-sent timestamp in PreferencesHelper, written before the notice or request
 * goes out. The billing request is enqueued asynchronously, so doWork returns before the response
 * arrives; the response callback then updates the stored trial expiry and picks the message.
 */
package com.selvavo.pikapika.services

import android.content.Context
import android.text.format.DateUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selvavo.pikapika.R
import com.selvavo.pikapika.billing.data.BillingServerRequestData
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.billing.remote.BillingRemoteApi
import com.selvavo.pikapika.data.RetrofitProvider
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.DeviceDetector
import com.selvavo.pikapika.utils.NotificationUtil
import com.selvavo.pikapika.utils.PermissionsUtil
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationWorker @Inject constructor(val context : Context, workerParams: WorkerParameters, private val helper : PreferencesHelper, private val billingRemoteApi : BillingRemoteApi)
                     : Worker(context, workerParams) {
    private val disposable = CompositeDisposable()

    override fun doWork(): Result {
        println("debugworkmanager notification work manager doing it's work")
        val timeInMillis = System.currentTimeMillis()
        // Despite its name, true means no onboarding reminder is due. Because && binds tighter
        // than ||, this reads as (onboarding done) || (reminder sent within a day). Onboarding
        // counts as done when full onboarding is complete or short onboarding is enabled, provided
        // short onboarding is also complete whenever it is enabled. With short onboarding enabled
        // but incomplete and the last reminder two days old, the value is false and the reminder
        // goes out.
        var sendNotification = (helper.isOnBoardingComplete || helper.isShortOnBoardingEnabled) && (helper.isShortOnBoardingComplete || !helper.isShortOnBoardingEnabled) ||
                (timeInMillis - helper.getNotificationLastSent(NotificationUtil.ONBOARDING_INCOMPLETE_NOTIFICATION_ID) <= DateUtils.DAY_IN_MILLIS)
        if (!sendNotification) {
            helper.setNotificationLastSent(NotificationUtil.ONBOARDING_INCOMPLETE_NOTIFICATION_ID, timeInMillis)
            val title = context.getString(R.string.setup_incomplete_notification_title)
            val content = context.getString(R.string.setup_incomplete_notification_message)
            NotificationUtil.createGenericNotification(context, title, content, false, NotificationUtil.ONBOARDING_INCOMPLETE_NOTIFICATION_ID)
        } else {
            // Reuses the flag for permissions. It is true with usage access plus overlay access on
            // Q and up, or usage access plus the reboot lock state below Q. A permissions reminder
            // sent within the last day also makes it true and holds back another.
            sendNotification = (helper.isUsageAccessGranted
                    && (DeviceDetector.isQOrUp || helper.rebootLockState)
                    && (!DeviceDetector.isQOrUp || PermissionsUtil.isOverlayAccessGranted(context))
                    || (timeInMillis - helper.getNotificationLastSent(NotificationUtil.PERMISSIONS_INCOMPLETE_NOTIFICATION_ID) <= DateUtils.DAY_IN_MILLIS))
            if (!sendNotification) {
                helper.setNotificationLastSent(NotificationUtil.PERMISSIONS_INCOMPLETE_NOTIFICATION_ID, timeInMillis)
                val title = context.getString(R.string.permissions_incomplete_notification_title)
                val content = context.getString(R.string.permissions_incomplete_notification_message)
                NotificationUtil.createGenericNotification(context, title, content, false, NotificationUtil.PERMISSIONS_INCOMPLETE_NOTIFICATION_ID)
            }
        }

        // The free trial reminder is only checked when no setup or permission notification went out
        if (sendNotification && helper.freeTrialExpiryTimeStamp != -1L && helper.isLoggedIn) {
            // Needs more than a full day since the last free-trial notice. The time is stored
            // before the request, so a failed call still waits a day.
            if (timeInMillis - helper.getNotificationLastSent(NotificationUtil.FREE_TRIAL_ACTIVE_NOTIFICATION_ID)
                    > DateUtils.DAY_IN_MILLIS) {
                helper.setNotificationLastSent(NotificationUtil.FREE_TRIAL_ACTIVE_NOTIFICATION_ID, timeInMillis)

                val billingServerRequestData = BillingServerRequestData(helper.parentEmail, "com.selvavo.pikapika")
                RetrofitProvider.retrofit.create(BillingRemoteApi::class.java).fetchPurchaseData(billingServerRequestData, mapOf("x-api-key" to "not-needed"))
                        .enqueue(object : Callback<ApiResponse<MutableList<SubscriptionStatus>>> {
                            override fun onFailure(call: Call<ApiResponse<MutableList<SubscriptionStatus>>>, t: Throwable) {
                                t.printStackTrace()
                            }

                            override fun onResponse(call: Call<ApiResponse<MutableList<SubscriptionStatus>>>, response: Response<ApiResponse<MutableList<SubscriptionStatus>>>) {
                                if (response.body() == null) return
                                val apiResponse = response.body()
                                // Any status other than 200 leaves the stored expiry untouched.
                                if (apiResponse!!.statusCode != 200) return

                                val subscriptionStatuses: List<SubscriptionStatus>? = apiResponse.body
                                var timeStampMillis = -1L
                                var alreadySubscribed = false
                                var isAnySubscriptionActiveNow = false
                                if (subscriptionStatuses != null) {
                                    // Entries with a null sku are skipped. The last entry with sku
                                    // "pikapika_coupon" and coupon "PIKA2020" sets the expiry. Any
                                    // other entry that is active now or will activate later marks
                                    // the user as already subscribed. Any active entitlement, the
                                    // coupon entry included, counts as active now.
                                    for (i in subscriptionStatuses.indices) {
                                        if (subscriptionStatuses[i].sku != null) {
                                            if (subscriptionStatuses[i].sku ==  "pikapika_coupon"
                                                    && (subscriptionStatuses[i].couponCode ?: "") == "PIKA2020") {
                                                timeStampMillis = subscriptionStatuses[i].activeUntilMillisec
                                            }
                                            val couponCode = subscriptionStatuses[i].couponCode ?: ""
                                            if (couponCode != "PIKA2020")
                                                if (subscriptionStatuses[i].entitlementActive || subscriptionStatuses[i].willActivateInFuture)
                                                    alreadySubscribed = true
                                            if(subscriptionStatuses[i].entitlementActive) isAnySubscriptionActiveNow = true
                                        }
                                    }

                                    // Writing -1 here, for a subscriber or when no coupon entry
                                    // was found, closes the gate above, so later runs skip the
                                    // billing check.
                                    helper.freeTrialExpiryTimeStamp = if (alreadySubscribed) -1L else timeStampMillis

                                    if (timeStampMillis > -1 && !alreadySubscribed) {
                                        val title: String
                                        val content : String
                                        // An active entitlement with under ten days left, say 5,
                                        // gets the first title; with 15 days left it falls to the
                                        // next branch.
                                        if (isAnySubscriptionActiveNow && (timeStampMillis - System.currentTimeMillis()) < 10 * DateUtils.DAY_IN_MILLIS) {
                                            title = context.getString(R.string.free_trial_notification_title_1)
                                            val expiryDate = AppUtils.getDateFromTimestamp(timeStampMillis, false)
                                            content = context.getString(R.string.free_trial_notification_message_1, expiryDate)
                                        } else if (isAnySubscriptionActiveNow) {
                                            title = context.getString(R.string.free_trial_notification_title_2)
                                            val expiryDate = AppUtils.getDateFromTimestamp(timeStampMillis, false)
                                            content = context.getString(R.string.free_trial_notification_message_1, expiryDate)
                                            // Dating the last send two days ahead means the gate
                                            // above, which needs more than one day, reopens only
                                            // after about three days.
                                            helper.setNotificationLastSent(NotificationUtil.FREE_TRIAL_ACTIVE_NOTIFICATION_ID, timeInMillis + 2 *DateUtils.DAY_IN_MILLIS)
                                        }  else {
                                            // No entitlement is active, the coupon entry included,
                                            // so the third title and second message are used.
                                            title = context.getString(R.string.free_trial_notification_title_3)
                                            content = context.getString(R.string.free_trial_notification_message_2)
                                        }
                                        NotificationUtil.createGenericNotification(context, title, content, false, NotificationUtil.FREE_TRIAL_ACTIVE_NOTIFICATION_ID)
                                    }
                                }
                            }
                        })
            }
        }

        // Returned at once, whatever the outcome of the enqueued request.
        return Result.success()
    }
}
