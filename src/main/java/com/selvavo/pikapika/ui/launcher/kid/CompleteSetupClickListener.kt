/*
 * Reveals a contact input when the setup button is clicked and wires two ways to submit it. The
 * click hides the provide-contact button and shows the input field and done button. After that,
 * either the keyboard's Done action or a tap on the done button passes the field text to
 * fragment.storeContact, hides the soft keyboard and hides the done button. Both listeners are set
 * again on every click and replace the earlier ones.
 */
package com.selvavo.pikapika.ui.launcher.kid

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.selvavo.pikapika.databinding.DialogCompleteSetupBinding
import com.selvavo.pikatv.utils.Utils

internal class CompleteSetupClickListener(
    private val fragment: KidShellFragment,
    private val binding: DialogCompleteSetupBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        binding.btnProvideContact.visibility = View.GONE
        binding.inputFieldContact.visibility = View.VISIBLE
        binding.doneContact.visibility = View.VISIBLE

        // Returns true only for IME_ACTION_DONE, so that action is consumed here. Any other editor
        // action returns false and is left to the default handling.
        binding.inputFieldContact.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                return if (actionId ==  EditorInfo.IME_ACTION_DONE) {
                    fragment.storeContact(binding.inputFieldContact.text.toString())
                    Utils.forceHideOrShowInputMethod(
                        false,
                        fragment.context,
                        binding.inputFieldContact as View
                    )
                    binding.doneContact.visibility = View.GONE
                    true
                } else {
                    false
                }
            }
        })
        // Does the same steps as the Done path for users who tap the button instead of the
        // keyboard key.
        binding.doneContact.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                fragment.storeContact(binding.inputFieldContact.text.toString())
                Utils.forceHideOrShowInputMethod(
                    false,
                    fragment.context,
                    binding.inputFieldContact as View
                )
                binding.doneContact.visibility = View.GONE
            }
        })
    }
}
