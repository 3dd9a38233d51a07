/*
 * This is the last step of the reset flow: the user enters and confirms a new password, and the
 * shared activity-scoped ForgotPasswordViewModel sends it. Two TextWatchers push the field texts
 * into codeInput and confirmPasswordInput, and formState supplies the values the update button
 * validates. Results come back through two observers. Any errorMessage emission shows a
 * session-expired dialog, and any successFlag emission marks the password as set for a logged-in
 * session. In both cases the destination depends on the login state and on whether
 * UserDetailFragment is in the back stack.
 */
package com.sg.melvono.auth.resetpassword

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.resetpassword.ForgotPasswordRule
import com.sg.melvono.base.showError
import com.sg.melvono.base.showSuccess
import app.common.DebouncedClickListener
import app.common.SessionStore
import app.common.CommonUtilsKt.getPasswordError
import app.common.setToolbarTitleRes
import com.sg.melvono.auth.LoginFragment
import app.ui.binding.ResetPasswordBinding as FragmentResetPasswordBinding
import com.sg.melvono.home.main.HomeFragment
import com.sg.melvono.home.userdetail.UserDetailFragment
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFragment() : Hilt_ResetPasswordFragment<ForgotPasswordViewModel, FragmentResetPasswordBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResetPasswordBinding
        get() = FragmentResetPasswordBinding::inflate

    override val viewModelClass: Class<ForgotPasswordViewModel>
        get() = ForgotPasswordViewModel::class.java
    
    override fun initViewModel() {
        viewModel = requireActivity().run { ViewModelProvider(this).get(viewModelClass) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Set dynamic password description text with min/max length
        binding.passwordDescription.text = getString(
            R.string.password_registration_password_hint,
            "6",
            "32"
        )

        val toolbar = binding.toolbar.toolbar
        toolbar.setToolbarTitleRes(R.string.common_reset_password)
        // The ViewModel outlives this fragment, so values left from an earlier visit are cleared
        // before the watchers start writing. The EditText contents themselves are not touched.
        viewModel.codeInput.value = ""
        viewModel.confirmPasswordInput.value = ""


        // The hint with the 6 to 32 length range shows only while the password field has focus.
        // INVISIBLE rather than GONE keeps its space in the layout, so nothing shifts when focus
        // moves.
        binding.passwordInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.passwordDescription.visibility = View.VISIBLE
            } else {
                binding.passwordDescription.visibility = View.INVISIBLE
            }
        }
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.codeInput.value = s.toString()
            }
        })

        binding.confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.confirmPasswordInput.value = s.toString()
            }
        })

        // Observe session expired messages for reset password
        viewModel.errorMessage.observe(viewLifecycleOwner) { sessionExpiredMessage ->
            // Show session expired dialog with custom navigation
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setTitle(R.string.common_error)
                .setMessage(R.string.error_message_session_expired)
                .setPositiveButton(getString(R.string.common_ok)) { _, _ ->
                    // Navigate based on whether user is logged in
                    if (SessionStore.instance.isLoggedIn) {
                        // User is logged in - try to navigate to UserDetailFragment, fallback to HomeFragment
                        if (navigationListener.isInBackStack(UserDetailFragment())) {
                            // The observed message value is never read, so every errorMessage
                            // emission produces this same non-cancelable dialog. A fresh
                            // UserDetailFragment instance is used both for the back-stack query
                            // and for the screen shown.
                            navigationListener.showFragment(UserDetailFragment())
                        } else {
                            // Navigate to HomeFragment if UserDetailFragment is not in back stack
                            navigationListener.showFragment(HomeFragment())
                        }
                    } else {
                        // User is not logged in - navigate to LoginFragment
                        navigationListener.showFragment(LoginFragment())
                    }
                }
                .show()
        }

        // Observe reset password success
        viewModel.successFlag.observe(viewLifecycleOwner) { success ->
            showSuccess(getString(R.string.password_registration_notice_message_success))

            // Update SessionStore with password set
            if (SessionStore.instance.isLoggedIn){
                // The success value is not inspected, so any emission runs this block. For a
                // logged-in session, isPasswordSet is set on the stored user info, which is saved
                // back so later reads of SessionStore see it.
                val userInfo = SessionStore.instance.userInfo
                userInfo?.isPasswordSet = true
                SessionStore.instance.saveUserInfo(userInfo)
                
                // Navigate to UserDetailFragment if it is in the back stack, else to HomeFragment
                if (navigationListener.isInBackStack(UserDetailFragment())) {
                    navigationListener.showFragment(UserDetailFragment())
                } else {
                    navigationListener.showFragment(HomeFragment())
                }
            } else {
                // User should re-authenticate with new password
                navigationListener.showFragment(LoginFragment())
            }
        }



        // The listener is rebuilt on every formState emission, so the click checks the latest
        // password and confirmation values.
        viewModel.formState.observe(viewLifecycleOwner) { form ->
            binding.updateButton.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Checks run in a fixed order and stop at the first failure: password rules,
                    // then a missing confirmation, then a mismatch. Only one error message is
                    // shown per click.
                    val passwordError = getPasswordError(form.password)
                    
                    if (passwordError.isNotEmpty()) {
                        showError(passwordError)
                    } else if (form.passwordConfirm.isNullOrEmpty()) {
                        showError(getString(R.string.error_message_password_confirmation_missing))
                    } else if (!form.password.equals(form.passwordConfirm, ignoreCase = false)) {
                        showError(getString(R.string.error_message_password_confirmation_not_match))
                    } else {
                         // resetPassword takes no callback here. Its outcome arrives only through
                         // the successFlag and errorMessage observers registered above.
                         viewModel.resetPassword(form.toPasswordParams(requireContext()))
                    }
                }
            })
        }
    }
    
}
