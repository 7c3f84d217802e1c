/*
 * Runs the parent login screen of onboarding. It collects an email and an optional referral code,
 * asks the view model to send a one-time code, then switches the same layout into an OTP entry
 * state and verifies the four-digit code. Clicks go through onClick into makeLoginRequest, which
 * first runs the email through a typo check and then observes the view model's login LiveData; a
 * 200 either finishes a guest login or calls showOtpLayout. showOtpLayout records otpStartTime and
 * starts startTimeRefreshHandler, whose ticks count down on timeHandler and set otpHasExpired,
 * which stops verification. Back presses from OnBoardingActivity reach handleBackPressed, which
 * restores the email state, and a guest converting to a real account ends with a cold restart
 * instead of navigation.
 */
package com.selvavo.pikapika.ui.onboarding.profiling

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.databinding.FragmentLoginBinding
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.BackListenerForFragment
import com.selvavo.pikapika.utils.EmailUtils
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import javax.inject.Inject

class LoginFragment : BaseFragment<ProfilingViewModel, FragmentLoginBinding>(), View.OnClickListener {

    /**
     * Preferences store read and written throughout for the logged-in flag, guest conversion flag,
     * app UID, wallpaper flag and free trial flag.
     */
    @Inject lateinit var helper: PreferencesHelper
    @Inject lateinit var extractor: ApkInfoExtractor

    /**
     * Elapsed-realtime timestamp taken each time showOtpLayout runs; -1 until then. Every
     * countdown tick measures remaining validity from this value.
     */
    private var otpStartTime: Long = -1
    /**
     * Set to true only by the countdown and reset to false in showOtpLayout; while true, a fourth
     * digit typed into the OTP field sends no verification request.
     */
    private var otpHasExpired = false // flag to indicate when OTP has expired
    /**
     * Set after a successful OTP verification during guest conversion, so handleBackPressed stops
     * consuming back presses while the restart is pending.
     */
    private var guestConversionComplete = false // flag for guest to real user conversion flow
    /**
     * A single handler carries every countdown tick, so removeCallbacksAndMessages(null) on it
     * cancels the whole countdown; the other delayed posts in this class use their own handlers
     * and are not cancelled by that call.
     */
    private var timeHandler =  Handler(Looper.getMainLooper()) // to show the countdown for OTP validity

    /**
     * In seconds; passed as the validity to the countdown and formatted into the otp_info_3 text.
     */
    private val otpValidity = 300 // otp is valid for 5 mins

    /**
     * An email found in this list gets the test OTP filled in 500 ms after the OTP layout appears,
     * and a success toast after verification.
     */
    private val testLoginList = listOf(
            "testlogin098@app.example", "tester@mail.example"
    )

    /**
     * Read from the navigation arguments; decides whether the back button shows at start and after
     * returning from the OTP state.
     */
    private var enableBack = false
    /**
     * Kept so handleBackPressed can bring the login-later button back when leaving the OTP state.
     */
    private var enableLoginLater = false
    /**
     * Read once in onViewCreated; it changes which stored state is cleared, the event names, and
     * the success path after OTP verification.
     */
    private var guestConvertingToRealEmail = false // used when a guest user wants to convert to a real user

    override fun provideLayout(): Int {
        return R.layout.fragment_login
    }

    override fun provideViewModelClass(): Class<ProfilingViewModel> {
        return ProfilingViewModel::class.java
    }

