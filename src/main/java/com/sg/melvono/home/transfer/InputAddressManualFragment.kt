/*
 * Lets the user type a destination address by hand and passes it to the
 * TransferAmountInputViewModel shared with the host activity. setupViews sets the toolbar title
 * and wires the use-address button. Its click reads the input field, rejects an empty value with
 * an error, and otherwise calls onAddressSelected.
 */
package com.sg.melvono.home.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sg.melvono.base.showError
import app.common.DebouncedClickListener
import app.common.setToolbarTitle
import app.ui.binding.InputAddressManualBinding as FragmentInputAddressManualBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputAddressManualFragment : Hilt_InputAddressManualFragment<TransferAmountInputViewModel, FragmentInputAddressManualBinding>() {

    override val fragmentName: String = "ERCManualAddressInput"
    override val viewModelClass get() = TransferAmountInputViewModel::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInputAddressManualBinding =
        FragmentInputAddressManualBinding::inflate

    override fun initViewModel() {
        // Activity scope gives this screen the same view model instance as
        // ExchangeAccountListFragment, so onAddressSelected acts on the state that screen also
        // uses.
        viewModel = requireActivity().run { ViewModelProvider(this).get(viewModelClass) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitle(getString(R.string.transfer_exchange_input_your_address))

        binding.useAddressButton.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                val address = binding.ercAddressInput.text.toString()
                // Only an empty string is rejected and the text is not trimmed, so " " counts as
                // non-empty and goes on to onAddressSelected unchanged.
                if (address.isEmpty()) {
                    showError(getString(R.string.transfer_exchange_enter_your_address))
                    return
                }

                viewModel.onAddressSelected(address)
            }
        })
    }
}
