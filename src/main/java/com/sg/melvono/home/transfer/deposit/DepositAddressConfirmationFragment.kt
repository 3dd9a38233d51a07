/*
 * Shows the deposit address for the selected exchange account and lets the user either accept it
 * or start the exchange's authorization flow. The fragment uses an activity-scoped
 * TransferAmountInputViewModel. setupViews clears the stored address, observes uiState, and then
 * requests the address. bindDepositState renders each emitted TransferAmountRule as one of three
 * screens: the progress bar alone, an unauthorized card, or an authorized card showing the
 * address. When an intent carrying a data URI arrives, onIntentReceived passes that URI as a
 * string to getDepositAddress.
 */
package com.sg.melvono.home.transfer.deposit

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DepositAddressConfirmationBinding as FragmentDepositAddressConfirmationBinding
import app.transfer.TransferAmountRule
import app.common.DebouncedClickListener
import app.common.loadImage
import app.common.makeClickable
import app.common.openUrl
import app.common.setBackgroundResourceSafe
import app.common.setToolbarTitle
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.home.transfer.TransferAmountInputViewModel
import com.sg.melvono.model.ExchangeAccount
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositAddressConfirmationFragment : Hilt_DepositAddressConfirmationFragment() {

    override val fragmentName = "DepositAddressConfirmation"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDepositAddressConfirmationBinding =
        FragmentDepositAddressConfirmationBinding::inflate

    override val viewModelClass: Class<TransferAmountInputViewModel> = TransferAmountInputViewModel::class.java

    override fun initViewModel() {
        // Tying the view model to the activity means every fragment in that activity that asks for
        // this class gets the same instance, so the selected accounts and chosen address are
        // shared between them.
        viewModel = ViewModelProvider(requireActivity()).get(viewModelClass)
    }

    override fun onIntentReceived(intent: Intent?) {
        super.onIntentReceived(intent)
        // A request is made only when the intent has a data URI. A null intent, or one without
        // data, is ignored.
        intent?.data?.let {
            viewModel.getDepositAddress(it.toString(), {})
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setNavigationOnClickListener { navigationListener.navigateBack() }
        // The stored address is cleared before the observer is attached and the new request is
        // made, so the screen starts with no address.
        viewModel.depositAddress.value = null
        viewModel.uiState.observe(viewLifecycleOwner) { bindDepositState(it) }
        viewModel.getDepositAddress(null) {}
    }

    private fun bindDepositState(state: TransferAmountRule) {
        val account = state.selectedExchangeAccount

        val authorizedLogoView = binding.layoutDepositAddressAuthorized.logo
        // Both logo views follow the same rule. If the logo resource equals the compared drawable,
        // a background of 0 is passed; otherwise bg_image_bitmart is used. With a null account the
        // comparison is false, so the background is set.
        val shouldRemoveBackground = account?.exchangeLogo == R.drawable.bitmart
        authorizedLogoView.setBackgroundResourceSafe(
            if (shouldRemoveBackground) {
                0
            } else {
                R.drawable.bg_image_bitmart
            }
        )
        val unauthorizedLogoView = binding.layoutDepositAddressUnauthorized.logo
        unauthorizedLogoView.setBackgroundResourceSafe(
            if (shouldRemoveBackground) {
                0
            } else {
                R.drawable.bg_image_bitmart
            }
        )
        authorizedLogoView.loadImage(account?.exchangeLogo, roundCorner = 6)
        unauthorizedLogoView.loadImage(account?.exchangeLogo, roundCorner = 6)

        // The title changes only when a name exists. With a null account or name, the previous
        // title stays.
        account?.exchangeName?.let { exchangeName ->
            binding.toolbar.toolbar.setToolbarTitle(exchangeName)
        }

        val isLoading = state.isLoadingDepositAddress
        binding.progressBar.setVisibility(if (isLoading) View.VISIBLE else View.GONE)

        val address = state.responseDepositAddress?.address
        // Loading takes precedence over any address. Once loading ends, a null or empty address
        // shows the unauthorized card. For example, isLoading false with an address of "" goes to
        // that branch.
        if (isLoading) {
            // Hide both cards while loading
            binding.layoutDepositAddressAuthorized.contentLayout.setVisibility(View.GONE)
            binding.layoutDepositAddressUnauthorized.contentLayout.setVisibility(View.GONE)
        } else if (address.isNullOrEmpty()) {
            // Apply unauthorized state texts
            binding.layoutDepositAddressAuthorized.contentLayout.setVisibility(View.GONE)
            binding.layoutDepositAddressUnauthorized.contentLayout.setVisibility(View.VISIBLE)
            // The movement method is needed for the ClickableSpan inside the notice to receive
            // taps.
            binding.layoutDepositAddressUnauthorized.socialGoodText.setMovementMethod(LinkMovementMethod.getInstance())
            binding.layoutDepositAddressUnauthorized.socialGoodText.setText(buildExchangeNotice())

            // Each state emission sets a new listener that captures that emission's state. A tap
            // therefore acts on the most recently selected account.
            binding.layoutDepositAddressUnauthorized.continueButton.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    openExchangeAuth(state.selectedExchangeAccount)
                }
            })
        } else {
            // Apply authorized state texts
            binding.layoutDepositAddressUnauthorized.contentLayout.setVisibility(View.GONE)
            binding.layoutDepositAddressAuthorized.contentLayout.setVisibility(View.VISIBLE)

            binding.layoutDepositAddressAuthorized.addressText.setText(address)

            binding.layoutDepositAddressAuthorized.socialGoodText.setMovementMethod(LinkMovementMethod.getInstance())
            binding.layoutDepositAddressAuthorized.socialGoodText.setText(buildExchangeNotice())

            binding.layoutDepositAddressAuthorized.useAnotherAddressButton.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    openExchangeAuth(state.selectedExchangeAccount)
                }
            })

            binding.layoutDepositAddressAuthorized.useThisAddressButton.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    // The address cannot be null or empty here, because the earlier branches
                    // handle those cases.
                    viewModel.onAddressSelected(address)
                }
            })
        }
    }

    fun openExchangeAuth(account: ExchangeAccount?) {
        // The name comparison is exact and case-sensitive. Any other name, or a null account,
        // opens nothing.
        if (account?.exchangeName == "Bitmart") {
            openUrl("https://www.bitmart.com/oauth-login/en?device=android&clientId=BITMART_CLIENT_ID")
        } else if (account?.exchangeName == "P2PB2B") {
            openUrl("https://p2pb2b.io/oauth?redirect_uri=app://com.example.walletapp://auth&client_id=P2PB2B_CLIENT_ID&scope[0]=users:deposit_address&response_type=code")
        }
    }

    fun buildExchangeNotice(): SpannedString {
        // The notice reads toAccount, not the selectedExchangeAccount used by the rest of the
        // binding.
        val account = viewModel.toAccount.value
        return if (account != null) {
            // The localized prefix is joined with the exchange name as a clickable span. If the
            // name is null, the elvis operator supplies "", so only the prefix appears.
            SpannedString(TextUtils.concat(
                getString(R.string.transfer_exchange_socialgood),
                account.exchangeName?.makeClickable(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        account.exchangeLogoUrl?.let { openUrl(it) }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The super call applies the default link styling first, and then the
                        // colour is replaced with grey (130, 130, 130).
                        ds.color = Color.rgb(130, 130, 130)
                    }
                }) ?: ""
            ))
        } else {
            // With no account, the notice text is empty.
            SpannedString("")
        }
    }

}
