/*
 * A Dialog that is first configured and then assembled: callers set the layout and full-screen
 * flag, the texts and an optional positive button, then call build(), which inflates the
 * data-binding layout and applies every stored value once. Changes made after build() are not
 * shown unless build() runs again. Back press dismisses the dialog, or, when
 * cancelOnBackButtonPress is false, needs two presses within two seconds, the second calling
 * HomeUtil.disablePikaPikaLauncher.
 */
package com.selvavo.pikapika.widgets

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.selvavo.pikapika.R
import com.selvavo.pikapika.databinding.DialogInstructionsBinding
import com.selvavo.pikapika.utils.AppUtils
import com.selvavo.pikapika.utils.HomeUtil

class InstructionDialog(context: Context) : Dialog(context) {

    /**
     * Stays 0 until setContentView(Int, Boolean) runs; build() inflates this resource as a
     * DialogInstructionsBinding.
     */
    private var layoutResId: Int = 0

    private var fullScreen: Boolean = false

    var cancel: Boolean = true
    var cancelOnBackButtonPress: Boolean = true

    var title: String? = null
    var subTitle: String? = null
    var message: String? = null

    private var positiveBtnText: CharSequence? = null
    private var positiveButtonListener: OnClickListener? = null

    private lateinit var binding: DialogInstructionsBinding

    /**
     * Keeps cancel in step with the flag passed to the platform.
     */
    override fun setCancelable(flag: Boolean) {

        cancel = flag
        super.setCancelable(flag)

    }

    override fun onBackPressed() {
        if (cancelOnBackButtonPress) {
            dismiss()
        } else {
            onDoubleBackToExit()
        }
    }

    /**
     * Set by the first back press and cleared by a delayed main-looper callback.
     */
    private var doubleBackToExitPressedOnce: Boolean = false

    private fun onDoubleBackToExit() {
        // A second press inside the window leaves the dialog open and only disables the launcher.
        if (doubleBackToExitPressedOnce) {
            HomeUtil.disablePikaPikaLauncher(context)
            return
        }
        doubleBackToExitPressedOnce = true

        AppUtils.showPikaPikaToast(
            context, context.getString(R.string.txt_press_back_to_exit),
            Toast.LENGTH_SHORT
        )

        // Opens a 2000 ms window for the second press.
        Handler(Looper.getMainLooper()).postDelayed({
            doubleBackToExitPressedOnce = false
        }, 2000)

    }

    /**
     * Only stores the values; nothing is inflated until build().
     */
    fun setContentView(layoutRes: Int , fullScreen: Boolean) {

        this.layoutResId = layoutRes
        this.fullScreen = fullScreen

    }

    fun setPositiveButton(
        textId: Int,
        listener: OnClickListener
    ) {
        // Resolves the text now, so a missing resource fails here rather than in build().
        positiveBtnText = context.getText(textId)
        positiveButtonListener = listener

    }

    fun build() {

        // Inflated with no parent and attached below through setContentView.
        binding = DataBindingUtil.inflate(layoutInflater, layoutResId, null, false)

        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(binding.root)

        if (fullScreen) {
            binding.flDialogContainer.setBackgroundResource(R.drawable.gradient_dark_sky_blue)
        }

        window?.setLayout(
            if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A transparent window lets only the container's own background show.
        window?.setBackgroundDrawableResource(R.color.transparent)

        // Replaces the container's params with RelativeLayout params copied from the current ones,
        // resized to match the window mode.
        val params = RelativeLayout.LayoutParams(binding.flDialogContainer.layoutParams)
        params.height = if(fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = if(fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.flDialogContainer.layoutParams = params

        binding.tvTitle.text = title

        // Without a subtitle the view is GONE, so it takes no space.
        if (subTitle != null) {
            binding.tvSubtitle.text = subTitle
            binding.tvSubtitle.visibility = View.VISIBLE
        } else {
            binding.tvSubtitle.visibility = View.GONE
        }

        binding.tvMessage.text = message

        if (positiveBtnText != null) {

            binding.btnPositive.text = positiveBtnText

            // Runs the caller's listener first, then dismisses.
            binding.btnPositive.setOnClickListener {
                positiveButtonListener?.onClick()
                dismiss()
            }
        } else {
            // With no button text the listener is never attached.
            binding.btnPositive.visibility = View.GONE
        }

    }

    /**
     * A fun interface, so callers may pass a lambda.
     */
    fun interface OnClickListener {
        fun onClick()
    }

}
