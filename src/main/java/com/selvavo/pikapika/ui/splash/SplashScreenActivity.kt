/*
 * Shows the launcher app's splash screen, gets the device ready, then decides which screen to open
 * next. onCreate reads the device model into OEM flags, adjusts the logos for those models and
 * exits early in a few cases. It then starts background work (FCM broadcast registration, the
 * periodic notification worker, the update check) and records permission states in
 * PreferencesHelper. Navigation then starts in one of two ways: on capable devices when a one-shot
 * GIF finishes (loadGif), and on slow or OEM devices when a 2500 ms timer posted in onResume
 * fires. Both paths go through checkUpdatesAndHandleNavigation, which may show an update dialog
 * before handleNavigation picks the next activity and finishes this one.
 */
package com.selvavo.pikapika.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.selvavo.pikapika.BuildConfig
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.UpdateCheckerResponse
import com.selvavo.pikapika.databinding.ActivitySplashScreenBinding
import com.selvavo.pikapika.ui.base.BaseActivity
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.ui.profile.ProfileSelectorActivity
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.DeviceDetector
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.LauncherType
import com.selvavo.pikapika.utils.PermissionsUtil
import com.selvavo.pikapika.widgets.toaster.CustomToaster
import com.selvavo.pikatv.utils.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import timber.log.Timber

class SplashScreenActivity : BaseActivity<SplashViewModel, ActivitySplashScreenBinding>() {
    /**
     * Set once in onCreate from the build flavor; in demo builds the welcome toast is shown and
     * the update dialog is suppressed.
     */
    private var demoApk = false
    /**
     * The model flags are set in onCreate by case-insensitive comparison with helper.model, and
     * they pick both the splash layout and the navigation branch.
     */
    private var modelIdream = false
    private var modelEthopia = false
    private var modelAdvance = false
    private var modelTouchmateSm = false
    private var modelTouchmateWw = false
    private var modelPeepul = false
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onPause clears it
     * and onResume posts again, so the 2500 ms delay starts over after each resume.
     */
    private val handlerLowEndSplash = Handler(Looper.getMainLooper())
    /**
     * Starts as an empty placeholder and is replaced in onCreate by the view model's update-check
     * LiveData; it is only read when navigation begins, never observed.
     */
    private var updateLiveData: MutableLiveData<ApiResponse<UpdateCheckerResponse>> = MutableLiveData()

    @Inject
    lateinit var helper: PreferencesHelper

    override fun provideLayout() = R.layout.activity_splash_screen

    override fun provideViewModelClass() = SplashViewModel::class.java
    companion object{
        /**
         * Loads the native library when the class is first initialized, before either external
         * function can be called; if the library is missing, class initialization fails.
         */
        init {
            System.loadLibrary("constants")
        }
    }

    // Implemented in the native "constants" library
    private external fun getSignatureValid(): Int

    private external fun getLocationApiKey(): String

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        demoApk = (BuildConfig.FLAVOR == "demo")
        // Runs before the model comparisons below, which read helper.model.
        viewModel.storeDeviceModel()
        modelIdream = helper.model.equals("DOMO Slate SS4 (32GB Edition)",true) ||
                helper.model.equals("Lenovo TB-7305X",true) ||
                helper.model.equals("Lenovo TB-7305F",true) ||
                helper.model.equals("Lenovo TB-7504X",true)
        modelEthopia = helper.model.equals("GO31A-13",true) ||
                helper.model.equals("GO31-12",true)
        modelAdvance = helper.model.equals("Pr5650",true)

