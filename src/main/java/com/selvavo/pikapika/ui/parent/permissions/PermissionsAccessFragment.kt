/*
 * Runs the parent screen where device permissions and protection switches are turned on, and
 * stores device identity values for a few special device models. onCreate derives three model
 * flags from the stored model string. These flags then decide which views onViewCreated shows and
 * which ids storeDataAndShowDialog writes. LiveData observers on ParentalControlViewModel open
 * instruction dialogs and write the user's choices back to the view model and to
 * PreferencesHelper, which holds the shared persisted state. Any activity launched for a result
 * first stops the lock service. onActivityResult then re-reads the granted access, updates the
 * view model and restarts the lock service when the conditions hold.
 */
package com.selvavo.pikapika.ui.parent.permissions

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.selvavo.pikapika.BuildConfig
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.UserAppPreferences
import com.selvavo.pikapika.databinding.FragmentPermissionAccessBinding
import com.selvavo.pikapika.databinding.PermissionsDialogBinding
import com.selvavo.pikapika.services.AppLockService
import com.selvavo.pikapika.services.BackgroundTaskManager
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.parent.ParentalControlViewModel
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.DeviceDetector
import com.selvavo.pikapika.utils.FirebaseEventsUtils
import com.selvavo.pikapika.utils.HomeUtil
import com.selvavo.pikapika.utils.LauncherType
import com.selvavo.pikapika.utils.PermissionInstructionsUtil
import com.selvavo.pikapika.utils.PermissionsUtil
import com.selvavo.pikapika.widgets.toaster.CustomToaster
import javax.inject.Inject
import timber.log.Timber

/**
 * Screen fragment bound to ParentalControlViewModel and the permission access layout; helper and
 * taskManager are injected and must be set before onCreate reads helper.model.
 */
class PermissionsAccessFragment : BaseFragment<ParentalControlViewModel, FragmentPermissionAccessBinding>() {

    @Inject
    lateinit var helper: PreferencesHelper

    /**
     * The three model flags stay false until onCreate assigns them, so anything that reads them
     * must run after onCreate.
     */
    private var modelAdvance = false
    private var modelIdream = false
    private var modelPeepul = false

    @Inject
    lateinit var taskManager: BackgroundTaskManager

    /**
     * Request code that onRequestPermissionsResult matches to decide whether the phone state
     * result should trigger storeDataAndShowDialog.
     */
    private val phonePermissionReqCode = 134

    override fun provideViewModelClass() = ParentalControlViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // True when helper.model equals any one of four fixed model strings, ignoring case only; a
        // model string with any extra or missing characters does not match.
        modelIdream =
            helper.model.equals("DOMO Slate SS4 (32GB Edition)", ignoreCase = true) ||
                helper.model.equals("Lenovo TB-7305X", ignoreCase = true) ||
                helper.model.equals("Lenovo TB-7305F", ignoreCase = true) ||
                helper.model.equals("Lenovo TB-7504X", ignoreCase = true)
        modelAdvance = helper.model.equals("Pr5650", ignoreCase = true)
        modelPeepul = helper.model.equals("Lenovo TB-8505X", ignoreCase = true)

