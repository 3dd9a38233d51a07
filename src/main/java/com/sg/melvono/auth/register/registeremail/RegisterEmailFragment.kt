/*
 * Runs the email-and-password registration form and sends the register request once both fields
 * pass validation. Text edits are pushed into LiveData fields of the activity-scoped
 * LoginViewModel, and the click handler reads the combined result back from viewState. When the
 * fragment becomes visible and appIdentifier is non-empty, it also calls login with parameters
 * built from the current state, passing a lambda that sets an account-exists error.
 */
package com.sg.melvono.auth.register.registeremail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sg.melvono.auth.LoginViewModel
import com.sg.melvono.base.BaseFragment
import com.sg.melvono.base.showError
import app.common.DebouncedClickListener
import app.common.clearApplication
import app.common.appIdentifier
import app.common.getEmailError
import app.common.getPasswordError
import app.common.setToolbarTitleRes
import app.ui.binding.FragmentRegisterEmailBinding
import com.socialgood_foundation.sg_app_android.R

class RegisterEmailFragment : BaseFragment<LoginViewModel, FragmentRegisterEmailBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegisterEmailBinding
        get() = FragmentRegisterEmailBinding::inflate

    override val viewModelClass: Class<LoginViewModel>
        get() = LoginViewModel::class.java

    override fun initViewModel() {
        // Activity scope makes this the same LoginViewModel instance that the other fragments of
        // this activity get, so values written here stay visible to them.
        viewModel = ViewModelProvider(requireActivity()).get(viewModelClass)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        clearApplication()
        with(binding) {
            // The two values are passed as strings into the format arguments of the hint text.
            passwordHint.text = getString(R.string.password_registration_password_hint, "6", "32")
            layoutToolbar.toolbar.setToolbarTitleRes(R.string.common_account_registration)

            edtEmail.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { viewModel.emailLiveData.value = s.toString() }
            })

            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { viewModel.emailInputLiveData.value = s.toString() }
            })

            // INVISIBLE rather than GONE keeps the hint's space reserved, so the layout does not
            // shift when the password field gains or loses focus.
            edtPassword.setOnFocusChangeListener { _, hasFocus ->
                passwordHint.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
            }

            btnStartVerification.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Without a viewState there is nothing to validate, so the click does nothing.
                    val uiState = viewModel.viewState.value ?: return
                    val emailError = uiState.emailRegister.getEmailError()
                    val passwordError = uiState.passwordRegister.getPasswordError()
                    // Email is checked first: if both fields are invalid, only the email message
                    // is shown, and register runs only when both error strings are empty.
                    if (emailError.isNotEmpty()) showError(emailError)
                    else if (passwordError.isNotEmpty()) showError(passwordError)
                    else viewModel.register(uiState.toRegisterParams(requireContext()))
                }
            })
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        // A null or empty appIdentifier skips the call, and so does the fragment becoming hidden.
        appIdentifier.let {
            if (isVisible && !it.isNullOrEmpty()) {
                // The lambda given to login sets errorMessage to the account-exists text, and
                // login decides when it runs. false is passed as login's second argument, and
                // nothing happens if viewState is null.
                viewModel.viewState.value?.let { authRule ->
                    viewModel.login(authRule.toRegisterParams(requireContext()), false) {
                        viewModel.errorMessage.value = getString(R.string.error_message_account_exists)
                    }
                }
            }
        }
    }
}
