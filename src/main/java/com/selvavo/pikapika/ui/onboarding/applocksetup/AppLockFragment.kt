/*
 * Runs a two-step PIN setup screen. The first full entry is stored in chosenPin and the widget is
 * cleared. A second entry must match it before the PIN is saved through PreferencesHelper. The
 * confirm button is enabled only while PinWidget reports that all digits are entered, and the
 * reset button returns to the first step. After a match, the next screen is chosen from preference
 * flags (authenticating state, onboarding and short onboarding) plus a device model check, and an
 * analytics event may be logged.
 */
package com.selvavo.pikapika.ui.onboarding.applocksetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.databinding.FragmentAppLockBinding
import com.selvavo.pikapika.services.ButtonReceiver
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.widgets.PinWidget
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * onClick handles both the confirm button and the reset button, telling them apart by view id.
 */
class AppLockFragment : DaggerFragment(), View.OnClickListener, ButtonReceiver.HomeButtonListener {

    @Inject
    lateinit var helper: PreferencesHelper

    private lateinit var binding: FragmentAppLockBinding
    private lateinit var resetBtn: TextView
    /**
     * Empty means the first step is active. Otherwise it holds the first entry, which is waiting
     * for confirmation.
     */
    private var chosenPin: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_lock, container, false)
        // While the authenticating state is set, back presses are intercepted with a toast, so the
        // user cannot leave without setting a PIN.
        if (helper.getAuthenticatingState())
            handleOnBackPressed()
        chosenPin = ""
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reset button lives inside the PinWidget layout, so it is looked up from the widget
        // rather than from the binding.
        resetBtn = binding.pinWidget.findViewById(R.id.btnForgot)

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnConfirm.setOnClickListener(this)
        // It starts disabled. The validation callback below turns it on or off as digits are
        // entered or removed.
        binding.btnConfirm.isEnabled = false
        resetBtn.setOnClickListener(this)
        resetBtn.text = getString(R.string.txt_reset)
        chosenPin = ""

        // Only the digit-count callbacks do anything here. Comparing the two entries happens in
        // confirmAndSavePin instead.
        binding.pinWidget.addPinValidationCallback(
            "0000",
            object : PinWidget.PinValidationCallback {
                override fun onPinCorrect() {}
                override fun onPinIncorrect() {}
                override fun onLessDigitsEntered() {
                    binding.btnConfirm.isEnabled = false
                }

                override fun onAllDigitsEntered() {
                    binding.btnConfirm.isEnabled = true
                }
            },
        )
    }

    private fun handleOnBackPressed() {
        // Because it is tied to viewLifecycleOwner, the callback is removed when the fragment's
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppUtils.showPikaPikaToast(
                        context,
                        getString(R.string.txt_set_applock_toast),
                        Toast.LENGTH_SHORT,
                    )
                }
            },
        )
    }

    private fun goToKidShellFragment() {
        // The authenticating flag is cleared before leaving, so the back-press block is not
        // installed again later.
        helper.setAuthenticatingState(false)
        // Once onboarding is complete, home-button handling takes over using the reboot lock
        // state. Otherwise this just navigates up one destination.
        if (helper.isOnBoardingComplete())
            context?.let { HomeUtil.handleHomeButton(it, helper.getRebootLockState()) }
        else
            findNavController().navigateUp()
    }

    private fun confirmPin() {
        // Switches the UI to the confirmation step. Reset becomes visible so the user can start
        // over from the first entry.
        binding.tvHeader.text = getString(R.string.re_enter_pin_to_confirm)
        binding.btnConfirm.text = getString(R.string.txt_confirm)
        resetBtn.visibility = View.VISIBLE
    }

    private fun confirmAndSavePin() {
        // confirms the pin and saves it
        if (binding.pinWidget.getPin().isEmpty()) {
            AppUtils.showPikaPikaToast(
                context,
                getString(R.string.pin_error_invalid),
                Toast.LENGTH_SHORT,
            )
            return
        }
        // On the first step chosenPin is empty, and an empty entry has already returned above, so
        // this branch is reached only on a matching second entry. For example, if 1234 was stored,
        // a second 1234 saves it, while 5678 shows the mismatch toast and keeps 1234.
        if (chosenPin == binding.pinWidget.getPin()) {
            logPinSetEventToFirebase()
            // For this fixed list of device models, the PIN is written with both setters and the
            // screen exits via back instead of following the navigation rules below.
            if (helper.getModel() == "DOMO Slate SS4 (32GB Edition)" ||
                helper.getModel() == "Lenovo TB-7305X" ||
                helper.getModel() == "Lenovo TB-7305F" ||
                helper.getModel() == "Lenovo TB-7504X" ||
                helper.getModel() == "Lenovo TB-8505X"
            ) {
                helper.setLockPinIdream(chosenPin)
                helper.setLockPin(chosenPin)
                activity?.onBackPressed()
            } else {
                helper.setLockPin(chosenPin)
                if (helper.getAuthenticatingState())
                    goToKidShellFragment()
                else {
                    // During onboarding the next destination is the forgot-password setup. The _pc
                    // action is used only when short onboarding is both enabled and complete.
                    // After onboarding, the screen simply navigates up.
                    if (!helper.isOnBoardingComplete())
                        findNavController().navigate(
                            if (helper.isShortOnBoardingEnabled())
                                if (helper.isShortOnBoardingComplete()) {
                                    R.id.appLockFragment_to_forgotPasswordFragment_pc
                                } else {
                                    R.id.appLockFragment_to_forgotPasswordFragment
                                }
                            else
                                R.id.appLockFragment_to_forgotPasswordFragment,
                        )
                    else
                        findNavController().navigateUp()
                }
            }
        } else {
            // The first step stores the entry. A mismatch on the second step keeps the first
            // entry, so the user retries only the confirmation unless reset is pressed.
            if (chosenPin == "")
                chosenPin = binding.pinWidget.getPin()
            else
                AppUtils.showPikaPikaToast(
                    context,
                    getString(R.string.pin_mismatch),
                    Toast.LENGTH_SHORT,
                )
            // Both cases clear the widget and show the confirm step, so a fresh full entry is
            // needed to enable the button again.
            binding.btnConfirm.isEnabled = false
            binding.pinWidget.reset()
            confirmPin()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnConfirm -> {
                confirmAndSavePin()
            }
            R.id.btnForgot -> {
                // Clearing chosenPin returns to the first step, and the header and button text go
                // back to the setup wording.
                chosenPin = ""
                binding.tvHeader.text = getString(R.string.set_a_new_pin_for_app_security)
                binding.btnConfirm.text = getString(R.string.text_next)
                binding.pinWidget.reset()
                binding.btnConfirm.isEnabled = false
                resetBtn.visibility = View.GONE
            }
        }
    }

    override fun onHomeButtonPressed() {
        // Pops back to kidShellFragment, keeping it on the stack, but only after onboarding is
        // complete. Otherwise home presses are ignored here.
        if (helper.isOnBoardingComplete())
            findNavController().popBackStack(R.id.kidShellFragment, false)
    }

    private fun logPinSetEventToFirebase() {
        // firebase event logging for pin setup
        if (activity != null) {
            // OnBoardingActivity always logs the event. ParentalControlActivity logs it only when
            // full onboarding is incomplete and short onboarding is both complete and enabled. Any
            // other activity logs nothing.
            when (activity) {
                is OnBoardingActivity -> {
                    FirebaseEventsUtils.logFirebaseCustomEvent(
                        "pin_setup_done",
                        helper.getUserType(),
                        activity?.javaClass?.simpleName ?: "",
                        true,
                        this.context,
                        helper
                    )
                }
                is ParentalControlActivity -> {
                    if (!helper.isOnBoardingComplete()) {
                        if (helper.isShortOnBoardingComplete()) {
                            if (helper.isShortOnBoardingEnabled() == true) {
                                FirebaseEventsUtils.logFirebaseCustomEvent(
                                    "pin_setup_done",
                                    helper.getUserType(),
                                    activity?.javaClass?.simpleName ?: "",
                                    true,
                                    this.context,
                                    helper
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
