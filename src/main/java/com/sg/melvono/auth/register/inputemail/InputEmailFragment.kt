/*
 * Collects an email address for either a new registration or an email change and starts the
 * matching verification request. The fragment takes the activity-scoped LoginViewModel, so state
 * written here is seen by other fragments of the same activity. setupViews resets
 * errorMessageLiveData, writes each text edit into it and observes viewState. Every viewState
 * emission runs updateUi, which picks texts by emailAction and rebinds the button. On click, the
 * current AuthRule's emailInput is validated, and the result is either shown as an error or turned
 * into a register or update request.
 */
package com.sg.melvono.auth.register.inputemail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sg.melvono.auth.LoginViewModel
import com.sg.melvono.base.showError
import app.common.DebouncedClickListener
import app.common.getEmailError
import app.common.setToolbarTitleRes
import app.ui.binding.EmailAddressInputBinding
import app.auth.AuthRule
import app.auth.register.inputemail.RegistrationMode
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputEmailFragment : Hilt_InputEmailFragment<LoginViewModel, EmailAddressInputBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EmailAddressInputBinding
        get() = EmailAddressInputBinding::inflate

    override val viewModelClass: Class<LoginViewModel>
        get() = LoginViewModel::class.java

    /**
     * Reports a separate screen name only when emailAction is UPDATE; REGISTER or a null viewState
     * falls back to the base name.
     */
    override val fragmentName: String get() {
        return if (viewModel.viewState.value?.emailAction == RegistrationMode.UPDATE) "EmailAddressUpdateInput"
        else super.fragmentName
    }

    override fun initViewModel() {
        // Scoped to the activity rather than the fragment, so every fragment of that activity that
        // asks for this class gets the same LoginViewModel instance.
        viewModel = ViewModelProvider(requireActivity()).get(viewModelClass)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        viewModel.errorMessageLiveData.value = ""
        binding.edtEmailAddress.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { viewModel.errorMessageLiveData.value = s.toString() }
        })
        viewModel.viewState.observe(viewLifecycleOwner) { viewState -> updateUi(viewState) }
    }

    private fun updateUi(authRule: AuthRule) {
        val action = authRule.emailAction
        with(binding) {
            // Any action other than REGISTER, including UPDATE, gets the change wording, and the
            // toolbar title below follows the same rule.
            tvDes.text = getString(
                if (action == RegistrationMode.REGISTER) R.string.email_address_input_instruction else R.string.email_address_change_input_instruction
            )
            layoutToolbar.toolbar.setToolbarTitleRes(
                if (action == RegistrationMode.REGISTER) R.string.common_account_registration else R.string.common_email_address
            )
            // A new listener replaces the old one on each emission, so a click always works on the
            // AuthRule from the latest viewState rather than an earlier one.
            btnStartVerification.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    val message = authRule.emailInput.getEmailError()
                    // An empty string from getEmailError means the address passed; any non-empty
                    // message is shown and no request is sent.
                    if (message.isNotEmpty()) showError(message) else {
                        if (authRule.emailAction == RegistrationMode.REGISTER) viewModel.startVerifyEmailWithPassword(authRule.toEmailRegistrationParams())
                        else viewModel.startUpdateEmail(authRule.toEmailParams())
                    }
                }
            })
        }
    }

}
