/*
 * Shows either the confirmation step or the completion step of a transfer, chosen by a status
 * stored in the fragment's arguments. It works with a view model shared with the hosting activity.
 * setupViews subscribes to uiState and limitErrorEvent. Each uiState emission rebuilds the screen
 * through updateTransferView, which sets the toolbar, step image, button action and either the
 * market or the guaranteed-value amount panel. On the confirmation step the button starts the
 * transfer through the view model; on the completion step, the button and the error dialog both
 * lead to HomeFragment.
 */
package com.sg.melvono.home.transfer

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.socialgood_foundation.sg_app_android.R
import app.ui.binding.RequestConfirmationBinding as FragmentRequestConfirmationBinding
import com.sg.melvono.home.main.HomeFragment
import app.common.DebouncedClickListener
import app.common.PreferencesStore
import app.common.formatCurrency
import app.common.getAppString
import app.common.getFormattedAppString
import app.common.setImage
import app.common.setToolbarTitleRes
import app.transfer.TransferAmountRule
import app.transfer.TransferConfirmationStatus
import app.transfer.methodlist.TransferRuleType
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

/**
 * Create instances through newInstance so the status argument is set; without it the screen
 * behaves as the confirmation step.
 */
@AndroidEntryPoint
class RequestConfirmationFragment : Hilt_RequestConfirmationFragment<TransferAmountInputViewModel, FragmentRequestConfirmationBinding>() {

    companion object {
        /**
         * Bundle key under which newInstance stores the status and from which requestStatus reads
         * it back.
         */
        private const val REQUEST_STATUS = "REQUEST_STATUS"

        /**
         * The status is kept in the arguments Bundle, so an instance the system rebuilds through
         * the no-argument constructor still has it.
         */
        fun newInstance(requestStatus: TransferConfirmationStatus): RequestConfirmationFragment {
            val fragment = RequestConfirmationFragment()
            // Arguments are attached right after construction, before the fragment is handed to
            // any navigator or transaction.
            fragment.arguments = Bundle().apply { putSerializable(REQUEST_STATUS, requestStatus) }
            return fragment
        }

    }

    // Start from the beginning when no status was given
    private val requestStatus: TransferConfirmationStatus
        get() = arguments?.getSerializable(REQUEST_STATUS) as? TransferConfirmationStatus ?: TransferConfirmationStatus.CONFIRM

    /**
     * Gives the binding inflate function as a reference matching the (inflater, parent,
     * attachToParent) shape.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRequestConfirmationBinding
        get() = FragmentRequestConfirmationBinding::inflate

    override val viewModelClass: Class<TransferAmountInputViewModel> get() =
        TransferAmountInputViewModel::class.java

    /**
     * The provider is scoped to the activity, not the fragment, so this screen shares one
     * TransferAmountInputViewModel instance with any fragment of that activity that obtains it the
     * same way.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[viewModelClass]
    }

    /**
     * Combines the step with viewModel.tokenType: CONFIRM with MARKET gives
     * "MarketTransferConfirmation", and ACCEPTED with GUARANTEED_VALUE gives
     * "GuaranteedTransferCompletion". Any other status, or a type that is neither value or is
     * null, falls back to the base name.
     */
    override val fragmentName: String
        get() {
            // Read each time the name is requested, so it reflects the current tokenType value,
            // which may be null.
            val type = viewModel.tokenType.value

            if (requestStatus == TransferConfirmationStatus.CONFIRM) {
                if (type == TransferRuleType.MARKET) {
                    return "MarketTransferConfirmation"
                } else if (type == TransferRuleType.GUARANTEED_VALUE) {
                    return "GuaranteedTransferConfirmation"
                }
            } else if (requestStatus == TransferConfirmationStatus.ACCEPTED) {
                if (type == TransferRuleType.MARKET) {
                    return "MarketTransferCompletion"
                } else if (type == TransferRuleType.GUARANTEED_VALUE) {
                    return "GuaranteedTransferCompletion"
                }
            }
            return super.fragmentName
        }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view and are
     * registered again when it is recreated; the screen's content is filled only from uiState
     * emissions.
     */
    override fun setupViews(savedInstanceState: Bundle?) {

        //Observing the data
        viewModel.uiState.observe(viewLifecycleOwner) { rule ->
            updateTransferView(rule)
        }

        // Each error event opens a dialog whose OK button leads to HomeFragment.
        viewModel.limitErrorEvent.observe(viewLifecycleOwner) { error ->
            showErrorDialog(error)
        }
    }

