/*
 * Builds the parent settings screen: it wires every row to a navigation target or dialog, hides
 * rows by device model and account state, and warns when the lock setup is incomplete. The model
 * flags are set in onCreate and read in onViewCreated and onClick, so onCreate must run first.
 * localUser, observed from onCreate, supplies the report card age, and invalidSession, read from
 * the navigation arguments, changes what the logout dialog does. Logout waits on two LiveData
 * results in turn: it saves email combos into three slots, then clears preferences, stops services
 * and cold-restarts the app.
 */
package com.selvavo.pikapika.ui.parent

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.selvavo.pikabrowser.activities.WhitelistActivity
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.databinding.FragmentParentalControlBinding
import com.selvavo.pikapika.services.AppLockService
import com.selvavo.pikapika.services.BackgroundTaskManager
import com.selvavo.pikapika.services.ButtonService
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.DeviceDetector
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.LauncherType
import com.selvavo.pikapika.utils.PermissionsUtil
import com.selvavo.pikapika.widgets.InstructionDialog
import javax.inject.Inject
import timber.log.Timber

/**
 * The fragment is its own click listener, so one onClick handles every row and tells them apart by
 * view id.
 */
class ParentalControlFragment :
    BaseFragment<ParentalControlViewModel, FragmentParentalControlBinding>(),
    View.OnClickListener {

    /**
     * Null until onViewCreated builds it; it is built once per view and only shown when Contact Us
     * is tapped.
     */
    private var contactUsDialog: InstructionDialog? = null

    @Inject
    lateinit var taskManager: BackgroundTaskManager

    @Inject
    lateinit var helper: PreferencesHelper

    /**
     * True only when the navigation arguments ask for a logout after an invalid session. In that
     * case the logout dialog opens at once, and choosing No also navigates up.
     */
    private var invalidSession: Boolean = false
    /**
     * Latest value from fetchLocalUser(). While it is null, or has no childAge, the report card
     * opens with age 6.
     */
    private var localUser: User? = null

    /**
     * Set once in onCreate by comparing the stored model string, ignoring case, against fixed
     * lists. Each flag hides a different set of rows.
     */
    private var modelIdream = false
    private var modelPeepul = false

    override fun provideViewModelClass(): Class<ParentalControlViewModel> =
        ParentalControlViewModel::class.java

    override fun provideLayout(): Int = R.layout.fragment_parental_control

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getModel() is called once per comparison, and equals(..., true) ignores case, so a
        // stored value that differs only in letter case still matches.
        modelIdream = helper.getModel().equals("DOMO Slate SS4 (32GB Edition)", true) ||
                helper.getModel().equals("Lenovo TB-7305X", true) ||
                helper.getModel().equals("Lenovo TB-7305F", true) ||
                helper.getModel().equals("Lenovo TB-7504X", true)

        modelPeepul = helper.getModel().equals("Lenovo TB-8505X", true)

        // Observed against the fragment itself rather than viewLifecycleOwner, because no view
        // exists yet when onCreate runs.
        observeLocalUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.viewModel = viewModel
        dataBinding.btnBack.setOnClickListener(this)
        dataBinding.tvManageApps.setOnClickListener(this)
        dataBinding.childReportCard.setOnClickListener(this)
        dataBinding.tvChangePassword.setOnClickListener(this)
        dataBinding.pikaSafety.setOnClickListener(this)
        dataBinding.addEditProfile.setOnClickListener(this)
        dataBinding.tvContactUs.setOnClickListener(this)
        dataBinding.tvLogout.setOnClickListener(this)
        dataBinding.tvSubscription.setOnClickListener(this)
        dataBinding.tvManageWebsites.setOnClickListener(this)
        dataBinding.tvChangeAge.setOnClickListener(this)

        // The first flag hides websites, the second hides the report card, and both hide profiles,
        // subscription and change age.
        if (modelIdream || modelPeepul) {
            if (modelIdream)
                dataBinding.tvManageWebsites.visibility = View.GONE

            dataBinding.addEditProfile.visibility = View.GONE
            dataBinding.tvSubscription.visibility = View.GONE
            dataBinding.tvChangeAge.visibility = View.GONE

            if (modelPeepul)
                dataBinding.childReportCard.visibility = View.GONE
        }

        // A timestamp above -1 means a trial is running. Only then is the upgrade button wired,
        // and the referral offer is looked up only for user types other than "C" (ignoring case).
        if (helper.getFreeTrialExpiryTimeStamp() > -1) {
            dataBinding.tvFreeTrialStatus.text = getString(
                R.string.free_trial_expires_on,
                AppUtils.getDateFromTimestamp(helper.getFreeTrialExpiryTimeStamp(), false)
            )
            dataBinding.btnUpgradeNow.setOnClickListener(this)
            if (!helper.getUserType().equals("C", true))
                observeReferrerEligibility()
        } else {
            dataBinding.tvFreeTrialStatus.visibility = View.GONE
            dataBinding.btnUpgradeNow.visibility = View.GONE
        }

        val parentEmail = helper.getParentEmail()
        if (parentEmail.isNotEmpty()) {
            dataBinding.tvParentEmail.text = parentEmail
            dataBinding.tvParentInitials.text = parentEmail.substring(0, 1).toUpperCase()
        }

        contactUsDialog =
            InstructionDialog(requireContext()).apply {
                setContentView(R.layout.dialog_instructions, false)
                title = getString(R.string.text_contact_us)
                message = getString(R.string.txt_contact_info)
                setPositiveButton(
                    R.string.txt_ok,
                    object : InstructionDialog.OnClickListener {
                        override fun onClick() {
                            dismiss()
                        }
                    }
                )
                build()
            }

        // Any exception while reading the arguments leaves invalidSession false, so the screen
        // opens normally.
        arguments?.let { bundle ->
            invalidSession = try {
                val args = ParentalControlFragmentArgs.fromBundle(bundle)
                args.isInvalidSessionLogout
            } catch (e: Exception) {
                false
            }

            if (invalidSession)
                // performClick runs onClick for tvLogout, which shows the confirmation dialog as
                // soon as the view is created.
                dataBinding.tvLogout.performClick()
        }

        // View.setOnScrollChangeListener needs API 23. The initials hide at any scroll offset
        // above 0 and come back only at the very top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dataBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                dataBinding.tvParentInitials.visibility = if (scrollY > 0) View.GONE else View.VISIBLE
                dataBinding.tvParentInitialsBg.visibility = if (scrollY > 0) View.GONE else View.VISIBLE
            }
        }

        Timber.d("debuguid onViewCreated: uid = %s", helper.getAppUid())
        // Hide account related entries for special device models, guest accounts and logged out parents
        if (modelIdream || modelPeepul ||
            helper.getParentEmail().endsWith(AppConstants.GUEST_LOGIN_EMAIL_SUFFIX) ||
            !helper.isLoggedIn())
            dataBinding.run {
                tvParentEmail.visibility = View.GONE
                tvParentInitials.visibility = View.GONE
                tvParentInitialsBg.visibility = View.GONE
                tvLogout.visibility = View.GONE
                tvSubscription.visibility = View.GONE
                // On standard models, guests and logged-out parents still see Change Age. On the
                // flagged models it stays hidden, as it already was.
                tvChangeAge.visibility = if (!modelIdream && !modelPeepul) View.VISIBLE else View.GONE
            }
    }

    override fun onResume() {
        super.onResume()
        // The check runs 100 ms after each resume, on the main thread, so returning from a
        // settings screen also refreshes the warning.
        Handler(Looper.getMainLooper()).postDelayed({
            checkSetupComplete()
        }, 100)
    }

    /**
     * Marks the temporary user as converting, then opens onboarding. If the fragment is detached,
     * context is null and nothing happens.
     */
    private fun finishAndLogin() {
        context?.applicationContext?.also {
            helper.setTempUserConverting(true)
            startActivity(
                Intent(it, OnBoardingActivity::class.java)
            )
        }
    }

    private fun checkSetupComplete() {
        // The delayed runnable may fire after the fragment has detached; context?.also then skips
        // the whole check.
        context?.also {ctx ->
            val uacGranted by lazy { PermissionsUtil.isUserAccessGranted(ctx) }
            val vacGranted = PermissionsUtil.isOverlayAccessGranted(ctx)
            val lockState = helper.getRebootLockState()

            // Every condition must hold: the reboot lock state is set, the app is the default
            // launcher, user access is granted, overlay access is granted (required only on Q and
            // up), and a PIN exists. For example, a Q device without overlay access shows the
            // warning.
            val result = lockState &&
                    HomeUtil.getLauncherType(ctx) == LauncherType.IS_DEFAULT &&
                    uacGranted &&
                    (!DeviceDetector.isQOrUp || vacGranted) &&
                    helper.getLockPin().isNotEmpty()

            // This only ever shows the warning; nothing here hides it again, even after the setup
            // is completed.
            if (!result)
                dataBinding.tvPermissionsWarning.visibility = View.VISIBLE

            // Without a stored PIN there is nothing to change, so the row is hidden.
            if (helper.getLockPin().isEmpty())
                dataBinding.tvChangePassword.visibility = View.GONE
        }
    }

    private fun observeReferrerEligibility() {
        viewModel.getReferrerDetails().observe(viewLifecycleOwner, Observer {
            // A null response or body stops here, and so does a reached limit or a missing code;
            // in each case the refer row stays hidden.
            val body = it?.body ?: return@Observer

            if (body.limitReached || body.code.isNullOrEmpty()) {
                return@Observer
            }

            dataBinding.tvRefer.visibility = View.VISIBLE

            dataBinding.tvRefer.setOnClickListener {
                context?.also { ctx ->
                    val visibility = activity?.window?.decorView?.systemUiVisibility ?: 5894
                    AppUtils.makeReferrerDialog(ctx, body, visibility)
                        .observe(viewLifecycleOwner, Observer { agree ->
                            if (agree) {
                                taskManager.stopService(AppLockService::class.java)
                                helper.setLockState(false)

                                val sendIntent: Intent = Intent().apply {
                                    action = Intent.ACTION_SEND
                                    // The referral code is placed into the promote text through a
                                    // string format argument.
                                    putExtra(Intent.EXTRA_TEXT, getString(R.string.promote_app, body.code))
                                    type = "text/plain"
                                }
                                val shareIntent = Intent.createChooser(sendIntent, null)
                                startActivity(shareIntent)
                            }
                        })
                }
            }
        })
    }

    private fun observeLocalUser() {
        viewModel.fetchLocalUser().observe(this, Observer {
            localUser = it
        })
    }

    /**
     * Logs the event and shows the spinner, then waits for the user list and the tracker stop
     * before resetting state and restarting. The spinner stays up until stopTracker emits.
     */
    private fun handleUserLogout() {
        val userType = helper.getUserType()
        FirebaseEventsUtils.logFirebaseCustomEvent(
            "parent_logged_out", userType, activity?.javaClass?.simpleName ?: "",
            true, context, helper
        )
        dataBinding.waitSpinnerPa.visibility = View.VISIBLE
        val data = viewModel.getAllUsers()

        // Declared as a nullable var so the observer can refer to itself and unregister after the
        // first emission. Later emissions, such as the list changing after removeAllUsersAndApps,
        // then do not rerun logout.
        var usersLiveDataObserver: Observer<List<User>>? = null

        usersLiveDataObserver = Observer {
            // Combos are saved before the users are removed, because the current list is stored
            // with the parent email.
            saveUserDataAndPinBeforeLogout(it)
            usersLiveDataObserver?.apply {
                data.removeObserver(this)
            }
            viewModel.removeAllUsersAndApps()
            // Everything below runs each time stopTracker emits, tied to the fragment lifecycle.
            viewModel.stopTracker().observe(this, Observer {
                dataBinding.waitSpinnerPa.visibility = View.GONE

                taskManager.stopService(AppLockService::class.java)
                taskManager.stopService(ButtonService::class.java)
                taskManager.stopLockAlarmManager()

                // Clear shared preferences
                helper.setShortOnBoardingComplete(false)
                helper.setOnBoardingComplete(false)
                helper.setLoggedIn(false)
                helper.setHaveChildren(false)
                helper.setMissedNotificationPackages(null)
                helper.setLockState(false)
                helper.setAppUid("")
                helper.setShowSystemWallpaper(false)
                helper.enablePikaRecents(false)
                helper.setPikaPikaRunning(false)
                helper.setLockPin("")
                helper.setSecurityAnswer(null)
                helper.setTempAge(-1)

                // The reboot lock state is reset only on Q and up, matching the Q-only overlay
                // check in checkSetupComplete.
                if (DeviceDetector.isQOrUp)
                    helper.setRebootLockState(false)

                activity?.also { homeActivity ->
                    HomeUtil.disablePikaPikaLauncher(homeActivity)

                    // finishAffinity closes this task's activities first. The cold restart then
                    // follows after 2000 ms on very slow devices and 1500 ms otherwise.
                    homeActivity.finishAffinity()
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppUtils.doColdRestartPikaPika(homeActivity, true)
                    }, if (helper.isVerySlowDevice()) 2000 else 1500)
                }
            })
        }

        data.observe(this, usersLiveDataObserver)
    }

    /**
     * Slot 0 always gets the current parent email with the children list. Older combos shift down
     * one slot, and any whose email matches the current parent is skipped so that email is not
     * stored twice. For example, slots A, B, C with a new email D become D, A, B. If the email
     * equals B, they become D, A, C.
     */
    private fun saveUserDataAndPinBeforeLogout(list: List<User>?) {
        // A null or empty list stores nothing and leaves all three slots untouched.
        if (list.isNullOrEmpty()) return

        val combo1 = helper.getUserPinCombination(0)
        val combo2 = helper.getUserPinCombination(1)
        val combo3 = helper.getUserPinCombination(2)
        val newEmail = helper.getParentEmail()

        // The first empty slot decides the branch: 0, 1 or 2 slots filled, or all three filled.
        if (combo1.isEmpty()) {
            // Store logged in user email-pin combination along with the list of children
            helper.storeUserPinCombination(newEmail, list, 0)
        } else if (combo2.isEmpty()) {
            // Store logged in user email-pin combination along with the list of children
            helper.storeUserPinCombination(newEmail, list, 0)
            // Store the combo1 value to combo2
            if (!this.checkUserEmailComboBelongsToEmail(newEmail, combo1)) {
                helper.storeUserPinCombination(combo1, 1)
            }
        } else if (combo3.isEmpty()) {
            // Store logged in user email-pin combination along with the list of children
            helper.storeUserPinCombination(newEmail, list, 0)

            val combo1Email = this.checkUserEmailComboBelongsToEmail(newEmail, combo1)
            val combo2Email = this.checkUserEmailComboBelongsToEmail(newEmail, combo2)

            if (!combo1Email && !combo2Email) {
                // Store the combo1 value to combo2
                // Store the combo2 value to combo3
                helper.storeUserPinCombination(combo1, 1)
                helper.storeUserPinCombination(combo2, 2)
            } else if (combo1Email) {
                // Keep combo2 in the second slot
                helper.storeUserPinCombination(combo2, 1)
            } else if (combo2Email) {
                // Assign combo1 to combo2
                helper.storeUserPinCombination(combo1, 1)
            }
        } else {
            // Store logged in user email-pin combination along with the list of children
            helper.storeUserPinCombination(newEmail, list, 0)

            val combo1Email = this.checkUserEmailComboBelongsToEmail(newEmail, combo1)
            val combo2Email = this.checkUserEmailComboBelongsToEmail(newEmail, combo2)
            val combo3Email = this.checkUserEmailComboBelongsToEmail(newEmail, combo3)

            when {
                // The matching combo is dropped and the other two move up into slots 1 and 2. With
                // no match (else), the oldest combo, combo3, falls off.
                combo1Email -> {
                    helper.storeUserPinCombination(combo2, 1)
                    helper.storeUserPinCombination(combo3, 2)
                }
                combo2Email -> {
                    helper.storeUserPinCombination(combo1, 1)
                    helper.storeUserPinCombination(combo3, 2)
                }
                combo3Email -> {
                    helper.storeUserPinCombination(combo1, 1)
                    helper.storeUserPinCombination(combo2, 2)
                }
                else -> {
                    helper.storeUserPinCombination(combo1, 1)
                    helper.storeUserPinCombination(combo2, 2)
                }
            }
        }
    }

    private fun checkUserEmailComboBelongsToEmail(emailId: String, combo: String): Boolean {
        if (combo.isNotEmpty() && combo.contains(",")) {
            val token = combo.split(",")
            if (token[0].equals(emailId, ignoreCase = true))
                return true
        }

        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                activity?.onBackPressed()
            }

            R.id.tvManageApps -> {
                // Manage Apps, Websites, Safety and Profiles require a login. Otherwise the user
                // sees a toast and is sent to onboarding through finishAndLogin.
                if (helper.isLoggedIn())
                    findNavController().navigate(R.id.parentalControlFragment_to_appManagementFragment)
                else {
                    AppUtils.showPikaPikaToast(context, getString(R.string.please_login_first), Toast.LENGTH_SHORT)
                    finishAndLogin()
                }
            }

            R.id.tvManageWebsites -> {
                if (helper.isLoggedIn())
                    startActivity(
                        Intent(context, WhitelistActivity::class.java)
                            .putExtra("parentMode", true)
                            .putExtra(
                                "uid",
                                if (modelPeepul) helper.getAppUid().substringBefore("_") else helper.getAppUid()
                            )
                    )
                else {
                    AppUtils.showPikaPikaToast(context, getString(R.string.please_login_first), Toast.LENGTH_SHORT)
                    finishAndLogin()
                }
            }

            R.id.childReportCard -> {
                findNavController().navigate(ParentalControlFragmentDirections
                    .parentalControlFragmentToReportCardFragment(localUser?.childAge?.toInt() ?: 6))
            }

            R.id.tvChangePassword -> {
                findNavController().navigate(
                    ParentalControlFragmentDirections
                        .parentalControlFragmentToSelfUnlockFragment(R.id.tvChangePassword)
                )
            }

            R.id.pikaSafety -> {
                if (helper.isLoggedIn())
                    findNavController().navigate(R.id.parentalControlFragment_to_permissionsAccessFragment)
                else {
                    AppUtils.showPikaPikaToast(context, getString(R.string.please_login_first), Toast.LENGTH_SHORT)
                    finishAndLogin()
                }
            }

            R.id.addEditProfile -> {
                if (helper.isLoggedIn())
                    findNavController().navigate(R.id.parentalControlFragment_to_profileSelectionFragment)
                else {
                    AppUtils.showPikaPikaToast(context, getString(R.string.please_login_first), Toast.LENGTH_SHORT)
                    finishAndLogin()
                }
            }

            R.id.tvChangeAge -> {
                val visibility = activity?.window?.decorView?.systemUiVisibility ?: 5894
                // A stored -1 means no age has been chosen, so the dialog starts at "6".
                val age = if (helper.getTempAge() == -1) "6" else helper.getTempAge().toString()
                AppUtils.makeAskAgeDialog(context, visibility, age)
                    .observe(viewLifecycleOwner, Observer {
                        // Only positive ages are saved; null or 0 leaves the stored age unchanged.
                        if (it != null && it > 0)
                            helper.setTempAge(it)
                    })
            }

            R.id.tvContactUs -> {
                contactUsDialog?.show()
            }

            R.id.btnUpgradeNow -> {
                findNavController().navigate(
                    ParentalControlFragmentDirections.parentalControlFragmentToSubscriptionPlansFragment("")
                )
            }

            R.id.tvSubscription -> {
                findNavController().navigate(R.id.parentalControlFragment_to_subscriptionManagementFragment)
            }

            R.id.tvLogout -> {
                context?.also { ctx ->
                    val dialogInterface = DialogInterface.OnClickListener { dialog, which ->
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                // Logout
                                handleUserLogout()
                            }

                            DialogInterface.BUTTON_NEGATIVE -> {
                                dialog.dismiss()

                                if (invalidSession)
                                    findNavController().navigateUp()
                            }
                        }
                    }

                    AlertDialog.Builder(ctx)
                        .setMessage(getString(
                            if (HomeUtil.getLauncherType(ctx) == LauncherType.IS_DEFAULT)
                                R.string.logout_confirmation_home_is_default
                            else R.string.logout_confirmation
                        ))
                        .setPositiveButton(getString(R.string.yes), dialogInterface)
                        .setNegativeButton(getString(R.string.no), dialogInterface)
                        .show()
                }
            }
        }
    }
}
