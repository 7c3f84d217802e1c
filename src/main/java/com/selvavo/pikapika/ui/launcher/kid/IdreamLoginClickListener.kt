/*
 * Registers the user through fragment.viewModel when the start button is clicked and applies the
 * result. The click swaps the start button for a wait message, sends an IdreamRegistration built
 * from the email, userId and helper device fields, and observes the reply for the fragment's view
 * lifecycle. On success it records login data in fragment.helper, inserts this app's package and
 * the Idream packages as installed apps, and stores an encrypted temporary subscription end time.
 * It then refreshes the subscription status, starts the lock service and dismisses the dialog. Any
 * other reply restores the button and shows an error toast.
 */
package com.selvavo.pikapika.ui.launcher.kid

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.IdreamRegistration
import com.selvavo.pikapika.utils.AESUtils
import com.selvavo.pikapika.utils.AppUtils

import timber.log.Timber

internal class IdreamLoginClickListener(
    private val tvWait: TextView,
    private val startBtn: Button,
    private val email: String,
    private val userId: String,
    private val dialog: AlertDialog,
    private val fragment: KidShellFragment,
    private val systemUiFlags: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        tvWait.visibility = View.VISIBLE
        startBtn.visibility = View.GONE

        Timber.d("debugidreamsub Idream start now clicked")

        // The last argument is true unless helper.idreamClass equals "None", ignoring case.
        fragment.viewModel.registerIdreamUser(
            IdreamRegistration(email,
                    userId, fragment.helper.serial, fragment.helper.model,
                    !fragment.helper.idreamClass.equals("None", true))
        )
            .observe(fragment.viewLifecycleOwner,
                object : Observer<ApiResponse<String>> {
                    override fun onChanged(response: ApiResponse<String>) {
                        // A null body, or any text other than "Success" in any letter case, takes
                        // the error branch.
                        if (response.body != null && response.body.equals("Success", true)) {
                            Timber.d("debugidreamsub showIdreamLoginDialog: registration success, time = " + System.currentTimeMillis())
                            fragment.helper.isLoggedIn = true
                            fragment.helper.parentEmail = email
                            fragment.helper.appUid = userId
                            fragment.viewModel.insertAppIfInstalled(
                                    userId,
                                    "com.selvavo.pikapika",
                                    fragment.apkInfoExtractor
                            )
                            // Passes true to getIdreamPackages when idreamClass is "None",
                            // ignoring case. Each returned package then goes through
                            // insertAppIfInstalled.
                            val idreamList = fragment.apkInfoExtractor.getIdreamPackages(fragment.helper.idreamClass.equals("None", true))
                            for (packageId in idreamList) {
                                fragment.viewModel.insertAppIfInstalled(
                                    userId, packageId,
                                    fragment.apkInfoExtractor
                                )
                            }
                            //subscription update code
                            val tempSubEndTime: Long = System.currentTimeMillis() + 2592000000L
                            // This branch only logs. The status below is stored whether or not
                            // oemModelIdream is set.
                            if (fragment.oemModelIdream) {
                                Timber.d("debugidreamsub updating temp subscription state pikapika_coupon $tempSubEndTime")
                            }
                            // The end time is now plus 2592000000 ms, which is 30 days. It is
                            // stored as a decimal string, encrypted with the key from getAesKey,
                            // under "pikapika_coupon".
                            fragment.helper.setSubscriptionStatus("pikapika_coupon", AESUtils.encrypt(tempSubEndTime.toString(), fragment.viewModel.getAesKey(fragment.activity)))
                            // Runs after the write above, so the refresh sees the new coupon
                            // status.
                            fragment.refreshOrShowSubscriptionStatus(false)

                            fragment.startLockService()
                            dialog.dismiss()
                        } else {
                            AppUtils.showPikaPikaToast(fragment.context, fragment.context?.getString(R.string.error_some_random_error) ?: "", Toast.LENGTH_SHORT)
                            // Restoring the button lets the user retry the registration.
                            tvWait.visibility = View.GONE
                            startBtn.visibility = View.VISIBLE
                            Timber.e("Idream registration api call failed serial = " + fragment.helper.serial)
                        }
                    }
                })
    }
}
