/*
 * Guards parent-only actions and the exit from the app behind the stored lock PIN. onViewCreated
 * reads a requested action id from the arguments, and resolveFragmentToLaunchId turns it into a
 * navigation target or an exit request, in many cases navigating at once when no PIN is stored.
 * The PinWidget callback registered in setupPinView then acts on the shared fields
 * fragmentIdToLaunch, isClose and isInvalidSessionLogout once the PIN matches. An exit request
 * goes through an optional missed-notifications dialog or rating dialog and ends in
 * handleExitPikaPika, which waits for the time tracker to stop before it stops services, clears
 * flags and finishes the task.
 */
package com.selvavo.pikapika.ui.authentication

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.databinding.FragmentSelfUnlockBinding
import com.selvavo.pikapika.services.AppLockService
import com.selvavo.pikapika.services.BackgroundTaskManager
import com.selvavo.pikapika.services.ButtonReceiver
import com.selvavo.pikapika.services.ButtonService
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.ui.parent.NotificationDialogSimpleAdapter
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.widgets.PinWidget
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SelfUnlockFragment: DaggerFragment(), View.OnClickListener, ButtonReceiver.HomeButtonListener {

    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSelfUnlockBinding

    @Inject
    lateinit var taskManager: BackgroundTaskManager

    @Inject
    lateinit var appTimeTracker: AppTimeTracker

    @Inject
    lateinit var extractor: ApkInfoExtractor

    /**
     * Supplies the PIN, the recovery answer and the device model, and holds the flags that the
     * exit and forgot flows change.
     */
    @Inject lateinit var helper: PreferencesHelper

    /**
     * Zero means no destination. With zero, a correct PIN only resets the widget and shows the
     * generic error toast, as happens for btnSignOff or for an unrecognised id.
     */
    private var fragmentIdToLaunch = 0
    /**
     * Set only for btnSignOff. It makes a correct PIN exit the app instead of navigating.
     */
    private var isClose = false
    /**
     * Set only for btnLogout. onPinCorrect checks it before fragmentIdToLaunch, so the logout
     * directions win.
     */
    private var isInvalidSessionLogout = false

    /**
     * True for a fixed list of device model strings. On these devices an exit always asks for the
     * PIN and the forgot button does nothing.
     */
    private var modelIdream = false
    private var modelPeepul = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matching ignores case. Both flags are computed once here, before onViewCreated reads
        // them.
        modelIdream = helper.model.equals("DOMO Slate SS4 (32GB Edition)", true)
            || helper.model.equals("Lenovo TB-7305X", true)
            || helper.model.equals("Lenovo TB-7305F", true)
            || helper.model.equals("Lenovo TB-7504X", true)

        modelPeepul = helper.model.equals("Lenovo TB-8505X", true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_unlock, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Get fragmentToLaunchId from arguments
        arguments?.let { bundle ->
            //Try getting fragmentToLaunchId in Int type
            val int = bundle.getInt("FRAGMENT_ID", -1)
            // getInt falls back to -1 when the key is absent, so only a positive id is used
            // directly; zero or negative falls through to the Safe Args parse.
            if (int > 0) resolveFragmentToLaunchId(int)
            else {
                try {
                    //Since direct int retrieval failed, try parsing it from arguments
                    val id = SelfUnlockFragmentArgs.fromBundle(bundle).fragmentToLaunchId
                    resolveFragmentToLaunchId(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                    context?.apply {
                        HomeUtil.handleHomeButton(this, helper.isRemoteEnabled)
                    }
                }
            }
        }

        binding.btnBack.setOnClickListener(this)
        // The forgot button lives inside the PinWidget layout, so it is looked up through it,
        // forced visible and routed to onClick.
        binding.pinWidget.findViewById<TextView>(R.id.btnForgot)
            .apply {
                setOnClickListener(this@SelfUnlockFragment)
                visibility = View.VISIBLE
            }

        // lockPin is read at this moment, so the widget validates against the PIN stored now.
        setupPinView()

        // For an exit request where the PIN or the security answer is missing, and the device is
        // not one of the flagged models, the screen shows a wait message, hides the PIN pad and
        // exits after one second without asking for a PIN.
        if (isClose) {
            if (!modelIdream && !modelPeepul
                && (helper.lockPin.isEmpty() || helper.securityAnswer.isNullOrEmpty())) {
                binding.tvPleaseWait.visibility = View.VISIBLE
                binding.pinWidget.visibility = View.INVISIBLE
                binding.tvHeader.text = getString(R.string.exit)
                //No PIN or recovery answer set, so exit without asking for one
                Handler(Looper.getMainLooper()).postDelayed({
                    if (view != null) handleExitPikaPika()
                }, 1000L)
            } else binding.tvHeader.text = getString(R.string.enter_pin_to_exit)
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the flag that a forgot-password click sets just before navigating away, once this
        // screen starts again.
        if (helper.authenticatingState)
            helper.authenticatingState = false
    }

    /**
     * isClose is reset on every call, so only btnSignOff leaves it true. Most actions navigate at
     * once when lockPin is empty, skipping the PIN. btnParentalControl and tvChangePassword always
     * wait for the PIN. btnCreateProfile navigates with argument 0 whenever onboarding is
     * incomplete, whatever the PIN. An id not listed leaves every field unchanged.
     */
    private fun resolveFragmentToLaunchId(id: Int) {
        isClose = false
        when (id) {
            R.id.btnSubscribeNow -> {
                fragmentIdToLaunch = R.id.selfUnlockFragment_to_subscriptionPlansFragment
                if (helper.lockPin.isEmpty()) {
                    findNavController().navigate(fragmentIdToLaunch)
                }
            }
            R.id.btnCreateProfile -> {
                fragmentIdToLaunch = R.id.selfUnlockFragment_to_kidProfilingFragment
                if (!helper.isOnBoardingComplete) {
                    SelfUnlockFragmentDirections.selfUnlockFragmentToKidProfilingFragment(0)
                        .also {
                            findNavController().navigate(it)
                        }
                }
            }
            R.id.llAddApps -> {
                fragmentIdToLaunch = R.id.selfUnlockFragment_to_appManagementFragment
                if (helper.lockPin.isEmpty()) {
                    findNavController().navigate(fragmentIdToLaunch)
                }
            }
            R.id.btnSettings -> {
                fragmentIdToLaunch = R.id.selfUnlockFragment_to_parentalControlFragment
                if (helper.lockPin.isEmpty()) {
                    findNavController().navigate(fragmentIdToLaunch)
                }
            }
            R.id.btnLogout -> {
                isInvalidSessionLogout = true
                // This target is not used once the PIN is correct, because the
                // isInvalidSessionLogout branch is taken first.
                fragmentIdToLaunch = R.id.selfUnlockFragment_to_parentalControlFragment
                if (helper.lockPin.isEmpty()) {
                    SelfUnlockFragmentDirections.selfUnlockFragmentToParentalControlFragment()
                        .setIsInvalidSessionLogout(true)
                        .also {
                            findNavController().navigate(it)
                        }
                }
            }
            R.id.btnParentalControl -> {
                fragmentIdToLaunch = R.id.selfUnlockFragment_to_parentalControlFragment
            }
            R.id.btnPinAndRecovery -> {
                fragmentIdToLaunch = R.id.selfUnlockFragment_to_appLockFragment
                if (helper.lockPin.isEmpty()) {
                    findNavController().navigate(fragmentIdToLaunch)
                }
            }
            R.id.btnSecurity -> {
                fragmentIdToLaunch = R.id.selfUnlockFragment_to_permissionsAccessFragment
                if (helper.lockPin.isEmpty()) {
                    findNavController().navigate(fragmentIdToLaunch)
                }
            }
            R.id.tvChangePassword -> {
                fragmentIdToLaunch = R.id.selfUnlockFragment_to_appLockFragment
            }
            R.id.btnSignOff -> {
                isClose = true
            }
        }
    }

    private fun setupPinView() {
        binding.pinWidget.addPinValidationCallback(helper.lockPin, object: PinWidget.PinValidationCallback{
            override fun onLessDigitsEntered() {}

            override fun onAllDigitsEntered() {}

            // An exit request checks for missed notifications first, but only when the blocker is
            // on, and then the rating prompt. A non-exit request checks the logout flag, then the
            // stored target.
            override fun onPinCorrect() {
                if (isClose) {
                    if (helper.notificationBlocker) {
                        val missedPackages = helper.missedNotificationPackages
                        if (!missedPackages.isNullOrEmpty()) {
                            // A comma-separated list such as "a,b" becomes two package ids, and
                            // each gets one row in the dialog.
                            val adaptedMissedPackageIds = ArrayList(missedPackages.split(","))
                            showMissedNotificationsDialog(adaptedMissedPackageIds)
                        } else {
                            // The rating dialog appears only while the stored response is 2.
                            // Answering 2 again stores nothing, so the next exit asks again, while
                            // an answer of 1 or 3 is stored and stops the prompt.
                            if (helper.userRateUsResponse == 2) {
                                showRatingDialogAndExit()
                            } else {
                                handleExitPikaPika()
                            }
                        }
                    } else {
                        if (helper.userRateUsResponse == 2) {
                            showRatingDialogAndExit()
                        } else {
                            handleExitPikaPika()
                        }
                    }
                } else {
                    if (isInvalidSessionLogout) {
                        SelfUnlockFragmentDirections.selfUnlockFragmentToParentalControlFragment()
                            .setIsInvalidSessionLogout(true)
                            .also {
                                findNavController().navigate(it)
                            }
                    } else {
                        // With no target, as after btnSignOff is cleared or for an unknown id, the
                        // widget is reset with the generic error message.
                        if (fragmentIdToLaunch != 0) findNavController().navigate(fragmentIdToLaunch)
                        else resetPinWidget(false)
                    }
                }
            }

            override fun onPinIncorrect() {
                // A wrong PIN only clears the entry and warns, with no lockout or attempt counter
                // here.
                resetPinWidget(true)
            }
        })
    }

    /**
     * If the fragment has no context, the exit runs at once. Otherwise it runs when the dialog's
     * LiveData emits an answer.
     */
    private fun showRatingDialogAndExit() {
        context?.let { context ->
            val systemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 5894

            AppUtils.makeRateUsOnPlayStoreDialog(context, systemUiVisibility)
                .observe(viewLifecycleOwner, Observer {
                    // The exit starts for every answer before the answer is logged or stored, so
                    // the store intent for answer 3 may launch while the task is finishing.
                    handleExitPikaPika()

                    when (it) {
                        1 -> {
                            FirebaseEventsUtils.logFirebaseCustomEvent(
                                "parent_will_never_rate_us", helper.userType,
                                activity?.javaClass?.simpleName ?: "", true, this@SelfUnlockFragment.context, helper)

                            // Stores the answer so the condition in onPinCorrect stops showing the
                            // dialog.
                            helper.setUserRateUsResponse(1)
                        }
                        3 -> {
                            FirebaseEventsUtils.logFirebaseCustomEvent(
                                "parent_will_rate_us_now", helper.userType,
                                activity?.javaClass?.simpleName ?: "", true, this@SelfUnlockFragment.context, helper)

                            helper.setUserRateUsResponse(3)

                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.selvavo.pikapika")
                            startActivity(intent)
                        }
                        2 -> {
                            FirebaseEventsUtils.logFirebaseCustomEvent(
                                "parent_will_rate_us_later", helper.userType,
                                activity?.javaClass?.simpleName ?: "", true, this@SelfUnlockFragment.context, helper)
                        }
                    }
                })
        } ?: handleExitPikaPika()
    }

    /**
     * Clears the entered digits first. incorrect picks between the wrong-PIN message and the
     * generic one.
     */
    private fun resetPinWidget(incorrect: Boolean) {
        binding.pinWidget.reset()
        val toastMessage =
            getString(if (incorrect) R.string.incorrect_pin_try_again
            else R.string.something_went_wrong_try_again)

        AppUtils.showPikaPikaToast(context, toastMessage, 0)
    }

    override fun onHomeButtonPressed() {
        // Pops back to kidShellFragment and keeps it on the stack, because inclusive is false.
        findNavController().popBackStack(R.id.kidShellFragment, false)
    }

    /**
     * The spinner stays visible while the tracker stops. All cleanup waits for the tracker's
     * LiveData to emit: services and the lock alarm stop first, then the preference flags are
     * cleared, and the activity finishes with RESULT_OK and an EXIT_PIKAPIKA extra its caller can
     * check.
     */
    private fun handleExitPikaPika() {
        binding.waitSpinnerPa.visibility = View.VISIBLE
        appTimeTracker.stopTracker().observe(viewLifecycleOwner, Observer {
            taskManager.stopService(AppLockService::class.java)
            taskManager.stopService(ButtonService::class.java)
            taskManager.stopLockAlarmManager()
            helper.missedNotificationPackages = null
            helper.lockState = false
            helper.enablePikaRecents(false)
            helper.setPikaPikaRunning(false)
            Intent().also {
                it.putExtra("EXIT_PIKAPIKA", "EXIT_PIKAPIKA")
                activity?.apply {
                    setResult(Activity.RESULT_OK, it)
                    finishAndRemoveTask()
                }
            }
        })
    }

    private fun showMissedNotificationsDialog(packageIds: ArrayList<String>) {
        val icons = ArrayList<Drawable?>()
        val packageNames = ArrayList<String?>()

        // Icons and names fill two lists in the same order, so index i in each describes the same
        // package.
        packageIds.forEach { packageId ->
            icons.add(extractor.getAppIconByPackageName(packageId))
            packageNames.add(extractor.getAppName(packageId))
        }

        // The keys "icon" and "label" must match the from-array given to the adapter, which binds
        // them to the icon and title views.
        val data = arrayListOf<HashMap<String, Any?>>()
        for (i in packageNames.indices) {
            val map = HashMap<String, Any?>()
            map["icon"] = icons[i]
            map["label"] = packageNames[i]
            data.add(map)
        }
        val adapter = NotificationDialogSimpleAdapter(
            requireContext(),
            data,
            R.layout.rv_notification_missed_dialog_item,
            arrayOf("icon", "label"),
            intArrayOf(R.id.notification_dialog_item_icon, R.id.notification_dialog_item_title)
        )
        val builder = AlertDialog.Builder(requireContext())
        builder.setAdapter(adapter, null)
        builder.setTitle(resources.getString(R.string.txt_missed_notifications_title))
        builder.setPositiveButton(resources.getString(R.string.txt_ok)) { dialogInterface: DialogInterface, i: Int ->
            handleExitPikaPika()
        }
        // Because the dialog cannot be cancelled, OK is the only way to close it, and OK always
        // exits the app.
        builder.setCancelable(false)
        builder.create()
        builder.show()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBack -> activity?.onBackPressed()
            R.id.btnForgot -> {
                // On the flagged models the forgot button does nothing.
                if (!modelIdream && !modelPeepul) {
                    FirebaseEventsUtils.logFirebaseCustomEvent(
                        "forgot_password_clicked", helper.userType,
                        activity?.javaClass?.simpleName ?: "", true, context, helper
                    )
                    // The flag is set before navigating, and onStart clears it when this screen
                    // starts again.
                    helper.authenticatingState = true
                    findNavController().navigate(R.id.selfUnlockFragment_to_forgotPasswordFragment)
                }
            }
        }
    }
}
