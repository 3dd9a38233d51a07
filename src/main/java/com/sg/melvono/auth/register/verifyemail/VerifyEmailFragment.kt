/*
 * Takes the six-character verification code and confirms either a new registration or an email
 * change. Each edit of the code field updates passwordTokenLiveData. Once the trimmed text is six
 * characters long, the edit also sends the verify request chosen by emailAction. viewState
 * emissions refresh the title, the shown address and the resend button. updateEmailEvent opens a
 * non-cancelable success dialog. Its confirm button either clears the back stack and opens
 * checkout with the event's JsonObject, or shows UserDetailFragment.
 */
package com.sg.melvono.auth.register.verifyemail

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.sg.melvono.auth.LoginViewModel
import app.common.DebouncedClickListener
import app.common.getFormattedAppString
import app.common.setToolbarTitleRes
import app.ui.binding.AccountRegistrationBinding
import com.sg.melvono.home.userdetail.UserDetailFragment
import app.auth.AuthRule
import app.auth.register.inputemail.RegistrationMode
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint
import com.google.gson.JsonObject

@AndroidEntryPoint
class VerifyEmailFragment : Hilt_VerifyEmailFragment<LoginViewModel, AccountRegistrationBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AccountRegistrationBinding
        get() = AccountRegistrationBinding::inflate

    override val viewModelClass: Class<LoginViewModel>
        get() = LoginViewModel::class.java

    /**
     * Reports a separate screen name only when emailAction is UPDATE; otherwise, or with no
     * viewState, the base name is used.
     */
    override val fragmentName: String get() {
        return if (viewModel.viewState.value?.emailAction == RegistrationMode.UPDATE) "EmailAddressUpdateVerification"
        else super.fragmentName
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(viewModelClass)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Starts the shared token empty each time the view is set up; the text watcher below
        // refills it.
        viewModel.passwordTokenLiveData.value = ""
        binding.checkYourEmailText.text = getFormattedAppString(R.string.common_verification_code_input_explanation, 6)

        binding.layoutVerificationCode.edtCode.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Edits are ignored entirely while viewState is null, so neither the token nor a
                // request is sent then.
                viewModel.viewState.value?.let { authRule ->
                    val token = s.toString().trim()
                    viewModel.passwordTokenLiveData.value = token
                    // Submit as soon as the full six-digit code has been entered
                    if (token.length == 6) {
                        // Any edit that leaves exactly six characters, such as replacing one
                        // digit, sends another request, while "12345" sends none. REGISTER
                        // verifies with the email params plus region and referral params; any
                        // other action verifies the update.
                        val registerMode = authRule.emailAction == RegistrationMode.REGISTER
                        if (registerMode) viewModel.verifyEmail(authRule.toVerifyEmailParams(token), authRule.toRegionReferralParams())
                        else viewModel.verifyUpdateEmail(authRule.toPasswordVerifyParams(token))
                    }
                }
            }
        })
        viewModel.viewState.observe(viewLifecycleOwner) { viewState -> updateUi(viewState) }
        viewModel.updateEmailEvent.observe(viewLifecycleOwner) { request ->
            showVerificationSuccessDialog(request)
        }
    }

    private fun updateUi(authRule: AuthRule) {
        val registerMode = authRule.emailAction == RegistrationMode.REGISTER
        with(binding) {
            layoutToolbar.toolbar.setToolbarTitleRes(if (registerMode) R.string.common_account_registration else R.string.common_email_address)
            yourEmailText.text = authRule.emailInput.takeUnless { it.isNullOrEmpty() } ?: authRule.emailRegister
            // Rebound on every emission so resend uses the latest AuthRule; it calls
            // startVerifyEmail whatever the emailAction is.
            btnResend.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    viewModel.startVerifyEmail(authRule.toResendTokenParams())
                }
            })
        }
    }

    private fun showVerificationSuccessDialog(request: JsonObject) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.common_notice)
            setMessage(R.string.common_verification_notice_message_success)
            setCancelable(false)
            // This is the only button, and setCancelable(false) stops back presses and outside
            // taps from closing the dialog, so confirming is the only way out.
            setPositiveButton(getString(R.string.common_yes)) { dialog, which ->
                onVerificationDialogConfirmed(request, dialog, which)
            }
        }.create().show()
    }

    private fun onVerificationDialogConfirmed(request: JsonObject, dialog: DialogInterface, which: Int) {
        // If viewState is null when the user confirms, the dialog closes with no navigation.
        val authRule = viewModel.viewState.value ?: return
        val emailRegistration = authRule.emailAction == RegistrationMode.REGISTER
        if (emailRegistration) {
            // clearBackStack runs before openCheckout, so checkout is opened after the stack is
            // cleared rather than on top of the verification screens.
            navigationListener.clearBackStack()
            navigationListener.homeView.openCheckout(request)
        } else navigationListener.showFragment(UserDetailFragment())
    }

}
