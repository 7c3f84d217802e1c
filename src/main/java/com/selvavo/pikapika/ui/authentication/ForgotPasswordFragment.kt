/*
 * Runs the security-question screen in two modes chosen by viewModel.authenticationState: when it
 * is false the user picks a question and saves an answer, and when it is true the user must answer
 * the stored question before moving to the app lock screen. The stored value lives in
 * PreferencesHelper as one "index,answer" string, and viewModel.securityAnswer holds the same two
 * parts while editing. The next-button observer set up in onViewCreated either checks the answer
 * or saves it. The forgot-question button asks the server about the user, and a local broadcast
 * registered in onCreate and unregistered in onDestroy then jumps to the lock screen. A keyboard
 * height provider, started after layout and observed only between onResume and onPause, moves the
 * layout's bottom margin.
 */
package com.selvavo.pikapika.ui.authentication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.databinding.FragmentForgotPasswordBinding
import com.selvavo.pikapika.databinding.PopupLayoutBinding
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.KeyboardHeightProvider
import javax.inject.Inject

/**
 * Acts as the click listener for its buttons, the SpinnerCallbacks target for the question list
 * and the keyboard height observer.
 */
class ForgotPasswordFragment :
    BaseFragment<AuthenticationViewModel, FragmentForgotPasswordBinding>(),
    View.OnClickListener, SpinnerCallbacks, KeyboardHeightProvider.KeyboardHeightObserver {

    @Inject
    lateinit var helper: PreferencesHelper

    /**
     * Rebuilt on every call to showSecurityQuestions; closed when a question is picked and on back
     * press.
     */
    var securityQuestionPopup: PopupWindow? = null

    /**
     * The stored preference split into at most two parts, so the answer may contain commas:
     * "3,my,dog" gives ["3", "my,dog"], the question index at 0 and the answer at 1.
     */
    private var answerArray: List<String>? = null

    /**
     * Set by the first back press during a password reset and cleared 2000 ms later; a second
     * press inside that window navigates up.
     */
    var doubleBackToExitPressedOnce = false

    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    /**
     * Starts at -1, so a first callback reporting -1 returns early and changes nothing.
     */
    private var lastKeyboardHeight = -1

    /**
     * Holds the size of the last negative height reported, added to later positive heights. Until
     * one arrives it stays -1, so a 600 px keyboard gives a 599 px margin.
     */
    private var extraBottomMargin = -1

    override fun provideViewModelClass(): Class<AuthenticationViewModel> {
        return AuthenticationViewModel::class.java
    }

    /**
     * Before onboarding is complete this always returns the view model class; after that the base
     * class decides.
     */
    override fun provideViewModelClassFromActivity(): Class<AuthenticationViewModel>? {
        if(!helper.isOnBoardingComplete) {
            return  AuthenticationViewModel::class.java
        }
        return super.provideViewModelClassFromActivity();
    }

    /**
     * The receiver is registered here and unregistered in onDestroy, so it lives for the whole
     * fragment and not just its view. RECEIVER_NOT_EXPORTED stops other apps from sending this
     * action to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLocalUser()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_RESET_PIKA_PIKA_PASSWORD")
        context?.let {
            ContextCompat.registerReceiver(
                it,
                passwordReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_forgot_password
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.authenticationViewModel = viewModel
        dataBinding.btnBack.setOnClickListener(this)
        // Guest accounts get no working forgot-question button: it is collapsed to zero height and
        // gets no click listener.
        if (helper.parentEmail.endsWith(AppConstants.GUEST_LOGIN_EMAIL_SUFFIX, true)) {
            dataBinding.btnForgotQuestion.height = 0;
        } else {
            dataBinding.btnForgotQuestion.setOnClickListener(this)
        }
        dataBinding.btnNextOrVerify.setOnClickListener(this)
        dataBinding.securityQuestions.setOnClickListener(this)
        answerArray = helper.getSecurityAnswer()?.split(",", limit = 2)
        // Slot 0 of the edit buffer starts as the stored question index, or "0" when nothing is
        // stored, so the next save keeps the old question if none is picked.
        viewModel.securityAnswer[0] = answerArray?.get(0) ?: "0"
        handleOnBackPressed()
        // In recovery mode the list holds only the stored question and the selector is made
        // unclickable. For a stored "2,blue" the list becomes arrayOf(sqArray[2]).
        viewModel.securityQuestions =
            if (viewModel.authenticationState) {
                dataBinding.securityQuestions.isClickable = false
                val sqArray = resources.getStringArray(R.array.security_questions)
                val index = answerArray?.first()?.toInt() ?: 0
                arrayOf(sqArray[index])
            } else {
                resources.getStringArray(R.array.security_questions)
            }
        dataBinding.tvHeaderTitle.text = if (viewModel.authenticationState)
            getString(R.string.text_recover_password_header)
        else
            getString(R.string.text_forgot_password_header)
        // In setup mode with a saved answer, the saved question is shown as preselected; otherwise
        // the first question is shown.
        dataBinding.tvSelectedQuestion.text =
            if (viewModel.authenticationState) {
                viewModel.securityQuestions?.first()
            } else {
                if (answerArray == null || answerArray?.isEmpty()!! || answerArray?.first()
                        .toString().isEmpty()
                ) {
                    viewModel.securityQuestions?.first()
                } else {
                    viewModel.securityQuestions?.get(answerArray?.first()!!.toInt())
                }
            }
        // Recovery mode compares the typed answer to the stored one, ignoring case, and either
        // opens the lock screen or shows an error. Setup mode logs the event, then saves
        // "index,answer" built from the buffer.
        viewModel.nextButtonClick.observe(viewLifecycleOwner, object : Observer<Void> {
            override fun onChanged(t: Void?) {
                if (viewModel.authenticationState) {
                    if (viewModel.authenticationFields.securityAnswer.equals(answerArray?.get(1), true)) {
                        findNavController().navigate(R.id.forgotPasswordFragment_to_appLockFragment)
                    } else {
                        dataBinding.etAnswer.error =
                            getString(R.string.error_invalid_security_answer)
                    }
                } else {
                    logSqSetEventToFirebase()
                    viewModel.securityAnswer[1] = viewModel.authenticationFields.securityAnswer
                    helper.setSecurityAnswer(TextUtils.join(",", viewModel.securityAnswer))
                    // With short onboarding on, nothing navigates; the home button is handled only
                    // once short onboarding is done and full onboarding is not.
                    if(helper.isShortOnBoardingEnabled) {
                        if(helper.isShortOnBoardingComplete && !helper.isOnBoardingComplete) {
                            context?.let { HomeUtil.handleHomeButton(it, helper.rebootLockState) }
                        }
                    } else {
                        findNavController().navigate(R.id.forgotPasswordFragment_to_appManagementFragment)
                    }
                }
            }
        }
        )
        viewModel.authenticationFields.answerErrorState.observe(viewLifecycleOwner, object :
            Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                dataBinding.etAnswer.error = if (t == true) {
                    getString(R.string.error_invalid_security_answer)
                } else {
                    null
                }
            }
        }
        )
        if (viewModel.authenticationState) {
            dataBinding.tvSecurityQuestionInfo.visibility = View.GONE
        }
        // onViewCreated can run again when the view is recreated, so any earlier provider is
        // closed before a new one replaces it.
        if (activity != null) {
            keyboardHeightProvider?.close()
            keyboardHeightProvider = KeyboardHeightProvider(activity!!)
        }
        // Starting is posted so it runs after the view's current layout pass instead of during
        // view creation.
        view.post(object : Runnable {
            override fun run() {
                keyboardHeightProvider?.start()
            }
        })
    }

    private fun showSecurityQuestions(v: View) {
        val binding: PopupLayoutBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.popup_layout, null, false)
        val layout = binding.root
        // The popup is as wide as the anchor's measured width. The adapter gets this fragment as
        // SpinnerCallbacks, so a tap comes back through onItemSelected.
        securityQuestionPopup = PopupWindow(layout, v.measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        securityQuestionPopup?.elevation = resources.getDimension(R.dimen.default_elevation)
        val rvSecurityQuestions: RecyclerView = binding.rvSecurityQuestions as RecyclerView
        rvSecurityQuestions.adapter = SecurityQuestionAdapter(viewModel, this)
        rvSecurityQuestions.layoutManager =
            LinearLayoutManager(rvSecurityQuestions.context, RecyclerView.VERTICAL, false)
        rvSecurityQuestions.itemAnimator = DefaultItemAnimator()
        rvSecurityQuestions.setHasFixedSize(true)
        securityQuestionPopup?.setBackgroundDrawable(null)
        securityQuestionPopup?.isOutsideTouchable = true
        securityQuestionPopup?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                securityQuestionPopup?.dismiss()
            }
        })
        securityQuestionPopup?.showAsDropDown(v)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                findNavController().navigateUp()
            }
            // Setting forgotPassword turns on the double-press rule for back. The spinner stays
            // visible until any response arrives, including status codes not handled below.
            R.id.btnForgotQuestion -> {
                viewModel.forgotPassword = true;
                dataBinding.waitSpinnerPa.visibility = View.VISIBLE
                viewModel.onForgotQuestionButtonClick(helper.getAppUid())
                    .observe(this, object : Observer<ApiResponse<*>> {
                        override fun onChanged(response: ApiResponse<*>) {
                            dataBinding.waitSpinnerPa.visibility = View.GONE
                            when (response.statusCode) {
                                200 -> {
                                    // On 200 the body is read as a Boolean saying whether the user
                                    // is registered.
                                    val isUserRegistered = response.body as Boolean
                                    if (!isUserRegistered) {
                                        AppUtils.showPikaPikaToast(
                                            context,
                                            getString(R.string.error_user_not_registered),
                                            Toast.LENGTH_LONG
                                        )
                                    } else {
                                        // The binding flag is applied at once with
                                        // executePendingBindings before the instructions text is
                                        // set. If the local user has not loaded yet, the text
                                        // falls back to a generic "email address".
                                        dataBinding.forgotSecurityQuestion = true
                                        dataBinding.executePendingBindings()
                                        dataBinding.tvResetPassInstructions.text =
                                            getString(
                                                R.string.text_reset_password_instructions,
                                                (viewModel.localUser)?.parentEmail
                                                    ?: "email address"
                                            )
                                    }
                                }
                                404 -> {
                                    AppUtils.showPikaPikaToast(
                                        context,
                                        getString(R.string.error_network_not_found),
                                        Toast.LENGTH_LONG
                                    )
                                }
                                911 -> {
                                    AppUtils.showPikaPikaToast(
                                        context,
                                        getString(R.string.error_some_random_error),
                                        Toast.LENGTH_LONG
                                    )
                                }
                            }
                        }
                    })
            }
            R.id.securityQuestions -> {
                showSecurityQuestions(dataBinding.securityQuestions)
            }
        }
    }

    /**
     * A pick marks the question as changed only when slot 0 already held a non-empty index; slot 0
     * is then overwritten with the new position.
     */
    override fun onItemSelected(position: Int) {
        securityQuestionPopup?.dismiss()
        val sqAnswer = viewModel.securityAnswer[0]
        if (!sqAnswer.isNullOrEmpty()) {
            viewModel.authenticationFields.securityQuestionChanged = true
        }
        dataBinding.tvSelectedQuestion.text = viewModel.securityQuestions?.get(position)
        viewModel.securityAnswer[0] = position.toString()
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed with the view. Outside a
     * password reset, one press just navigates up.
     */
    private fun handleOnBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    securityQuestionPopup?.dismiss()
                    if (viewModel.forgotPassword) {
                        if (!doubleBackToExitPressedOnce) {
                            doubleBackToExitPressedOnce = true
                            AppUtils.showPikaPikaToast(context, getString(R.string.txt_cancel_password_reset), Toast.LENGTH_LONG)
                            Handler(Looper.getMainLooper()).postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
                        } else {
                            findNavController().navigateUp()
                        }
                    } else {
                        findNavController().navigateUp()
                    }
                }
            })
    }

    /**
     * Navigation happens only when the current destination has the lock-screen action. This stops
     * a crash if the broadcast arrives after the user has left this screen.
     */
    private val passwordReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action != null) {
                if (intent.action.equals("ACTION_RESET_PIKA_PIKA_PASSWORD")) {
                    // A reset broadcast moves straight to the app lock screen when that move is
                    // valid from the current destination.
                    val navController = findNavController()
                    if (navController.currentDestination?.getAction(R.id.forgotPasswordFragment_to_appLockFragment) != null) {
                        navController.navigate(R.id.forgotPasswordFragment_to_appLockFragment)
                    }
                }
            }
        }
    }

    /**
     * Observed with the fragment's lifecycle from onCreate. The cached user supplies the parent
     * email used in the reset instructions.
     */
    private  fun observeLocalUser() {
        viewModel.fetchLocalUser(helper.getAppUid())
            .observe(this, object : Observer<User> {
                override fun onChanged(user: User?) {
                    viewModel.localUser = user
                }
            })
    }

    /**
     * Pairs with the registration in onCreate and closes the keyboard provider created in
     * onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.unregisterReceiver(passwordReceiver)
        keyboardHeightProvider?.close()
    }

    /**
     * Repeated heights are ignored. Traced: -48 stores 48 in extraBottomMargin and clears the
     * margin, then 700 sets a bottom margin of 748, and a later -48 clears it again.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        if(lastKeyboardHeight == height) {
            return
        }
        lastKeyboardHeight = height
        if(height < 0) {
            extraBottomMargin = Math.abs(height)
        }
        if(lastKeyboardHeight < 0) {
            val layout = dataBinding.forgotPasswordLayout
            val lp: FrameLayout.LayoutParams = layout.layoutParams as FrameLayout.LayoutParams
            lp.setMargins(0,0,0,0)
            layout.layoutParams = lp
        } else {
            val layout = dataBinding.forgotPasswordLayout
            val lp: FrameLayout.LayoutParams = layout.layoutParams as FrameLayout.LayoutParams
            lp.setMargins(0,0,0, (lastKeyboardHeight + extraBottomMargin))
            layout.layoutParams = lp
        }
    }

    /**
     * Keyboard callbacks stop while paused, and the keyboard is hidden so it does not stay open
     * over the next screen.
     */
    override fun onPause() {
        super.onPause()
        keyboardHeightProvider?.setKeyboardHeightObserver(null)
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(dataBinding.etAnswer.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        // Reattaches the observer removed in onPause.
        keyboardHeightProvider?.setKeyboardHeightObserver(this)
    }

    /**
     * The setup event is logged every time from OnBoardingActivity. From ParentalControlActivity
     * it is logged only when short onboarding is enabled and complete but full onboarding is not;
     * any other host logs nothing.
     */
    private fun logSqSetEventToFirebase() {
        if(activity != null) {
            when (activity) {
                is OnBoardingActivity -> {
                    FirebaseEventsUtils.logFirebaseCustomEvent(
                        "sq_setup_done",
                        helper.getUserType(),
                        (activity as OnBoardingActivity).javaClass.simpleName ?: "",
                        true,
                        context,
                        helper
                    );
                }
                is ParentalControlActivity -> {
                    if(!helper.isOnBoardingComplete && helper.isShortOnBoardingComplete
                        && helper.isShortOnBoardingEnabled) {
                        FirebaseEventsUtils.logFirebaseCustomEvent(
                            "sq_setup_done",
                            helper.getUserType(),
                            (activity as ParentalControlActivity).javaClass.simpleName ?: "",
                            true,
                            context,
                            helper
                        );
                    }
                }
                else -> {}
            }
        }
    }
}
