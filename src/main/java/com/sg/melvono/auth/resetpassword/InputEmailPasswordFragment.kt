/*
 * Collects the email address for a password reset and starts the reset request. The ViewModel
 * comes from the hosting activity, so this screen shares one ForgotPasswordViewModel with the
 * verification and new-password screens. When a session is logged in, the field is locked to the
 * stored email. Otherwise each edit is pushed into emailInput. The button validates the email from
 * the latest formState and, once the request's callback runs, opens VerifyEmailPasswordFragment.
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
import com.sg.melvono.base.showError
import app.common.DebouncedClickListener
import app.common.SessionStore
import app.common.CommonUtilsKt.getEmailError
import app.common.setToolbarTitleRes
import app.ui.binding.EmailAddressResetPasswordBinding as EmailAddressInputResetPasswordBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputEmailPasswordFragment() : Hilt_InputEmailPasswordFragment<ForgotPasswordViewModel, EmailAddressInputResetPasswordBinding>() {
    
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EmailAddressInputResetPasswordBinding
        get() = EmailAddressInputResetPasswordBinding::inflate
    
    override val viewModelClass: Class<ForgotPasswordViewModel>
        get() = ForgotPasswordViewModel::class.java
    
    override fun initViewModel() {
        // Scoping to requireActivity() rather than to the fragment keeps one instance, and the
        // inputs it holds, alive across all the reset screens.
        viewModel = requireActivity().run { ViewModelProvider(this).get(viewModelClass) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Setup toolbar
        val toolbar = binding.layoutToolbar.toolbar
        toolbar.setToolbarTitleRes(R.string.common_reset_password)

        // Check if user is logged in
        val isLoggedIn = SessionStore.instance.isLoggedIn
        
        if (isLoggedIn) {
            // Account Recovery Mode - user is logged in
            binding.description.text = getString(R.string.account_recovery_input_instruction)
            // In recovery mode the field cannot be edited and no TextWatcher is attached, so
            // emailInput only holds the session email, which is null when userInfo is null.
            binding.edtEmailAddress.isEnabled = false
            binding.edtEmailAddress.setBackgroundResource(android.R.color.transparent)
            binding.edtEmailAddress.setText(SessionStore.instance.userInfo?.email)

            viewModel.emailInput.value =SessionStore.instance.userInfo?.email
        } else {
           
            // The activity-scoped ViewModel may still hold an email from an earlier pass, so it is
            // cleared here. Only the ViewModel value is reset, not the EditText.
            viewModel.emailInput.value =""
            
            // Normal forgot password mode
            binding.description.text = getString(R.string.account_recovery_input_instruction)
            binding.edtEmailAddress.isEnabled = true
            
            binding.edtEmailAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.emailInput.value = s.toString()
                }
            })
           
        }

        // Each formState emission replaces the click listener, so a click validates the form
        // captured by the most recent emission.
        viewModel.formState.observe(viewLifecycleOwner) { form ->
            binding.btnStartVerification.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    val emailError = getEmailError(form.email)
                    // getEmailError reports a valid address as an empty string. Any other text is
                    // shown as the error and no request is sent.
                    if (emailError.isNotEmpty()) {
                        showError(emailError)
                    } else {
                        // Navigation happens only inside the callback, so the flow moves forward
                        // only if startResetPassword invokes it.
                        viewModel.startResetPassword(form.toEmailParams()) {
                            navigationListener.showFragment(VerifyEmailPasswordFragment())
                        }
                    }
                }
            })
        }
    }
    
}
