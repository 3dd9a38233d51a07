/*
 * Shows the screen that follows email verification, using the LoginViewModel shared across the
 * host activity so it reads state set by other screens there. Each viewState emission shows or
 * hides the referral bonus, fills the greeting from PreferencesStore and rebinds the OK button,
 * which hands control back to sign-in.
 */
package com.sg.melvono.auth.register.verifyemailcomplete

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import app.common.DebouncedClickListener
import app.common.PreferencesStore
import app.ui.binding.RegistrationCompletedBinding

import com.sg.melvono.auth.LoginViewModel
import com.socialgood_foundation.sg_app_android.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyEmailCompleteFragment : Hilt_VerifyEmailCompleteFragment<LoginViewModel, RegistrationCompletedBinding>() {

    override val viewModelClass: Class<LoginViewModel>
        get() = LoginViewModel::class.java

    override val isBackEnabled: Boolean
        get() = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RegistrationCompletedBinding
        get() = RegistrationCompletedBinding::inflate

    override fun initViewModel() {
        // Scoped to the activity, not this fragment, so viewState and signUpLiveData are the same
        // instances the other fragments in that activity use.
        viewModel = ViewModelProvider(requireActivity())[viewModelClass]
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.toolbarView.navigationIcon = null
        }
        viewModel.viewState.observe(viewLifecycleOwner) { rule ->
            with(binding) {
                // A null referral or a null flag hides the bonus, because only an exact true
                // passes the check.
                bonusLayout.isVisible = rule.referral?.isCampaignAvailable == true
                toolbar.titleView.typeface = Typeface.create(
                    ResourcesCompat.getFont(requireContext(), R.font.roboto),
                    Typeface.BOLD
                )
                bonusText.text = rule.referral?.fiatAmountText
                // The greeting is shown once and then cleared from the store
                PreferencesStore.get(
                    "REGISTRAION_COMPLETION_GREETING_TEXT",
                    String::class.java
                )?.let { welcomeText.text = it }
                // This runs on every viewState emission, so later emissions find the key already
                // cleared and leave the greeting set earlier in place.
                PreferencesStore.put("REGISTRAION_COMPLETION_GREETING_TEXT", null)
                // setOnClickListener replaces any earlier listener, so rebinding on each emission
                // still leaves just one active.
                okButton.setOnClickListener(object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(view: View) {
                        viewModel.signUpLiveData.postValue("")
                        navigationListener.passToSignIn()
                    }

                })
            }
        }
    }

}