        modelTouchmateSm = helper.model.equals("TM-MID792SB",true)
        modelTouchmateWw = helper.model.equals("TM-MID792WP",true)
        modelPeepul = helper.model.equals("Lenovo TB-8505X",true)
        val context:Context = this
        if (demoApk)
            AppUtils.showPikaPikaToast(context,getString(R.string.welcome_to_demo), Toast.LENGTH_LONG)
        AppUtils.handleVersionUpdates(helper)
        // Known OEM devices are logged without their model string; other devices log it.
        if(modelEthopia || modelIdream || modelAdvance || modelPeepul || modelTouchmateWw || modelTouchmateSm) Timber.i("debugModel Splash onCreate called on OEM device")
        else Timber.i("debugModel Splash onCreate called, model = ${helper.model}")
        if(modelAdvance)
        {
            // A guideline at 0.5 splits the screen in half so the OEM logo and the app logo can
            // share it.
            binding.guideline.setGuidelinePercent(0.5f)
            binding.oemLogo.visibility = View.VISIBLE
            binding.oemLogo.setImageResource(R.drawable.advance)
        }
        else if(modelEthopia)
        {
            binding.guideline.setGuidelinePercent(0.5f)
            binding.oemLogo.visibility = View.VISIBLE
            binding.oemLogo.setImageResource(R.drawable.logo_ethopia)
        }
        else if(modelTouchmateSm)
        {
            binding.guideline.setGuidelinePercent(0.5f)
            binding.oemLogo.visibility = View.VISIBLE
            binding.oemLogo.setImageResource(R.drawable.logo_superman)
            binding.oemLogo.scaleX = 0.85f
            binding.oemLogo.scaleY = 0.85f
        }
        else if(modelTouchmateWw)
        {
            binding.guideline.setGuidelinePercent(0.5f)
            binding.oemLogo.visibility = View.VISIBLE
            binding.oemLogo.setImageResource(R.drawable.logo_wonderwoman)
            binding.oemLogo.scaleX = 0.85f
            binding.oemLogo.scaleY = 0.85f
        }
        else if(modelIdream)
        {
            // iDream devices always take the iDream lock PIN; in demo builds only this happens and
            // the default layout stays.
            helper.lockPin = helper.lockPinIdream
            if(!demoApk)
            {
                binding.guideline.setGuidelinePercent(0.5f)
                binding.oemLogo.setImageResource(R.drawable.idream_logo)
                binding.tvPoweredBy.visibility = View.VISIBLE
                binding.oemLogo.visibility = View.VISIBLE
                binding.appLogo.scaleX = 0.6f
                binding.appLogo.scaleY = 0.6f
                binding.oemLogo.scaleX = 1.04f
                binding.oemLogo.scaleY = 1.04f

                val layoutParamsOfAppLogo: ConstraintLayout.LayoutParams = binding.appLogo.layoutParams as ConstraintLayout.LayoutParams
                // Each layout block moves the app logo below the guideline and the OEM logo above
                // it; the opposite constraints are UNSET so neither view is pinned on both sides.
                layoutParamsOfAppLogo.topToBottom = binding.guideline.id
                layoutParamsOfAppLogo.bottomToBottom = binding.splashParentCl.id
                layoutParamsOfAppLogo.bottomToTop = ConstraintSet.UNSET
                layoutParamsOfAppLogo.topToTop = ConstraintSet.UNSET
                binding.appLogo.layoutParams = layoutParamsOfAppLogo

                val layoutParamsOemLogo:ConstraintLayout.LayoutParams = binding.oemLogo.layoutParams as ConstraintLayout.LayoutParams
                layoutParamsOemLogo.bottomToTop = binding.guideline.id
                layoutParamsOemLogo.bottomToBottom = ConstraintSet.UNSET
                layoutParamsOemLogo.topToTop = binding.splashParentCl.id
                binding.oemLogo.layoutParams = layoutParamsOemLogo
            }
        }
        else if (modelPeepul)
        {
            if(!helper.isLoggedIn)
                // Sets the lock PIN only before login, so a PIN set later is not overwritten on
                // the next launch.
                helper.lockPin = "3051"
        }
        FirebaseAnalytics.getInstance(context)
        // When the launcher intent reaches an activity that is not the task root, the app is
        // already running; finishing here brings the existing task forward instead of stacking a
        // second splash.
        if ((!isTaskRoot()
                    && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && intent.action != null
                    && intent.action.equals(Intent.ACTION_MAIN))
        ) {
            finish()
            return
        }
        // Native check of the app signature
        if (getSignatureValid() == 0 ) {
            AppUtils.showPikaPikaToast(context,"Invalid app, signature mismatch !",Toast.LENGTH_SHORT)
            finish()
            return
        }
        // The analytics event is logged before the check below, even when the activity then
        // finishes early.
        if(intent.getBooleanExtra("launched_from_notification",false))
        {
            FirebaseEventsUtils.logFirebaseCustomEvent("generic_push_notif_clicked",
                helper.userType,this.javaClass.simpleName,true,context,helper)
        }
        if (intent.getBooleanExtra("launched_from_notification", false)) {
            // If the app is already running or is the default launcher, a notification tap goes
            // straight to home handling and skips the splash.
            if (helper.pikaPikaRunning || isPikaPikaDefaultLauncher()) {
                helper.pikaPikaRunning = true
                HomeUtil.handleHomeButton(this, true)
                finish()
                return
            }
        }
        // Set only after the early exits above, so a finished-early launch does not mark the app
        // as running unless the notification branch set it.
        helper.pikaPikaRunning = true
        CustomToaster.clearPendingToasts(context)
        observeFcmTokenAndRegisterForBroadcast()
        AppUtils.schedulePeriodicNotificationWorkRequest(this.applicationContext)
        AppUtils.fetchParentCountryIfNeededAndGetUserType(helper, context, getLocationApiKey())