        // These observers use the fragment itself as lifecycle owner, so each is registered once
        // per fragment instance and outlives any single view of it.
        observeHomeAppAccessState()
        observeNotificationBlockState()
        observeInAppPurchaseBlockState()
        observeAppSyncState()
        // Must come after the flag assignments above, because it reads modelPeepul and
        // modelIdream.
        askLocationPermissionIfRequired()
    }

    private fun askLocationPermissionIfRequired() {
        // Asks for fine location only for the peepul and idream flags; when the fragment has no
        // context the request is skipped.
        if ((modelPeepul || modelIdream) && context != null) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 129)
        }
    }

    override fun onResume() {
        super.onResume()
        // Drops queued toasts each time the screen resumes, as onActivityResult also does after a
        // result.
        CustomToaster.clearPendingToasts(context)
    }

    /**
     * Sets the home switch from the launcher type and, only when this app is the default launcher
     * and rebootLockState is false, finishes every activity in the task and then hands off to
     * HomeUtil.handleHomeButton; when it is not the default launcher, the switch is set false and
     * nothing else happens.
     */
    internal fun checkHomePermissionGranted() {
        context?.let { context ->
            viewModel.switches.homeApp = HomeUtil.getLauncherType(context) == LauncherType.IS_DEFAULT
            if (viewModel.switches.homeApp) {
                if (!helper.rebootLockState) {
                    activity?.finishAffinity()
                    HomeUtil.handleHomeButton(context, true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.viewModel = viewModel
        dataBinding.btnBack.setOnClickListener { activity?.onBackPressed() }

        // Hidden for any of the three model flags, or when notification access is unsupported;
        // only other devices that support it see the switch.
        dataBinding.switchNotificationBlock.visibility =
            when {
                modelPeepul -> View.GONE
                modelIdream -> View.GONE
                modelAdvance -> View.GONE
                PermissionsUtil.isNotificationAccessUnSupported(context) -> View.GONE
                else -> View.VISIBLE
            }

        // The step label follows the switch so that the label never shows without its switch.
        dataBinding.tv5.visibility = dataBinding.switchNotificationBlock.visibility

        println("debugadvance onViewCreated: model = ${helper.model}")
        // Shown only while no serial is stored and a model flag is set; for example, an idream
        // device with an empty serial sees the button, but once registration stores a serial it
        // stays hidden on later visits.
        dataBinding.btnRegisterSN.visibility =
            if (helper.serial.isEmpty() && (modelIdream || modelAdvance || modelPeepul)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        dataBinding.btnRegisterSN.setOnClickListener { storeDataAndShowDialog() }
        dataBinding.tvClass.visibility = if (modelIdream) View.VISIBLE else View.GONE
        dataBinding.spClass.visibility = if (modelIdream) View.VISIBLE else View.GONE
        // The group name prompt appears only for peepul devices with no stored group name, and the
        // input field and (for peepul) tv1 follow the same visibility.
        dataBinding.tvGroupName.visibility = if (modelPeepul && helper.groupName.isEmpty()) View.VISIBLE else View.GONE
        dataBinding.etGroupName.visibility = dataBinding.tvGroupName.visibility
        if (modelPeepul) dataBinding.tv1.visibility = dataBinding.tvGroupName.visibility
        // For idream the app sync step is hidden, so the remaining step labels are renumbered to
        // keep the sequence continuous.
        if (modelIdream) {
            dataBinding.tv3.text = "2."
            dataBinding.tv4.text = "3."
            dataBinding.tv2.visibility = View.GONE
            dataBinding.switchAppSync.visibility = View.GONE

            dataBinding.spClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, index: Int, id: Long) {
                    Timber.d("Class selected, position = %d", index)
                    // The spinner position index itself is stored as the class value, so the order
                    // of spinner entries defines the stored number.
                    helper.setIdreamClass(index)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    Timber.d("Class selected onNothingSelected()")
                }
            }
        }
        // Devices without any model flag get no numbered steps at all.
        if (!modelPeepul && !modelAdvance && !modelIdream) {
            dataBinding.tv1.visibility = View.GONE
            dataBinding.tv2.visibility = View.GONE
            dataBinding.tv3.visibility = View.GONE
            dataBinding.tv4.visibility = View.GONE
            dataBinding.tv5.visibility = View.GONE
        }
    }

    /**
     * Re-enters storeDataAndShowDialog once the phone state permission is granted for
     * phonePermissionReqCode; below API M, or on denial, nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == phonePermissionReqCode) {
                if (activity?.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    storeDataAndShowDialog()
                }
            }
        }
    }

    /**
     * Persists the serial and the derived ids, then shows a confirmation dialog; for peepul with
     * an empty group name it stops early with an error toast.
     */
    private fun storeDataAndShowDialog() {
        val demoBuild = BuildConfig.FLAVOR == "demo"
        // Both paths end at helper.androidId: the idream flag and that model get null here, which
        // the empty check below replaces with androidId, while every other device takes androidId
        // directly.
        var serial = if (helper.model.equals("Lenovo TB-7305F", ignoreCase = true) || modelIdream) {
            null
        } else {
            helper.androidId
        }

        if (serial.isNullOrEmpty()) {
            Timber.d("Serial null or empty, using android id")
            serial = helper.androidId
        }

        Timber.d("Storing device serial now")

        // The serial is saved before the peepul group name check, so an early return still leaves
        // it stored even though no dialog appears.
        helper.serial = serial

        // Example: with serial "abc", the demo flavor stores "abc_demo" and every other flavor
        // stores "abc_idream".
        if (modelIdream) helper.tempUserId = helper.serial + if (demoBuild) "_demo" else "_idream"

        if (modelPeepul) {
            if (viewModel.mdmGroupName.value.isNullOrEmpty()) {
                AppUtils.showPikaPikaToast(context, getString(R.string.group_name_empty_err), 0)
                return
            } else {
                Timber.d("Storing group name now")
                // The non-null assertion relies on the isNullOrEmpty check just above in the same
                // branch.
                helper.groupName = viewModel.mdmGroupName.value!!
                val userName = helper.groupName + "@mdm.example"
                // appUid joins the serial, an underscore, the group name and a fixed suffix, so it
                // changes whenever either the serial or the group name changes.
                helper.appUid = helper.serial + "_$userName"
            }
        }

        // requireContext throws if the fragment is detached when this runs, for example if the
        // permission result arrives late.
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.setTitle("Device model and serial")
        alertDialog.setMessage("Model: " + helper.model + "\nSerial: " + helper.serial)
        // Pressing OK only hides the registration views; the values were already persisted before
        // the dialog was shown.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK") { dialog: DialogInterface, _: Int ->
            dataBinding.btnRegisterSN.visibility = View.GONE
            dataBinding.tvGroupName.visibility = View.GONE
            dataBinding.etGroupName.visibility = View.GONE
            dataBinding.tv1.visibility = View.GONE
            dialog.dismiss()
        }

        alertDialog.show()
    }

    private fun observeHomeAppAccessState() {
        // The device type is read once, when the observer is registered, and reused for every
        // later emission.
        val deviceType = DeviceDetector.deviceType
        viewModel.homeAppState.observe(this) { launchHomeAppAccess ->
            if (launchHomeAppAccess) {
                context?.let { context ->
                    val isMiuiOrEmui =
                        deviceType == DeviceDetector.Device.MIUI ||
                            deviceType == DeviceDetector.Device.EMUI
                    // Passes whether the device is MIUI or EMUI, the matching home settings intent
                    // and the activity's current system UI flags, or a fixed immersive set when
                    // there is no activity; a false result from the dialog re-checks the launcher
                    // state.
                    PermissionInstructionsUtil.makeHomePermissionDialog(
                        this,
                        isMiuiOrEmui,
                        HomeUtil.getHomeAppSettingsIntent(context, deviceType),
                        activity?.window?.decorView?.systemUiVisibility
                            ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    ).observe(this.viewLifecycleOwner) { launchHomeAccess ->
                        if (!launchHomeAccess) {
                            checkHomePermissionGranted()
                        }
                    }
                }
            }
        }
    }

    private fun observeNotificationBlockState() {
        viewModel.notificationBlockState.observe(this) { blockNotification ->
            if (blockNotification && !helper.isNotificationAccessGranted()) {
                val systemUiOptions = activity?.window?.decorView?.systemUiVisibility
                    ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                PermissionInstructionsUtil.makeNotificationAccessPermissionDialog(this, systemUiOptions)
                    .observe(this.viewLifecycleOwner) { launchNotificationAccess ->
                        if (!launchNotificationAccess) viewModel.setNotificationBlocker(false)
                    }
            } else viewModel.setNotificationBlocker(blockNotification)
        }
    }

    private fun observeAppSyncState() {
        viewModel.appSyncState.observe(this) { sync ->

            println("debugappswitch viewModel.appSyncState changed")

            // A true value opens the sync consent dialog; a false value simply disables sync in
            // the preferences.
            if (sync) {
                context?.let { ctx ->

                    val systemUiOptions = activity?.window?.decorView?.systemUiVisibility
                        ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

                    // The chain runs as consent, then fetching the parent app list for appUid,
                    // then uploading it as UserAppPreferences; each step is observed with the
                    // fragment as owner.
                    AppUtils.makeAppSyncDialog(ctx, systemUiOptions).observe(this) { allowSync ->
                        if (allowSync) {
                            // The spinner stays visible until the upload response arrives, and it
                            // is hidden on success and on failure alike.
                            dataBinding.waitSpinnerPa.visibility = View.VISIBLE
                            println("debugappswitch user pressed agree")
                            helper.setAppSyncEnabled(true)
                            viewModel.fetchParentAppList(helper.appUid).observe(this) { list: List<AllowedAppLocal> ->
                                println("debugappswitch user data fetched ${list.size}")
                                viewModel.setUserAppPreferences(
                                    UserAppPreferences(
                                        helper.appUid,
                                        list
                                    )
                                ).observe(this) { response: ApiResponse<Boolean> ->
                                    println("debugappswitch response = $response")
                                    dataBinding.waitSpinnerPa.visibility = View.GONE
                                    // Any status other than exactly 200, including other 2xx
                                    // codes, rolls back the preference and the switch and shows a
                                    // network error toast.
                                    if (response.statusCode != 200) {
                                        helper.setAppSyncEnabled(false)
                                        viewModel.switches.appSync = false
                                        AppUtils.showPikaPikaToast(context, getString(R.string.failed_to_enable_check_network), 1)
                                    } else {
                                        FirebaseEventsUtils.logFirebaseCustomEvent(
                                            "parent_turned_on_app_sync",
                                            helper.userType,
                                            activity?.javaClass?.simpleName ?: "",
                                            true,
                                            context,
                                            helper
                                        )
                                    }
                                }
                            }
                        } else {
                            // Denying or cancelling rolls back both the stored flag and the
                            // switch, so the UI does not show sync as on.
                            println("debugappswitch user pressed deny or cancel")
                            helper.setAppSyncEnabled(false)
                            viewModel.switches.appSync = false
                        }
                    }
                }
            } else helper.setAppSyncEnabled(false)
        }
    }

    private fun observeInAppPurchaseBlockState() {
        viewModel.inAppPurchaseBlockState.observe(this) { blockIAP ->
            if (DeviceDetector.isQOrUp) { // API 29 and higher
                if (blockIAP) {
                    if (!helper.isUsageAccessGranted() || (!helper.isOverlayAccessGranted())) { // block IAP
                        launchInAppPermissionsDialog()
                    }
                }
            } else {
                if (blockIAP) {
                    if (!helper.isUsageAccessGranted()) { // Below API 29 only usage access is needed
                        launchUsageAccess()
                    }
                }
            }
        }
        // The separate usage and overlay triggers are observed only from API 29 up, matching the
        // combined dialog that binds this view model.
        if (DeviceDetector.isQOrUp) {
            viewModel.usageAccessState.observe(this) { launch ->
                if (launch) {
                    launchUsageAccess()
                }
            }
            viewModel.overlayAccessState.observe(this) { launch ->
                if (launch) {
                    launchOverlayAccess()
                }
            }
        }
    }

    private fun launchInAppPermissionsDialog() {
        context?.let { context ->
            val inAppLockBinding = PermissionsDialogBinding.inflate(layoutInflater).also { binding ->
                binding.viewModel = viewModel
            }
            val inAppLockDialog = AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(inAppLockBinding.root)
                .create()

            // The dialog copies the activity's system UI flags so that opening it keeps the same
            // bar visibility, and it uses its own fallback flags when there is no activity.
            inAppLockDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.no_internet_bg))
            inAppLockDialog.window?.decorView?.systemUiVisibility =
                activity?.window?.decorView?.systemUiVisibility ?: (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN)
            // Dismissing recomputes the switch from both grants; for example, usage granted but
            // overlay missing leaves in-app purchase blocking off.
            inAppLockDialog.setOnDismissListener {
                viewModel.setInAppPurchaseBlocked(helper.isUsageAccessGranted() && helper.isOverlayAccessGranted())
            }
            inAppLockDialog.show()
        }
    }

    private fun launchUsageAccess() {
        // The return inside let exits launchUsageAccess itself, because let is inline; with a null
        // context the check is skipped and the dialog still opens.
        context?.let { context ->
            if (PermissionsUtil.isUserAccessGranted(context)) return
        }

        val systemUiOptions = activity?.window?.decorView?.systemUiVisibility
            ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        PermissionInstructionsUtil.makeUsageAccessPermissionDialog(this, systemUiOptions)
            .observe(this.viewLifecycleOwner) { launchPermission ->
                if (!launchPermission) {
                    // Declining clears usage access and in-app purchase blocking together, so the
                    // switch cannot stay on without the access it needs.
                    viewModel.setUsageAccessGranted(false)
                    viewModel.setInAppPurchaseBlocked(false)
                }
            }
    }

    private fun launchOverlayAccess() {
        // Overlay permission exists only from API M up; below that, this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context?.let { context ->
                if (PermissionsUtil.isOverlayAccessGranted(context)) return
            }

            val systemUiOptions = activity?.window?.decorView?.systemUiVisibility
                ?: (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            PermissionInstructionsUtil.makeOverlayAccessPermissionDialog(this, systemUiOptions).observe(
                this.viewLifecycleOwner
            ) { launchPermission ->
                if (!launchPermission) {
                    // Declining mirrors the usage case: the overlay state and the blocking switch
                    // both revert.
                    viewModel.setOverlayAccessGranted(false)
                    viewModel.setInAppPurchaseBlocked(false)
                }
            }
        }
    }

    /**
     * Every activity launched for a result through this fragment first stops the lock service;
     * onActivityResult is where it may be started again.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        stopLockService()
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * Starts the service only when rebootLockState is on, the lock is not already running, usage
     * access is granted and, from API 29 up, overlay access is granted too. Setting lockState
     * first keeps a repeated call from starting it twice.
     */
    private fun startLockServiceIfPermissionsGranted() {
        val permissionsGranted =
            helper.isUsageAccessGranted() && (if (DeviceDetector.isQOrUp) helper.isOverlayAccessGranted() else true)

        if (helper.rebootLockState) {
            if (!helper.lockState && permissionsGranted) {
                helper.lockState = true
                taskManager.startService(AppLockService::class.java)
                taskManager.startLockAlarmManager()
            }
        }
    }

    /**
     * Clearing lockState is what lets startLockServiceIfPermissionsGranted pass its lockState
     * check later.
     */
    private fun stopLockService() {
        taskManager.stopService(AppLockService::class.java)
        helper.lockState = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The home branch may finish the whole task through checkHomePermissionGranted before the
        // common steps at the end run.
        if (requestCode == 111) { // home app
            checkHomePermissionGranted()
        } else {
            when (requestCode) {
                PermissionsUtil.OVERLAY_ACCESS_REQUEST_CODE -> { // overlay access
                    println("debugoverlay got request code for overlay")
                    viewModel.setOverlayAccessGranted(PermissionsUtil.isOverlayAccessGranted(requireContext()))
                    // Example: on API 29 and up, usage granted but overlay still missing gives
                    // false, so blocking stays off until both are granted.
                    viewModel.setInAppPurchaseBlocked(helper.isUsageAccessGranted() && (if (DeviceDetector.isQOrUp) helper.isOverlayAccessGranted() else true))
                }
                PermissionsUtil.USAGE_ACCESS_REQUEST_CODE -> { // usage access
                    viewModel.setUsageAccessGranted(PermissionsUtil.isUserAccessGranted(requireContext()))
                    viewModel.setInAppPurchaseBlocked(helper.isUsageAccessGranted() && (if (DeviceDetector.isQOrUp) helper.isOverlayAccessGranted() else true))
                }
                // Only a confirmed grant is persisted; a missing grant turns the blocker off
                // without changing the stored flag.
                PermissionsUtil.NOTIFICATION_REQUEST_CODE -> { // notification access
                    if (PermissionsUtil.isNotificationServiceGranted(requireContext())) {
                        viewModel.setNotificationBlocker(true)
                        helper.setNotificationAccessGranted(true)
                    } else viewModel.setNotificationBlocker(false)
                }
            }
        }
        CustomToaster.clearPendingToasts(context)
        // Runs after every result, whatever the request code, and restores the lock service
        // stopped by startActivityForResult when the conditions allow.
        startLockServiceIfPermissionsGranted()
    }

    override fun provideLayout() = R.layout.fragment_permission_access
}
