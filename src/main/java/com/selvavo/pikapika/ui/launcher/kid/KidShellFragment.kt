/*
 * Home screen of the child-facing launcher. It shows the grid of allowed apps and four widget
 * tiles, keeps a subscription gate and a daily time-limit gate over them, and sends every
 * parent-only action through ParentalControlActivity. onCreate turns helper.getModel() into
 * device-model flags, and those flags pick the branding, which tiles exist and how long a cached
 * subscription check stays valid. Subscription state is held in PreferencesHelper as one encrypted
 * value per SKU: onResume calls validateSubscriptionsIfNeeded, which reads those values and calls
 * refreshOrShowSubscriptionStatus, whose server response writes them back. One overlay, drawn by
 * showOrHideTimesUpOrSubscriptionExpUi, serves both gates. Every app launch goes through
 * handleOnAppClicked, which asks the view model about today's limit before it starts the intent.
 */
package com.selvavo.pikapika.ui.launcher.kid

import android.Manifest.permission
import android.animation.ValueAnimator
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.selvavo.pikapika.R
import com.selvavo.pikapika.billing.data.FetchPurchaseResponse
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.GetAppsPinPrefsRequest
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.databinding.DialogCompleteSetupBinding
import com.selvavo.pikapika.databinding.DialogIdreamUpdatesBinding
import com.selvavo.pikapika.databinding.FragmentKidShellBinding
import com.selvavo.pikapika.services.AppLockService
import com.selvavo.pikapika.services.BackgroundTaskManager
import com.selvavo.pikapika.services.ButtonService
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.billing.BillingViewModel
import com.selvavo.pikapika.ui.launcher.LauncherActivity
import com.selvavo.pikapika.ui.launcher.LauncherViewModel
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.ui.wifi.WiFiActivity
import com.selvavo.pikapika.utils.AESUtils
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.DeviceDetector
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.LauncherType
import com.selvavo.pikapika.utils.PermissionsUtil
import com.selvavo.pikapika.widgets.toaster.CustomToaster
import com.selvavo.pikatv.utils.Utils
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

import javax.inject.Inject

import timber.log.Timber

/**
 * The fragment is the single click listener for every button and tile it wires up. onClick
 * dispatches on the view id, so a tile in the overlay's copy of the widget container lands in the
 * same branch as the matching tile on the main screen.
 */
