/*
 * Takes the six-digit code sent to the number chosen in UpdatePhoneNumberFragment and signs in
 * with it through the shared, activity-scoped view model. The number is shown on screen and reused
 * for resends. Typing or auto-filling six characters builds a Firebase phone credential from the
 * view model's verificationId and passes it to signInWithCredential. ResendCountDownTimer keeps
 * the resend button disabled for 60 seconds after setup and after each codeSent emission, and it
 * is cancelled when the view goes away.
 */
package com.sg.melvono.home.userdetail.phonenumberupdate

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sg.melvono.base.showError
import app.common.DebouncedClickListener
import app.common.getFormattedAppString
import app.common.setToolbarTitleRes
import com.google.firebase.auth.PhoneAuthProvider
import app.ui.binding.AccountRegistrationBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyPhoneNumberFragment : Hilt_VerifyPhoneNumberFragment<VerifyPhoneNumberViewModel, AccountRegistrationBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AccountRegistrationBinding =
        AccountRegistrationBinding::inflate
    override val viewModelClass: Class<VerifyPhoneNumberViewModel>
        get() = VerifyPhoneNumberViewModel::class.java

    val resendTimer = ResendCountDownTimer() // Resend timer instance

    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(viewModelClass)
    }

    override fun setupViews(savedInstanceState: Bundle?) {

        // Built once from the values UpdatePhoneNumberFragment left in the view model; the same
        // string is shown and passed to every resend.
        val phoneNumberAndCode =
            "${viewModel.phoneRegionInfo.value?.countryCallingCode}${viewModel.countryCode.value}"

        binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.common_phone_number)
        binding.checkYourEmailText.text =
            getFormattedAppString(
                R.string.phone_number_change_verification_code_input_explanation,
                6
            )
        binding.yourEmailText.text = phoneNumberAndCode
        resendTimer.start()

        binding.layoutVerificationCode.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val enteredCode = s.toString().trim()
                // Sign-in is tried only when the trimmed text is exactly 6 characters, the length
                // given in the explanation text above.
                if (enteredCode.length == 6) {
                    try {
                        // Any exception while building the credential or starting sign-in is shown
                        // as a generic error message.
                        val credential =
                            PhoneAuthProvider.getCredential(
                                viewModel.verificationId ?: "",
                                enteredCode
                            )
                        viewModel.signInWithCredential(credential)
                    } catch (e: Exception) {
                        val errorMessageResId = getString(R.string.error_message_generic)
                        showError(errorMessageResId)
                    }
                }
            }
        })

        // Button to resend the code
        binding.btnResend.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                viewModel.resendVerificationCode(phoneNumberAndCode, requireActivity())
            }
        })

        // Observe the auto-filled code and auto-populate the verification input
        viewModel.autoFillCode.observe(viewLifecycleOwner) { code ->
            code?.let {
                // setText fires the watcher above, so an auto-filled code takes the same sign-in
                // path as a typed one.
                binding.layoutVerificationCode.edtCode.setText(it) // Auto-fill the code
                viewModel.autoFillCode.value = null // Reset after filling to prevent repeated filling
            }
        }

        // Observe when the verification code has been resent
        viewModel.codeSent.observe(viewLifecycleOwner) {
            resendTimer.start() // Restart the timer when the code is resent
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resendTimer.cancel() // Cancel the timer when the view is destroyed
        // The view model lives on with the activity, so its processing flag is cleared here rather
        // than carried into a later view.
        viewModel.isProcessing = false
    }

    // CountDownTimer to handle resend timer logic
    inner class ResendCountDownTimer : CountDownTimer(60000, 1000) { // 60 seconds timer
        /**
         * Each tick keeps the button disabled and shows whole seconds rounded up: 59500 ms left
         * gives 59 + 1 = 60, and 400 ms gives 1, so the label does not reach 0 before onFinish.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.btnResend.isEnabled = false
            binding.btnResend.text =
                getString(
                    R.string.phone_number_change_verification_resend_in,
                    (millisUntilFinished / 1000 + 1).toString()
                )
        }

        /**
         * Runs once the 60 seconds pass and re-enables resending.
         */
        override fun onFinish() {
            binding.btnResend.isEnabled = true
            binding.btnResend.text = getString(R.string.common_resend)
        }
    }
}