        // The cast assumes checkUpdateAvailability returns a MutableLiveData; any other LiveData
        // type makes this line throw ClassCastException.
        updateLiveData = viewModel.checkUpdateAvailability() as MutableLiveData<ApiResponse<UpdateCheckerResponse>>
        // Store the device's Android ID if none is saved yet
        if(helper.androidId.isEmpty() || helper.androidId.equals("Unknown",true))
        {
            // If Settings returns null, "Unknown" is saved, and the condition above lets the next
            // launch try again.
            helper.androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID) ?: "Unknown"
        }
        // Hides the status and navigation bars in sticky immersive mode;
        // checkUpdatesAndHandleNavigation passes these flags to the update dialog.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // Android Go and low-RAM devices are both treated as very slow, which later selects the
        // static splash and the timer path.
        if (viewModel.isAndroidGoDevice()) {
            viewModel.setVerySlowDevice()
        } else if(DeviceDetector.isLowRamDevice(applicationContext)) {
            viewModel.setVerySlowDevice()
        }
        helper.isRemoteEnabled = true
        if (helper.isRemoteEnabled) {
            if (helper.isOnBoardingComplete) {
                System.out.println("debugapps SSA fetching and updating apps because app is starting")
                // App preferences are only fetched for users who have finished onboarding.
                viewModel.fetchAndUpdateUserAppPreferences()
            }
        }

        // Permission states are re-read on every launch, so grants or revocations made outside the
        // app are picked up here.
        helper.setUsageAccessGranted(PermissionsUtil.isUserAccessGranted(context))
        val notificationServiceGranted = PermissionsUtil.isNotificationServiceGranted(context)
        helper.setNotificationAccessGranted(notificationServiceGranted)
        helper.notificationBlocker = notificationServiceGranted
        helper.setOverlayAccessGranted(PermissionsUtil.isOverlayAccessGranted(context))
        FirebaseEventsUtils.logFirebaseCustomEvent("onboarding_splash_started", "U", this.javaClass.simpleName, false, context, helper)
        // skipSplash goes straight to navigation and bypasses both the animation and the update
        // check.
        if (intent.getBooleanExtra("skipSplash", false)) {
            handleNavigation()
        } else {
            // This condition must match the one in onResume: the GIF path navigates when its
            // animation ends, and the static path depends on the onResume timer. Peepul devices
            // are not in the list, so they get the animated splash.
            if(!helper.isVerySlowDevice && !modelIdream && !modelAdvance && !modelEthopia && !modelTouchmateSm && !modelTouchmateWw )
                loadGif()
            else
                loadImageWithTimer()
        }
    }
    /**
     * Each time the token LiveData emits a non-empty value while not yet registered, a
     * registration request is sent. Any status other than 500 marks the device registered, so
     * later tokens are ignored, while a 500 leaves the flag false and the next emission retries.
     */
    private fun observeFcmTokenAndRegisterForBroadcast(){
        viewModel.fcmTokenLiveData.observe(this) {
            if(!it.isNullOrEmpty() && !helper.registeredForFcmBroadcast)
                viewModel.registerUserForBroadcast(it).observe(this) {
                    println("debugfcm status code for broadcast registration = ${it.statusCode}")
                    if(it.statusCode != 500)
                        helper.registeredForFcmBroadcast = true
                }
        }
    }

    /**
     * Called from handleNavigation after finishAndRemoveTask, so the settings intent needs
     * FLAG_ACTIVITY_NEW_TASK. EXCLUDE_FROM_RECENTS keeps the settings screen out of the recents
     * list.
     */
    private fun launchHomeAppSettingsForQ() {
        val context: Context = this
        val packageManager = packageManager
        HomeUtil.enablePikaPikaLauncher(context, packageManager)
        val intent =
            HomeUtil.getHomeAppSettingsIntent(context, DeviceDetector.deviceType)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
        CustomToaster.showCustomToast(
            context, 3,
            5000
        )
    }

    /**
     * The when is exhaustive over LauncherType's three values, so adding a value makes this fail
     * to compile until it is handled.
     */
    private fun isPikaPikaDefaultLauncher(): Boolean {
        val launcherType: LauncherType = HomeUtil.getLauncherType(this)
        return when (launcherType) {
            LauncherType.IS_DEFAULT -> true

            LauncherType.NO_DEFAULT, LauncherType.OTHER_DEFAULT -> false
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun loadGif() {

        // Both caches are skipped, so the GIF is decoded again on every launch.
        Glide.with(this)
            .asGif()
            .load(R.drawable.splash_screen)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On a load failure, navigation starts at once, so the splash never waits for
                    // an animation that will not play.
                    checkUpdatesAndHandleNavigation()
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A loop count of 1 makes the animation end, which fires onAnimationEnd and
                    // starts navigation. Returning false lets Glide still set the drawable on the
                    // ImageView.
                    resource?.setLoopCount(1)
                    resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            checkUpdatesAndHandleNavigation()
                        }
                    })
                    return false
                }
            })
            .into(binding.appLogo)
    }

    private fun loadImageWithTimer() {

            // Only displays the static image; the delay that ends this splash is posted in
            // onResume.
            Glide.with(this)
                .load(R.drawable.splash_screen_static)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.appLogo)
    }


    /**
     * On slow devices and OEM models the static splash stays for a fixed delay
     * before the update check and navigation run.
     * */
    override fun onResume() {
        super.onResume()
        // Posted on each resume and removed in onPause, so navigation only fires after the splash
        // has stayed visible for 2500 ms without being paused.
        if (helper.isVerySlowDevice || modelIdream || modelAdvance || modelEthopia || modelTouchmateSm || modelTouchmateWw) {
            handlerLowEndSplash.postDelayed({
                checkUpdatesAndHandleNavigation()
            }, 2500)
        }
    }

    override fun onPause() {
        super.onPause()
        handlerLowEndSplash.removeCallbacksAndMessages(null)
    }

    fun checkUpdatesAndHandleNavigation() {
        // Reads whatever value the update LiveData holds at this moment. If no response or body is
        // present yet, it navigates at once without waiting.
        updateLiveData.value?.body?.let {
            if (it.updateAvailable && BuildConfig.FLAVOR != "demo") {
                val context: Context = this
                AppUtils.showUpdateDialog(
                    context, it.forceUpdate, object :
                        Utils.InternetErrorDialogCallback {
                        // In the update dialog, try-again only closes the splash, while dismiss
                        // continues normal navigation.
                        override fun onTryAgainClicked() {
                            finish()
                        }

                        override fun onDismissClicked() {
                            handleNavigation()
                        }
                    }, window.decorView.systemUiVisibility
                )

            } else {
                handleNavigation()
            }
        } ?: handleNavigation()
    }


    private fun handleNavigation() {
        val context: Context = this
        FirebaseEventsUtils.logFirebaseCustomEvent(
            "onboarding_splash_ended", "U", this.javaClass.simpleName,
            false, context, helper
        )
        // On Q and up, a user who has onboarded but has not made this app the default launcher is
        // sent to the home-app settings, but only while reboot lock is on and no guest conversion
        // is in progress.
        if (DeviceDetector.isQOrUp && (helper.isOnBoardingComplete || helper.isShortOnBoardingComplete) &&
                !isPikaPikaDefaultLauncher()) {
            if (helper.rebootLockState && !helper.convertingGuestToReal) {
                // The activity is locked to portrait, and after 100 ms the task is removed and the
                // settings screen opened; the return skips the finish() at the end.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Handler(Looper.getMainLooper()).postDelayed({
                    finishAndRemoveTask()
                    launchHomeAppSettingsForQ()
                }, 100)
                return
            }
        }
        // Branches are checked in order: guest conversion first, then full onboarding (not on
        // iDream), then short onboarding, then the OEM or temp-user case, then the default home
        // handling. Every branch finishes this activity.
        if (helper.convertingGuestToReal)
            openOnBoardingActivity()
       else if(viewModel.isOnBoardingComplete() && !modelIdream)
            openProfileSelectorActivity()
        else if (helper.isShortOnBoardingComplete)
             HomeUtil.handleHomeButton(applicationContext, helper.rebootLockState)
        else if (modelAdvance || modelIdream || modelPeepul || helper.tempUserConverting) {
            // Kotlin groups this as (serial not empty and modelAdvance) or modelIdream or
            // modelPeepul, and all permissions must also be granted. Otherwise onboarding opens.
            if ((helper.serial.isNotEmpty() && modelAdvance || modelIdream || modelPeepul) && checkAllPermissionsGranted())
                HomeUtil.handleHomeButton(applicationContext, helper.rebootLockState)
            else openOnBoardingActivity()
        } else {
            HomeUtil.handleHomeButton(applicationContext, helper.rebootLockState)
            finish()
            return
        }
        finish()
    }

    private fun checkAllPermissionsGranted(): Boolean {
        val context: Context = this
        // Calls enablePikaPikaLauncher before checking, so calling this function is never free of
        // side effects.
        HomeUtil.enablePikaPikaLauncher(context, packageManager)
        // Usage access is always required. On Q and up, overlay access is required too; below Q,
        // this app must be the default launcher instead.
        return (
                (PermissionsUtil.isOverlayAccessGranted(context) || !DeviceDetector.isQOrUp) &&
                PermissionsUtil.isUserAccessGranted(context) &&
                (HomeUtil.getLauncherType(context) == LauncherType.IS_DEFAULT || DeviceDetector.isQOrUp))
    }

    private fun openOnBoardingActivity() {
        val intent = Intent(this@SplashScreenActivity, OnBoardingActivity::class.java)
        // Passes this activity's extras on to onboarding, using an empty Bundle when there are
        // none.
        intent.putExtras(getIntent().extras ?: Bundle())
        startActivity(intent)
    }

    private fun openProfileSelectorActivity(){
        // Started from the application context with no extras; handleNavigation finishes this
        // activity right after.
        val intent = Intent(applicationContext, ProfileSelectorActivity::class.java)
        startActivity(intent)
    }
}