class KidShellFragment : BaseFragment<LauncherViewModel, FragmentKidShellBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment and created in onCreate. It has to exist before onResume, because
     * that is where the first purchase fetch runs.
     */
    private lateinit var billingViewModel: BillingViewModel

    /**
     * These views live inside the overlay and are only looked up when getPikaPikaRunning() is
     * true. When the lookup doesn't happen they stay null, and every ?. call on them does nothing.
     */
    private var subscriptionProgress: FrameLayout? = null
    private var tvSubscriptionStatus: TextView? = null
    private var tvSubscriptionStatusSummary: TextView? = null
    private var btnSubscribeNow: Button? = null
    private var btnCheckAgain: Button? = null

    private var layoutTimesUp: FrameLayout? = null
    private var kidsAdapter: KidAppsAdapter? = null
    /**
     * Holds the SystemClock.elapsedRealtime() of the last validation attempt. Starting at -60000
     * makes the first onResume pass the "more than 60000 ms since" test. The negative value also
     * marks that attempt as the first one.
     */
    private var validationLastAttemptedAt: Long = -60000
    /**
     * Kept in a field so onPause can dismiss the dialog if it is still showing.
     */
    private var setupDialog: AlertDialog? = null
    /**
     * Kept so that each session check dismisses the previous dialog before it may show a new one,
     * which stops repeated resumes from stacking dialogs.
     */
    private var invalidSessionDialog: AlertDialog? = null
    /**
     * True while the overlay shows the subscription views. While true, the security screen is
     * blocked, Advance widgets are refused, and time-limit updates cannot hide the overlay.
     */
    private var subscriptionErrorVisible = false

    /**
     * Runs on the main thread. onPause removes all of its callbacks, which cancels the delayed
     * permission and session check queued in onResume.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * observeApps uses apkInfoExtractor to add preinstalled packages for guests on OEM devices;
     * launchPikaModule uses extractor to read app titles.
     */
    @Inject
    lateinit var apkInfoExtractor: ApkInfoExtractor

    @Inject
    lateinit var extractor: ApkInfoExtractor

    /**
     * Starts and stops AppLockService, ButtonService and the lock alarm.
     */
    @Inject
    lateinit var taskManager: BackgroundTaskManager

    @Inject
    lateinit var helper: PreferencesHelper

    /**
     * Set once in onCreate. Each flag compares the model name to different strings, ignoring case,
     * so at most one of them is true. onViewCreated's if/else chain and the later checks all read
     * these flags.
     */
    private var oemModelAdvance = false
    /**
     * Internal, unlike most of its neighbours, so other classes in the module can read it.
     */
    internal var oemModelIdream = false
    private var oemModelEthopia = false
    private var oemModelTouchmateSm = false
    private var oemModelTouchmateWw = false
    internal var oemModelPeepul = false
    /**
     * When true, the iDream logo restyle is skipped, and validateSubscriptionsIfNeeded keeps the
     * default two-day cache instead of the longer OEM cache durations.
     */
    private var demoApk = false

    override fun provideViewModelClass(): Class<LauncherViewModel> {
        return LauncherViewModel::class.java
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_kid_shell
    }

    override fun provideViewModelClassFromActivity(): Class<LauncherViewModel> {
        return LauncherViewModel::class.java
    }

    /**
     * onCreate sets up everything that doesn't need the view: the click observer, the billing view
     * model, the model flags, orientation, the trial toast and the OEM login dialogs.
     * onViewCreated and onResume read what it sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the lifecycle owner here because viewLifecycleOwner doesn't exist yet in
        // onCreate. Clicks keep being delivered for as long as the activity lives.
        observeAppClicks()
        CustomToaster.clearPendingToasts(context)

        // The provider is keyed on this fragment, so the billing view model lives and dies with
        // the fragment rather than with the activity.
        billingViewModel = ViewModelProvider(this, viewModelFactory).get(BillingViewModel::class.java)

        // getModel() is read again for every comparison, and each comparison is exact apart from
        // case. For example, a model string with one extra space matches none of the flags, and
        // the device gets the default branding.
        oemModelAdvance = helper.getModel().equals("Pr5650", true)
        oemModelEthopia = helper.getModel().equals("GO31A-13", true) || helper.getModel().equals("GO31-12", true)
        oemModelIdream = helper.getModel().equals("DOMO Slate SS4 (32GB Edition)", true) ||
                helper.getModel().equals("Lenovo TB-7305X", true) ||
                helper.getModel().equals("Lenovo TB-7305F", true) ||
                helper.getModel().equals("Lenovo TB-7504X", true)
        oemModelTouchmateSm = helper.getModel().equals("TM-MID792SB", true)
        oemModelTouchmateWw = helper.getModel().equals("TM-MID792WP", true)
        oemModelPeepul = helper.getModel().equals("Lenovo TB-8505X", true)

        // Called here so the requested orientation is set before any view is inflated.
        // observeLocalUser calls it again once the child's age is known.
        updateScreenOrientationIfNeeded()
        makeFreeTrialStatusToast()
        // Guests on iDream or Peepul devices get a login dialog that can't be cancelled, so the
        // device cannot be used without signing in.
        if (!helper.isLoggedIn() && oemModelIdream) {
            showIdreamLoginDialog()
        }
        if (!helper.isLoggedIn() && oemModelPeepul) {
            showPeepulLoginDialog()
        }
    }

    /**
     * Shown at most once per view model instance, guarded by freeTrialToastShown. No toast appears
     * when the stored expiry is -1, which is the value written when a paid subscription is active.
     */
    private fun makeFreeTrialStatusToast() {
        if (viewModel.freeTrialToastShown)
            return
        val freeTrialExpiry = helper.getFreeTrialExpiryTimeStamp()
        if (freeTrialExpiry > -1L) {
            var daysLeft = 0L
            // Despite its name this holds milliseconds. The integer division rounds down: 1.5 days
            // left is 129600000 / 86400000 = 1 day, and an expiry already passed shows 0 days.
            val freeTrialValiditySeconds = freeTrialExpiry - System.currentTimeMillis()
            if (freeTrialValiditySeconds > 0L) {
                daysLeft = freeTrialValiditySeconds / 86400000
            }
            val freeTrialStatus = getString(R.string.you_have_z_free_trial_days_left, daysLeft)
            AppUtils.showPikaPikaToast(context, freeTrialStatus, Toast.LENGTH_LONG)
            viewModel.freeTrialToastShown = true
        }
    }

    private fun observeRatingEligibility() {
        // When the server answers true, the stored rate-us response is set to 2. Any other answer,
        // a null answer or a null body leaves the stored response as it was.
        viewModel.checkIfUserShouldRateUs().observe(viewLifecycleOwner, object : Observer<ApiResponse<Boolean>> {
            override fun onChanged(it: ApiResponse<Boolean>?) {
                if (it?.body == true)
                    helper.setUserRateUsResponse(2)
            }
        })
    }

    /**
     * Portrait when the child is eligible for the system wallpaper, user landscape otherwise. The
     * orientation is only written when it actually changes, so calling this repeatedly is cheap.
     */
    private fun updateScreenOrientationIfNeeded() {
        if (viewModel.eligibleForSystemWallpaper() && activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            println("debugorientation setting screen orientation portrait")
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // Clearing the cached user makes the next onResume find localUser null and fetch it
            // again through observeLocalUser.
            viewModel.localUser = null
        } else if (!viewModel.eligibleForSystemWallpaper() && activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            println("debugorientation setting screen orientation landscape")
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            viewModel.localUser = null
        }
    }

    /**
     * With blockContent the subscription error is shown right away. In either case the purchases
     * are fetched from the server and the stored subscription states are updated.
     * */
    internal fun refreshOrShowSubscriptionStatus(blockContent: Boolean = false) {
        // Each of the nine stored values is either a timestamp from the last server confirmation,
        // -1 for a known SKU that wasn't active, or -2 for an inactive SKU that wasn't among the
        // seeded keys.
        if (blockContent) {
            val monthlyValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_monthly"), viewModel.getAesKey(activity)).toLong()
            val monthlyFtValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_monthly_ft"), viewModel.getAesKey(activity)).toLong()
            val monthlyThreeDaysValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_monthly_3d"), viewModel.getAesKey(activity)).toLong()
            val monthlyFourDaysValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_monthly_4d"), viewModel.getAesKey(activity)).toLong()
            val annualValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_yearly"), viewModel.getAesKey(activity)).toLong()
            val annualFtValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscrioption_yearly_ft"), viewModel.getAesKey(activity)).toLong()
            val annualThreeDaysValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_yearly_3d"), viewModel.getAesKey(activity)).toLong()
            val annualFourDaysValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_yearly_4d"), viewModel.getAesKey(activity)).toLong()
            val couponValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_coupon"), viewModel.getAesKey(activity)).toLong()
            // Any single stored timestamp makes the sum a large positive number. With no timestamp
            // at all, every value is -1 or -2, so the sum is at most -9: nine values of -1 give
            // exactly -9. Such a device has never confirmed a subscription and gets the "expired"
            // text; a device holding a timestamp gets "not valid".
            val cValiditySum = monthlyValidity + monthlyFtValidity + monthlyThreeDaysValidity + monthlyFourDaysValidity + annualValidity + annualFtValidity + annualThreeDaysValidity + annualFourDaysValidity + couponValidity
            val subError = if (cValiditySum <= -9) {
                getString(R.string.subscription_expired)
            } else {
                getString(R.string.subscription_not_valid)
            }
            if (oemModelIdream) {
                Timber.d("debugidreamsub checking sum of subs = $cValiditySum")
            }
            val subError2 = getString(R.string.subscription_error)
            // subscription_error becomes the title and the expired/not-valid text becomes the
            // summary. show=true together with hasSubscriptionExpired=true also triggers an
            // immediate click on btnCheckAgain.
            showOrHideTimesUpOrSubscriptionExpUi(true, true, subError2, subError)
        }
        // The fetch runs whether or not content was blocked, and its observer is tied to the
        // fragment's lifecycle. A null body or an unsuccessful body changes nothing that is
        // stored.
        billingViewModel.fetchPurchasesFromServer(helper.getParentEmail(), viewModel.getApiKey(activity))
                .observe(this, object : Observer<FetchPurchaseResponse> {
                    override fun onChanged(body: FetchPurchaseResponse?) {
                        if (body != null) {
                            if (body.success) {
                                val subs = body.subscriptionStatusList
                                if (subs != null) {
                                    // Seeding all nine known SKUs with -1 means every known SKU is
                                    // rewritten, so a SKU missing from the response drops back to
                                    // -1 and stops counting as validated.
                                    val skuToActiveUntil = HashMap<String, Long>()
                                    var freeTrialFromParent = System.currentTimeMillis()
                                    var paidSubscriptionActive = false
                                    skuToActiveUntil["pikapika_coupon"] = -1L
                                    skuToActiveUntil["pikapika_subscription_monthly"] = -1L
                                    skuToActiveUntil["pikapika_subscription_monthly_ft"] = -1L
                                    skuToActiveUntil["pikapika_subscription_monthly_3d"] = -1L
                                    skuToActiveUntil["pikapika_subscription_monthly_4d"] = -1L
                                    skuToActiveUntil["pikapika_subscription_yearly"] = -1L
                                    skuToActiveUntil["pikapika_subscrioption_yearly_ft"] = -1L
                                    skuToActiveUntil["pikapika_subscription_yearly_3d"] = -1L
                                    skuToActiveUntil["pikapika_subscription_yearly_4d"] = -1L
                                    // An active entitlement stores the current time as the
                                    // last-confirmed moment and hides the overlay. An inactive SKU
                                    // outside the seeded keys becomes -2. A known inactive SKU
                                    // stays at -1, and a SKU that was already set, for example
                                    // active earlier in the list, is never downgraded.
                                    subs.forEach {
                                        val item = it.sku
                                        if (item != null) {
                                            if (it.entitlementActive == true) {
                                                // Passing hasSubscriptionExpired=true gets this call
                                                // past the guard at the top of the overlay method,
                                                // which would otherwise ignore it while the
                                                // subscription error is showing.
                                                showOrHideTimesUpOrSubscriptionExpUi(false, true, "", "")
                                                skuToActiveUntil[item] = System.currentTimeMillis()
                                            } else if (it.sku !in skuToActiveUntil.keys) {
                                                skuToActiveUntil[item] = -2
                                            }

                                            // Any entitlement that is active or will activate in
                                            // the future counts as paid, unless it carries the
                                            // special free-trial coupon code.
                                            if (it.couponCode != "PIKA2020" && (it.entitlementActive == true || it.willActivateInFuture == true)) {
                                                paidSubscriptionActive = true
                                            }
                                            // The coupon SKU carrying that code supplies the
                                            // free-trial end time.
                                            if (item == "pikapika_coupon" && it.couponCode == "PIKA2020") {
                                                freeTrialFromParent = it.activeUntilMillisec
                                            }
                                        }
                                    }
                                    // The trial expiry defaults to now, so
                                    // makeFreeTrialStatusToast reports 0 days. It becomes the
                                    // coupon's end time when a trial coupon is found, and -1 when
                                    // any paid plan exists, which suppresses the toast.
                                    if (paidSubscriptionActive)
                                        freeTrialFromParent = -1L
                                    helper.setFreeTrialExpiryTimeStamp(freeTrialFromParent)
                                    // Every value is encrypted with the same AES key that
                                    // validateSubscriptionsIfNeeded and the blockContent branch
                                    // decrypt with, so those readers depend on this format.
                                    for (entry in skuToActiveUntil.entries) {
                                        val sku = entry.key
                                        val encryptedTimeStamp = AESUtils.encrypt(entry.value.toString(), viewModel.getAesKey(activity))
                                        helper.setSubscriptionStatus(sku, encryptedTimeStamp)
                                        if (oemModelIdream) {
                                            if (entry.value > 0) {
                                                Timber.d("debugidreamsub updating subscription state for ${entry.key} ${entry.value}")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Applies branding, then wires listeners and observers. That wiring only happens when
     * getPikaPikaRunning() is true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the OEM branches, because the iDream branch replaces the wallpaper
        // drawable afterwards.
        loadSystemWallpaperIfPossible()
        observeLocalUser(helper.getAppUid())
        // Only the first matching model branch runs. Advance and Ethopia each hide one widget, on
        // the main screen and in the overlay alike, so the two copies of the tiles stay in step.
        if (oemModelAdvance) {
            dataBinding.logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.advance))
            dataBinding.pikaAppsContainer.cvPikaReadWidget.visibility = View.GONE
            dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaReadWidget.visibility = View.GONE
        } else if (oemModelEthopia) {
            dataBinding.logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.logo_ethopia))
            dataBinding.pikaAppsContainer.cvPikaBrowserWidget.visibility = View.GONE
            dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaBrowserWidget.visibility = View.GONE
        } else if (oemModelTouchmateSm) {
            dataBinding.logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.logo_superman))
        } else if (oemModelTouchmateWw) {
            dataBinding.logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.logo_wonderwoman))
        } else if (oemModelIdream) {
            if (!demoApk) {
                // The iDream logo is widened to 1.75 times the usual logo size; for example, a 48
                // px dimension gives 84 px. It is then padded and given a background so it sits on
                // a card.
                val logoSize = (1.75 * resources.getDimensionPixelSize(R.dimen.homescreen_logo_size)).toInt()
                val padding = resources.getDimensionPixelSize(R.dimen.small_margin).toFloat()
                dataBinding.logo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = logoSize
                }
                dataBinding.logo.elevation = padding / 2
                dataBinding.logo.setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
                dataBinding.logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.idream_logo_small))
                dataBinding.logo.background = ContextCompat.getDrawable(requireContext(), R.drawable.no_internet_bg)
            }
            dataBinding.ivWallpaper.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.idream_wallpaper))
            // On iDream and Peepul devices the permission warning and the widget tiles are hidden.
            // The Wi-Fi and updates shortcuts are shown instead.
            dataBinding.llPermissionWarning.visibility = View.GONE
            dataBinding.pikaAppsContainer.root.visibility = View.GONE
            dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.root.visibility = View.GONE
            dataBinding.tvWifiSettings.visibility = View.VISIBLE
            dataBinding.tvUpdates.visibility = View.VISIBLE
            dataBinding.tvVersionCode.visibility = View.VISIBLE
            dataBinding.tvVersionCode.text = "210030205"
        } else if (oemModelPeepul) {
            dataBinding.llPermissionWarning.visibility = View.GONE
            dataBinding.pikaAppsContainer.root.visibility = View.GONE
            dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.root.visibility = View.GONE
            dataBinding.tvWifiSettings.visibility = View.VISIBLE
            dataBinding.tvUpdates.visibility = View.VISIBLE
            dataBinding.tvVersionCode.visibility = View.VISIBLE
            dataBinding.tvVersionCode.text = "210030205"

            // A long press on the logo starts a Peepul sync at once. This goes around the two-hour
            // and night-time limits that handlePeepulSyncIfRequired applies.
            dataBinding.logo.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(p0: View?): Boolean {
                    viewModel.syncPeepulData(GetAppsPinPrefsRequest(helper.getGroupName() + "@" + "group-partner.example", -1))
                    return true
                }
            })
        }

        // Once logged in, the converting flag that finishAndLogin set is cleared. Guests instead
        // see the guest-session warning text.
        if (!helper.isLoggedIn()) {
            dataBinding.tvSetupIncompleteWarning.text = getString(R.string.guest_session_warning)
        } else {
            helper.setTempUserConverting(false)
        }

        // When the launcher isn't running, nothing below is wired up: no click listeners, no apps
        // grid, and no overlay view references.
        if (helper.getPikaPikaRunning()) {

            dataBinding.launcherViewModel = viewModel

            dataBinding.btnParentalControls.setOnClickListener(this)
            dataBinding.btnSignOff.setOnClickListener(this)
            dataBinding.btnSettings.setOnClickListener(this)
            dataBinding.btnSecurity.setOnClickListener(this)

            dataBinding.pikaAppsContainer.cvPikaTvWidget.setOnClickListener(this)
            dataBinding.pikaAppsContainer.cvPikaGamesWidget.setOnClickListener(this)
            dataBinding.pikaAppsContainer.cvPikaReadWidget.setOnClickListener(this)
            dataBinding.pikaAppsContainer.cvPikaBrowserWidget.setOnClickListener(this)

            // The overlay holds its own copy of the widget tiles. Those tiles get the same
            // listener, so they launch the same modules.
            dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaTvWidget.setOnClickListener(this)
            dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaGamesWidget.setOnClickListener(this)
            dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaReadWidget.setOnClickListener(this)
            dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaBrowserWidget.setOnClickListener(this)

            dataBinding.llPermissionWarning.setOnClickListener(this)

            dataBinding.llAddApps.setOnClickListener(this)
            dataBinding.tvWifiSettings.setOnClickListener(this)
            dataBinding.tvUpdates.setOnClickListener(this)

            // Returning false when the child isn't eligible leaves the long press unconsumed. When
            // eligible, the view model may ask for storage permission, and the answer comes back
            // to onRequestPermissionsResult.
            dataBinding.ivWallpaper.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(p0: View?): Boolean {
                    return if (viewModel.eligibleForSystemWallpaper()) {
                        viewModel.askForStoragePermissionIfNeeded(this@KidShellFragment)
                        true
                    } else {
                        false
                    }
                }
            })
            // The back-press callback is tied to the view's lifecycle, so it is removed when the
            // view is destroyed.
            handleOnBackPressed()
            setupDrawerRecyclerView()
            // When the full onboarding is in use and this app isn't the default home app, the
            // fragment navigates straight to the home-permission screen.
            if (!helper.isShortOnBoardingEnabled() && HomeUtil.getLauncherType(requireContext()) != LauncherType.IS_DEFAULT) {
                findNavController().navigate(R.id.kidShellFragment_to_homePermissionFragment)
            }

            // The first time the app is found to be the default launcher, the event is logged
            // once. getEventUploadState guards that, and the onboarding activity is told to
            // finish.
            if (HomeUtil.getLauncherType(requireContext()) == LauncherType.IS_DEFAULT && !helper.getEventUploadState("home_permission_granted")) {
                FirebaseEventsUtils.logFirebaseCustomEvent("home_permission_granted",
                        helper.getUserType(), activity?.javaClass?.simpleName ?: "", false, context, helper)
                context?.sendBroadcast(Intent("finish_onboarding_activity"))
            }

            // These lookups fill the fields that the overlay method and the click handler work
            // with. They have to happen before observePikaPikaTimeLimitOver can draw the overlay.
            tvSubscriptionStatus = dataBinding.timeLimitOrSubscriptionErrorView.root.findViewById(R.id.tvSubscriptionStatus)
            tvSubscriptionStatusSummary = dataBinding.timeLimitOrSubscriptionErrorView.root.findViewById(R.id.tvSubscriptionStatusSummary)
            btnSubscribeNow = dataBinding.timeLimitOrSubscriptionErrorView.root.findViewById(R.id.btnSubscribeNow)
            btnCheckAgain = dataBinding.timeLimitOrSubscriptionErrorView.root.findViewById(R.id.btnCheckAgain)

            subscriptionProgress = dataBinding.timeLimitOrSubscriptionErrorView.root.findViewById(R.id.wait_spinner_pa)
            layoutTimesUp = dataBinding.timeLimitOrSubscriptionErrorView.root.findViewById(R.id.layoutTimesUp)

            btnCheckAgain?.setOnClickListener(this)
            btnSubscribeNow?.setOnClickListener(this)

            observePikaPikaTimeLimitOver()
            observeApps()
        }

        // This runs whether or not the launcher is running, since it only records a server flag.
        observeRatingEligibility()

    }

    /**
     * When the wallpaper can't be read, the exception is printed and ivWallpaper keeps whatever
     * drawable it already had.
     */
    private fun loadSystemWallpaperIfPossible() {
        if (viewModel.canShowSystemWallpaper(context)) {
            try {
                val wallPaperManager = WallpaperManager.getInstance(context)
                dataBinding.ivWallpaper.setImageDrawable(wallPaperManager?.drawable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * onResume runs the recurring checks: a user switch, the 60-second throttled subscription
     * validation, the time-limit state, and a check delayed by 300 ms for permissions, session and
     * sync.
     */
    override fun onResume() {
        super.onResume()
        val localUser = viewModel.localUser
        // When the stored user id has changed since the cached user was loaded, both the user and
        // the apps list are observed again for the new id.
        if (localUser != null && localUser.userId != helper.getAppUid()) {
            observeLocalUser(helper.getAppUid())
            observeApps()
        }
        if (viewModel.localUser == null) {
            observeLocalUser(helper.getAppUid())
        }
        // The launcher is in front again, so per-app tracking stops. handleOnAppClicked restarts
        // it for the next app the child opens.
        viewModel.stopTrackingAllApps()
        observeUninstalledApps()
        // Validation runs at most once every 60 s of elapsed realtime. For example, resuming 30 s
        // after the last attempt skips this whole block, including updatePikaPikaTimeLimitStatus.
        if (SystemClock.elapsedRealtime() - validationLastAttemptedAt > 60000) {
            val firstAttempt = validationLastAttemptedAt < 0
            validationLastAttemptedAt = SystemClock.elapsedRealtime()
            validateSubscriptionsIfNeeded(firstAttempt)
            if (firstAttempt) {
                if (helper.isUsageAccessGranted()) {
                    // Only on the first attempt: with usage access already granted, the lock state
                    // is set and the lock service is started.
                    helper.setLockState(true)
                    startLockService()
                }
            }
            viewModel.updatePikaPikaTimeLimitStatus()
        }
        viewModel.continueTrackingLauncher()
        // The current time-limit value is applied again, because the overlay may have changed
        // while the fragment was paused.
        viewModel.pikaPikaTimeLimitOver.value?.let {
            showOrHideTimesUpOrSubscriptionExpUi(show = it)
        }
        // The 300 ms delay lets the screen settle before the permissions are read. onPause cancels
        // this task if the fragment leaves first.
        handler.postDelayed({
            context?.let {
                // lazy evaluates the check at most once, on the first read of .value, and the
                // later conditions reuse that result.
                val isUacGranted = lazy(UacGrantedCheck(it))
                val isOverlayAccessGranted = PermissionsUtil.isOverlayAccessGranted(it)

                // The permission warning is hidden only when the reboot lock is on, this is the
                // launcher activity, usage access is granted, overlay access is granted on Q and
                // up, and a lock PIN exists. iDream and Peepul always hide it.
                val rebootLock = helper.getRebootLockState() && activity is LauncherActivity
                        && isUacGranted.value
                        && (if (DeviceDetector.isQOrUp) isOverlayAccessGranted else true)
                        && helper.getLockPin().isNotEmpty()
                dataBinding.llPermissionWarning.visibility = if (rebootLock || oemModelIdream || oemModelPeepul) View.GONE else View.VISIBLE
                // This repeats on every resume while access is granted, so the lock service is
                // started again and the event is logged again each time.
                if (isUacGranted.value && (if (DeviceDetector.isQOrUp) isOverlayAccessGranted else true)) {
                    helper.setUsageAccessGranted(true)
                    startLockService()
                    FirebaseEventsUtils.logFirebaseCustomEvent("applock_permissions_granted",
                            helper.getUserType(), activity?.javaClass?.simpleName
                            ?: "", false, context, helper)
                }
                if (DeviceDetector.isQOrUp && !helper.isOverlayAccessGranted() && isOverlayAccessGranted) {
                    helper.setOverlayAccessGranted(true)
                }

                // If session is invalid, show an alert dialog prompting to logout
                showSessionErrorIfInvalid()

                // Onboarding is marked complete only when the lock, the permissions, the PIN, the
                // security answer and a profile uid are all present.
                if (helper.getRebootLockState() && isUacGranted.value && (if (DeviceDetector.isQOrUp) isOverlayAccessGranted else true) && helper.getLockPin().isNotEmpty() && !helper.getSecurityAnswer().isNullOrEmpty() && helper.getAppUid().isNotEmpty()) {
                    FirebaseEventsUtils.logFirebaseCustomEvent("home_applock_pin_sq_all_set",
                            helper.getUserType(), activity?.javaClass?.simpleName
                            ?: "", false, context, helper)
                    helper.setOnBoardingComplete(true)
                }


            }

            helper.enablePikaRecents(helper.getRebootLockState())
            // showAddAppsButton may have been cleared by observeApps when OEM packages were added
            // for a guest.
            dataBinding.llAddApps.visibility = if (viewModel.showAddAppsButton && !oemModelPeepul) View.VISIBLE else View.GONE

            if (oemModelPeepul) {
                handlePeepulSyncIfRequired()
            }
        }, 300)

        // This runs synchronously after the overlay call above, so this value holds until the
        // delayed task sets it again.
        helper.enablePikaRecents(helper.getRebootLockState())
    }

    /**
     * Each setup step is either disabled and marked with a check, or wired to open its screen
     * through the lock.
     */
    private fun showCompleteSetupDialog() {
        val dialogCompleteSetupBinding = DialogCompleteSetupBinding.inflate(layoutInflater, null, false)
        // Without a context the method returns after inflating, and no dialog is created.
        val ctx = context ?: return
        setupDialog = AlertDialog.Builder(ctx)
                .setCancelable(true)
                .setView(dialogCompleteSetupBinding.root)
                .create()

        setupDialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.no_internet_bg))
        // The dialog copies the activity's system UI flags so it stays immersive. When there is no
        // activity window, it falls back to the full immersive set.
        setupDialog?.window?.decorView?.systemUiVisibility = activity?.window?.decorView?.systemUiVisibility
                ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        // The permissions step counts as done only with usage access, overlay access on Q and up,
        // and the reboot lock enabled.
        var isPermissionsGranted = helper.isUsageAccessGranted()
        if (isPermissionsGranted && DeviceDetector.isQOrUp) isPermissionsGranted = helper.isOverlayAccessGranted()

        isPermissionsGranted = isPermissionsGranted && helper.getRebootLockState()

        if (isPermissionsGranted) {
            dialogCompleteSetupBinding.btnGrantPermissions.isEnabled = false
            dialogCompleteSetupBinding.checkFirst.visibility = View.VISIBLE
        } else {
            dialogCompleteSetupBinding.btnGrantPermissions.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Security settings stay closed while the subscription error is showing; the
                    // same rule applies to btnSecurity in onClick.
                    if (subscriptionErrorVisible) {
                        AppUtils.showPikaPikaToast(context, getString(R.string.sub_error_block_security), Toast.LENGTH_SHORT)
                    } else {
                        launchFragmentThroughLock(R.id.btnSecurity)
                    }
                }
            })
        }

        // When either the PIN or the security answer is missing, the PIN is cleared. The child
        // then has to set both again through the PIN-and-recovery screen.
        if (helper.getLockPin().isEmpty() || helper.getSecurityAnswer().isNullOrEmpty()) {
            helper.setLockPin("")
            dialogCompleteSetupBinding.btnPinAndRecovery.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    launchFragmentThroughLock(R.id.btnPinAndRecovery)
                }
            })
        } else {
            dialogCompleteSetupBinding.btnPinAndRecovery.isEnabled = false
            dialogCompleteSetupBinding.checkSecond.visibility = View.VISIBLE
        }

        if (helper.getAppUid().isEmpty()) {
            dialogCompleteSetupBinding.btnCreateProfile.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    launchFragmentThroughLock(R.id.btnCreateProfile)
                }
            })
        } else {
            dialogCompleteSetupBinding.btnCreateProfile.isEnabled = false
            dialogCompleteSetupBinding.checkThird.visibility = View.VISIBLE
        }
        // With a contact already given, the button shows it with an edit suffix, and the input
        // field and done control are hidden.
        if (helper.getContactProvided().isNotEmpty()) {
            dialogCompleteSetupBinding.btnProvideContact.text = helper.getContactProvided() + " - EDIT"
            dialogCompleteSetupBinding.inputFieldContact.visibility = View.GONE
            dialogCompleteSetupBinding.doneContact.visibility = View.GONE
        }

        dialogCompleteSetupBinding.btnProvideContact.setOnClickListener(CompleteSetupClickListener(this, dialogCompleteSetupBinding))

        setupDialog?.show()

    }

    internal fun storeContact(num: String?) {
        // A null or empty number is ignored. Otherwise the number is stored, a toast confirms it,
        // and the view model updates the user's phone number.
        if (!num.isNullOrEmpty()) {
            helper.setContactProvided(num)
            AppUtils.showPikaPikaToast(context, getString(R.string.we_will_contact_you_shortly), Toast.LENGTH_SHORT)
            viewModel.updateUserPhoneNumber()
        }
    }

    private fun showSessionErrorIfInvalid(): Boolean {
        invalidSessionDialog?.dismiss()
        // The session flag is read for the current app uid. The return value is true when the
        // dialog was shown.
        val valid = helper.getUserSessionValid(helper.getAppUid())
        if (!valid) {
            val loginAgain = object : Utils.InternetErrorDialogCallback {
                override fun onDismissClicked() {
                    // The dialog's dismiss action opens the logout screen through the parental
                    // lock; its try-again action does nothing.
                    launchFragmentThroughLock(R.id.btnLogout)
                }

                override fun onTryAgainClicked() {}
            }
            val systemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            invalidSessionDialog = AppUtils.showInvalidSessionDialog(context, loginAgain, systemUiVisibility)
            return true
        }
        return false
    }

    /**
     * The stored values are timestamps of the last server confirmation per SKU. This method
     * decides whether to refetch and whether the content must be blocked while it waits.
     */
    private fun validateSubscriptionsIfNeeded(forceValidateInBackground: Boolean = false) {
        // The cache lasts 172800000 ms (48 hours) by default and 31104000000 ms (360 days) on
        // iDream devices. On Peepul it is 15 times the default, 2592000000 ms (30 days). demoApk
        // keeps the default.
        var validityCacheDuration: Long = if (oemModelIdream && !demoApk) 31104000000L else 172800000L
        if (oemModelPeepul && !demoApk) {
            validityCacheDuration *= 15
        }
        println("debugvalidity ${validityCacheDuration}")
        if (oemModelIdream) {
            Timber.d("debugidreamsub validityCacheDuration = ${validityCacheDuration} validityRefreshInterval = 7200000")
        }
        val monthlyValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_monthly"), viewModel.getAesKey(activity)).toLong()
        val monthlyFtValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_monthly_ft"), viewModel.getAesKey(activity)).toLong()
        val monthlyThreeDaysValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_monthly_3d"), viewModel.getAesKey(activity)).toLong()
        val monthlyFourDaysValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_monthly_4d"), viewModel.getAesKey(activity)).toLong()
        val couponValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_coupon"), viewModel.getAesKey(activity)).toLong()
        val annualValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_yearly"), viewModel.getAesKey(activity)).toLong()
        val annualFtValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscrioption_yearly_ft"), viewModel.getAesKey(activity)).toLong()
        val annualThreeDaysValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_yearly_3d"), viewModel.getAesKey(activity)).toLong()
        val annualFourDaysValidity = AESUtils.decrypt(helper.getSubscriptionStatus("pikapika_subscription_yearly_4d"), viewModel.getAesKey(activity)).toLong()
        if (oemModelIdream) {
            Timber.d("debugidreamsub couponLastChecked = $couponValidity")
        }
        val sum = monthlyValidity + monthlyFtValidity + monthlyThreeDaysValidity + monthlyFourDaysValidity +
                annualValidity + annualFtValidity + annualThreeDaysValidity + annualFourDaysValidity + couponValidity
        // A negative sum means no SKU has ever been confirmed; as traced in
        // refreshOrShowSubscriptionStatus, nine values of -1 sum to -9.
        val refetchIfNeededForcefully = sum < 0
        // The first resume always refetches, and it blocks the content only when nothing was ever
        // confirmed. Later resumes go by the cache age below.
        if (forceValidateInBackground) {
            refreshOrShowSubscriptionStatus(refetchIfNeededForcefully)
        } else {
            if (refetchIfNeededForcefully) {
                refreshOrShowSubscriptionStatus(true)
            } else {
                val monthlyInterval = System.currentTimeMillis() - monthlyValidity
                val monthlyFtInterval = System.currentTimeMillis() - monthlyFtValidity
                val monthlyThreeDaysInterval = System.currentTimeMillis() - monthlyThreeDaysValidity
                val monthlyFourDaysInterval = System.currentTimeMillis() - monthlyFourDaysValidity
                val annualInterval = System.currentTimeMillis() - annualValidity
                val annualFtInterval = System.currentTimeMillis() - annualFtValidity
                val annualThreeDaysInterval = System.currentTimeMillis() - annualThreeDaysValidity
                val annualFourDaysInterval = System.currentTimeMillis() - annualFourDaysValidity
                val couponInterval = System.currentTimeMillis() - couponValidity
                // Only the first SKU, in this fixed order, with a stored timestamp decides. For
                // example, monthly confirmed 3 days ago with the 2-day cache blocks the content
                // and refetches. Confirmed 3 hours ago, it refetches in the background, since that
                // is more than 7200000 ms. Confirmed 1 hour ago, nothing happens.
                if (monthlyValidity > 0L) {
                    if (monthlyInterval > validityCacheDuration) {
                        refreshOrShowSubscriptionStatus(blockContent = true)
                    } else if (monthlyInterval > 7200000) {
                        refreshOrShowSubscriptionStatus()
                    }
                } else if (monthlyFtValidity > 0L) {
                    if (monthlyFtInterval > validityCacheDuration) {
                        refreshOrShowSubscriptionStatus(blockContent = true)
                    } else if (monthlyFtInterval > 7200000) {
                        refreshOrShowSubscriptionStatus()
                    }
                } else if (monthlyThreeDaysValidity > 0) {
                    if (monthlyThreeDaysInterval > validityCacheDuration) {
                        refreshOrShowSubscriptionStatus(blockContent = true)
                    } else if (monthlyThreeDaysInterval > 7200000) {
                        refreshOrShowSubscriptionStatus()
                    }
                } else if (monthlyFourDaysValidity > 0) {
                    if (monthlyFourDaysInterval > validityCacheDuration) {
                        refreshOrShowSubscriptionStatus(blockContent = true)
                    } else if (monthlyFourDaysInterval > 7200000) {
                        refreshOrShowSubscriptionStatus()
                    }
                } else if (annualValidity > 0L) {
                    if (annualInterval > validityCacheDuration) {
                        refreshOrShowSubscriptionStatus(blockContent = true)
                    } else if (annualInterval > 7200000) {
                        refreshOrShowSubscriptionStatus()
                    }
                } else if (annualFtValidity > 0L) {
                    if (annualFtInterval > validityCacheDuration) {
                        refreshOrShowSubscriptionStatus(blockContent = true)
                    } else if (annualFtInterval > 7200000) {
                        refreshOrShowSubscriptionStatus()
                    }
                } else if (annualThreeDaysValidity > 0L) {
                    if (annualThreeDaysInterval > validityCacheDuration) {
                        refreshOrShowSubscriptionStatus(blockContent = true)
                    } else if (annualThreeDaysInterval > 7200000) {
                        refreshOrShowSubscriptionStatus()
                    }
                } else if (annualFourDaysValidity > 0L) {
                    if (annualFourDaysInterval > validityCacheDuration) {
                        refreshOrShowSubscriptionStatus(blockContent = true)
                    } else if (annualFourDaysInterval > 7200000) {
                        refreshOrShowSubscriptionStatus()
                    }
                } else if (couponValidity > 0L) {
                    if (couponInterval > validityCacheDuration) {
                        refreshOrShowSubscriptionStatus(blockContent = true)
                    } else if (couponInterval > 7200000) {
                        refreshOrShowSubscriptionStatus()
                    }
                }
            }
        }
    }

    /**
     * Leaving the screen dismisses the setup dialog and cancels the delayed onResume task.
     * forceHide=true collapses the parental menu if it is open and does nothing if it is already
     * closed.
     */
    override fun onPause() {
        super.onPause()
        setupDialog?.takeIf { it.isShowing }?.dismiss()
        handler.removeCallbacksAndMessages(null)
        showOrHideParentalControlOptions(true)
    }

    private fun handleOnBackPressed() {
        activity?.let {
            // The callback is enabled only when the reboot lock was on at creation. Its empty body
            // then swallows back presses, so the child can't leave the launcher. With the lock off
            // it is disabled and back presses work as usual.
            it.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(helper.getRebootLockState()) {
                override fun handleOnBackPressed() {
                }
            })
        }
    }

    private fun observeLocalUser(userId: String) {
        val localUserLiveData = viewModel.fetchLocalUser(userId)
        // Guests have no stored user to wait for, so the wallpaper flag and the orientation are
        // applied at once from the cached user or the temporary age.
        if (!helper.isLoggedIn()) {
            val age = viewModel.localUser?.childAge ?: helper.getTempAge().toString()
            helper.setShowSystemWallpaper(AppUtils.getAgeIntFromString(age) >= AppConstants.MIN_CHILD_AGE_FOR_SYSTEM_WALL)
            updateScreenOrientationIfNeeded()
        }
        localUserLiveData.observe(viewLifecycleOwner, object : Observer<User?> {
            override fun onChanged(t: User?) {
                // The observer removes itself on the first value, so later database changes don't
                // change the orientation again. onResume calls this method again when needed.
                localUserLiveData.removeObserver(this)
                viewModel.localUser = t
                val age = viewModel.localUser?.childAge ?: helper.getTempAge().toString()
                // An age at or above MIN_CHILD_AGE_FOR_SYSTEM_WALL enables the system wallpaper.
                // That in turn selects portrait in updateScreenOrientationIfNeeded.
                helper.setShowSystemWallpaper(AppUtils.getAgeIntFromString(age) >= AppConstants.MIN_CHILD_AGE_FOR_SYSTEM_WALL)
                updateScreenOrientationIfNeeded()
            }
        })
    }

    private fun observePikaPikaTimeLimitOver() {
        viewModel.pikaPikaTimeLimitOver.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // A null value is ignored. true draws the times-up overlay and false hides it,
                // unless the subscription error owns the overlay.
                t?.let {
                    println("app time limit over $t")
                    showOrHideTimesUpOrSubscriptionExpUi(show = t)
                }
            }
        })
    }

    /**
     * show picks visible or hidden. hasSubscriptionExpired picks the subscription views over the
     * times-up layout, and the two strings fill the subscription texts.
     */
    private fun showOrHideTimesUpOrSubscriptionExpUi(show: Boolean, hasSubscriptionExpired: Boolean = false,
                                                     subscriptionStatus: String = "", subscriptionStatusSummary: String = "") {
        // Time-limit calls, where hasSubscriptionExpired is false, can't hide or replace a
        // subscription error. Only a subscription call can clear it.
        if (subscriptionErrorVisible && !hasSubscriptionExpired) {
            return
        }
        // Guests never get the overlay, and subscriptionErrorVisible stays unchanged for them.
        if (helper.isLoggedIn()) {
            if (show) {
                // Recents are disabled while the overlay shows. The exception is the Advance
                // subscription case, where the overlay is hidden anyway at the end.
                if (!(oemModelAdvance && hasSubscriptionExpired)) {
                    helper.enablePikaRecents(false)
                }
                tvSubscriptionStatus?.visibility = if (hasSubscriptionExpired) View.VISIBLE else View.GONE
                tvSubscriptionStatusSummary?.visibility = if (hasSubscriptionExpired) View.VISIBLE else View.GONE
                btnCheckAgain?.visibility = if (hasSubscriptionExpired) View.VISIBLE else View.GONE
                btnSubscribeNow?.visibility = if (hasSubscriptionExpired) View.VISIBLE else View.GONE
                subscriptionProgress?.visibility = if (hasSubscriptionExpired) View.VISIBLE else View.GONE
                layoutTimesUp?.visibility = if (hasSubscriptionExpired) View.GONE else View.VISIBLE
                // The widget tiles inside the overlay show only for a subscription error and never
                // on iDream or Peepul, so a child out of time has no tiles to tap.
                dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.root.visibility = if (hasSubscriptionExpired && !(oemModelIdream || oemModelPeepul)) View.VISIBLE else View.GONE

                if (hasSubscriptionExpired) {
                    tvSubscriptionStatus?.text = subscriptionStatus
                    tvSubscriptionStatusSummary?.text = subscriptionStatusSummary

                    // Clicking btnCheckAgain refetches purchases right away. An active entitlement
                    // in that response hides the overlay again.
                    btnCheckAgain?.performClick()
                } else {
                    // Tracking pauses only when the overlay goes from hidden to visible, so
                    // repeated time-limit calls don't pause it twice. The check at 746 resumes it
                    // only on the opposite change.
                    if (dataBinding.timeLimitOrSubscriptionErrorView.root.visibility == View.GONE) {
                        viewModel.pauseTrackingLauncher()
                    }
                }
                dataBinding.timeLimitOrSubscriptionErrorView.root.visibility = View.VISIBLE
            } else {
                if (!hasSubscriptionExpired) {
                    if (dataBinding.timeLimitOrSubscriptionErrorView.root.visibility == View.VISIBLE) {
                        viewModel.resumeTrackingLauncher()
                    }
                }
                dataBinding.timeLimitOrSubscriptionErrorView.root.visibility = View.GONE
                helper.enablePikaRecents(helper.getRebootLockState())
            }
            // Computed before the Advance override below. Advance devices therefore keep the
            // overlay hidden while still recording the error, and launchPikaModule uses that
            // record to refuse the widgets.
            subscriptionErrorVisible = dataBinding.timeLimitOrSubscriptionErrorView.root.visibility == View.VISIBLE && tvSubscriptionStatus?.visibility == View.VISIBLE

            if (oemModelAdvance) {
                dataBinding.timeLimitOrSubscriptionErrorView.root.visibility = View.GONE
            }
        }
    }

    private fun observeApps() {
        viewModel.fetchAllowedApps().observe(viewLifecycleOwner, object : Observer<List<AllowedAppLocal>?> {
            override fun onChanged(t: List<AllowedAppLocal>?) {
                println("debugapps observeApps for user: " + helper.getAppUid())
                // Apps of other users are dropped. The filtered list is rebuilt from scratch on
                // every emission, so the grid never keeps stale entries.
                viewModel.kidsAppList = (t ?: listOf()).filter { it.userId == helper.getAppUid() }.toMutableList()
                viewModel.kidsAppListFiltered.clear()

                viewModel.updateAppListForTimeTracker(viewModel.kidsAppList)
                // Each widget starts dimmed to 0.4 for logged-in users (on the main screen, except
                // on Peepul). It brightens to 1.0 only when the parent allowed its package below.
                // Guests always see full alpha.
                dataBinding.pikaAppsContainer.cvPikaTvWidget.alpha = if (helper.isLoggedIn() && !oemModelPeepul) 0.4F else 1.0F
                dataBinding.pikaAppsContainer.cvPikaGamesWidget.alpha = if (helper.isLoggedIn() && !oemModelPeepul) 0.4F else 1.0F
                dataBinding.pikaAppsContainer.cvPikaReadWidget.alpha = if (helper.isLoggedIn() && !oemModelPeepul) 0.4F else 1.0F
                dataBinding.pikaAppsContainer.cvPikaBrowserWidget.alpha = if (helper.isLoggedIn() && !oemModelPeepul) 0.4F else 1.0F
                dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaTvWidget.alpha = if (helper.isLoggedIn()) 0.4F else 1.0F
                dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaGamesWidget.alpha = if (helper.isLoggedIn()) 0.4F else 1.0F
                dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaReadWidget.alpha = if (helper.isLoggedIn()) 0.4F else 1.0F
                dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaBrowserWidget.alpha = if (!helper.isLoggedIn()) 1.0F else 0.4F
                // Packages in this list become widgets, not grid entries. The launcher's own
                // package is in the list but has no widget branch, so it never appears in the
                // grid.
                val pikaApps = listOf(
                        "com.selvavo.pikatv", "com.selvavo.pikaplay",
                        "com.selvavo.pikaread", "com.selvavo.pikabrowser", "com.selvavo.pikapika"
                )
                viewModel.kidsAppList?.forEach {
                    if (it.packageName in pikaApps) {
                        when (it.packageName) {
                            "com.selvavo.pikatv" -> {
                                dataBinding.pikaAppsContainer.cvPikaTvWidget.alpha = 1.0F
                                dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaTvWidget.alpha = 1.0F
                            }
                            "com.selvavo.pikaread" -> {
                                dataBinding.pikaAppsContainer.cvPikaReadWidget.alpha = 1.0F
                                dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaReadWidget.alpha = 1.0F
                            }
                            "com.selvavo.pikaplay" -> {
                                dataBinding.pikaAppsContainer.cvPikaGamesWidget.alpha = 1.0F
                                dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaGamesWidget.alpha = 1.0F
                            }
                            "com.selvavo.pikabrowser" -> {
                                dataBinding.pikaAppsContainer.cvPikaBrowserWidget.alpha = 1.0F
                                dataBinding.timeLimitOrSubscriptionErrorView.pikaAppsContainer.cvPikaBrowserWidget.alpha = 1.0F
                            }
                        }
                    } else
                        viewModel.kidsAppListFiltered.add(it)
                }
                // Guests on these OEM devices get every installed package from the model's preset
                // list added to the grid, and the add-apps button is turned off.
                if ((oemModelAdvance || oemModelEthopia || oemModelIdream || oemModelPeepul) && !helper.isLoggedIn()) {
                    val packageList = when {
                        oemModelIdream -> {
                            // For iDream, the preset list depends on whether the stored class is
                            // "None", ignoring case.
                            apkInfoExtractor.getIdreamPackages(helper.getIdreamClass().equals("None", ignoreCase = true))
                        }
                        oemModelEthopia -> {
                            AppConstants.ETHOPIA_PACKAGE_LIST
                        }
                        else -> {
                            AppConstants.ADVANCE_PACKAGE_LIST
                        }
                    }
                    packageList.forEach {
                        if (apkInfoExtractor.isPackageInstalled(it)) {
                            val appinfo = AllowedAppLocal(helper.getAppUid(), it, apkInfoExtractor.getAppName(it), -1)
                            appinfo.icon = apkInfoExtractor.getAppIconByPackageName(it)
                            appinfo.allowed = true
                            viewModel.kidsAppListFiltered.add(appinfo)
                            viewModel.showAddAppsButton = false
                        }
                    }
                }
                // The adapter reads kidsAppListFiltered from the view model, so a full refresh is
                // enough after the list changes.
                kidsAdapter?.notifyDataSetChanged()
            }
        })
    }

    private fun observeAppClicks() {
        viewModel.onAppClicked.observe(requireActivity(), object : Observer<Int> {
            override fun onChanged(t: Int?) {
                t?.let {
                    try {
                        // The emitted index is checked against the filtered list before use, so a
                        // stale index from an older list is ignored instead of throwing.
                        if (viewModel.kidsAppListFiltered.size > it) {
                            val app = viewModel.kidsAppListFiltered[t]
                            handleOnAppClicked(app)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun observeUninstalledApps() {
        // Only a non-empty list refreshes the grid. This is observed again on each onResume.
        viewModel.fetchUninstalledApps().observe(viewLifecycleOwner, object : Observer<List<String>> {
            override fun onChanged(t: List<String>?) {
                t?.let {
                    if (it.isNotEmpty())
                        kidsAdapter?.notifyDataSetChanged() // refresh the kids apps
                }
            }
        })
    }

    private fun setupDrawerRecyclerView() {
        // AllowedAppLocal.lines is shared by every item, so setting it to 3 here changes how every
        // app entry is laid out.
        if (oemModelIdream || oemModelPeepul)
            AllowedAppLocal.lines = 3
        kidsAdapter = KidAppsAdapter(viewModel)
        dataBinding.rvKidApps.adapter = kidsAdapter
        // The span count comes from a resource, so it can differ by screen configuration.
        val lm = GridLayoutManager(dataBinding.rvKidApps.context, dataBinding.rvKidApps.resources.getInteger(R.integer.kidapps_span_count), GridLayoutManager.VERTICAL, false)
        dataBinding.rvKidApps.layoutManager = lm
        // Registering the grid for a context menu lets long-pressed apps open one.
        registerForContextMenu(dataBinding.rvKidApps)
    }

    // To hide or show Security and settings button
    private fun showOrHideParentalControlOptions(forceHide: Boolean = false) {
        // The security button is hidden every time this runs, whatever direction the animation
        // takes.
        dataBinding.btnSecurity.visibility = View.GONE
        val startHeight = resources.getDimensionPixelSize(R.dimen.more_layout_starting_size)
        val endHeight = (resources.getDimensionPixelSize(R.dimen.more_layout_end_size) * 0.78F).toInt()
        // The menu counts as collapsed unless its height equals the end height, 0.78 times the end
        // dimension; an end dimension of 200 px gives 156 px. Calling this toggles between the two
        // heights over 200 ms.
        val show = dataBinding.layoutMore.layoutParams.height != endHeight
        // A forced hide while the menu is already collapsed does nothing. A forced hide while it
        // is expanded collapses it.
        if (forceHide && show)
            return
        val animator = ValueAnimator.ofInt(if (show) startHeight else endHeight, if (show) endHeight else startHeight)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(p0: ValueAnimator?) {
                // Every animation frame writes the height back through layoutParams so the layout
                // is requested again.
                val value = p0?.animatedValue as Int
                dataBinding.layoutMore.layoutParams.let {
                    it.height = value
                    dataBinding.layoutMore.layoutParams = it
                }
            }

        })
        animator.duration = 200
        animator.start()
    }

    internal fun startLockService() {
        // The service starts only with the reboot lock on and a logged-in user. Setting the lock
        // state first means the service sees the lock as on when it starts.
        if (helper.getRebootLockState()) {
            if (helper.isLoggedIn()) {
                helper.setLockState(true)
                taskManager.startService(AppLockService::class.java)
                taskManager.startLockAlarmManager()
            }
        }
    }

    private fun handleOnAppClicked(app: AllowedAppLocal) {

        // A guest opening one of the launcher's own packages without a stored age (-1) is asked
        // for one first, with "6" as the default.
        if (!helper.isLoggedIn() && app.packageName?.startsWith("com.selvavo.") == true) {
            if (helper.getTempAge() == -1) {
                val systemUiVisibility = activity?.window?.decorView?.systemUiVisibility
                        ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                val result = AppUtils.makeAskAgeDialog(context, systemUiVisibility, "6")
                result.observe(viewLifecycleOwner, object : Observer<Int?> {
                    override fun onChanged(t: Int?) {
                        if (t != null && t > 0) {
                            helper.setTempAge(t)
                            // Once a positive age is stored, the method runs again. The age check
                            // then passes and the launch goes ahead; a zero or null answer
                            // launches nothing.
                            handleOnAppClicked(app)
                        }
                    }
                })
                return
            }
        }

        var startIntent: Intent? = null
        // Pika apps are started with the child's age and the kid id
        when (app.packageName) {
            "com.selvavo.pikabrowser" -> {
                val ageForGuest = viewModel.localUser?.childAge ?: helper.getTempAge().toString()
                // Peepul uids are built as serial + "_" + group in showPeepulLoginDialog, so
                // substringAfter("_") hands the app the group part. For example, "X1_grp" gives
                // "grp".
                val kidUidFromId = if (oemModelPeepul) helper.getAppUid().substringAfter("_") else helper.getAppUid()
                startIntent = AppUtils.getLaunchIntentForPikaPackage(context, "com.selvavo.pikabrowser", ageForGuest, kidUidFromId, helper.isVerySlowDevice())
            }
            "com.selvavo.pikaplay" -> {
                val ageForGuest = viewModel.localUser?.childAge ?: helper.getTempAge().toString()
                val kidUidFromId = if (oemModelPeepul) helper.getAppUid().substringAfter("_") else helper.getAppUid()
                startIntent = AppUtils.getLaunchIntentForPikaPackage(context, "com.selvavo.pikaplay", ageForGuest, kidUidFromId, helper.isVerySlowDevice())
            }
            "com.selvavo.pikaread" -> {
                val ageForGuest = viewModel.localUser?.childAge ?: helper.getTempAge().toString()
                val kidUidFromId = if (oemModelPeepul) helper.getAppUid().substringAfter("_") else helper.getAppUid()
                // The reader gets the Ethopia flag and a partner tag, "ethopia" or "b2c". TV gets
                // only the flag; browser and games get neither.
                startIntent = AppUtils.getLaunchIntentForPikaPackage(context, "com.selvavo.pikaread", ageForGuest, kidUidFromId, helper.isVerySlowDevice(), oemModelEthopia, if (oemModelEthopia) "ethopia" else "b2c")
            }
            "com.selvavo.pikatv" -> {
                val ageForGuest = viewModel.localUser?.childAge ?: helper.getTempAge().toString()
                val kidUidFromId = if (oemModelPeepul) helper.getAppUid().substringAfter("_") else helper.getAppUid()
                startIntent = AppUtils.getLaunchIntentForPikaPackage(context, "com.selvavo.pikatv", ageForGuest, kidUidFromId, helper.isVerySlowDevice(), oemModelEthopia)
            }
            else -> {
                // Other apps use the package manager's launch intent. When that is null, nothing
                // below runs and nothing starts.
                startIntent = context?.packageManager?.getLaunchIntentForPackage(app.packageName!!)
            }
        }

        // The launch waits for the view model's time-limit answer, and the observer is bound to
        // the fragment's lifecycle.
        startIntent?.let { startIntent ->
            viewModel.checkTimeLimitOverForPackage(app.packageName!!).observe(this, object : Observer<HashMap<String, String>> {
                override fun onChanged(t: HashMap<String, String>?) {
                    // Only the first map entry is read, because the loop returns after acting on
                    // it.
                    val valIterator = t!!.iterator()
                    while (valIterator.hasNext()) {
                        val v = valIterator.next()
                        println("debugtracking usage = ${v.key} val = ${v.value}")
                        // "over" only shows the limit-reached toast, and the app is not started.
                        if (v.value == "over") {
                            val title = getString(R.string.apps_time_limit_reached_for_today, app.title)
                            AppUtils.showPikaPikaToast(context, title, Toast.LENGTH_LONG)
                        }
                        else {
                            if (v.value.startsWith("not-over")) {
                                if (v.value.contains(",")) {
                                    try {
                                        val limit = app.dailyTimeLimit
                                        // The value reads "not-over,<used ms>". With a limit of
                                        // 3600000 and 3000000 used, the remaining time is 600
                                        // seconds and the toast shows it formatted; under 60
                                        // seconds, the plain seconds count is shown. A parse
                                        // failure is printed, and the launch still goes ahead.
                                        val used = v.value.split(",")[1].toLong()
                                        val remaining = (limit - used) / 1000
                                        if (remaining > 0) {
                                            val time = if (remaining < 60) "$remaining seconds" else AppUtils.formatSecondsToString(remaining)
                                            val title = getString(R.string.apps_remaining_time, app.title, time)
                                            AppUtils.showPikaPikaToast(context, title, Toast.LENGTH_LONG)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // Tracking starts before the activity launches. onResume's
                            // stopTrackingAllApps ends it when the child comes back.
                            viewModel.startTrackingApp(app.packageName!!)
                            startActivity(startIntent)
                        }
                        return
                    }
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnParentalControls -> {
                // On iDream and Peepul, guests can't open the parental menu. Everywhere else it
                // always toggles.
                if (oemModelIdream || oemModelPeepul) {
                    if (helper.isLoggedIn())
                        showOrHideParentalControlOptions()
                } else
                    showOrHideParentalControlOptions()
            }
            R.id.cvPikaTvWidget, R.id.cvPikaGamesWidget, R.id.cvPikaReadWidget,
            R.id.cvPikaBrowserWidget -> launchPikaModule(v.id)
            R.id.btnSignOff -> {
                showOrHideParentalControlOptions()
                // The parental menu collapses first, then the chosen screen opens through the
                // lock.
                launchFragmentThroughLock(R.id.btnSignOff)
            }
            R.id.btnSettings -> {
                showOrHideParentalControlOptions()
                launchFragmentThroughLock(R.id.btnSettings)
            }
            R.id.btnSecurity -> {
                showOrHideParentalControlOptions()
                if (subscriptionErrorVisible) {
                    AppUtils.showPikaPikaToast(context, getString(R.string.sub_error_block_security), Toast.LENGTH_SHORT)
                } else {
                    launchFragmentThroughLock(R.id.btnSecurity)
                }
            }
            // Unlike refreshOrShowSubscriptionStatus, this doesn't seed the nine SKUs. A known SKU
            // missing from the response keeps its stored value, and a known inactive SKU is stored
            // as -2 rather than -1.
            R.id.btnCheckAgain -> {
                Timber.d("Subscription try again clicked, email = " + helper.getParentEmail())
                subscriptionProgress?.visibility = View.VISIBLE
                billingViewModel.fetchPurchasesFromServer(helper.getParentEmail(), viewModel.getApiKey(activity))
                        .observe(this, object : Observer<FetchPurchaseResponse> {
                            override fun onChanged(body: FetchPurchaseResponse?) {
                                if (body != null) {
                                    println("debugbilling api fetch response = $body list size = ${body.subscriptionStatusList.orEmpty().size}")
                                    // The spinner hides on any non-null response, successful or
                                    // not. A null response leaves it spinning.
                                    subscriptionProgress?.visibility = View.GONE
                                    if (body.success) {
                                        val subs = body.subscriptionStatusList
                                        if (subs != null) {
                                            val skuToActiveUntil = HashMap<String, Long>()
                                            var freeTrialFromParent = System.currentTimeMillis()
                                            var paidSubscriptionActive = false
                                            subs.forEach {
                                                val item = it.sku
                                                if (item != null) {
                                                    if (it.entitlementActive == true) {
                                                        Timber.d("Found an active subscription, updating ui")
                                                        skuToActiveUntil[item] = System.currentTimeMillis()
                                                        // An active entitlement clears the subscription
                                                        // error and hides the overlay.
                                                        showOrHideTimesUpOrSubscriptionExpUi(show = false, hasSubscriptionExpired = true)
                                                    } else if (it.sku !in skuToActiveUntil.keys) {
                                                        skuToActiveUntil[item] = -2
                                                    }
                                                    if (it.couponCode != "PIKA2020" && (it.entitlementActive == true || it.willActivateInFuture == true)) {
                                                        paidSubscriptionActive = true
                                                    }
                                                    if (item == "pikapika_coupon" && it.couponCode == "PIKA2020") {
                                                        freeTrialFromParent = it.activeUntilMillisec
                                                    }
                                                }
                                            }
                                            // This uses the same trial expiry rules as
                                            // refreshOrShowSubscriptionStatus: now by default, the
                                            // coupon's end for a trial coupon, and -1 when a plan
                                            // is paid.
                                            if (paidSubscriptionActive)
                                                freeTrialFromParent = -1L
                                            helper.setFreeTrialExpiryTimeStamp(freeTrialFromParent)
                                            for (entry in skuToActiveUntil.entries) {
                                                val sku = entry.key
                                                val encryptedTimeStamp = AESUtils.encrypt(entry.value.toString(), viewModel.getAesKey(activity))
                                                helper.setSubscriptionStatus(sku, encryptedTimeStamp)
                                            }
                                        }
                                    }
                                }
                            }

                        })
            }
            R.id.btnSubscribeNow -> {
                launchFragmentThroughLock(R.id.btnSubscribeNow)
            }
            R.id.llAddApps -> {
                // Guests get a toast. Outside iDream and Peepul they are also sent to onboarding
                // to log in.
                if (helper.isLoggedIn()) {
                    launchFragmentThroughLock(R.id.llAddApps)
                } else {
                    AppUtils.showPikaPikaToast(context, getString(R.string.please_login_first), Toast.LENGTH_SHORT)
                    if (!(oemModelIdream || oemModelPeepul)) {
                        finishAndLogin()
                    }
                }
            }
            R.id.tvWifiSettings -> {
                // On Q and up, or on EMUI, the system Wi-Fi settings open as a new task. Other
                // devices use WiFiActivity, which needs fine location first.
                if (DeviceDetector.isQOrUp || DeviceDetector.deviceType == DeviceDetector.Device.EMUI) {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    context?.let {
                        if (ContextCompat.checkSelfPermission(it, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(Intent(context, WiFiActivity::class.java))
                        } else {
                            // Request code 129 isn't handled in onRequestPermissionsResult. Once
                            // permission is granted, WiFiActivity opens on the next tap.
                            requestPermissions(arrayOf(permission.ACCESS_FINE_LOCATION), 129)
                        }
                    }
                }
            }
            R.id.tvUpdates -> {
                showIdreamUpdatesDialog(activity?.window?.decorView?.systemUiVisibility ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION))
            }
            // With short onboarding, logged-in users get the setup checklist and guests are sent
            // to log in. Otherwise the security screen opens through the lock.
            R.id.llPermissionWarning -> {
                if (helper.isShortOnBoardingEnabled()) {
                    if (helper.isLoggedIn()) {
                        showCompleteSetupDialog()
                    } else {
                        finishAndLogin()
                    }
                } else {
                    launchFragmentThroughLock(R.id.btnSecurity)
                }
            }
        }
    }

    private fun finishAndLogin() {
        context?.applicationContext?.let {
            // The converting flag is set first. onViewCreated clears it once the user is logged
            // in.
            helper.setTempUserConverting(true)
            val intent: Intent
            // On Advance, iDream and Peepul the intent is only prepared here. It starts after the
            // launcher is torn down below, and it needs FLAG_ACTIVITY_NEW_TASK because it is
            // started after finishAffinity.
            if (oemModelAdvance || oemModelIdream || oemModelPeepul) {
                context?.sendBroadcast(Intent("finish_onboarding_activity"))
                intent = Intent(it, OnBoardingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                intent = Intent(it, OnBoardingActivity::class.java)
                startActivity(intent)
            }
            // The lock and button services and the lock alarm stop, missed notifications clear,
            // and the lock and recents turn off. This launcher is then disabled as home before the
            // task is finished.
            if (oemModelAdvance || oemModelIdream || oemModelPeepul) {
                taskManager.stopService(AppLockService::class.java)
                taskManager.stopService(ButtonService::class.java)
                taskManager.stopLockAlarmManager()
                helper.setMissedNotificationPackages(null)
                helper.setLockState(false)
                helper.enablePikaRecents(false)
                HomeUtil.disablePikaPikaLauncher(activity?.applicationContext ?: it)
                activity?.finishAffinity()
                startActivity(intent)
            } else {
                // Other devices started onboarding above, so only the current activity has to
                // finish.
                activity?.finish()
            }
        }
    }

    private fun launchFragmentThroughLock(fragmentId: Int) {
        context?.let {
            // ParentalControlActivity reads FRAGMENT_ID to decide which screen to open after the
            // lock.
            val intent = Intent(it, ParentalControlActivity::class.java)
                    .putExtra("FRAGMENT_ID", fragmentId)
            // Sign-off starts from the activity with request code 888, so the activity, not this
            // fragment, receives the result.
            if (fragmentId == R.id.btnSignOff)
                activity?.startActivityForResult(intent, 888)
            else
                it.startActivity(intent)
        }
    }

    private fun launchPikaModule(fragmentId: Int) {
        // Advance devices keep the overlay hidden during a subscription error, so this check is
        // what stops their widgets.
        if (subscriptionErrorVisible && oemModelAdvance) {
            AppUtils.showPikaPikaToast(context, getString(R.string.subscribe_to_see_content), Toast.LENGTH_SHORT)
            return
        }

        if (oemModelAdvance) {
            if (!helper.isLoggedIn()) {
                AppUtils.showPikaPikaToast(context, getString(R.string.please_login_first), Toast.LENGTH_SHORT)
                return
            }
        }

        val packageName: String
        // An unknown id falls back to the TV package.
        when (fragmentId) {
            R.id.cvPikaBrowserWidget -> packageName = "com.selvavo.pikabrowser"
            R.id.cvPikaGamesWidget -> packageName = "com.selvavo.pikaplay"
            R.id.cvPikaReadWidget -> packageName = "com.selvavo.pikaread"
            R.id.cvPikaTvWidget -> packageName = "com.selvavo.pikatv"
            else -> packageName = "com.selvavo.pikatv"
        }
        // Logged-in users with a uid can only open a module the parent allowed. The first matching
        // entry in kidsAppList launches with its own limits; otherwise the child is told to ask a
        // parent.
        if (helper.getAppUid().isNotEmpty() && helper.isLoggedIn() && !oemModelPeepul) {
            viewModel.kidsAppList?.forEach {
                if (packageName.equals(it.packageName, ignoreCase = true)) {
                    handleOnAppClicked(it)
                    return
                }
            }
            AppUtils.showPikaPikaToast(context, getString(R.string.app_blocked_ask_parent), Toast.LENGTH_LONG)
        } else {
            // Guests and Peepul users launch a temporary entry with an empty uid and the installed
            // app's title.
            val title = extractor.getAppName(packageName)
            handleOnAppClicked(AllowedAppLocal("", packageName, title, -1))
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 128 is handled here. When storage permission was granted the wallpaper
        // is reloaded; otherwise a toast explains the error.
        if (requestCode == 128) {
            if (viewModel.isStoragePermissionGranted(context)) {
                loadSystemWallpaperIfPossible()
            } else {
                AppUtils.showPikaPikaToast(context, getString(R.string.wallpaper_storage_perm_error), Toast.LENGTH_LONG)
            }
        }
    }

    private fun handlePeepulSyncIfRequired() {
        // Syncs run at most every 7200000 ms (2 hours). For example, last sync 10:00 and now 11:30
        // skips; now 12:05 syncs.
        if (helper.getPeepulLastSyncTime() + 7200000 < System.currentTimeMillis()) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            if (hour in 0..5) // no sync between midnight and 6 am
                return
            // The sync time is recorded before the request, so a failed sync also waits two hours.
            // A skip during hours 0 to 5 doesn't record it, so the first resume from 06:00 syncs.
            helper.setPeepulLastSyncTime(System.currentTimeMillis())
            viewModel.syncPeepulData(GetAppsPinPrefsRequest(helper.getGroupName() + "@" + "group-partner.example", -1))
        }
    }

    private fun showIdreamUpdatesDialog(systemUiFlags: Int = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) {
        context?.let {
            val updatesBinding = DialogIdreamUpdatesBinding.inflate(LayoutInflater.from(it), null, false)
            val updatesDialog = AlertDialog.Builder(it)
                    .setCancelable(true)
                    .setView(updatesBinding.root)
                    .create()
            // The list shows the same filtered apps as the grid. Clicks go to
            // IdreamUpdateClickCallback, which is given the dialog.
            updatesBinding.rvApps.adapter = UpdateAppsAdapter(viewModel.kidsAppListFiltered, IdreamUpdateClickCallback(it, updatesDialog))

            updatesDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(it, R.drawable.no_internet_bg))
            updatesDialog.window?.decorView?.setSystemUiVisibility(systemUiFlags)

            updatesDialog.show()
        }
    }

    /**
     * The dialog can't be cancelled. The temporary user id is stored as the app uid before login,
     * so later lookups use it while the login is pending.
     */
    fun showPeepulLoginDialog(systemUiFlags: Int = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) {
        context?.let {
            val view = LayoutInflater.from(it).inflate(R.layout.dialog_peepul_login, null)
            val peepulDialog = AlertDialog.Builder(it)
                    .setCancelable(false)
                    .setView(view)
                    .create()
            peepulDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(it, R.drawable.no_internet_bg))
            peepulDialog.window?.decorView?.setSystemUiVisibility(systemUiFlags)
            val btnSubmit = view.findViewById<Button>(R.id.btnStart)
            val textInputLayout = view.findViewById<TextInputLayout>(R.id.etUserName)
            val tvWait = view.findViewById<TextView>(R.id.tvWait)

            // The serial falls back to the Android id and is then kept, so the user id stays the
            // same across runs.
            if (helper.getSerial().isEmpty()) {
                helper.setSerial(helper.getAndroidId())
            }

            val groupName = helper.getGroupName() + "@" + "group-partner.example"
            // The id joins the serial and group with "_"; serial "X1" and group "grp@…" give
            // "X1_grp@…". handleOnAppClicked later strips it back after the first "_".
            val tempUserId = helper.getSerial() + "_" + groupName
            helper.setTempUserId(tempUserId)
            helper.setAppUid(tempUserId)

            // The listener receives the dialog, this fragment and the flags, so it can update the
            // wait text and button and act on the login result.
            btnSubmit.setOnClickListener(PeepulLoginClickListener(textInputLayout, it, tvWait, btnSubmit, groupName, tempUserId, peepulDialog, this, systemUiFlags))

            peepulDialog.show()
        }
    }

    fun showIdreamLoginDialog(systemUiFlags: Int = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) {
        context?.let {
            val view = LayoutInflater.from(it).inflate(R.layout.dialog_idream_login, null)
            val idreamDialog = AlertDialog.Builder(it)
                    .setCancelable(false)
                    .setView(view)
                    .create()
            idreamDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(it, R.drawable.no_internet_bg))
            idreamDialog.window?.decorView?.setSystemUiVisibility(systemUiFlags)
            val btnSubmit = view.findViewById<Button>(R.id.btnStart)
            val tvWait = view.findViewById<TextView>(R.id.tvWait)

            val demoFlag = false

            if (demoFlag) {
                view.findViewById<TextView>(R.id.tvInfo).text = getString(R.string.welcome_to_pikapika_mdm)
            }

            // The temporary user id is set only when no serial was stored yet. On later runs the
            // id saved earlier is reused.
            if (helper.getSerial().isEmpty()) {
                helper.setSerial(helper.getAndroidId())
                helper.setTempUserId(helper.getSerial() + if (demoFlag) "_demo" else "_idream")
            }

            // The user name and password both come from the serial, so the same device always
            // signs in with the same credentials.
            val userName = helper.getSerial() + if (demoFlag) "@vendor.example" else "@device-partner.example"
            val password = helper.getSerial() + if (demoFlag) "_demo" else "_idream"

            btnSubmit.setOnClickListener(IdreamLoginClickListener(tvWait, btnSubmit, userName, password, idreamDialog, this, systemUiFlags))

            idreamDialog.show()
        }
    }


}
