/*
 * Shows the subscription plans and a gift-card coupon form, and takes a purchase through server
 * checks to the stored subscription state. On start, a guest account is sent to a login dialog.
 * Otherwise the fragment reads its navigation arguments and then either shows only the coupon
 * form, or asks the server whether the parent already owns a subscription and listens for purchase
 * updates. Plan data goes from SkuDetails through filtering and sorting into two plan cards, and
 * tapping a card starts a purchase through BillingViewModel. Each server step returns LiveData
 * that is watched by a separate observer class, which is given this fragment along with that
 * step's inputs.
 */
package com.selvavo.pikapika.ui.billing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.selvavo.pikapika.R
import com.selvavo.pikapika.billing.data.BillingServerRequestData
import com.selvavo.pikapika.billing.data.SubscriptionStatus
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.databinding.FragmentSubscriptionPlansBinding
import com.selvavo.pikapika.services.AppLockService
import com.selvavo.pikapika.services.BackgroundTaskManager
import com.selvavo.pikapika.services.ButtonService
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.launcher.BaseLauncherActivity
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity
import com.selvavo.pikapika.ui.launcher.LauncherActivity
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.utils.AESUtils
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.NotificationUtil
import com.selvavo.pikatv.utils.Utils
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class SubscriptionPlansFragment : BaseFragment<BillingViewModel, FragmentSubscriptionPlansBinding>() {

    /**
     * Evaluates to 2600.
     */
    internal val autoRedirectMinimumDelay = 1000 + 1600

    @Inject
    lateinit var helper: PreferencesHelper

    @Inject
    lateinit var taskManager: BackgroundTaskManager

    @Inject
    lateinit var appTimeTracker: AppTimeTracker

    /**
     * Read from preferences only when the fragment has arguments, so it stays false without them;
     * navigateForward uses it to choose the next screen.
     */
    internal var haveChildren = false

    private var purposeUpgradeOrRedeem = false

    private var hidePaidPlans = false

    /**
     * Holds the referral code argument, or an empty string when the argument is missing, null or
     * fails to parse.
     */
    var refCode: String = ""

    /**
     * When true, every onResume shows the already-subscribed toast and navigates forward.
     */
    internal var skipOnResume = false

    override fun provideViewModelClass(): Class<BillingViewModel> {
        return BillingViewModel::class.java
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_subscription_plans
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the second plan card's detail area the sky-blue gradient background, so it looks
        // different from the first card.
        dataBinding.subscriptionLayoutSecond.findViewById<ConstraintLayout>(R.id.detailLayout)
                .background = resources.getDrawable(R.drawable.gradient_dark_sky_blue, null)

        dataBinding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // A user who finished either onboarding flow but whose parent email ends with the guest
        // suffix must log in before subscribing. The dialog's LiveData emits true to restart the
        // app for login and false to go back.
        if ((helper.isOnBoardingComplete || helper.isShortOnBoardingComplete) &&
            helper.parentEmail.endsWith(AppConstants.GUEST_LOGIN_EMAIL_SUFFIX)
        ) {
            // Falls back to 5894 when there is no activity window to read the current visibility
            // flags from.
            val uiOptions = activity?.window?.decorView?.systemUiVisibility ?: 5894
            context?.let {
                AppUtils.makeLoginBeforeSubscriptionDialog(it, uiOptions).observe(viewLifecycleOwner, Observer { shouldExitAndRestartAppForLogin ->
                    if (shouldExitAndRestartAppForLogin) {
                        exitAndRestartPikaPikaForLogin()
                    } else {
                        activity?.onBackPressed()
                    }
                })
            }
        } else {
            continueCreatingPlanViews()
        }
    }

    /**
     * Tears down the running session and restarts the app cold, so a guest can log in with a real
     * account.
     */
    private fun exitAndRestartPikaPikaForLogin() {
        // The teardown waits until the tracker's stop LiveData emits. It is observed on the view
        // lifecycle, so it does not run if the view is destroyed first.
        appTimeTracker.stopTracker().observe(viewLifecycleOwner, Observer {
            taskManager.stopService(AppLockService::class.java)
            taskManager.stopService(ButtonService::class.java)
            taskManager.stopLockAlarmManager()
            helper.missedNotificationPackages = null
            helper.lockState = false
            helper.enablePikaRecents(false)
            helper.setPikaPikaRunning(false)
            // Marks the guest-to-real conversion so the restarted app can tell this launch apart.
            helper.setConvertingGuestToReal(true)

            activity?.let {
                HomeUtil.disablePikaPikaLauncher(it)
                it.finishAffinity()
                // finishAffinity closes every activity in the task, and the restart runnable is
                // posted to the main looper after 2000 ms on very slow devices or 1500 ms on
                // others.
                Handler(Looper.getMainLooper()).postDelayed(ColdRestartRunnable(it), if (helper.isVerySlowDevice) 2000L else 1500L)
            }
        })
    }

    /**
     * Reads the arguments, wires the buttons, and then builds either the coupon-only view or the
     * paid-plan check. The lock service is stopped in both cases.
     */
    private fun continueCreatingPlanViews() {
        arguments?.let {
            // Each argument is read in its own try block, so one failure falls back to false or an
            // empty string without affecting the others.
            purposeUpgradeOrRedeem = try {
                SubscriptionPlansFragmentArgs.fromBundle(it).couponOnlyUser
            } catch (exc: Exception) {
                false
            }

            hidePaidPlans = try {
                SubscriptionPlansFragmentArgs.fromBundle(it).hidePaidPlans
            } catch (exc: Exception) {
                false
            }

            refCode = try {
                SubscriptionPlansFragmentArgs.fromBundle(it).refCode ?: ""
            } catch (exc: java.lang.Exception) {
                exc.printStackTrace()
                ""
            }

            haveChildren = helper.haveChildren()
        }

        prepareButtonActions()

        // Coupon-only mode hides the plan chooser and date fields, shows Proceed, and preselects
        // the gift-card option so only the coupon field is visible.
        if (hidePaidPlans) {
            dataBinding.tvInfoCalender.text = getString(R.string.subscribe_gift_card)
            dataBinding.tvOptions.visibility = View.GONE
            dataBinding.tvDD.visibility = View.GONE
            dataBinding.tvMM.visibility = View.GONE
            dataBinding.tvYY.visibility = View.GONE
            dataBinding.tvValidTill.visibility = View.GONE
            dataBinding.tvSkuName.text = getString(R.string.reedeem_coupon)
            dataBinding.waitSpinnerPa.visibility = View.GONE
            dataBinding.rbChoosePlan.visibility = View.GONE
            dataBinding.tvChoosePlanSummary.visibility = View.GONE
            dataBinding.btnProceed.visibility = View.VISIBLE
            dataBinding.rbGotGiftCard.isChecked = true
            updateCheckedRadioBtn(R.id.rbGotGiftCard)
        } else {
            // The ownership check runs first. Purchase updates are observed right after it.
            checkIfUserAlreadyOwnsSubscription()
            observePurchaseUpdates()
        }

        stopLockService()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while the flag is set, not only once.
        if (skipOnResume) showAlreadyHaveSubscriptionAndNavigate()
    }

    /**
     * Sets up the two plan/gift-card toggles, the coupon Proceed button and the two document
     * links.
     */
    private fun prepareButtonActions() {
        // Both listeners react only to becoming checked. The uncheck done inside
        // updateCheckedRadioBtn fires the other listener with false, so the calls do not loop.
        dataBinding.rbChoosePlan.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) updateCheckedRadioBtn(dataBinding.rbChoosePlan.id)
        }
        dataBinding.rbGotGiftCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) updateCheckedRadioBtn(dataBinding.rbGotGiftCard.id)
        }
        dataBinding.btnProceed.setOnClickListener {
            // Uses an empty text when the coupon field has no EditText, so that case also shows
            // the empty-coupon toast.
            val editable = dataBinding.etGiftCard.editText?.text ?: ""
            if (editable.isEmpty()) {
                AppUtils.showPikaPikaToast(context, getString(R.string.error_coupon_empty), Toast.LENGTH_SHORT)
            } else {
                // Comparison is on the uppercased text, so any letter case matches. This one code
                // is refused while the Play Store free trial is enabled.
                if (editable.toString().toUpperCase() == "PIKA2020" && helper.playStoreFreeTrialEnabled) {
                    AppUtils.showPikaPikaToast(context, getString(R.string.coupon_error_1), Toast.LENGTH_SHORT)
                } else {
                    // A coupon is sent with no Purchase. The request carries the parent email, the
                    // package name and the uppercased code, so the server sees one form whatever
                    // case was typed.
                    verifyAndRegisterPurchase(
                        null,
                        BillingServerRequestData(
                            helper.parentEmail,
                            "com.selvavo.pikapika",
                            editable.toString().toUpperCase(),
                            null,
                            null,
                            null,
                            null,
                            true
                        )
                    )
                }
            }
        }
        dataBinding.tvTC2.setOnClickListener {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://files.example/TERMS_OF_USE.pdf"))
                startActivity(browserIntent)
        }
        dataBinding.tvTC4.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://files.example/PRIVACY_POLICY.pdf"))
            startActivity(browserIntent)
        }
    }

    /**
     * Shows the wait view and asks the server for the parent's existing purchases.
     */
    private fun checkIfUserAlreadyOwnsSubscription() {
        // Uses elapsedRealtime, which is monotonic, so the observer gets a start time that
        // wall-clock changes cannot shift.
        val subCheckTimeStamp = SystemClock.elapsedRealtime()
        dataBinding.waitSpinnerPa.visibility = View.VISIBLE
        dataBinding.tvWaitReason.text = getString(R.string.fetching_subscriptions_wait)
        viewModel.fetchPurchasesFromServer(helper.parentEmail, apiKeyFromActivity)
                .observe(viewLifecycleOwner, FetchPurchaseObserver(this, subCheckTimeStamp))
    }

    /**
     * Tells the user they already subscribe, then continues as after a purchase.
     */
    internal fun showAlreadyHaveSubscriptionAndNavigate() {
        AppUtils.showPikaPikaToast(context, getString(R.string.already_have_subscription_welcome), Toast.LENGTH_SHORT)
        navigateForward()
    }

    /**
     * Chooses the next screen. Under short onboarding its completion flag decides; otherwise the
     * full onboarding flag does. If that flow is complete the fragment just goes back. If not, it
     * moves to profile selection when children exist, or to kid profiling with argument 3 when
     * none do.
     */
    internal fun navigateForward() {
        if (helper.isShortOnBoardingEnabled) {
            if (helper.isShortOnBoardingComplete) {
                activity?.onBackPressed()
            } else {
                if (haveChildren) {
                    findNavController().navigate(R.id.subscriptionPlansFragment_to_profileSelectionFragment)
                } else {
                    findNavController().navigate(SubscriptionPlansFragmentDirections.subscriptionPlansFragmentToKidProfilingFragment(
                        3
                    ))
                }
            }
        } else {
            if (helper.isOnBoardingComplete) {
                activity?.onBackPressed()
            } else {
                if (haveChildren) {
                    findNavController().navigate(R.id.subscriptionPlansFragment_to_profileSelectionFragment)
                } else {
                    findNavController().navigate(SubscriptionPlansFragmentDirections.subscriptionPlansFragmentToKidProfilingFragment(
                        3
                    ))
                }
            }
        }
    }

    /**
     * Gets the API key from whichever host activity is attached. Both launcher types are read
     * through their shared BaseLauncherActivity; any other host gives an empty string.
     */
    private val apiKeyFromActivity: String
        get() = when (activity) {
            is OnBoardingActivity -> (activity as OnBoardingActivity).getApiKeyFromNdk()
            is ParentalControlActivity -> (activity as ParentalControlActivity).getApiKeyFromNdk()
            is LauncherActivity, is FakeLauncherActivity -> (activity as BaseLauncherActivity).apiKeyFromNdk
            else -> ""
        }

    /**
     * Only the onboarding and parental-control hosts supply the preferences encryption key; every
     * other host gives an empty string.
     */
    internal val aesKey: String
        get() = when (activity) {
            is OnBoardingActivity -> (activity as OnBoardingActivity).getAesKeyForPrefs()
            is ParentalControlActivity -> (activity as ParentalControlActivity).getAesKeyForPrefs()
            else -> ""
        }

    /**
     * Picks the plans for this user, orders them, sets the savings label and fills the plan cards.
     */
    internal fun createSubscriptionViews(subscriptions: List<SkuDetails>) {

        val subscriberType = helper.subscriberType
        val ftEnabled = helper.playStoreFreeTrialEnabled

        //keep only the plans meant for this subscriber type
        val filteredSubscriptions = subscriptions.filter {
            // Type -1 picks the free-trial pair or the plain pair depending on the free-trial
            // setting, 1 picks the _3d pair, 2 picks the _4d pair, and any other value picks the
            // plain pair.
            when (subscriberType) {
                -1 -> if(ftEnabled) it.sku == "pikapika_subscription_monthly_ft" || it.sku == "pikapika_subscrioption_yearly_ft" else it.sku == "pikapika_subscription_monthly" || it.sku == "pikapika_subscription_yearly"
                1 -> it.sku == "pikapika_subscription_monthly_3d" || it.sku == "pikapika_subscription_yearly_3d"
                2 -> it.sku == "pikapika_subscription_monthly_4d" || it.sku == "pikapika_subscription_yearly_4d"
                else -> it.sku == "pikapika_subscription_monthly" || it.sku == "pikapika_subscription_yearly"
            }
        }

        // If the price comparator throws, the filtered list is used in its existing order.
        val finalSubscriptions = try {
            filteredSubscriptions.sortedWith(SkuPriceComparator())
        } catch (exc: java.lang.Exception) {
            exc.printStackTrace()
            filteredSubscriptions
        }

        // Stays 1 until a monthly SKU is reached in the loop, so the savings figure uses the real
        // monthly price only when the monthly plan comes before the yearly one.
        var monthlyPrice = 1L

        for (subscription in finalSubscriptions) {

            if (subscription.sku == "pikapika_subscription_monthly" || subscription.sku == "pikapika_subscription_monthly_ft" || subscription.sku == "pikapika_subscription_monthly_3d" || subscription.sku == "pikapika_subscription_monthly_4d") monthlyPrice = subscription.priceAmountMicros
            else if (subscription.sku == "pikapika_subscription_yearly" || subscription.sku == "pikapika_subscrioption_yearly_ft") {

                // Compares the yearly price per month with the monthly price, using integer
                // micros. Example: monthly 5,000,000 and yearly 48,000,000 give 48,000,000/12 =
                // 4,000,000, then (5,000,000 - 4,000,000) * 100 / 5,000,000 = 20.
                val savedCostPercent =
                    ((monthlyPrice - subscription.priceAmountMicros / 12) * 100 / monthlyPrice).toInt()
                val savePercentString = "${getString(
                    R.string.save_percent,
                    savedCostPercent
                )}%"
                dataBinding.tvSavePercent.text = savePercentString

            } else if (subscription.sku == "pikapika_subscription_yearly_3d") {

                // Same savings formula as the plain and free-trial yearly plans, applied to the
                // _3d yearly SKU.
                val savedCostPercent =
                    ((monthlyPrice - subscription.priceAmountMicros / 12) * 100 / monthlyPrice).toInt()
                val savePercentString = "${getString(
                    R.string.save_percent,
                    savedCostPercent
                )}%"
                dataBinding.tvSavePercent.text = savePercentString

            } else if (subscription.sku == "pikapika_subscription_yearly_4d") {

                // Same savings formula again, for the _4d yearly SKU.
                val savedCostPercent =
                    ((monthlyPrice - subscription.priceAmountMicros / 12) * 100 / monthlyPrice).toInt()
                val savePercentString = "${getString(
                    R.string.save_percent,
                    savedCostPercent
                )}%"
                dataBinding.tvSavePercent.text = savePercentString

            }

            // Each SKU in the loop also fills its card, whether it is monthly or yearly.
            prepareSubscriptionViewForSku(subscription, ftEnabled)
        }
    }

    /**
     * Every call makes a new Ref.ObjectRef, so no holder state carries over from an earlier call.
     */
    internal fun getAvailableSubscriptions() {
        // Details may not be loaded yet: SubscriptionsLoadRunnable then shows the wait view and
        // tries again once; in the end it hides the wait view and shows the plans, or the fetch error.
        SubscriptionsLoadRunnable(this, Ref.ObjectRef()).run()
    }

    /**
     * Purchase events from the view model go to PurchaseUpdateObserver. The observer is tied to
     * the fragment's own lifecycle, not the view's.
     */
    private fun observePurchaseUpdates() {
        viewModel.purchaseUpdateEvent.observe(
            this,
            PurchaseUpdateObserver(this)
        )
    }

    /**
     * Handles both store purchases and coupons. For a coupon, purchase is null and billingRequest
     * holds the code.
     */
    internal fun verifyAndRegisterPurchase(purchase: Purchase?, billingRequest: BillingServerRequestData?, freeTrial: Boolean = false) {
        println("debugbilling SPF about to verify & acknowledge purchase $purchase")
        dataBinding.waitSpinnerPa.visibility = View.VISIBLE
        // A free-trial registration keeps whatever wait text is already shown.
        if(!freeTrial) dataBinding.tvWaitReason.text = getString(R.string.registering_your_subscription)
        viewModel.verifyPurchasesOnServer(purchase, billingRequest, apiKeyFromActivity).observe(viewLifecycleOwner, VerifyPurchaseObserver(this, purchase, freeTrial, billingRequest))
    }
    /**
     * Turns a server error code into a message. For coupons, codes 1 and 2 share a message, 3 and
     * 4 have their own, 6 means the billing server could not be reached, and any other code gets
     * the coupon no-internet text. For subscriptions only code 4 is distinct.
     */
    internal fun getErrorStringFromCode(errorCode: Int, coupon: Boolean): String {
        return if (coupon) {
            when (errorCode) {
                1 -> getString(R.string.coupon_error_1)
                3 -> getString(R.string.coupon_error_2)
                4 -> getString(R.string.coupon_error_3)
                2 -> getString(R.string.coupon_error_1)
                6 -> getString(R.string.billing_error_no_internet_aws)
                else -> getString(R.string.billing_error_no_internet_cpn)
            }
        } else {
            when (errorCode) {
                4 -> getString(R.string.subscriptio_error_1)
                else -> getString(R.string.billing_error_no_internet_aws)
            }
        }
    }

    /**
     * Passes the verified status to the view model for acknowledgement;
     * AcknowledgePurchaseObserver receives the result along with the same status.
     */
    internal fun acknowledgePurchase(subscriptionStatus: SubscriptionStatus) {
        viewModel.acknowledgeVerifiedPurchase(subscriptionStatus).observe(viewLifecycleOwner, AcknowledgePurchaseObserver(this, subscriptionStatus))
    }

    /**
     * Saves the new subscription state, shows a toast, and then leaves the plans screen.
     */
    internal fun doOnPurchaseSuccess(subscriptionStatus: SubscriptionStatus, freeTrial: Boolean = false) {
        subscriptionStatus.sku?.let {

            // Any SKU not in SUBS_SKUS, such as a coupon's, is stored under pikapika_coupon. The
            // stored value is the current time encrypted with aesKey. If the status has no SKU,
            // nothing is stored.
            val sku = if (AppConstants.PikaPikaSku.SUBS_SKUS.contains(it)) it else "pikapika_coupon"
            helper.setSubscriptionStatus(
                sku,
                AESUtils.encrypt(System.currentTimeMillis().toString(), aesKey)
            )
        }

        if (freeTrial) {
            // Thirty days in milliseconds: 30*24*3600 = 2,592,000, times 1000L gives
            // 2,592,000,000. The Long factor makes the final product a Long.
            helper.setFreeTrialExpiryTimeStamp(System.currentTimeMillis() + 30*24*3600*1000L)
            AppUtils.showPikaPikaToast(context, getString(R.string.free_trial_started), Toast.LENGTH_SHORT)
        } else {
            // -1 replaces any free-trial expiry, and the free-trial notification is removed
            // because a paid plan now applies.
            helper.setFreeTrialExpiryTimeStamp(-1L)
            AppUtils.showPikaPikaToast(context, getString(R.string.purchase_success), Toast.LENGTH_SHORT)
            NotificationUtil.cancelNotification(context, NotificationUtil.FREE_TRIAL_ACTIVE_NOTIFICATION_ID)
        }

        if (helper.isOnBoardingComplete) {
            activity?.onBackPressed()
        } else {
            // The onboarding subscription event is logged only on this path, before moving to the
            // next onboarding screen.
            FirebaseEventsUtils.logFirebaseCustomEvent("onboarding_subs_subscribed", helper.userType, activity?.javaClass?.simpleName ?: "", false, context, helper)
            navigateForward()
        }
    }

    /**
     * Asks the view model to fetch the SKU details again, then shows a retry dialog. Try Again
     * repeats the ownership check when forCheckingOurServer is true, or the plan load otherwise.
     */
    internal fun handleSubscriptionFetchError(forCheckingOurServer: Boolean = false) {
        viewModel.reFetchSubscriptionDetails()
        val errorDescription = getString(R.string.billing_error_no_internet_or_gms)
        val dialogCallback = object : Utils.InternetErrorDialogCallback {
            override fun onTryAgainClicked() {
                if (forCheckingOurServer) checkIfUserAlreadyOwnsSubscription()
                else getAvailableSubscriptions()
            }

            override fun onDismissClicked() {
                // Dismissing goes back after onboarding, but before onboarding it closes the whole
                // task.
                if(helper.isOnBoardingComplete) activity?.onBackPressed()
                else activity?.finishAffinity()
            }
        }
        val uiOptions = activity?.window?.decorView?.systemUiVisibility?: 5894
        AppUtils.showBillingErrorDialog(
            context,
            errorDescription,
            dialogCallback,
            uiOptions
        )
    }

    /**
     * Keeps only one of the two options checked and shows the views for it. Plan cards and the
     * savings label appear only for Choose Plan; the coupon field and Proceed appear for anything
     * else.
     */
    private fun updateCheckedRadioBtn(checkedId: Int) {
        if (checkedId == dataBinding.rbChoosePlan.id) {
            dataBinding.rbGotGiftCard.isChecked = false
        } else if (checkedId == dataBinding.rbGotGiftCard.id) {
            dataBinding.rbChoosePlan.isChecked = false
        }
        dataBinding.subscriptionLayoutFirst.visibility =
            if (checkedId == dataBinding.rbChoosePlan.id) View.VISIBLE else View.GONE
        dataBinding.subscriptionLayoutSecond.visibility =
            if (checkedId == dataBinding.rbChoosePlan.id) View.VISIBLE else View.GONE
        dataBinding.tvSavePercent.visibility =
            if (checkedId == dataBinding.rbChoosePlan.id) View.VISIBLE else View.GONE
        dataBinding.etGiftCard.visibility =
                if (checkedId == dataBinding.rbGotGiftCard.id) View.VISIBLE else View.GONE
        dataBinding.btnProceed.visibility =
                if (checkedId == dataBinding.rbChoosePlan.id) View.GONE else View.VISIBLE
    }

    /**
     * Fills the monthly or yearly card from one SKU and makes tapping the card start that
     * purchase. A SKU not in either list changes nothing.
     */
    private fun prepareSubscriptionViewForSku(skuDetail: SkuDetails, showFreeTrial: Boolean) {
        val ftDays = AppUtils.parseFreeTrialStringInfo(skuDetail.freeTrialPeriod)
        // Maps the subscription period to months: P1M gives 1, P1Y gives 12, and any other period
        // gives 0.
        val duration = if (skuDetail.subscriptionPeriod == "P1M") 1 else if (skuDetail.subscriptionPeriod == "P1Y") 12 else 0
        if (skuDetail.sku == "pikapika_subscription_monthly" || skuDetail.sku == "pikapika_subscription_monthly_ft" || skuDetail.sku == "pikapika_subscription_monthly_3d" || skuDetail.sku == "pikapika_subscription_monthly_4d") {

            dataBinding.subscriptionLayoutFirst.findViewById<TextView>(R.id.tvWatermark).text = "$duration"
            dataBinding.subscriptionLayoutFirst.findViewById<TextView>(R.id.tvDuration).text = getString(R.string.monthly)
            // With the free trial shown, the subscription title is moved to the vertical center
            // and the trial-days label is made visible.
            if (showFreeTrial) {
                val textView = dataBinding.subscriptionLayoutFirst.findViewById<TextView>(R.id.tvSubscription)
                val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.5f
                textView.layoutParams = layoutParams
                val textView1 = dataBinding.subscriptionLayoutFirst.findViewById<TextView>(R.id.tvFreeTrial)
                textView1.text = getString(R.string.free_trial_days, ftDays)
                textView1.visibility = View.VISIBLE
            }
            dataBinding.subscriptionLayoutFirst.findViewById<TextView>(R.id.tvPrice).text =
                    getString(R.string.price_monthly, skuDetail.price)
            dataBinding.subscriptionLayoutFirst.visibility = View.VISIBLE
            dataBinding.subscriptionLayoutFirst.setOnClickListener {
                activity?.let {
                    // Purchase starts only while the fragment is attached to an activity.
                    viewModel.makePurchase(it, skuDetail)
                }
            }

        } else if (skuDetail.sku == "pikapika_subscription_yearly" || skuDetail.sku == "pikapika_subscrioption_yearly_ft" || skuDetail.sku == "pikapika_subscription_yearly_3d" || skuDetail.sku == "pikapika_subscription_yearly_4d") {

            // Same filling as the monthly card, but into the second layout with the yearly texts.
            dataBinding.subscriptionLayoutSecond.findViewById<TextView>(R.id.tvWatermark).text = "$duration"
            dataBinding.subscriptionLayoutSecond.findViewById<TextView>(R.id.tvDuration).text = getString(R.string.yearly)
            if (showFreeTrial) {
                val textView = dataBinding.subscriptionLayoutSecond.findViewById<TextView>(R.id.tvSubscription)
                val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.5f
                textView.layoutParams = layoutParams
                val textView1 = dataBinding.subscriptionLayoutSecond.findViewById<TextView>(R.id.tvFreeTrial)
                textView1.text = getString(R.string.free_trial_days, ftDays)
                textView1.visibility = View.VISIBLE
            }
            dataBinding.subscriptionLayoutSecond.findViewById<TextView>(R.id.tvPrice).text =
                    getString(R.string.price_yearly, skuDetail.price)
            dataBinding.subscriptionLayoutSecond.visibility = View.VISIBLE
            dataBinding.subscriptionLayoutSecond.setOnClickListener {
                activity?.let {
                    viewModel.makePurchase(it, skuDetail)
                }
            }
        }
    }

    /**
     * Stops the lock service and clears the lock flag in preferences.
     */
    private fun stopLockService() {
        taskManager.stopService(AppLockService::class.java)
        helper.lockState = false
    }
}
