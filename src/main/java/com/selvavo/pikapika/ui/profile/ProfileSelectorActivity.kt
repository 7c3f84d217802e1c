/*
 * Shows the kid profiles in a horizontal list and switches which one is active on the device. The
 * profile whose id matches the stored app uid is marked selected. Tapping another profile first
 * validates its session. A 910 reply opens a dialog that can update the child's tokens, load the
 * parent app list and save it as app preferences before switching. Every path that switches
 * fetches and updates that profile's app preferences, then writes the uid and wallpaper flag to
 * preferences and reselects it in the list. Next hands off to home handling and closes;
 * multi-finger touches are dropped.
 */
package com.selvavo.pikapika.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.databinding.ActivityProfileSelectorBinding
import com.selvavo.pikapika.databinding.DialogLogoutChildFromOtherDeviceBinding
import com.selvavo.pikapika.ui.base.BaseActivity
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.utils.AppConstants
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.HomeUtil
import javax.inject.Inject

class ProfileSelectorActivity :
    BaseActivity<ProfileSelectorViewModel, ActivityProfileSelectorBinding>(),
    View.OnClickListener {

    /**
     * appUid here decides which profile counts as active: both observers and onResume read it, and
     * only switchUser writes it.
     */
    @Inject
    lateinit var helper: PreferencesHelper
    /**
     * Built in setupRecyclerView, which onCreate calls before registering the observers that call
     * notifyDataSetChanged on it.
     */
    private lateinit var profileSelectorAdapter: ProfileSelectorAdapter


    override fun provideLayout(): Int = R.layout.activity_profile_selector

    override fun provideViewModelClass(): Class<ProfileSelectorViewModel> {
        return ProfileSelectorViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnParentalControl.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        setupRecyclerView()

        //observe for list of kid profiles
        viewModel.allUsers.observe(this, object : Observer<List<User>?> {
            override fun onChanged(allUsers: List<User>?) {
                // Sorting with User.UserComparator fixes the order that adapter positions refer
                // to, and onProfileSelected and switchUser index into this same list. A null
                // emission leaves users null. Only the user matching appUid is flagged here; other
                // users keep whatever selected value they arrive with until onResume or switchUser
                // resets them.
                viewModel.users = allUsers?.sortedWith(User.UserComparator())?.toMutableList()
                println("number of users: ${viewModel.users}")
                viewModel.users?.forEach { user ->
                    if (user.userId == helper.appUid) {
                        user.selected = true
                    }
                }
                profileSelectorAdapter.notifyDataSetChanged()
            }
        })

        // The emitted position is an index into viewModel.users and is force-unwrapped. Tapping
        // the already active profile returns before the spinner is shown.
        viewModel.onProfileSelected.observe(this, object : Observer<Int?> {
            override fun onChanged(position: Int?) {
                //do nothing, if appUId == current user's userId
                if(helper.appUid == viewModel.users?.get(position!!)?.userId) return

                binding.waitSpinnerPa.visibility = View.VISIBLE


                // Routes on the session check's status code. 200 switches at once, 910 asks before
                // logging the child out of another device, and 404 shows a network toast. Any
                // other code only hides the spinner.
                viewModel.users?.get(position!!)?.let {selectedProfile ->
                    viewModel.validateUserSession(selectedProfile.userId, null).observe(this@ProfileSelectorActivity) {

                        when(it){

                            200 -> {
                                // proceed with profile switching
                                continueUserSwitchingProcess(selectedProfile, position)
                            }

                            // Because the dialog is not cancelable, it closes only through Abort
                            // or Agree, or after the token update replies. The spinner is already
                            // hidden, so Abort leaves the screen idle with the profile unchanged.
                            910 -> {
                                binding.waitSpinnerPa.visibility = View.GONE
                                // show dialog
                                val builder = DialogLogoutChildFromOtherDeviceBinding.inflate(
                                    layoutInflater, null, false
                                )
                                val alertDialog = AlertDialog.Builder(this@ProfileSelectorActivity)
                                    .setCancelable(false)
                                    .setView(builder.root)
                                    .create()

                                alertDialog.window?.setBackgroundDrawable(
                                    resources.getDrawable(
                                        R.drawable.no_internet_bg,
                                        null
                                    )
                                )

                                builder.btnAbort.setOnClickListener {
                                    alertDialog.dismiss()
                                }

                                // Agree chains three requests, each observed as new LiveData on
                                // this activity: a token update, then on 200 the parent app list
                                // for the child, then saving those apps as the child's
                                // UserAppPreferences. Only after the save emits does switching
                                // continue.
                                builder.btnAgree.setOnClickListener {
                                    binding.waitSpinnerPa.visibility = View.VISIBLE
                                    // update tokens of logged in child from other device
                                    viewModel.updateTokensOfChild(selectedProfile).observe(this@ProfileSelectorActivity){response ->

                                        when (response.statusCode) {
                                            200 -> {
                                                // user logged out successfully
                                                viewModel.fetchParentAppList(selectedProfile.userId)
                                                    .observe(this@ProfileSelectorActivity) {parentApps ->
                                                        viewModel.setUserAppPreferences(
                                                            UserAppPreferences(
                                                                selectedProfile.userId,
                                                                parentApps
                                                            )
                                                        )
                                                            .observe(this@ProfileSelectorActivity) {
                                                                // proceed with profile switching
                                                                continueUserSwitchingProcess(selectedProfile, position)
                                                            }

                                                    }

                                            }

                                            404 -> {
                                                binding.waitSpinnerPa.visibility = View.GONE
                                                AppUtils.showPikaPikaToast(
                                                    context = this@ProfileSelectorActivity,
                                                    message = getString(R.string.error_network_not_found),
                                                    duration = 1
                                                )
                                            }

                                            else -> {
                                                binding.waitSpinnerPa.visibility = View.GONE
                                                AppUtils.showPikaPikaToast(
                                                    context = this@ProfileSelectorActivity,
                                                    message = getString(R.string.error_some_random_error),
                                                    duration = 1
                                                )

                                            }

                                        }
                                        // Runs for every status code. On 200 the dialog closes
                                        // while the chained requests are still pending, and the
                                        // spinner stays visible until continueUserSwitchingProcess
                                        // gets its result.
                                        alertDialog.dismiss()

                                    }
                                }
                                alertDialog.show()
                            }

                            404 -> {
                                binding.waitSpinnerPa.visibility = View.GONE
                                // network not found
                                AppUtils.showPikaPikaToast(
                                    context = applicationContext,
                                    message = getString(R.string.error_network_not_found),
                                    duration = 1
                                )
                            }

                            else -> {
                                binding.waitSpinnerPa.visibility = View.GONE
                            }
                        }

                    }
                }
            }
        })
    }

    /**
     * Shows the spinner and hides it once the app preference update replies, whatever the outcome.
     * Both 200 and 912 lead to switchUser. 404, 500 or 911, and 910 each show a different toast
     * and leave the active profile unchanged. Any other code does nothing beyond hiding the
     * spinner.
     */
    fun continueUserSwitchingProcess(
        selectedProfile: User,
        position: Int
    ) {
        // fetch the user apps
        binding.waitSpinnerPa.visibility = View.VISIBLE
        println("switching user profile ${selectedProfile.userId}")
        println("debugapps PSF fetching and updating apps because user is switching")
        viewModel.fetchAndUpdateUserAppPreferences(selectedProfile.userId)
            .observe(this@ProfileSelectorActivity) {
                binding.waitSpinnerPa.visibility = View.GONE

                when (it.statusCode) {
                    200 -> {
                        switchUser(selectedProfile, position)
                    }

                    404 -> {
                        // network not found
                        AppUtils.showPikaPikaToast(
                            context = this,
                            message = getString(R.string.error_network_not_found),
                            duration = 1
                        )
                    }

                    500, 911 -> {
                        // random error
                        AppUtils.showPikaPikaToast(
                            context = this,
                            message = getString(R.string.error_some_random_error),
                            duration = 1
                        )
                    }

                    910 -> {
                        // logged in from another device
                        AppUtils.showPikaPikaToast(
                            context = this,
                            message = getString(R.string.error_invalid_session),
                            duration = 1
                        )
                    }

                    912 -> {
                        // switch user
                        switchUser(selectedProfile, position)
                    }
                }
            }
    }


    /**
     * Re-derives every flag from appUid, clearing stale selections as well as setting the current
     * one, so the list matches the stored uid each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.users?.forEach { user ->
            user.selected = user.userId == helper.appUid
        }
        profileSelectorAdapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        profileSelectorAdapter = ProfileSelectorAdapter(viewModel)
        binding.rvKidProfileList.apply {
            adapter = profileSelectorAdapter
            // Uses a horizontal, non-reversed layout and no item animations.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
        }
    }

    /**
     * The order matters: appUid is saved before the list is refreshed, so onResume and the next
     * tap both compare against the new profile.
     */
    private fun switchUser(profile: User, position: Int) {
        helper.appUid = profile.userId

        // Takes the number returned by getAgeIntFromString for childAge. The flag is true when
        // that number is at least MIN_CHILD_AGE_FOR_SYSTEM_WALL, so an age exactly equal to the
        // minimum turns it on.
        helper.showSystemWallpaper = AppUtils.getAgeIntFromString(profile.childAge) >= AppConstants.MIN_CHILD_AGE_FOR_SYSTEM_WALL

        val allUsers = viewModel.users
        allUsers?.let {
            // Marks exactly one row, the tapped position, and clears the others. For example,
            // position 2 in a list of four leaves only index 2 selected.
            for (x in 0 until allUsers.size) {
                allUsers[x].selected = position == x
            }
        }
        profileSelectorAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btnParentalControl -> {
                launchParentalControl()
            }
            R.id.btnNext -> {
                openLauncherActivity()
            }
        }
    }

    /**
     * Passes the button's own view id under FRAGMENT_ID for ParentalControlActivity to read.
     */
    private fun launchParentalControl() {
        startActivity(
            Intent(
                applicationContext,
                ParentalControlActivity::class.java
            ).putExtra(
                "FRAGMENT_ID",
                R.id.btnParentalControl
            )
        )
    }

    /**
     * Passes the stored rebootLockState to HomeUtil, then closes this screen with a fade instead
     * of the default transition.
     */
    private fun openLauncherActivity() {

        HomeUtil.handleHomeButton(applicationContext, helper.rebootLockState)

        finish()
        overridePendingTransition(
            android.R.anim.fade_in, android.R.anim.fade_out
        )

    }

    /**
     * Events with more than one pointer are not dispatched to the view hierarchy and are reported
     * as unhandled, so multi-finger gestures never reach the list or buttons. Null events and
     * single-pointer events pass through normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (ev == null || ev.pointerCount <= 1) super.dispatchTouchEvent(ev) else false
    }
}
