/*
 * Handles the start button of the Peepul sign-up dialog: it checks that a name was typed, swaps
 * the button for a wait label and sends a registration request through the fragment's viewModel,
 * observing the result on the fragment's view lifecycle. On success it stores the login, parent
 * email and user id in the fragment's helper, records an encrypted coupon expiry, refreshes the
 * subscription state, starts the lock service and closes the dialog. On failure it shows an error
 * toast and brings the button back so the user can retry.
 */
package com.selvavo.pikapika.ui.launcher.kid

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.models.PeepulRegistrationRequest
import com.selvavo.pikapika.utils.AESUtils
import com.selvavo.pikapika.utils.AppUtils
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

internal class PeepulLoginClickListener(
    private val etName: TextInputLayout,
    private val ctx: Context,
    private val tvWait: TextView,
    private val startBtn: Button,
    private val email: String,
    private val userId: String,
    private val dialog: AlertDialog,
    private val fragment: KidShellFragment,
    private val systemUiFlags: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val name = etName.editText?.text
        // A missing EditText gives null and is rejected the same as empty text, but a name of only
        // spaces passes.
        if (name.isNullOrEmpty()) {
            AppUtils.showPikaPikaToast(
                ctx,
                "Please enter name!",
                0
            )
            return
        }
        tvWait.visibility = View.VISIBLE
        // The button stays hidden until the response arrives, so the request cannot be sent twice
        // from the same dialog.
        startBtn.visibility = View.GONE
        Timber.d("debugpeepulsub Peepul start now clicked")
        // Each click starts a new observation, bound to viewLifecycleOwner so it stops when the
        // fragment's view is destroyed.
        fragment.viewModel.registerPeepulUser(
            PeepulRegistrationRequest(
                email,
                userId,
                etName.editText?.text.toString(),
                fragment.helper.getModel(),
                "3051"
            )
        ).observe(fragment.viewLifecycleOwner, { response ->
            if (response.success) {
                Timber.d("debugpeepulsub showPeepulLoginDialog: registration success, time = " + System.currentTimeMillis())
                fragment.helper.setLoggedIn(true)
                fragment.helper.setParentEmail(email)
                fragment.helper.setAppUid(userId)
                fragment.viewModel.insertAppIfInstalled(
                    userId,
                    "com.selvavo.pikapika",
                    fragment.apkInfoExtractor
                )
                // Temporary coupon subscription valid for 15 days
                val peepulExpirationDate = System.currentTimeMillis() + 15 * 24 * 3600 * 1000L
                // Without braces only the log line depends on oemModelPeepul; the status write
                // below always runs on success.
                if (fragment.oemModelPeepul)
                    Timber.d("debugpeepulsub updating temp subscription state pikapika_coupon $peepulExpirationDate")
                // The expiry is saved as the encrypted decimal string of epoch milliseconds, keyed
                // by the viewModel's AES key.
                fragment.helper.setSubscriptionStatus(
                    "pikapika_coupon",
                    AESUtils.encrypt(
                        peepulExpirationDate.toString(),
                        fragment.viewModel.getAesKey(fragment.activity)
                    )
                )
                fragment.refreshOrShowSubscriptionStatus(blockContent = false)
                fragment.startLockService()
                dialog.dismiss()
            } else {
                AppUtils.showPikaPikaToast(
                    fragment.context,
                    fragment.context?.getString(R.string.error_some_random_error) ?: "",
                    0
                )
                tvWait.visibility = View.GONE
                // Restores the state from before the click so the same dialog can submit again.
                startBtn.visibility = View.VISIBLE
                Timber.e("debugpeepulsub Peepul registration api call failed serial = " + fragment.helper.serial)
            }
        })
    }
}
