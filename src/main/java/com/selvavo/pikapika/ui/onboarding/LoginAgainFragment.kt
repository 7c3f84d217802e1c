/*
 * Lists previously saved accounts so a signed-out user can sign back in. On creation it resets the
 * logged-in and have-children flags, then reads three stored pin combinations. Each combination is
 * a comma-separated string whose first entry is the parent email; every later entry becomes a User
 * for the sibling fetch. Slot 0 fills the header and is what Next uses. Slots 1 and 2 become
 * tappable rows, followed by an add-account row. Picking an account either loads its siblings and
 * goes to subscription plans, or opens login with the email prefilled.
 */
package com.selvavo.pikapika.ui.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.User
import com.selvavo.pikapika.databinding.EmailItemBinding
import com.selvavo.pikapika.databinding.FragmentLoginAgainBinding
import com.selvavo.pikapika.ui.base.BaseFragment
import com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel
import com.selvavo.pikapika.utils.ApkInfoExtractor
import java.util.Locale
import javax.inject.Inject

class LoginAgainFragment : BaseFragment<ProfilingViewModel, FragmentLoginAgainBinding>() {

    override fun provideViewModelClass() = ProfilingViewModel::class.java

    override fun provideViewModelClassFromActivity() = ProfilingViewModel::class.java

    override fun provideLayout() = R.layout.fragment_login_again

    @Inject
    lateinit var extractor: ApkInfoExtractor

    @Inject
    lateinit var helper: PreferencesHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are reset each time the view is created, and only the successful branch of
        // onClickEmailItem sets them back to true.
        helper.setLoggedIn(false)
        helper.setHaveChildren(false)
        addEmailViews()
    }

    private fun addEmailViews() {
        // Slot 0 fills the header views instead of adding a row, so only slots 1 and 2 can add
        // children to emailParent before the add-account row is appended.
        addEmailView(helper.getUserPinCombination(0), 0)
        addEmailView(helper.getUserPinCombination(1), 1)
        addEmailView(helper.getUserPinCombination(2), 2)
        val emailViewBinding = EmailItemBinding.inflate(layoutInflater, null, false)
        emailViewBinding.tvEmailId.text = getString(R.string.add_another_account)
        emailViewBinding.tvInitials.background = resources.getDrawable(R.drawable.ic_add_profile_button, null)
        emailViewBinding.tvInitials.elevation = 0f
        emailViewBinding.tvSignedOut.visibility = View.GONE
        emailViewBinding.separator.visibility = View.GONE

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The child count is zero only when slots 1 and 2 added no rows; the other-account label
        // is then hidden and the add row gets the larger normal margin.
        if (dataBinding.emailParent.childCount == 0) {
            dataBinding.tvOtherAccount.visibility = View.GONE
            params.topMargin = resources.getDimensionPixelSize(R.dimen.normal_margin)
        } else {
            params.topMargin = resources.getDimensionPixelSize(R.dimen.small_margin)
        }
        emailViewBinding.root.setOnClickListener {
            findNavController().navigate(
                LoginAgainFragmentDirections
                    .loginAgainFragmentToLoginFragment()
                    .setEnableBack(true)
            )
        }
        dataBinding.emailParent.addView(emailViewBinding.root, params)

        // Next always acts on slot 0, the same combination shown in the header.
        dataBinding.btnNext.setOnClickListener {
            onClickEmailItem(helper.getUserPinCombination(0))
        }
    }

    private fun onClickEmailItem(combo: String) {
        dataBinding.waitSpinnerPa.visibility = View.VISIBLE
        if (combo.isNotEmpty() && combo.split(",").size > 1) {
            val list = combo.split(",")
            val parentEmail = list[0]
            helper.setParentEmail(parentEmail)
            val siblingsList = list.subList(1, list.size)
            val siblings = ArrayList<User>()
            siblingsList.forEach {
                siblings.add(User(it, "6", -1L, parentEmail, ""))
            }
            viewModel.fetchSiblingsFor(siblings).observe(this)
            { userInfoResponse ->
                if (userInfoResponse.isEmpty()) {
                    // An empty response leads to the login screen with the parent email prefilled.
                    dataBinding.waitSpinnerPa.visibility = View.GONE
                    findNavController().navigate(
                        LoginAgainFragmentDirections.loginAgainFragmentToLoginFragment()
                            .setEmailId(parentEmail)
                    )
                } else {
                    // Saving and setting the flags wait until removeAllLocalUsers emits, so the
                    // fetched users are written only after that removal reports back.
                    viewModel.removeAllLocalUsers().observe(viewLifecycleOwner) {
                        viewModel.updateAndSaveUserDataFromLogin(userInfoResponse)
                        dataBinding.waitSpinnerPa.visibility = View.GONE
                        helper.setLoggedIn(true)
                        helper.setHaveChildren(true)
                        findNavController().navigate(R.id.loginAgainFragment_to_subscriptionPlansFragment)
                    }
                }
            }
        } else {
            dataBinding.waitSpinnerPa.visibility = View.GONE
            // split always returns at least one element, so an empty combo yields an empty email
            // here rather than reaching the catch.
            val email =
                try {
                    combo.split(",")[0]
                } catch (ex: Exception) {
                    ""
                }
            findNavController().navigate(
                LoginAgainFragmentDirections.loginAgainFragmentToLoginFragment()
                    .setEmailId(email)
            )
        }
    }

    private fun addEmailView(combo: String, index: Int) {
        // Combinations without a comma show no row, although onClickEmailItem would accept them.
        // One such as ",k1" is skipped because its email part is empty.
        if (combo.isNotEmpty() && combo.contains(",")) {
            val email = combo.split(",")[0]
            if (email.isEmpty()) {
                return
            }
            if (index == 0) {
                dataBinding.tvPreviousEmail.text = email
                // The email is non-empty at this point, so taking its first character stays in
                // range.
                dataBinding.tvPreviousLogo.text = email.substring(0, 1).uppercase(Locale.getDefault())
            } else {
                val emailViewBinding = EmailItemBinding.inflate(layoutInflater, null, false)
                emailViewBinding.tvEmailId.text = email
                emailViewBinding.tvInitials.text = email.substring(0, 1).uppercase(Locale.getDefault())
                emailViewBinding.root.setOnClickListener {
                    onClickEmailItem(combo)
                }
                // Only the row for slot 2 gets the topaz initial colour.
                if (context != null && index == 2) {
                    emailViewBinding.tvInitials.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.topaz)
                    )
                }
                dataBinding.emailParent.addView(emailViewBinding.root)
            }
        }
    }
}
