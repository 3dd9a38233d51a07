/*
 * This is the middle step of the reset flow. It shows the email the code was sent to, submits the
 * verification code as soon as six characters are entered, and lets the user request a new code.
 * It shares the activity-scoped ForgotPasswordViewModel with the other reset screens and reads the
 * email and request params from its formState.
 */
package com.sg.melvono.auth.resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.resetpassword.ForgotPasswordRule
import app.common.DebouncedClickListener
import app.common.getFormattedAppString
import app.common.setToolbarTitleRes
import app.ui.binding.AccountRegistrationBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyEmailPasswordFragment() : Hilt_VerifyEmailPasswordFragment<ForgotPasswordViewModel, AccountRegistrationBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AccountRegistrationBinding
        get() = AccountRegistrationBinding::inflate

    override val viewModelClass: Class<ForgotPasswordViewModel>
        get() = ForgotPasswordViewModel::class.java
    
    override fun initViewModel() {
        viewModel = requireActivity().run { ViewModelProvider(this).get(viewModelClass) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val toolbar = binding.layoutToolbar.toolbar
        toolbar.setToolbarTitleRes(R.string.common_reset_password)
        // The shared ViewModel may still hold a code from an earlier visit, so it is cleared
        // before the watcher writes new input.
        viewModel.newPasswordInput.value = ""
        binding.checkYourEmailText.text = getFormattedAppString(R.string.common_verification_code_input_explanation, 6)

        binding.layoutVerificationCode.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // If formState has no value yet, the edit is dropped entirely: the code is neither
                // stored nor submitted.
                viewModel.formState.value?.let { form ->
                    val code = s.toString().trim()
                    viewModel.newPasswordInput.value = code
                    // Submission fires on every edit that leaves exactly six characters after
                    // trimming. For example, " 123456" submits, while "12345" is only stored. This
                    // 6 matches the length in the explanation text set above.
                    if (code.length == 6) {
                         viewModel.verifyPassword(form.toVerificationParams(code))
                    }
                }
            }
        })

        viewModel.formState.observe(viewLifecycleOwner) { form ->
            binding.yourEmailText.text = form.email
            binding.btnResend.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // No action needed after resend
                    viewModel.startResetPassword(form.toEmailParams()) {}
                }
            })
        }
    }
}
