/*
 * Builds the instruction dialogs shown before sending the user to a system settings page for
 * overlay, usage access, home app or notification listener permission. Each public method inflates
 * its own binding and shows a cancelable AlertDialog styled with the caller's system UI flags. It
 * returns a LiveData that gets true when the final button opens settings, and false when the
 * dialog is dismissed any other way. The usage and home dialogs can walk through two steps on one
 * button, swapping panels and instruction text, and each dialog flips a demo switch or radio
 * button shortly after a step appears. Settings pages are started from the given fragment with
 * startActivityForResult, so results return to that fragment.
 */
package com.selvavo.pikapika.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.DialogHomePermissionBinding
import com.selvavo.pikapika.databinding.DialogNotificationPermissionBinding
import com.selvavo.pikapika.databinding.DialogOverlayPermissionBinding
import com.selvavo.pikapika.databinding.DialogUsageAccessPermissionBinding

object PermissionInstructionsUtil {

    //All the dialog creation functions will return a livedata that would provide the information
    // on whether the user has pressed "understood" button to being redirected to settings page
    fun makeOverlayAccessPermissionDialog(fragment: Fragment?, systemUiFlags: Int): LiveData<Boolean> {
        // A fresh LiveData is made per call. If the fragment is null or not attached, its context
        // is null, nothing is shown and the returned LiveData never gets a value.
        val isAllClearedMutableLiveData = MutableLiveData<Boolean>()
        fragment?.context?.let { context ->
            val dialogBinding = DialogOverlayPermissionBinding.inflate(LayoutInflater.from(context), null, false)
            val dialog = AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(dialogBinding.root)
                .create()
            // Both window tweaks run on the created dialog before show; if the window is null they
            // are skipped.
            dialog.window?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.no_internet_bg, null))
            dialog.window?.decorView?.systemUiVisibility = systemUiFlags