    override fun provideViewModelClassFromActivity(): Class<ProfilingViewModel> {
        return ProfilingViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.viewModel = viewModel
        dataBinding.btnLogin.setOnClickListener(this)
        dataBinding.btnBack.setOnClickListener(this)
        dataBinding.btnResendOtp.setOnClickListener(this)
        dataBinding.btnPasteOtp.setOnClickListener(this)
        dataBinding.btnLoginLater.setOnClickListener(this)
        dataBinding.tvRefCode.setOnClickListener(this)

        // Must be read before the branch below, because it decides whether the stored login state
        // and local users are wiped.
        guestConvertingToRealEmail = helper.convertingGuestToReal

        arguments?.let {
            // Any failure reading the arguments falls back to false, so the back button stays
            // hidden.
            enableBack = try {
                LoginFragmentArgs.fromBundle(it).enableBack
            }catch (e: Exception) {
                false
            }

            // "zzz" marks that no email argument could be read, so the auto-fill below is skipped.
            val emailId = try {
                LoginFragmentArgs.fromBundle(it).emailId
            }catch (e: Exception) {
                "zzz"
            }

            // A passed email is filled in after 200 ms, and 300 ms later login is clicked only if
            // the button is enabled by then; an email that leaves the button disabled is filled in
            // but not submitted.
            if(emailId != "zzz") {
                Handler(Looper.getMainLooper()).postDelayed({
                    dataBinding.etParentEmail.editText?.setText(emailId)
                    Handler(Looper.getMainLooper()).postDelayed({
                        if(dataBinding.btnLogin.isEnabled) {
                            dataBinding.btnLogin.performClick()
                        }
                    }, 300)
                }, 200)
            }
        }

        // set the correct flags
        if(guestConvertingToRealEmail) {
            // A converting guest keeps its existing login state and is always offered login later.
            enableLoginLater()
        } else {
            // Clear the isLoggedIn and haveChildren flags before the user logs in with an email.
            helper.isLoggedIn = false
            helper.setHaveChildren(false)

            // Remove all locally saved users so that no data of a previously logged in
            // parent is left on the device.
            viewModel.removeAllLocalUsers()

            // Eligibility is only observed while the free trial flag is off; a positive answer
            // enables login later.
            if(!helper.playStoreFreeTrialEnabled) {
                observeSignInLaterEligibility()
            }
        }

        // Keeps the email field's error text in step with the view model's error state.
        observeProfilingFields()

        // Resend stays hidden until the countdown shows it, ten seconds into the OTP validity.
        dataBinding.btnResendOtp.visibility = View.GONE

        if(enableBack) {
            dataBinding.btnBack.visibility = View.VISIBLE
        }

        registerBackPressListener()

        if(!helper.playStoreFreeTrialEnabled && !guestConvertingToRealEmail) {
            // The free trial flag can change after the view is created, so it is checked again
            // after 750 ms; if the fragment is not resumed at that moment, the referral fields
            // stay visible.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isResumed() && helper.playStoreFreeTrialEnabled) {
                    // Playstore Free Trial got enabled meanwhile so hide the ref code fields
                    dataBinding.tvRefCode.visibility = View.GONE
                    dataBinding.etRefCode.visibility = View.GONE
                    dataBinding.etRefCode.editText?.setText("")
                }
            }, 750)
        } else {
            // Playstore Free Trial is enabled or a guest is converting, so do not show the ref code fields
            dataBinding.tvRefCode.visibility = View.GONE
            dataBinding.etRefCode.visibility = View.GONE
            dataBinding.etRefCode.editText?.setText("")
        }

    }

    /**
     * The LiveData may be null, and then nothing is observed. Login later is enabled only when the
     * body is exactly true and the free trial flag is still off.
     */
    private fun observeSignInLaterEligibility() {
        viewModel.userEligibleForFreeTrial?.observe(viewLifecycleOwner, {
            println("debugsigninlater response came ${it.body}")
            if(it.body == true && !helper.playStoreFreeTrialEnabled) {
                enableLoginLater()
            }
        })
    }

    /**
     * Records the flag for handleBackPressed and adds a start margin to the login button so both
     * buttons fit. The login-later button is shown only while in the email state; if the OTP field
     * is visible, it appears later when back is pressed.
     */
    private fun enableLoginLater() {
        enableLoginLater = true
        dataBinding.btnLogin.layoutParams = (dataBinding.btnLogin.layoutParams as ConstraintLayout.LayoutParams).also {
            it.marginStart = resources.getDimensionPixelSize(R.dimen.normal_margin)
        }
        if(dataBinding.etOtp.visibility == View.GONE) {
            dataBinding.btnLoginLater.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every resume: a non-empty app UID and the wallpaper flag are cleared unless a guest
     * is converting, whose UID must survive.
     */
    override fun onResume() {
        super.onResume()

        // clear the app UID SharedPref and the show_system_wallpaper flags
        if (helper.getAppUid().isNotEmpty()  && !guestConvertingToRealEmail) {
            helper.setAppUid("")
            helper.setShowSystemWallpaper(false)
        }

        // demo flavor only: log in automatically with the first test account
        if("full" == "demo") {
            if(!helper.isLoggedIn() && !guestConvertingToRealEmail) {
                dataBinding.etParentEmail.editText?.setText(testLoginList[0])
                viewModel.profilingFields?.parentEmail = testLoginList[0]
                dataBinding.btnLogin.performClick()
            }
        }
    }

    /**
     * true shows the parent email error string; false clears the error.
     */
    private fun observeProfilingFields() {
        viewModel.profilingFields?.emailErrorState?.observe(viewLifecycleOwner, { isError ->
            dataBinding.etParentEmail.error = if(isError) getString(R.string.error_parent_email) else null
        })

    }

    override fun onClick(v: View?) {
        when(v?.id) {

            R.id.btnBack -> {
                activity?.onBackPressed()
            }

            R.id.btnLogin -> {
                makeLoginRequest()
            }

            // Resend passes fromResend, so showOtpLayout starts no second countdown unless the
            // previous one has expired.
            R.id.btnResendOtp -> {
                makeLoginRequest(true)
            }

            R.id.btnPasteOtp -> {
                checkClipboardAndPasteOtp()
            }

            // During conversion this abandons it without a thank-you and restarts at once;
            // otherwise it logs in as a guest.
            R.id.btnLoginLater -> {
                if(guestConvertingToRealEmail) {
                    doOnGuestToRealConversionComplete(false)
                } else {
                    makeLoginRequest(guestLogin = true)
                }
            }

            // Only reveals the referral field; nothing in this handler hides it again.
            R.id.tvRefCode -> {
               dataBinding.etRefCode.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Takes the text of the first clip item and accepts it only if it has one to four characters
     * and parses as an Int. For example, "0427" is pasted, while "12a4" and "12345" are ignored.
     * Pasting four characters triggers the OTP text watcher and sends verification at once; the
     * cursor is moved to the end.
     */
    private fun checkClipboardAndPasteOtp() {
        context?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val otp = clipboard.primaryClip?.getItemAt(0)?.text?: ""
            if(otp.isNotEmpty() && otp.length <= 4) {
                try {
                    otp.toString().toInt() // check if it is an integer
                    dataBinding.etOtp.editText?.setText(otp)
                    dataBinding.etOtp.editText?.setSelection(otp.length)
                } catch (e: Exception) {
                    // not a proper otp, no worries
                }
            }
        }
    }

    /**
     * A guest login builds its email from the Android ID plus a fixed suffix and hides the email
     * field. If the account fields are not valid, no request is made. The typo check emits once,
     * and any emission, accepted or not, goes on to the login request.
     */
    private fun makeLoginRequest(fromResend: Boolean = false, guestLogin: Boolean = false) {
        if(guestLogin) { // make guest email for backend
            dataBinding.etParentEmail.visibility = View.GONE
            viewModel.profilingFields?.let {
                it.parentEmail = "${helper.getAndroidId()}${AppConstants.GUEST_LOGIN_EMAIL_SUFFIX}"
            }
        }

        // get all errors from the view model and verify if the fields are valid
        if(viewModel.profilingFields?.isAccountValid() == true) {
            // check for typo and spellings in the entered email
            checkEmailForTyposBeforeMakingLoginRequest().observe(viewLifecycleOwner, {
                // show wait spinner
                dataBinding.waitSpinnerPa.visibility = View.VISIBLE

                // Observed with the fragment as owner. Each status code below maps to one UI
                // outcome; any other code only hides the spinner.
                viewModel.makeLoginRequest(guestLogin).observe(this, { loginResponse ->
                    // hide wait spinner
                    dataBinding.waitSpinnerPa.visibility = View.GONE

                    when(loginResponse.statusCode) {
                        200 -> {
                            // email validation is a success
                            val eventName = if(guestLogin) {
                                "onboarding_guest_login_req_sent"
                            } else {
                                if (guestConvertingToRealEmail) {
                                    "guest_real_login_req_sent"
                                } else {
                                    "onboarding_login_req_sent"
                                }
                            }
                            FirebaseEventsUtils.logFirebaseCustomEvent(eventName, helper.getUserType(),
                                activity?.javaClass?.simpleName?: "",true, context, helper)
                            // Read back from the view model, because an accepted typo correction
                            // has replaced the typed address there.
                            val parentEmailEntered: String = viewModel.profilingFields?.parentEmail!!
                            val isATestLogin = parentEmailEntered.isNotEmpty() && testLoginList.contains(parentEmailEntered)

                            // A guest login is marked logged in with no children and goes straight
                            // to the subscription plans, with no OTP step.
                            if(guestLogin) {
                               helper.setParentEmail(parentEmailEntered)
                                helper.setAppUid("")
                                helper.setShowSystemWallpaper(false)
                                helper.isLoggedIn = true
                                helper.setHaveChildren(false)
                                findNavController().navigate(R.id.loginFragment_to_subscriptionPlansFragment_Pop)
                            } else {
                                showOtpLayout(parentEmailEntered, fromResend, isATestLogin)
                            }
                        }
                        400 -> {
                            // when(true) runs the first true branch. The refcode header is
                            // compared case-insensitively, so "LIMIT" shows the expired message;
                            // no header or an unknown value gives the generic toast.
                            when(true) {
                                (loginResponse.headers.isNotEmpty() && loginResponse.headers.containsKey("refcode")) -> {
                                    when(true) {
                                        loginResponse.headers["refcode"].equals("invalid", true) -> {
                                            dataBinding.etRefCode.error = getString(R.string.invalid_ref_code)
                                        }
                                        loginResponse.headers["refcode"].equals("limit", true) -> {
                                            dataBinding.etRefCode.error = getString(R.string.invalid_ref_code_expired)
                                        }
                                        loginResponse.headers["refcode"].equals("already-registered", true) -> {
                                            dataBinding.etRefCode.error = getString(R.string.invalid_ref_code_register)
                                        }
                                        else -> {
                                            AppUtils.showPikaPikaToast(context, getString(R.string.error_some_random_error), Toast.LENGTH_SHORT)
                                        }
                                    }
                                }
                                else -> {
                                    AppUtils.showPikaPikaToast(context, getString(R.string.error_some_random_error), Toast.LENGTH_SHORT)
                                }
                            }
                        }
                        404 -> {
                            AppUtils.showPikaPikaToast(context, getString(R.string.error_network_not_found), Toast.LENGTH_LONG)
                        }
                        911, 500 -> {
                            AppUtils.showPikaPikaToast(context, getString(R.string.error_some_random_error), Toast.LENGTH_SHORT)
                        }
                    }
                })
            })

        }
    }

    /**
     * Returns a LiveData that receives exactly one value. It is true only when the correction
     * dialog was shown and the parent accepted it; an empty email, no typo, no context or a
     * rejection all post false.
     */
    private fun checkEmailForTyposBeforeMakingLoginRequest(): LiveData<Boolean> {
        val successLiveData = MutableLiveData<Boolean>()

        val parentEmail = viewModel.profilingFields?.parentEmail ?: ""
        if(parentEmail.isNotEmpty()) {
            val correctedEmail = EmailUtils.correctTyposInEmail(parentEmail)
            if(correctedEmail != parentEmail) {
                context?.also { ctx ->
                    // get the current UI visibility state
                    val uiVisibilityState = activity?.window?.decorView?.systemUiVisibility?: 5894
                    EmailUtils.makeEmailCorrectionDialog(ctx, parentEmail, correctedEmail,
                        uiVisibilityState).observe(viewLifecycleOwner, { parentAcceptedCorrection ->
                        if(parentAcceptedCorrection) {
                            // Both the field and the view model are updated, so the login request
                            // that follows uses the corrected address.
                            dataBinding.etParentEmail.editText?.setText(correctedEmail)
                            viewModel.profilingFields?.parentEmail = correctedEmail
                            FirebaseEventsUtils.logFirebaseCustomEvent("parent_accepted_email_correction",
                                helper.getUserType(), activity?.javaClass?.simpleName?: "",true,
                                context, helper)
                        } else {
                            FirebaseEventsUtils.logFirebaseCustomEvent("parent_rejected_email_correction",
                                helper.getUserType(), activity?.javaClass?.simpleName?: "",true,
                                context, helper)
                        }
                        successLiveData.postValue(parentAcceptedCorrection)

                    })
                }?: run {
                    successLiveData.postValue(false)
                }
            } else {
                successLiveData.postValue(false)
            }
        } else {
            successLiveData.postValue(false)
        }

        return successLiveData
    }

    /**
     * Switches the layout into the OTP state and starts the countdown. otpStartTime is reset on
     * every call, even on a resend while the old countdown is still running. For example, a resend
     * with 120 s left makes the next tick show about 300 s again, because the tick measures from
     * the new start time.
     */
    private fun showOtpLayout(email: String, fromResend: Boolean = false, testLogin: Boolean = false) {
        // start a elapsed timer to track when the OTP is valid from the current time
        otpStartTime = SystemClock.elapsedRealtime()

        // hide/show the appropriate views
        dataBinding.tvHeaderTitle.text = getString(R.string.enter_otp_to_continue)
        dataBinding.btnBack.visibility = View.VISIBLE
        dataBinding.tvParentEmail.visibility = View.GONE
        dataBinding.etParentEmail.visibility = View.GONE
        dataBinding.tvRefCode.visibility = View.GONE
        dataBinding.etRefCode.visibility = View.GONE
        // Disabled as well as hidden, so the referral code cannot change while the OTP is pending.
        dataBinding.etRefCode.isEnabled = false
        dataBinding.etRefCode.clearFocus()
        dataBinding.btnLoginLater.visibility = View.GONE

        dataBinding.tvEmailInfoText.visibility = View.GONE
        dataBinding.tvOtp.visibility = View.VISIBLE
        dataBinding.etOtp.visibility = View.VISIBLE
        dataBinding.tvOtpInfoText1.visibility = View.VISIBLE
        dataBinding.tvOtpInfoText2.visibility = View.VISIBLE
        dataBinding.tvOtpInfoText3.visibility = View.VISIBLE
        dataBinding.tvOtpInfoText2.text = email

        dataBinding.btnLogin.visibility = View.GONE
        // Hidden again even on resend; the countdown shows it once ten seconds have passed.
        dataBinding.btnResendOtp.visibility = View.GONE
        dataBinding.btnPasteOtp.visibility = View.VISIBLE

        // Shows the full 300 seconds until the first tick replaces the text.
        val info3 = getString(R.string.otp_info_3, otpValidity)
        dataBinding.tvOtpInfoText1.text = getString(R.string.otp_info_1)

        context?.also {
            val color = ContextCompat.getColor(it, R.color.warm_blue)

            dataBinding.tvOtpInfoText1.setTextColor(color)
            dataBinding.tvOtpInfoText2.setTextColor(color)
            dataBinding.tvOtpInfoText3.setTextColor(color)
        }

        dataBinding.tvOtpInfoText3.text = info3

        // A countdown starts on the first display or after the previous one expired; on an early
        // resend the running chain keeps ticking.
        if (!fromResend || otpHasExpired) {
            // get the device type for the timer handler
            val lowEndDevice = helper.isVerySlowDevice()
            startTimeRefreshHandler(email, otpValidity, lowEndDevice)
        }

        // Reset only after the check above, which needs the old value to decide whether to restart
        // the countdown.
        otpHasExpired = false

        // monitor the otp entered and once it is entered, proceed
        dataBinding.etOtp.editText?.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {  }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verification fires on the change that makes the length exactly 4 while not
                // expired; typing the fourth digit sends the request, and any other change just
                // clears the error.
                if(s != null && s.length == 4 && !otpHasExpired) {
                    dataBinding.etOtp.error = null // remove error if any
                    // show wait spinner
                    dataBinding.waitSpinnerPa.visibility = View.VISIBLE

                    // Uses the email captured by this showOtpLayout call and the guest-conversion
                    // flag.
                    viewModel.makeOtpVerificationRequest(email, s.toString(), guestConvertingToRealEmail).observe(this@LoginFragment, { otpVerifiedResponse ->
                        // hide wait spinner
                        dataBinding.waitSpinnerPa.visibility = View.GONE

                        when(otpVerifiedResponse.statusCode) {
                            200 -> {
                                // otp verification success!
                                val eventName = if(guestConvertingToRealEmail) {
                                    "guest_real_login_req_otp_verified"
                                } else {
                                    "onboarding_otp_verified"
                                }
                                FirebaseEventsUtils.logFirebaseCustomEvent(eventName, helper.getUserType(),
                                    activity?.javaClass?.simpleName?: "",true, context, helper)

                                // save the parent email in the preference helper
                                helper.setParentEmail(email)

                                // stop the timeHandler
                                timeHandler.removeCallbacksAndMessages(null)

                                // dismiss soft keyboard
                                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(view?.windowToken, 0)

                                if(testLogin) {
                                    AppUtils.showPikaPikaToast(context, getString(R.string.test_login_success), Toast.LENGTH_SHORT)
                                }

                                // clear the app UID SharedPref and the show_system_wallpaper flags
                                if(!guestConvertingToRealEmail) {
                                    helper.setAppUid("")
                                    helper.setShowSystemWallpaper(false)
                                }

                                // The body lists the children returned with their subscriptions;
                                // haveChildren is true only when it is non-null and non-empty.
                                val kidsWithSubs = otpVerifiedResponse.body
                                helper.isLoggedIn = true

                                if(guestConvertingToRealEmail) {
                                    guestConversionComplete = true
                                    doOnGuestToRealConversionComplete(true)
                                } else {
                                    helper.setHaveChildren(kidsWithSubs != null && kidsWithSubs.isNotEmpty())
                                    if (kidsWithSubs != null && kidsWithSubs.isNotEmpty()) {
                                        // save the returned users locally
                                        viewModel.updateAndSaveUserDataFromLogin(kidsWithSubs)
                                    }
                                    // The referral code is passed upper-cased, or as an empty
                                    // string when there is none.
                                    findNavController().navigate(LoginFragmentDirections.loginFragmentToSubscriptionPlansFragment((viewModel.profilingFields?.refCode?:"").toUpperCase()))
                                }
                            }
                            400 -> {
                                // The error code comes from the value of the first header, parsed
                                // as an Int. No headers or a value that does not parse gives 0. A
                                // null value or any other number, such as 1, matches no branch and
                                // leaves the error unchanged.
                                val otpError = try {
                                    otpVerifiedResponse.headers.entries.iterator().next().value?.toInt()
                                }catch (e: Exception) {
                                    0
                                }
                                when(otpError) {
                                    2 -> {
                                        dataBinding.etOtp.error = getString(R.string.error_invalid_otp)
                                    }
                                    3 -> {
                                        dataBinding.etOtp.error = getString(R.string.error_otp_too_many_attempts)
                                    }
                                    0 -> {
                                        dataBinding.etOtp.error = getString(R.string.error_unknown)
                                    }
                                }
                            }
                        }
                    })
                } else {
                    dataBinding.etOtp.error = null // remove error if any
                }
            }
        })

        // Filling in the test OTP after 500 ms goes through the text watcher, so verification
        // starts with no typing.
        if(testLogin) {
            Handler(Looper.getMainLooper()).postDelayed({
                dataBinding.etOtp.editText?.setText(getString(R.string.test_login_otp))
            }, 500)
        }
    }

    /**
     * The conversion flag is cleared before the restart, so the next launch does not start in
     * conversion mode. The delay is 300 ms when the thank-you toast is shown and 0 otherwise, then
     * the task is finished and the app cold-restarted.
     */
    private fun doOnGuestToRealConversionComplete(showThankYouMessage: Boolean) {
        if(showThankYouMessage) {
            AppUtils.showPikaPikaToast(context, getString(R.string.thank_you_for_login), Toast.LENGTH_SHORT)
        }
        helper.convertingGuestToReal = false
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.also {
                it.finishAndRemoveTask()
                AppUtils.doColdRestartPikaPika(it, true)
            }
        }, if(showThankYouMessage) 300 else 0)
    }

    /**
     * Each tick reschedules itself only while time remains. The chain stops when the fragment is
     * detached, when the OTP field is hidden (for example after back), or on expiry. Ticks run
     * every 2000 ms on very slow devices and every 1000 ms otherwise.
     */
    private fun startTimeRefreshHandler(email: String, validity: Int, lowEndDevice: Boolean) {
        timeHandler.postDelayed({
            if(isAdded && !isDetached
                && dataBinding.etOtp.visibility == View.VISIBLE) { // to avoid a crash
                // calculate the number of seconds before OTP expired
                val currentElapsedTime = SystemClock.elapsedRealtime()
                // Integer division drops partial seconds. For example, 12,400 ms after the start
                // gives 300 - 12 = 288, which is at most 290, so resend becomes visible.
                val secondsBeforeExpired = validity - ((currentElapsedTime - otpStartTime) / 1000)

                // Expiry happens once 300 full seconds have passed; no further tick is scheduled,
                // and texts and colours switch to the expired state.
                if(secondsBeforeExpired <= 0) {
                    otpHasExpired = true
                    dataBinding.tvOtpInfoText1.text = getString(R.string.otp_expired_1)
                    dataBinding.tvOtpInfoText3.text = getString(R.string.otp_expired_3)

                    context?.also {
                        val color = ContextCompat.getColor(it, R.color.grapefruit)
                        dataBinding.tvOtpInfoText1.setTextColor(color)
                        dataBinding.tvOtpInfoText2.setTextColor(color)
                        dataBinding.tvOtpInfoText3.setTextColor(color)
                    }
                } else {
                    if (secondsBeforeExpired <= validity-10) {  // show re send OTP button only after 10 seconds after screen has loaded
                        if (dataBinding.btnResendOtp.visibility == View.GONE) {
                            dataBinding.btnResendOtp.visibility = View.VISIBLE
                        }
                    }
                    val info3 = getString(R.string.otp_info_3, secondsBeforeExpired)
                    dataBinding.tvOtpInfoText3.text = info3
                    // call itself again
                    startTimeRefreshHandler(email, validity, lowEndDevice)
                }
            }
        }, if(lowEndDevice) 2000 else 1000) // on low end devices, update the timer every 2 seconds and not every second
    }

    /**
     * Consumes back only when all of these hold: the fragment is resumed, conversion is not
     * complete, the OTP field is visible and no request is in flight, shown by the spinner.
     * Otherwise it returns false and the activity handles the press. otpHasExpired is not reset
     * here; showOtpLayout resets it on the next attempt.
     */
    private fun handleBackPressed(): Boolean {
        var backPressConsumed = false
        if(isResumed() && !guestConversionComplete) { // only handle back presses while resumed
            if(dataBinding.etOtp.visibility == View.VISIBLE) { // user pressed back on the otp workflow
                if(dataBinding.waitSpinnerPa.visibility != View.VISIBLE) {
                    backPressConsumed = true
                    // stop the timeHandler
                    timeHandler.removeCallbacksAndMessages(null)

                    // change the views to show the profiling fields
                    dataBinding.tvHeaderTitle.text = getString(R.string.text_kid_profiling_header)
                    // Restores the back button to its initial state from the navigation argument.
                    dataBinding.btnBack.visibility = if(enableBack) View.VISIBLE else View.GONE
                    dataBinding.tvParentEmail.visibility = View.VISIBLE
                    dataBinding.etParentEmail.visibility = View.VISIBLE
                    dataBinding.tvRefCode.visibility = View.VISIBLE
                    dataBinding.etRefCode.visibility = View.VISIBLE
                    dataBinding.etRefCode.isEnabled = true
                    // Restores login later only if it was enabled before the OTP step.
                    dataBinding.btnLoginLater.visibility = if(enableLoginLater) View.VISIBLE else View.GONE

                    dataBinding.tvEmailInfoText.visibility = View.VISIBLE
                    dataBinding.tvOtp.visibility = View.GONE
                    dataBinding.etOtp.visibility = View.GONE
                    dataBinding.tvOtpInfoText1.visibility = View.GONE
                    dataBinding.tvOtpInfoText2.visibility = View.GONE
                    dataBinding.tvOtpInfoText3.visibility = View.GONE

                    dataBinding.btnLogin.visibility = View.VISIBLE
                    dataBinding.btnResendOtp.visibility = View.GONE
                    dataBinding.btnPasteOtp.visibility = View.GONE

                    val info1 = getString(R.string.login_info)
                    context?.also {
                        val color = ContextCompat.getColor(it, R.color.warm_blue)
                        dataBinding.tvOtpInfoText1.setTextColor(color)
                        dataBinding.tvOtpInfoText2.setTextColor(color)
                        dataBinding.tvOtpInfoText3.setTextColor(color)
                    }
                    dataBinding.tvOtpInfoText1.text = info1
                }
            }

        }
        return backPressConsumed
    }

    /**
     * Only OnBoardingActivity receives the listener; the listener's return value tells the
     * activity whether this fragment consumed the back press.
     */
    private fun registerBackPressListener() {
        activity?.also {
            if (it is OnBoardingActivity) {
                val listener = object: BackListenerForFragment {
                    override fun needsToConsumeBackPress(): Boolean {
                        return handleBackPressed()
                    }

                }
                it.registerCallbackForBackButton(listener)
            }
        }
    }
}
