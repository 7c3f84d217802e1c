/*
 * Lists the kid profiles and handles selecting, adding, editing and deleting them during
 * onboarding or from parental controls. All handlers share the list and the chosen index kept in
 * the view model (users, selectedPosition). The list is loaded and sorted in onViewCreated, and
 * the selection, edit and delete observers registered in onCreate index into it, so the list must
 * be loaded before those events are used. A selection checks the child's session, refreshes tokens
 * and app preferences, and ends in switchProfile. switchProfile stores the chosen child in
 * PreferencesHelper and redraws the list.
 */
package com.selvavo.pikapika.ui.onboarding.profiling

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.databinding.DialogLogoutChildFromOtherDeviceBinding
import com.selvavo.pikapika.databinding.FragmentProfileSelectionBinding
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import javax.inject.Inject

class ProfileSelectionFragment :
    BaseFragment<ProfilingViewModel, FragmentProfileSelectionBinding>(), View.OnClickListener {

    /**
     * Holds the onboarding flags and the currently active child id (appUid) that this screen reads
     * and writes.
     */
    @Inject
    lateinit var helper: PreferencesHelper

    /**
     * Created in setupRecyclerView from onViewCreated; every handler that calls notify on it
     * assumes the view already exists.
     */
    private lateinit var kidProfileAdapter: KidProfileAdapter

    override fun provideViewModelClass(): Class<ProfilingViewModel> {
        return ProfilingViewModel::class.java
    }

    override fun provideViewModelClassFromActivity(): Class<ProfilingViewModel>? {
        return ProfilingViewModel::class.java
    }

    override fun provideLayout(): Int {
        return R.layout.fragment_profile_selection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // pos is an index into viewModel.users. Picking the profile that is already selected does
        // nothing, so no session check or token refresh repeats for it.
        viewModel.onProfileSelected.observe(this) { pos ->
            if (pos == viewModel.selectedPosition) return@observe
            dataBinding.waitSpinnerPa.visibility = View.VISIBLE
            viewModel.users?.let { users ->
                val user = users[pos]
                // The session status decides the path. 200 refreshes tokens and switches. 910 asks
                // the parent to log the child out elsewhere. 404 shows a network dialog. Any other
                // status hides the spinner and shows a short generic toast.
                viewModel.validateUserSession(user.userId, null).observe(this) {
                    when(it) {
                        200 -> {
                            // In this branch the token response's status is not inspected;
                            // switching continues whenever a value arrives.
                            viewModel.updateTokensOfChild(user).observe(this) {
                                continueUserSwitchingProcess(user, pos)
                            }
                        }
                        // The child is still logged in on another device
                        910 -> {
                            dataBinding.waitSpinnerPa.visibility = View.GONE

                            context?.let { ctx ->
                                val builder = AlertDialog.Builder(ctx).setCancelable(false)
                                val parentDialogBinding =
                                    DialogLogoutChildFromOtherDeviceBinding.inflate(layoutInflater, null, false)
                                val dialog = builder.setView(parentDialogBinding.root).create()
                                dialog.window?.setBackgroundDrawable(ctx.resources.getDrawable(R.drawable.no_internet_bg, null))
                                parentDialogBinding.btnAbort.setOnClickListener { dialog.dismiss() }
                                parentDialogBinding.btnAgree.setOnClickListener {
                                    dataBinding.waitSpinnerPa.visibility = View.VISIBLE
                                    // The Agree path checks the token response. 404 and other
                                    // failures only show a toast. Success fetches the parent app
                                    // list, stores it as this child's UserAppPreferences, and only
                                    // then continues switching. The dialog closes after any
                                    // response.
                                    viewModel.updateTokensOfChild(user).observe(this) {
                                        if (it.statusCode != 200) {
                                            if (it.statusCode == 404) {
                                                dataBinding.waitSpinnerPa.visibility = View.GONE
                                                val message = getString(R.string.error_network_not_found)
                                                AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
                                            } else {
                                                dataBinding.waitSpinnerPa.visibility = View.GONE
                                                val message = getString(R.string.error_some_random_error)
                                                AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
                                            }
                                        } else {
                                            viewModel.fetchParentAppList(user.userId).observe(this) {
                                                viewModel.setUserAppPreferences(UserAppPreferences(user.userId, it)).observe(this) {
                                                    continueUserSwitchingProcess(user, pos)
                                                }
                                            }
                                        }
                                        dialog.dismiss()
                                    }
                                }
                                dialog.show()
                            }
                        }
                        404 -> {
                            dataBinding.waitSpinnerPa.visibility = View.GONE
                            val message = getString(R.string.user_switch_error_internet)
                            // The current system UI visibility flags are passed to the dialog. The
                            // fixed value is the fallback when no activity window is available.
                            val vis = activity?.window?.decorView?.systemUiVisibility ?: 5894
                            AppUtils.showNetworkErrorDialog(context, message, null, vis)
                        }
                        else -> {
                            dataBinding.waitSpinnerPa.visibility = View.GONE
                            val message = getString(R.string.error_some_random_error)
                            AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_SHORT)
                        }
                    }
                }
            }
        }

        // it is the new profile's user id. switchUser is called with newProfile true, so it also
        // uploads app preferences. The extra fetch here removes all of this fragment's observers
        // from its LiveData after the first value.
        viewModel.onNewProfileCreated.observe(this) {
            switchUser(it, true).also { _ ->
                val freshList = viewModel.fetchParentAppList(it)
                freshList.observe(this) {
                    freshList.removeObservers(this)
                }
            }
        }

        viewModel.onProfileEdited.observe(this) {
            // The edit path passes 1 to the profiling screen, while both create paths in onClick
            // pass 0.
            findNavController().navigate(ProfileSelectionFragmentDirections.profileSelectionFragmentToKidProfilingFragment(1))
        }

        // it is the deleted row's position. The remote profile is removed only if the session
        // check returns 200. A 910 status means the child is logged in elsewhere, and deletion is
        // refused with a message.
        viewModel.onProfileDeleted.observe(this) {
            dataBinding.waitSpinnerPa.visibility = View.VISIBLE
            viewModel.users?.get(it)?.let { user ->
                viewModel.validateUserSession(user.userId, null).observe(this) { status ->
                    when(status) {
                        200 -> {
                            viewModel.removeRemoteProfile(user).observe(this) { response ->
                                when {
                                    // The local copy is removed and the row animated out only when
                                    // the server returns 200 with body true. Any other response
                                    // leaves the list unchanged.
                                    response.statusCode == 200 && response.body == true -> {
                                        viewModel.removeLocalProfile(user)
                                        kidProfileAdapter.notifyItemRemoved(it)
                                    }
                                    response.statusCode == 404 -> {
                                        val message = getString(R.string.error_network_not_found)
                                        AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
                                    }
                                    else -> {
                                        val message = getString(R.string.error_some_random_error)
                                        AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
                                    }
                                }
                                dataBinding.waitSpinnerPa.visibility = View.GONE
                            }
                        }
                        404 -> {
                            dataBinding.waitSpinnerPa.visibility = View.GONE
                            val message = getString(R.string.error_network_not_found)
                            AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
                        }
                        // The child is still logged in on another device
                        910 -> {
                            dataBinding.waitSpinnerPa.visibility = View.GONE
                            val message = getString(R.string.error_logged_in_cannot_delete)
                            AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
                        }
                        else -> {
                            dataBinding.waitSpinnerPa.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // The selection-screen event is logged only once full onboarding is complete, that is,
        // when this screen is opened from parental controls.
        if (helper.isOnBoardingComplete) {
            FirebaseEventsUtils.logFirebaseCustomEvent(
                "open_child_selection_from_pcf",
                helper.userType,
                activity?.javaClass?.simpleName ?: "", true,
                context,
                helper
            )
        }
    }

    /**
     * When full onboarding is complete, the child's app preferences are fetched and updated before
     * switching. Otherwise the profile is marked selected locally and nothing is fetched.
     */
    private fun continueUserSwitchingProcess(selectedProfile: User, pos: Int) {
        dataBinding.waitSpinnerPa.visibility = View.VISIBLE
        println("switching user profile ${selectedProfile.userId}")
        if (helper.isOnBoardingComplete) {
            println("debugapps PSF fetching and updating apps because user is switching")
            viewModel.fetchAndUpdateUserAppPreferences(selectedProfile.userId).observe(this) { it ->
                dataBinding.waitSpinnerPa.visibility = View.GONE
                // Statuses 200 and 912 both count as success and go on to switchUser, which hides
                // the spinner again once the app list arrives. 404, 910, 500 and 911 show a toast.
                // Any other status only leaves the spinner hidden.
                when (it.statusCode) {
                    200, 912 -> {
                        dataBinding.waitSpinnerPa.visibility = View.VISIBLE
                        switchUser(selectedProfile.userId, false)
                    }
                    404 -> {
                        val message = getString(R.string.error_network_not_found)
                        AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
                    }
                    910 -> {
                        val message = getString(R.string.error_invalid_session)
                        AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
                    }
                    500, 911 -> {
                        val message = getString(R.string.error_some_random_error)
                        AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
                    }
                }
            }
        } else {
            dataBinding.waitSpinnerPa.visibility = View.GONE
            switchProfile(selectedProfile, pos)
        }
    }

    /**
     * Each time the parent app list emits, the profile with userId is looked up and selected. For
     * example, users [A, B, C] with userId B gives index 1 and switchProfile(B, 1). If the id is
     * not in the list, nothing is selected. App preferences are uploaded with the fetched list
     * only for a newly created profile.
     */
    private fun switchUser(userId: String, newProfile: Boolean) {
        val freshAppList = viewModel.fetchParentAppList(userId)
        freshAppList.observe(this) {
            dataBinding.waitSpinnerPa.visibility = View.GONE
            val ind = findPositionInListFor(userId)
            if (ind != -1) {
                val profile = viewModel.users?.let { users -> users[ind] }
                profile?.let {
                    switchProfile(it, ind)
                }
            }
            if (newProfile) {
                println("debugapps PSF uploading app prefs because user switched or created")
                viewModel.setUserAppPreferences(UserAppPreferences(userId, it))
            }
        }
    }

    /**
     * A linear scan that returns the index of the first user with a matching id. It returns -1
     * when users is null or no id matches.
     */
    private fun findPositionInListFor(userId: String): Int {
        viewModel.users?.forEach {
            if (it.userId == userId) {
                return viewModel.users!!.indexOf(it)
            }
        }
        return -1
    }

    /**
     * The selected position drives the Next button and the per-row selected flags. After the loop,
     * only the row at position has selected set to true. Every row may change, so the whole
     * adapter is refreshed.
     */
    private fun switchProfile(profile: User, position: Int) {
        viewModel.selectedPosition = position
        dataBinding.btnNext.isEnabled = viewModel.selectedPosition > -1
        helper.appUid = profile.userId
        // The system wallpaper is shown only when the parsed child age is above 5. A parsed age of
        // 6 gives true, and 5 gives false.
        helper.showSystemWallpaper =
                    AppUtils.getAgeIntFromString(profile.childAge) > 5
        viewModel.users?.let { users ->
            for (i in users.indices) {
                users[i].selected = (viewModel.selectedPosition == i)
            }
        }
        kidProfileAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The selection is reset on every view creation, so Next stays disabled until the loaded
        // list or a tap selects a profile.
        dataBinding.btnNext.isEnabled = false
        viewModel.selectedPosition = -1
        dataBinding.btnAddProfile.setOnClickListener(this)
        dataBinding.tvAddProfile.setOnClickListener(this)
        // Next works only before both full and short onboarding are complete; in every other case
        // it is hidden.
        if (!helper.isOnBoardingComplete) {
            if (!helper.isShortOnBoardingComplete) {
                dataBinding.btnNext.setOnClickListener(this)
            } else {
                dataBinding.btnNext.visibility = View.GONE
            }
        } else {
            dataBinding.btnNext.visibility = View.GONE
        }
        dataBinding.btnBack.setOnClickListener(this)

        setupRecyclerView()
        // Observed with the view lifecycle, so a recreated view gets the latest list again. The
        // list is sorted with User.UserComparator and copied into a mutable list. The row whose id
        // equals helper.appUid is marked selected and its index stored. With no match,
        // selectedPosition stays -1 and Next stays disabled.
        viewModel.getAllUsers().observe(viewLifecycleOwner) {
            viewModel.users = it?.sortedWith(User.UserComparator())?.toMutableList()
            viewModel.users?.let { users ->
                viewModel.users?.forEach { user ->
                    if (user.userId == helper.appUid) {
                        user.selected = true
                        viewModel.selectedPosition = users.indexOf(user)
                    }
                }
            }
            dataBinding.btnNext.isEnabled = viewModel.selectedPosition > -1
            kidProfileAdapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        kidProfileAdapter = KidProfileAdapter(viewModel)
        dataBinding.rvKidProfileList.adapter = kidProfileAdapter
        dataBinding.rvKidProfileList.layoutManager =
            LinearLayoutManager(
                dataBinding.rvKidProfileList.context,
                LinearLayoutManager.VERTICAL, false
            )
        // Without an item animator, the full refresh on each selection change redraws rows without
        // change animations.
        dataBinding.rvKidProfileList.itemAnimator = null
    }

    /**
     * Marks short onboarding as done, removes the current task and starts the launcher activity in
     * a new task.
     */
    private fun finishAndLaunchKidsShell() {
        helper.isShortOnBoardingComplete = true
        activity?.let {
            it.finishAndRemoveTask()
            val intent = Intent(it, FakeLauncherActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 128 is handled here. Setup continues whether or not storage permission
        // was granted; a refusal only adds a toast.
        if (requestCode == 128) {
            if (!viewModel.isStoragePermissionGranted(context)) {
                val message = getString(R.string.wallpaper_storage_perm_error)
                AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_LONG)
            }
            continueSetupAfterStoragePermissionProcessed()
        }
    }

    /**
     * Does nothing unless short onboarding is enabled. Both the granted-permission path and the
     * permission-result callback end here.
     */
    private fun continueSetupAfterStoragePermissionProcessed() {
        if (helper.isShortOnBoardingEnabled) {
            finishAndLaunchKidsShell()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> { findNavController().navigateUp() }
            R.id.btnAddProfile, R.id.tvAddProfile -> {
                // At most 4 profiles can be created. A null list counts as 0, so adding is
                // allowed.
                if ((viewModel.users?.size
                        ?: 0) >= 4
                ) {
                    val message = getString(R.string.max_child_error)
                    AppUtils.showPikaPikaToast(context, message, Toast.LENGTH_SHORT)
                } else {
                    viewModel.resetFields()
                    findNavController().navigate(ProfileSelectionFragmentDirections.profileSelectionFragmentToKidProfilingFragment(0))
                }
            }
            R.id.btnNext -> {
                // With no profiles, Next goes straight to creating one. Otherwise the behaviour
                // depends on the hosting activity: parental controls just go back, and onboarding
                // logs an event and continues setup.
                if (viewModel.users.isNullOrEmpty()) {
                    findNavController().navigate(ProfileSelectionFragmentDirections.profileSelectionFragmentToKidProfilingFragment(0))
                } else if (requireActivity() is ParentalControlActivity) {
                    findNavController().navigateUp()
                } else if (requireActivity() is OnBoardingActivity) {
                    FirebaseEventsUtils.logFirebaseCustomEvent(
                        "onboarding_child_selected",
                        helper.userType,
                        activity?.javaClass?.simpleName ?: "", true,
                        activity,
                        helper
                    )
                    // In short onboarding, storage permission is requested only if it is missing,
                    // and the result comes back through onRequestPermissionsResult. Without short
                    // onboarding, the app lock screen is next.
                    if (helper.isShortOnBoardingEnabled) {
                        if (viewModel.isStoragePermissionGranted(context))
                            continueSetupAfterStoragePermissionProcessed()
                        else
                            viewModel.askForStoragePermissionIfNeeded(this)
                    } else {
                        findNavController().navigate(R.id.profileSelectionFragment_to_appLockFragment)
                    }
                }
            }
        }
    }
}