    /**
     * Runs for every uiState emission and reassigns every text and listener it touches, so
     * repeated calls replace rather than stack them. The step branch keys on requestStatus, the
     * amount panel on data.transferType; a type that is neither MARKET nor GUARANTEED_VALUE leaves
     * both panels at their current visibility.
     */
    private fun updateTransferView(data: TransferAmountRule) {

        // Any status other than CONFIRM, not only ACCEPTED, takes the completion branch.
        if (requestStatus == TransferConfirmationStatus.CONFIRM) {
            binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.transfer_confirmation_title)
            binding.imgSteps.setImage(R.drawable.ic_step_generic_2)
            binding.layoutToolbar.toolbar.setNavigationOnClickListener {
                onNavigationBack(it)
            }
            // The listener captures this emission's data, so a tap starts the transfer for the
            // type of the rule last delivered.
            binding.btnConfirmRequest.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Only MARKET and GUARANTEED_VALUE start a transfer; for any other type the
                    // tap does nothing.
                    if(data.transferType == TransferRuleType.MARKET){
                        viewModel.transferSg()
                    } else if(data.transferType == TransferRuleType.GUARANTEED_VALUE){
                        viewModel.transferUsdt()
                    }
                }
            })
            binding.btnConfirmRequest.text = getString(R.string.common_transfer_now)
        } else {
            // Remember which kind of transfer was completed
            Log.d("RequestConfirmation", "transferType 1: ${data.transferType}")
            // Stores 1 for MARKET and 2 for every other type, GUARANTEED_VALUE included; each
            // repeated emission rewrites the value.
            PreferencesStore.put("TRANSFER_TYPE_COMPLETED", if(data.transferType == TransferRuleType.MARKET) 1 else 2)

            binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.transfer_completion_title)
            // This navigation only acts when the status is ACCEPTED; see
            // onCompletionNavigationClick.
            binding.layoutToolbar.toolbar.setNavigationOnClickListener {
                onCompletionNavigationClick(it)
            }
            binding.imgSteps.setImage(R.drawable.ic_step_generic_3)
            binding.btnConfirmRequest.text = getString(R.string.transfer_completion_back_to_top)
            binding.btnConfirmRequest.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Opens a new HomeFragment without clearing the back stack first.
                    navigator.showFragment(HomeFragment())
                }
            })
        }


        // Each panel takes its currency code from its own response, the SG one for market and the
        // USDT one for guaranteed value. Either may be null and is then passed as is into the
        // label formats and formatCurrency.
        val tokenSymbolFiat = data.responseTransferSGConfirmationLiveData?.currencyCode
        val tokenSymbolFiatUSDT = data.responseTransferUSDTConfirmationLiveData?.currencyCode

        // The exchange label, value and divider follow one rule: all three are shown only when
        // currentExchangeAccount is set, otherwise they are GONE and take no space.
        binding.apply {
            exchangeNameLabel.visibility =
                if (data.currentExchangeAccount != null) View.VISIBLE else View.GONE
            tvExchangeValue.visibility =
                if (data.currentExchangeAccount != null) View.VISIBLE else View.GONE
            divider.visibility = if (data.currentExchangeAccount != null) View.VISIBLE else View.GONE
            tvExchangeValue.text = data.currentExchangeAccount?.exchangeName
            // The deposit address is shown on both steps and for both types.
            ercAddressValue.text = data.depositAddressUsed
        }

        if (data.transferType == TransferRuleType.MARKET) {
            // Show Market View and hide Guaranteed View
            binding.guaranteedAmountInfo.root.visibility = View.GONE
            binding.marketAmountInfo.root.visibility = View.VISIBLE

            // marketValueDescription sits outside both panels; only its text changes with step and
            // type.
            if (requestStatus == TransferConfirmationStatus.CONFIRM) {
                binding.marketValueDescription.text =
                    resources.getText(R.string.transfer_confirmation_instruction_market)
            } else {
                binding.marketValueDescription.text =
                    resources.getText(R.string.common_transfer_completion_instruction)
            }

            //  Market Amount Section's Label updating

            binding.marketAmountInfo.amountInFiatLabel.text =
                resources.getString(R.string.common_transfer_amount_in_fiat, tokenSymbolFiat)
            binding.marketAmountInfo.receiveInFiatLabel.text =
                getFormattedAppString(
                    R.string.common_transfer_amount_receive_in_fiat,
                    tokenSymbolFiat
                )
            binding.marketAmountInfo.networkFeeLabel.text = getAppString(R.string.common_network_fee)
            binding.marketAmountInfo.sgAmountLabel.text =
                getString(R.string.common_transfer_amount_in_sg)
            binding.marketAmountInfo.marketRateLabel.text = getString(R.string.common_market_rate)
            binding.marketAmountInfo.receiveAmountLabel.text =
                getString(R.string.common_transfer_amount_receive)


            // Market Amount Section's Value updating
            binding.marketAmountInfo.amountInFiatValue.text =
                formatCurrency(
                    data.responseTransferSGConfirmationLiveData?.fiatAmount,
                    tokenSymbolFiat
                )
            // Unlike amountInFiatValue above, which passes fiatAmount on even when null, this
            // value and the fee and rate fall back to BigDecimal.ZERO, so a missing network fee
            // shows as zero in tokenSymbolFiat.
            binding.marketAmountInfo.receiveInFiatValue.text =
                formatCurrency(
                    data.responseTransferSGConfirmationLiveData?.receiveAmountInFiat ?: BigDecimal.ZERO,
                    tokenSymbolFiat,
                )
            binding.marketAmountInfo.networkFeeValue.text =
                formatCurrency(
                    data.responseTransferSGConfirmationLiveData?.networkFeeAmount ?: BigDecimal.ZERO,
                    tokenSymbolFiat
                )
             // sgAmount is shown as delivered, without formatting; when absent, the literal "0 SG"
             // is shown.
             binding.marketAmountInfo.sgAmountValue.text =
                if (data.responseTransferSGConfirmationLiveData?.sgAmount != null) {
                    data.responseTransferSGConfirmationLiveData?.sgAmount
                } else {
                    "0 SG"
                }

            // The formatted rate is passed as the format argument of the common_market_rate_data
            // string.
            binding.marketAmountInfo.marketRateValue.text =
                getString(
                    R.string.common_market_rate_data, formatCurrency(
                        data.responseTransferSGConfirmationLiveData?.sgRate ?: BigDecimal.ZERO,
                        tokenSymbolFiat
                    )
                )

            binding.marketAmountInfo.receiveAmountValue.text =
                if (data.responseTransferSGConfirmationLiveData?.receiveAmountInSG != null) {
                    data.responseTransferSGConfirmationLiveData?.receiveAmountInSG
                } else {
                    "0 SG"
                }
        } else if (data.transferType == TransferRuleType.GUARANTEED_VALUE) {
            // Show Guaranteed View and hide Market view
            binding.guaranteedAmountInfo.root.visibility = View.VISIBLE
            binding.marketAmountInfo.root.visibility = View.GONE
            // This is the same description view as in the market branch; the confirmation text
            // differs by type, while the completion text is shared.
            if (requestStatus == TransferConfirmationStatus.CONFIRM) binding.marketValueDescription.text =
                resources.getText(R.string.transfer_confirmation_instruction_guaranteed)
            else binding.marketValueDescription.text =
                resources.getText(R.string.common_transfer_completion_instruction)


            binding.guaranteedAmountInfo.guaranteedValueLabel.text =
                getAppString(R.string.common_guaranteed_value)
            binding.guaranteedAmountInfo.amountInFiatLabel.text =
                resources.getString(R.string.common_transfer_amount_in_fiat, tokenSymbolFiatUSDT)
            binding.guaranteedAmountInfo.receiveAmountLabel.text =
                getAppString(R.string.common_transfer_amount_receive)
            binding.guaranteedAmountInfo.receiveInFiatLabel.text =
                getFormattedAppString(
                    R.string.common_transfer_amount_receive_in_fiat,
                    tokenSymbolFiatUSDT
                )
            binding.guaranteedAmountInfo.networkFeeLabel.text =
                getAppString(R.string.common_network_fee)
            binding.guaranteedAmountInfo.sgAmountLabel.text =
                getAppString(R.string.common_transfer_amount_in_sg)


            // Guaranteed Amount Section's Value updating

            binding.guaranteedAmountInfo.amountInFiatValue.text =
                formatCurrency(
                    data.responseTransferUSDTConfirmationLiveData?.fiatAmount,
                    tokenSymbolFiatUSDT
                )


            // As in the market panel, SG amounts are shown unformatted, with "0 SG" when missing.
            // The fiat values below check for null explicitly and format zero, which gives the
            // same result as the elvis form in the market panel.
            binding.guaranteedAmountInfo.receiveAmountValue.text =
                if (data.responseTransferUSDTConfirmationLiveData?.receiveAmountInSG != null) {
                    data.responseTransferUSDTConfirmationLiveData?.receiveAmountInSG
                } else {
                    "0 SG"
                }

            binding.guaranteedAmountInfo.receiveInFiatValue.text =
                if (data.responseTransferUSDTConfirmationLiveData?.receiveAmountInFiat != null) {
                    formatCurrency(
                        data.responseTransferUSDTConfirmationLiveData?.receiveAmountInFiat,
                        tokenSymbolFiatUSDT
                    )
                } else {
                    formatCurrency(BigDecimal.ZERO, tokenSymbolFiatUSDT)
                }
            binding.guaranteedAmountInfo.networkFeeValue.text =
                if (data.responseTransferUSDTConfirmationLiveData?.networkFeeAmount != null) {
                    formatCurrency(
                        data.responseTransferUSDTConfirmationLiveData?.networkFeeAmount,
                        tokenSymbolFiatUSDT
                    )
                } else {
                    formatCurrency(BigDecimal.ZERO, tokenSymbolFiatUSDT)
                }

            binding.guaranteedAmountInfo.sgAmountValue.text =
                if (data.responseTransferUSDTConfirmationLiveData?.sgAmount != null) {
                    data.responseTransferUSDTConfirmationLiveData?.sgAmount
                } else {
                    "0 SG"
                }
        }
    }

    /**
     * Leaving the confirmation step empties the navigator's back stack instead of returning to a
     * single previous screen.
     */
    private fun onNavigationBack(view: View) {
        navigator.clearBackStack()
    }

    /**
     * Does nothing for any status other than ACCEPTED.
     */
    private fun onCompletionNavigationClick(view: View) {
        if (requestStatus == TransferConfirmationStatus.ACCEPTED) // Back to the home screen
            navigator.showFragment(HomeFragment())
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps don't dismiss it; OK is the
     * only way out. A null message is passed to setMessage as is.
     */
    private fun showErrorDialog(message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(R.string.common_error)
        builder.setMessage(message)

        builder.setPositiveButton(
            getString(R.string.common_ok)
        ) { dialog, which ->
            onErrorDialogOk(dialog, which)
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Whichever button reports the click, this opens HomeFragment, and the AlertDialog dismisses
     * itself as its buttons do.
     */
    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
        navigator.showFragment(HomeFragment())

    }


    /**
     * Reading this property navigates as a side effect: ACCEPTED opens HomeFragment and any other
     * status clears the back stack. It then returns false, and the navigation repeats on every
     * read.
     */
    override val isBackEnabled: Boolean get() {
        if (requestStatus == TransferConfirmationStatus.ACCEPTED)
            navigator.showFragment(HomeFragment())
        else
            navigator.clearBackStack()
        return false
    }

}
