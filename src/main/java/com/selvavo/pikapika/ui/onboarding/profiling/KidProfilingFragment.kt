/*
 * Collects a child's name and age to create or edit a profile, sends it through
 * ProfilingViewModel, and picks the next screen from the response status code. onViewCreated links
 * the age picker to viewModel.childAge, reads purpose from the navigation arguments and, in edit
 * mode, fills the fields in from the stored user. purpose has to be set before that edit-or-create
 * branch reads it. On a valid Next tap, onClick calls createOrUpdateChild and handles the result.
 * A new user then either finishes into FakeLauncherActivity (short onboarding, after the storage
 * permission step) or goes on to the app lock screen, and other purposes pop back.
 */
package com.selvavo.pikapika.ui.onboarding.profiling

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.databinding.FragmentKidProfilingBinding
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.widgets.horizontalpicker.HorizontalPicker
import com.selvavo.pikapika.widgets.horizontalpicker.PickerLayoutManager
import java.net.HttpURLConnection
import java.util.UUID
import javax.inject.Inject

class KidProfilingFragment : BaseFragment<ProfilingViewModel, FragmentKidProfilingBinding>(),
    View.OnClickListener {

    /**
     * Set in onViewCreated; being lateinit, reading it before then throws.
     */
    private lateinit var agePicker: HorizontalPicker

    @Inject
    lateinit var extractor: ApkInfoExtractor

    @Inject
    lateinit var helper: PreferencesHelper

    override fun provideViewModelClass(): Class<ProfilingViewModel> = ProfilingViewModel::class.java

    override fun provideViewModelClassFromActivity(): Class<ProfilingViewModel> =
        ProfilingViewModel::class.java

    override fun provideLayout() = R.layout.fragment_kid_profiling

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.viewModel = viewModel
        dataBinding.btnProfilingNext.setOnClickListener(this)
        dataBinding.btnBack.setOnClickListener(this)

        // Ages are the strings "1" to "16", so childAge and setValue both work with text such as
        // "5".
        agePicker = HorizontalPicker(
            dataBinding.rvChildAgePicker,
            (1..16).map { it.toString() },
            requireContext()
        )

        // With no arguments, purpose keeps whatever value the view model already holds.
        arguments?.let {
            val args = KidProfilingFragmentArgs.fromBundle(it)
            viewModel.purpose = args.purpose
        }

        // Each value the picker reports replaces childAge, so the view model always holds the
        // latest choice as text.
        agePicker.pickerLayoutManager.setOnValueChangeListener(object : PickerLayoutManager.OnValueChangeListener {
                override fun selectedValue(value: String) {
                   viewModel.childAge = value
                }
           })

        // set parent email based on user info in session if any
        if(viewModel.users?.any() == true) {
            // The parent email comes from the first stored user, so a profile saved from here
            // carries that user's parentEmail.
            viewModel.profilingFields?.parentEmail = viewModel.users?.first()?.parentEmail
        }

        dataBinding.rvChildAgePicker.isEnabled = false

        if (viewModel.purpose == PURPOSE_EDIT_PROFILE) {
            dataBinding.btnProfilingNext.text = getString(R.string.text_done)
            // Edit mode reads the user at profileToEditPosition; if that user has no age, the
            // picker keeps the value it already has.
            val user = viewModel.users?.get(viewModel.profileToEditPosition)
            viewModel.profilingFields?.childName = user?.childName
            if (user != null && user.childAge != null) {
                viewModel.childAge = user.childAge!!
                agePicker.setValue(user.childAge!!)
            }
        } else {
            // Only an empty childAge is replaced, so an age picked earlier survives a rebuilt view
            // for as long as the view model lives.
            if (viewModel.childAge.isEmpty()) {
                viewModel.childAge = DEFAULT_CHILD_AGE
                agePicker.setValue(DEFAULT_CHILD_AGE)
            }
        }


        // The observer is tied to viewLifecycleOwner, so it is removed with the view.
        viewModel.profilingFields?.nameErrorState?.observe(viewLifecycleOwner) {
            dataBinding.etChildName.error = if (it) getString(R.string.error_child_name) else null
        }
    }

    private fun finishAndLaunchKidsShell() {
        // The flag is set before the task ends so that the launcher starts with short onboarding
        // already marked complete.
        helper.isShortOnBoardingComplete = true
        activity?.let { ctx ->
            ctx.finishAndRemoveTask()
            val intent = Intent(ctx, FakeLauncherActivity::class.java)
            // NEW_TASK puts the launcher in a fresh task rather than the one just removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 128 is handled here. Setup goes on whether or not the permission was
        // granted, with a long toast when it was not.
        if (requestCode == 128) {
            if (!viewModel.isStoragePermissionGranted(context)) {
                val errMsg = getString(R.string.wallpaper_storage_perm_error)
                AppUtils.showPikaPikaToast(context, errMsg, Toast.LENGTH_LONG)
            }

            continueSetupAfterStoragePermissionProcessed()
        }
    }

    private fun continueSetupAfterStoragePermissionProcessed() {
        // Outside short onboarding this does nothing and the user stays on this screen.
        if (helper.isShortOnBoardingEnabled) {
            finishAndLaunchKidsShell()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnProfilingNext -> {
                // Invalid fields stop here: nothing is sent and the spinner stays hidden.
                if (viewModel.profilingFields?.isProfileValid() == true) {
                    dataBinding.waitSpinnerPa.visibility = View.VISIBLE

                    // Both the create purpose and the new-user purpose add a child; edit updates
                    // the existing one.
                    val creationMode =
                        viewModel.purpose == PURPOSE_CREATE_PROFILE ||
                        viewModel.purpose == PURPOSE_NEW_USER

                    // A 32-character id (a 36-character UUID minus its 4 dashes) is made on every
                    // tap, but it only becomes appUid after a successful creation.
                    val userId: String =  UUID.randomUUID().toString().replace("-", "")

                    viewModel.createOrUpdateChild(creationMode, userId).observe(
                        this
                    ) { response ->
                        dataBinding.waitSpinnerPa.visibility = View.GONE
                        println("debugedit scode = " + response.statusCode)
                        // The spinner has already been hidden for every response, and a status
                        // code with no branch below shows nothing at all.
                        when (response.statusCode) {

                            // Request success
                            HttpURLConnection.HTTP_OK -> {
                                // An edit leaves haveChildren and appUid as they are.
                                if (creationMode) {
                                    helper.setHaveChildren(true)
                                       helper.appUid = userId
                                }

                                // The local copy is written only after the server answers OK.
                                viewModel.saveUserToLocalDatabase(creationMode)


                                if (viewModel.purpose == PURPOSE_NEW_USER) {
                                    FirebaseEventsUtils.logFirebaseCustomEvent(
                                        "onboarding_child_selected",
                                        helper.userType,
                                        activity?.javaClass?.simpleName ?: "",
                                        true,
                                        activity,
                                        helper
                                    )

                                    if(helper.isShortOnBoardingEnabled) {
                                        if (viewModel.isStoragePermissionGranted(context)) {
                                            continueSetupAfterStoragePermissionProcessed()
                                        } else {
                                            // The permission answer arrives in
                                            // onRequestPermissionsResult, which resumes setup from
                                            // there.
                                            viewModel.askForStoragePermissionIfNeeded(this)
                                        }
                                    } else {
                                        findNavController().navigate(R.id.kidProfilingFragment_to_appLockFragment)
                                    }
                                } else {
                                    // For purposes other than new user, a creation after full
                                    // onboarding reports the stored appUid to onNewProfileCreated,
                                    // and then the screen pops back.
                                    if (creationMode && helper.isOnBoardingComplete) {
                                        viewModel.onNewProfileCreated(helper.appUid)
                                    } else if (creationMode && helper.isShortOnBoardingComplete && helper.isShortOnBoardingEnabled) {
                                        // After short onboarding this goes back and returns early,
                                        // so popBackStack below is skipped.
                                        activity?.onBackPressed()
                                        return@observe
                                    }

                                    findNavController().popBackStack()
                                }
                            }

                            // Client side error
                            HttpURLConnection.HTTP_BAD_REQUEST -> {
                                val headers = response.headers
                                // Only this exact header value produces a message; every other 400
                                // response shows nothing.
                                if (headers != null && headers.isNotEmpty() && headers.containsKey("error") && headers["error"] == "child limit reached !") {
                                    val errMsg = getString(R.string.max_child_error)
                                    AppUtils.showPikaPikaToast(
                                        context,
                                        errMsg,
                                        Toast.LENGTH_SHORT
                                    )
                                }
                            }

                            //invalid session
                            910 -> {
                                val errMsg = getString(R.string.error_invalid_session_edit_child)
                                AppUtils.showPikaPikaToast(context, errMsg, Toast.LENGTH_LONG)
                            }

                            // Server side error
                            HttpURLConnection.HTTP_INTERNAL_ERROR, 911 -> {
                                val errMsg = getString(R.string.error_some_random_error)
                                AppUtils.showPikaPikaToast(context, errMsg, Toast.LENGTH_LONG)
                            }

                            HttpURLConnection.HTTP_NOT_FOUND -> {
                                val errMsg = getString(R.string.error_network_not_found)
                                AppUtils.showPikaPikaToast(context, errMsg, Toast.LENGTH_LONG)
                            }
                        }
                    }
                }
            }

                R.id.btnBack -> {
                    activity?.onBackPressed()
                }
            }
        }

    companion object {
        private const val DEFAULT_CHILD_AGE = "5"

        const val PURPOSE_CREATE_PROFILE = 0
        const val PURPOSE_EDIT_PROFILE = 1
        const val PURPOSE_NEW_USER = 3
    }
}
