/*
 * Shows a fixed list of exchange accounts plus a manual-address entry and hands the user's choice
 * back to the transfer flow. setupViews builds the list and gives it to an ExchangeAccountAdapter,
 * which reports clicks back to this fragment through ExchangeAccountListener. Picking an account
 * stores it in toAccount on the activity-scoped TransferAmountInputViewModel and navigates back.
 * Choosing manual entry clears toAccount and opens the manual-address screen.
 */
package com.sg.melvono.home.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.openUrl
import app.common.setToolbarTitleRes
import app.ui.binding.ExchangeAccountListBinding as FragmentExchangeAccountListBinding
import com.sg.melvono.model.ExchangeAccount
import app.transfer.ExchangeAccountAdapter
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExchangeAccountListFragment : Hilt_ExchangeAccountListFragment<TransferAmountInputViewModel, FragmentExchangeAccountListBinding>(),
    ExchangeAccountAdapter.ExchangeAccountListener {

    override val fragmentName: String = "ExchangeAccountList"
    override val viewModelClass get() = TransferAmountInputViewModel::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExchangeAccountListBinding =
        FragmentExchangeAccountListBinding::inflate

    override fun initViewModel() {
        // Shared with the activity so the selected account reaches the transfer screen
        viewModel = requireActivity().run { ViewModelProvider(this).get(viewModelClass) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitleRes(R.string.common_erc_20_address)

        val layoutManager = LinearLayoutManager(requireContext())

        // The list is fixed here: two exchange entries with ids 1 and 2, each with two URLs, a
        // display name and a drawable. A last entry follows with id -1, empty URLs and a label
        // taken from string resources.
        val exchangeAccounts = arrayListOf(
            ExchangeAccount(
                1,
                "https://www.bitmart.com/partner/en",
                "https://www.bitmart.com/oauth-login/en?device=android&clientId=YOUR_BITMART_CLIENT_ID",
                "Bitmart", R.drawable.bitmart
            ),
            ExchangeAccount(
                2,
                "https://p2pb2b.io",
                "https://p2pb2b.io/oauth?redirect_uri=app://com.example.wallet://auth&client_id=YOUR_P2PB2B_CLIENT_ID&scope[0]=users:deposit_address&response_type=code",
                "P2PB2B", R.drawable.p2pb2b
            ),
            // Entry for typing an address by hand
            ExchangeAccount(
                -1,
                "",
                "",
                getString(R.string.transfer_exchange_input_address_manually),
                R.drawable.bitmart_logo
            )
        )

        val adapter = ExchangeAccountAdapter(exchangeAccounts, this)

        binding.exchangeList.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
    }

    override fun onExchangeSelected(account: ExchangeAccount) {
        // toAccount is set before navigating back, so the chosen account is already stored when
        // the previous screen resumes.
        viewModel.toAccount.value = account
        navigationListener.navigator.navigateBack()
    }

    override fun onExchangeLinkClick(account: ExchangeAccount) {
        // Only exchangeLogoUrl is used here; the other URL of the account is not read by this
        // fragment.
        openUrl(account.exchangeLogoUrl)
    }

    override fun onAddManualAddressClick() {
        // Cleared to null first so that an exchange picked earlier does not stay selected while
        // the user types an address.
        viewModel.toAccount.value = null
        navigationListener.navigator.navigateToManualAddress()
    }
}