            dialogBinding.btnUnderstood.setOnClickListener {
                // The dismiss listener is swapped for an empty one before dismiss; otherwise the
                // listener set below would post false right after this true. Because postValue
                // delivers only the latest value posted before the main thread runs, the observer
                // could then see false instead of true.
                isAllClearedMutableLiveData.postValue(true)
                dialog.setOnDismissListener {

                }
                dialog.dismiss()
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:com.selvavo.pikapika")
                )
                // The package URI targets this app's entry in the overlay settings, and the
                // outcome comes back to the fragment under the overlay request code.
                fragment.startActivityForResult(intent, PermissionsUtil.OVERLAY_ACCESS_REQUEST_CODE)
            }

            // The info button only reveals the detail text and its separator; pressing it again
            // does not hide them.
            dialogBinding.btnInfo.setOnClickListener {
                dialogBinding.tvInfoDetail.visibility = View.VISIBLE
                dialogBinding.separator2.visibility = View.VISIBLE
            }

            // Taps on the mock permission row only show a hint to press the understood button.
            dialogBinding.llPermission.setOnClickListener {
                AppUtils.showPikaPikaToast(context, context.getString(R.string.demo_purpose_click_understood), Toast.LENGTH_LONG)
            }

            // Any other exit, such as back press, an outside touch (the dialog is cancelable) or a
            // programmatic dismiss, reports false.
            dialog.setOnDismissListener {
                isAllClearedMutableLiveData.postValue(false)
            }

            dialog.show()
            // The demo switch flips 1.5 seconds after show; the isShowing check stops it from
            // touching a dialog that was already closed.
            Handler(Looper.getMainLooper()).postDelayed({
                if(dialog.isShowing) {
                    dialogBinding.swDemo.isChecked = true
                }
            }, 1500L)
        }
        return isAllClearedMutableLiveData
    }

    fun makeUsageAccessPermissionDialog(fragment: Fragment?, systemUiFlags: Int): LiveData<Boolean> {
        val isAllClearedMutableLiveData = MutableLiveData<Boolean>()
        fragment?.context?.let { context ->
            val dialogBinding = DialogUsageAccessPermissionBinding.inflate(LayoutInflater.from(context), null, false)
            val dialog = AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(dialogBinding.root)
                .create()
            dialog.window?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.no_internet_bg, null))
            dialog.window?.decorView?.systemUiVisibility = systemUiFlags

            // Records whether the dialog opens straight on the second step; it decides below
            // whether the first panel gets its tap hint.
            var startFromPermissionPage = false
            // Both conditions must hold: on Q+ with no activity resolving the package-specific
            // intent, the dialog still starts at step one.
            if (DeviceDetector.isQOrUp && checkDirectUsageAccessPageAccessible(context)) {
                //if direction-to-permission api is there (it is only available in Q+)
                startFromPermissionPage = true
                dialogBinding.clFirst.visibility = View.GONE
                dialogBinding.clSecond.visibility = View.VISIBLE
                dialogBinding.btnUnderstood.text = context.getString(R.string.understood)
                dialogBinding.tvInstructions.text = context.getString(R.string.usage_permission_instructions_q)
                (dialogBinding.separator4.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.clSecond
                // This delay is posted before show is called, so the one second counts from setup;
                // the isShowing check skips it if the dialog has closed by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    if(dialog.isShowing) {
                        dialogBinding.swDemo.isChecked = true
                    }
                }, 1000L)
            }

            if (!startFromPermissionPage) {
                dialogBinding.clFirst.setOnClickListener {
                    AppUtils.showPikaPikaToast(context, context.getString(R.string.demo_purpose_click_next), Toast.LENGTH_LONG)
                }
            }

            dialogBinding.clSecond.setOnClickListener {
                AppUtils.showPikaPikaToast(context, context.getString(R.string.demo_purpose_click_understood), Toast.LENGTH_LONG)
            }

            dialogBinding.btnUnderstood.setOnClickListener {
                // One button drives both steps. While the first panel is visible it advances to
                // the second, otherwise it finishes. For example, before Q the first tap swaps to
                // step two and starts the demo, and the second tap posts true and opens settings.
                if (dialogBinding.clFirst.visibility == View.VISIBLE) {
                    dialogBinding.clFirst.visibility = View.GONE
                    dialogBinding.clSecond.visibility = View.VISIBLE
                    dialogBinding.btnUnderstood.text = context.getString(R.string.understood)
                    dialogBinding.tvInstructions.text = context.getString(R.string.usage_permission_instructions_2)
                    (dialogBinding.separator4.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.clSecond
                    Handler(Looper.getMainLooper()).postDelayed({
                        if(dialog.isShowing) {
                            dialogBinding.swDemo.isChecked = true
                        }
                    }, 1000L)
                } else {
                    // The dismiss listener is replaced before dismiss so the true posted here is
                    // not followed by a false.
                    isAllClearedMutableLiveData.postValue(true)
                    dialog.setOnDismissListener {

                    }
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    // The package-specific form is used only when the same check as at setup
                    // passes; otherwise the generic usage access list is opened.
                    if (DeviceDetector.isQOrUp && checkDirectUsageAccessPageAccessible(context)) {
                        //direction-to-permission api is there (it is only available in Q+)
                        intent.data = Uri.fromParts("package", "com.selvavo.pikapika", null)
                    }
                    fragment.startActivityForResult(intent, PermissionsUtil.USAGE_ACCESS_REQUEST_CODE)
                }
            }

            dialogBinding.btnInfo.setOnClickListener {
                dialogBinding.tvInfoDetail.visibility = View.VISIBLE
                dialogBinding.separator2.visibility = View.VISIBLE
            }

            // Covers back press, outside touch and any dismiss not made by the final button.
            dialog.setOnDismissListener {
                isAllClearedMutableLiveData.postValue(false)
            }

            dialog.show()
        }
        return isAllClearedMutableLiveData
    }

    fun makeHomePermissionDialog(fragment: Fragment?, miui: Boolean, intent: Intent, systemUiFlags: Int): LiveData<Boolean> {
        val isAllClearedMutableLiveData = MutableLiveData<Boolean>()
        fragment?.context?.let { context ->
            val dialogBinding = DialogHomePermissionBinding.inflate(LayoutInflater.from(context), null, false)
            val dialog = AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(dialogBinding.root)
                .create()
            dialog.window?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.no_internet_bg, null))
            dialog.window?.decorView?.systemUiVisibility = systemUiFlags

            // There are three starting states. Q+ opens on the final step; otherwise the miui flag
            // shows the MIUI-specific first panel; otherwise the panels keep the visibility set in
            // the layout.
            if (DeviceDetector.isQOrUp) {
                dialogBinding.clFirst.visibility = View.GONE
                dialogBinding.clFirstMiui.visibility = View.GONE
                dialogBinding.clSecond.visibility = View.VISIBLE
                dialogBinding.btnUnderstood.text = context.getString(R.string.understood)
                dialogBinding.tvInstructions.text = context.getString(R.string.home_permission_instructions_q)
                (dialogBinding.separator4.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.clSecond
                // The radio button is checked one second after setup if the dialog is still
                // showing.
                Handler(Looper.getMainLooper()).postDelayed({
                    if(dialog.isShowing) {
                        dialogBinding.rbHome.isChecked = true
                    }
                }, 1000L)
            } else if (miui) {
                dialogBinding.clFirst.visibility = View.GONE
                dialogBinding.clFirstMiui.visibility = View.VISIBLE
                // The separator is anchored under the MIUI panel so the layout follows the panel
                // actually shown.
                dialogBinding.tvInstructions.text = context.getString(R.string.home_permission_instructions_1_miui)
                (dialogBinding.separator4.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.clFirstMiui
            }

            dialogBinding.btnUnderstood.setOnClickListener {
                // Either first panel counts as step one, so the MIUI and non-MIUI flows share the
                // same advance.
                if (dialogBinding.clFirst.visibility == View.VISIBLE || dialogBinding.clFirstMiui.visibility == View.VISIBLE) {
                    dialogBinding.clFirst.visibility = View.GONE
                    dialogBinding.clFirstMiui.visibility = View.GONE
                    dialogBinding.clSecond.visibility = View.VISIBLE
                    dialogBinding.btnUnderstood.text = context.getString(R.string.understood)
                    dialogBinding.tvInstructions.text = context.getString(R.string.home_permission_instructions_2)
                    (dialogBinding.separator4.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.clSecond
                    Handler(Looper.getMainLooper()).postDelayed({
                        if(dialog.isShowing) {
                            dialogBinding.rbHome.isChecked = true
                        }
                    }, 1000L)
                } else {
                    // True is posted and the dismiss listener is emptied first, for the same
                    // reason as in the other dialogs.
                    isAllClearedMutableLiveData.postValue(true)
                    dialog.setOnDismissListener {

                    }
                    dialog.dismiss()
                    // HomeUtil is called with the package manager before the caller-supplied
                    // intent is started; the result returns to the fragment under request code
                    // 111.
                    HomeUtil.enablePikaPikaLauncher(context, context.packageManager)
                    fragment.startActivityForResult(intent, 111)
                }
            }

            dialogBinding.btnInfo.setOnClickListener {
                dialogBinding.tvInfoDetail.visibility = View.VISIBLE
                dialogBinding.separator2.visibility = View.VISIBLE
            }

            // Each panel's tap hint points at the button that moves the flow on: "next" for the
            // first panels, "understood" for the second.
            dialogBinding.clFirst.setOnClickListener {
                AppUtils.showPikaPikaToast(context, context.getString(R.string.demo_purpose_click_next), Toast.LENGTH_LONG)
            }
            dialogBinding.clSecond.setOnClickListener {
                AppUtils.showPikaPikaToast(context, context.getString(R.string.demo_purpose_click_understood), Toast.LENGTH_LONG)
            }
            dialogBinding.clFirstMiui.setOnClickListener {
                AppUtils.showPikaPikaToast(context, context.getString(R.string.demo_purpose_click_next), Toast.LENGTH_LONG)
            }

            dialog.setOnDismissListener {
                isAllClearedMutableLiveData.postValue(false)
            }

            dialog.show()
        }
        return isAllClearedMutableLiveData
    }

    fun makeNotificationAccessPermissionDialog(fragment: Fragment?, systemUiFlags: Int): LiveData<Boolean> {
        val isAllClearedMutableLiveData = MutableLiveData<Boolean>()
        fragment?.context?.let { context ->
            val dialogBinding = DialogNotificationPermissionBinding.inflate(LayoutInflater.from(context), null, false)
            val dialog = AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(dialogBinding.root)
                .create()
            dialog.window?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.no_internet_bg, null))
            dialog.window?.decorView?.systemUiVisibility = systemUiFlags

            // This is a single-step dialog. The button posts true, replaces the dismiss listener,
            // then opens the notification listener settings list with no package URI.
            dialogBinding.btnUnderstood.setOnClickListener {
                isAllClearedMutableLiveData.postValue(true)
                dialog.setOnDismissListener {

                }
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                fragment.startActivityForResult(intent, PermissionsUtil.NOTIFICATION_REQUEST_CODE)
            }

            dialogBinding.btnInfo.setOnClickListener {
                dialogBinding.tvInfoDetail.visibility = View.VISIBLE
                dialogBinding.separator2.visibility = View.VISIBLE
            }

            // The icon, the app name and the demo switch all answer taps with the same hint to
            // press understood.
            dialogBinding.ivAppIcon.setOnClickListener {
                AppUtils.showPikaPikaToast(context, context.getString(R.string.demo_purpose_click_understood), Toast.LENGTH_LONG)
            }
            dialogBinding.tvAppName.setOnClickListener {
                AppUtils.showPikaPikaToast(context, context.getString(R.string.demo_purpose_click_understood), Toast.LENGTH_LONG)
            }
            dialogBinding.swDemo.setOnClickListener {
                AppUtils.showPikaPikaToast(context, context.getString(R.string.demo_purpose_click_understood), Toast.LENGTH_LONG)
            }

            dialog.setOnDismissListener {
                isAllClearedMutableLiveData.postValue(false)
            }

            dialog.show()
            // The demo switch flips 1.5 seconds after show, and only while the dialog is still
            // showing.
            Handler(Looper.getMainLooper()).postDelayed({
                if(dialog.isShowing) {
                    dialogBinding.swDemo.isChecked = true
                }
            }, 1500L)
        }
        return isAllClearedMutableLiveData
    }

    /**
     * Builds the package-specific usage access intent and checks whether any activity resolves it.
     * A null result from resolveActivity means the device has no handler for it, so callers keep
     * the generic page and, on Q+, start at step one.
     */
    private fun checkDirectUsageAccessPageAccessible(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        intent.data = Uri.fromParts("package", "com.selvavo.pikapika", null)
        return intent.resolveActivity(packageManager) != null
    }
}
