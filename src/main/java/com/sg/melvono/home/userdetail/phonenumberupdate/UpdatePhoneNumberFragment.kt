/*
 * Lets the user pick a phone region and type a number, checks both, and asks the activity-scoped
 * VerifyPhoneNumberViewModel to send a verification code to the joined number. The region picker
 * writes phoneRegionInfo, and an observer copies it into the region and calling-code fields. The
 * number field's watcher writes its text, minus one leading zero, into countryCode. The start
 * button reads both back to build the full number, while the phoneUpdated and getErrorMessage7
 * observers show dialogs that lead to UserDetailFragment.
 */
package com.sg.melvono.home.userdetail.phonenumberupdate

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sg.melvono.base.showError
import app.common.DebouncedClickListener
import app.common.setToolbarTitleRes
import app.home.region.RegionType
import app.ui.binding.PhoneNumberUpdateBinding as FragmentPhoneNumberUpdateBinding
import com.sg.melvono.home.userdetail.UserDetailFragment
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdatePhoneNumberFragment : Hilt_UpdatePhoneNumberFragment<VerifyPhoneNumberViewModel, FragmentPhoneNumberUpdateBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhoneNumberUpdateBinding =
        FragmentPhoneNumberUpdateBinding::inflate
    override val viewModelClass: Class<VerifyPhoneNumberViewModel>
        get() = VerifyPhoneNumberViewModel::class.java

    /**
     * Read from the arguments that newInstance fills, falling back to an empty string when there
     * are no arguments or no token.
     */
    val passwordToken: String get() = arguments?.getString(PASSWORD_TOKEN) ?: ""

    override fun initViewModel() {
        // Scoped to the activity, so this fragment and VerifyPhoneNumberFragment share one view
        // model instance and its state.
        viewModel = ViewModelProvider(requireActivity()).get(viewModelClass)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitleRes(R.string.common_phone_number)

        // The view model outlives this view, so the token is copied in and the number and region
        // are cleared on each setup; values from an earlier visit then do not reappear.
        viewModel.passwordToken.value = passwordToken
        viewModel.countryCode.value = ""
        viewModel.phoneRegionInfo.value = null
        viewModel.phoneRegionInfo.observe(viewLifecycleOwner) { regionInfo ->
            binding.edtAllPhoneRegion.setText(regionInfo?.name)
            binding.tvCodeNumber.setText(regionInfo?.countryCallingCode)
        }
        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                var phone = s.toString()
                // Only one leading zero is dropped: 0901234 becomes 901234, while 00901234 becomes
                // 0901234.
                if (phone.isNotEmpty() && phone.first() == '0') {
                    phone = phone.substring(1)
                }

                viewModel.countryCode.value = phone
            }
        })
        binding.edtAllPhoneRegion.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                // The chosen region goes into phoneRegionInfo, and the observer above then fills
                // both region fields.
                navigator.dialogNavigator.showRegionSelector(RegionType.PHONENUMBER_REGION) { selectedItem ->
                    // Handle the selected item
                    viewModel.phoneRegionInfo.value = selectedItem
                }
            }
        })

        binding.btnStartVerification.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                // The checks run on the raw field text, not on countryCode, and stop at the first
                // failure: missing region, then empty number, then more than 20 characters.
                val phoneNumber = binding.edtPhoneNumber.text.toString()

                val countryCallingCode = viewModel.phoneRegionInfo.value?.countryCallingCode

                if (countryCallingCode.isNullOrEmpty()) {
                    val errorMessageResId = resources.getString(R.string.error_message_phone_region_missing)
                    showError(errorMessageResId)
                } else if (phoneNumber.isEmpty()) {
                    val errorMessageResId = getString(R.string.error_message_phone_number_missing)
                    showError(errorMessageResId)
                } else if (phoneNumber.length > 20) {
                    val errorMessageResId = getString(R.string.error_message_phone_number_too_long, "20")
                    showError(errorMessageResId)
                } else {
                    // Joins the calling code and the zero-stripped number with no separator:
                    // calling code 81 and field text 0901234 give 81901234.
                    val fullPhoneNumber =
                        "${viewModel.phoneRegionInfo.value?.countryCallingCode}${viewModel.countryCode.value}"
                    viewModel.sendVerificationCode(fullPhoneNumber, requireActivity())
                }
            }
        })
        // Shows the success dialog on each emission; it cannot be dismissed from outside, and its
        // button opens UserDetailFragment.
        viewModel.phoneUpdated.observe(viewLifecycleOwner) { isUpdated ->
            androidx.appcompat.app.AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.common_notice)
                setMessage(R.string.common_verification_notice_message_success)
                setCancelable(false)
                setPositiveButton(getString(R.string.common_yes)) { _, _ ->
                    navigator.showFragment(UserDetailFragment()) // Navigate to UserDetailFragment
                }
                create().show()
            }
        }
        // Whatever errorMessage holds, the dialog shows the fixed session-expired text and, once
        // confirmed, returns to UserDetailFragment.
        viewModel.getErrorMessage7().observe(viewLifecycleOwner) { errorMessage ->
            AlertDialog.Builder(requireContext()).apply {
                setCancelable(false) // Prevent user from dismissing by clicking outside
                setTitle(R.string.common_error)
                setMessage(R.string.error_message_session_expired)
                setPositiveButton(getString(R.string.common_ok)) { _, _ ->
                    // Redirect to UserDetailFragment after the session expired dialog
                    navigator.showFragment(UserDetailFragment())
                }
                create().show()
            }
        }
    }

    companion object {
        /**
         * Argument key used by newInstance to store the token and by passwordToken to read it
         * back.
         */
        private const val PASSWORD_TOKEN = "PASSWORD_TOKEN"

        /** The token is kept in the arguments, so a screen the system rebuilds still has it. */
        fun newInstance(passwordToken: String): UpdatePhoneNumberFragment {
            val fragment = UpdatePhoneNumberFragment()
            fragment.arguments = Bundle().apply { putString(PASSWORD_TOKEN, passwordToken) }
            return fragment
        }
    }
}
