/*
 * Collects a transfer amount for either a market or a guaranteed-value transfer, shows the
 * minimum, the maximum and the network fee taken from a ResponseStartTransfer, checks the typed
 * amount on confirm, and hands a valid amount to the view model. newInstance fills the fields, and
 * setupViews copies them into a view model scoped to the activity. It then reacts to uiState, text
 * edits, balance errors, the transfer hint and user info. The fields must be set before setupViews
 * runs, because every later step reads them from there.
 */
package com.sg.melvono.home.transfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.home.main.HomeFragment
import com.sg.melvono.model.BalanceHistory
import com.sg.melvono.model.ResponseStartTransfer
import app.base.showError
import app.common.DebouncedClickListener
import app.common.FlagStore
import app.common.SessionStore
import app.common.formatCurrency
import app.common.getFormattedAppString
import app.common.setToolbarTitleRes
import app.ui.binding.TransferAmountInputBinding
import app.transfer.methodlist.TransferRuleType
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

/**
 * Main transfer amount input screen supporting both Market and Guaranteed transfers.
 */
@AndroidEntryPoint
class TransferAmountInputFragment : Hilt_TransferAmountInputFragment<TransferAmountInputViewModel, TransferAmountInputBinding>() {

    /**
     * Assigned only by newInstance, so a fragment built any other way keeps these defaults
     * (MARKET, empty history and transfer objects, no error).
     */
    private var transferType: TransferRuleType = TransferRuleType.MARKET
    private var history: BalanceHistory? = BalanceHistory()
    private var transfer: ResponseStartTransfer? = ResponseStartTransfer()
    /**
     * A non-blank value opens a blocking dialog at setup and stops the balance error dialog from
     * appearing.
     */
    private var errorMessage: String? = null

    companion object {
        fun newInstance(
            transferType: TransferRuleType,
            balanceHistory: BalanceHistory?,
            transferStart: ResponseStartTransfer?,
            errorMessage: String?
        ): TransferAmountInputFragment {
            return TransferAmountInputFragment().apply {
                this.transferType = transferType
                this.history = balanceHistory
                this.transfer = transferStart
                this.errorMessage = errorMessage
            }
        }
    }

    override fun initViewModel() {
        // The view model comes from the activity's store, so other fragments of the same activity
        // share its state and it outlives this fragment's view.
        viewModel = requireActivity().run { ViewModelProvider(this).get(viewModelClass) }
    }

    /**
     * Only MARKET and GUARANTEED_VALUE get their own names; any other type falls back to the base
     * name.
     */
    override val fragmentName: String get() {
        return when (transferType) {
            TransferRuleType.MARKET -> "MarketTransferAmountInput"
            TransferRuleType.GUARANTEED_VALUE -> "GuaranteedTransferAmountInput"
            else -> super.fragmentName
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The balanceErrorEvent observer reads this local flag, so the later dialog is skipped
        // when the error dialog below has already opened.
        var withdrawalIn24h = false
        if (!errorMessage.isNullOrBlank()) {
            withdrawalIn24h = true
            // The dialog cannot be cancelled, and its only button leaves for HomeFragment.
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setTitle(R.string.common_error)
                .setMessage(errorMessage)
                .setNegativeButton(getString(R.string.common_ok)) { _, _ ->
                    navigator.navigateTo(HomeFragment())
                }
                .create()
                .show()
        }

        // Puts the launch arguments into the shared view model each time the view is set up, and
        // resets the amount to zero.
        viewModel.apply {
            tokenType.value = transferType
            balanceHistory.value = history
            transferStart.value = transfer
            amount.value = BigDecimal.ZERO
        }

        // Each uiState emission redraws the texts and installs fresh click listeners, so the
        // confirm handler always checks the newest state held in `it`.
        viewModel.uiState.observe(viewLifecycleOwner) {
            binding.apply {
                // The maximum comes from maxMarketAmount or maxGuaranteedAmount depending on the
                // type, and any other type gets an empty string.
                val toValue = if (transferType == TransferRuleType.MARKET) {
                    transfer?.maxMarketAmount.formatCurrency(transfer?.currency)
                } else if (transferType == TransferRuleType.GUARANTEED_VALUE) {
                    transfer?.maxGuaranteedAmount.formatCurrency(transfer?.currency)
                } else ""
                // If either insufficiency flag is set, the limit line shows the insufficient-amount
                // text in gray; otherwise it shows the bare maximum in the colour of the transfer
                // type.
                val errorToValue = if (it.isMarketInsufficient() || it.isGuaranteedInsufficient())
                    getFormattedAppString(
                        R.string.transfer_amount_input_insufficient_amount,
                        toValue
                    ).also {
                        tvUptoMonney.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_300))
                    }
                else if (transferType == TransferRuleType.MARKET) {
                    toValue.also {
                        tvUptoMonney.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_200))
                    }
                } else if (transferType == TransferRuleType.GUARANTEED_VALUE) {
                    toValue.also {
                        tvUptoMonney.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
                    }
                } else ""
                // The minimum and the fee are formatted in the transfer's currency, in the same
                // way as the maximum.
                tvFromMonney.text = transfer?.minAmount.formatCurrency(transfer?.currency)
                tvUptoMonney.text = errorToValue
                tvNetworkFee.text = getFormattedAppString(
                    R.string.transfer_amount_input_network_fee_announce,
                    transfer?.networkFeeAmount.formatCurrency(transfer?.currency)
                )
                tvMinimumTransferWarning.text = transfer?.minimumTransferWarning
                // Opens a help article in the in-app web view, with the progress bar hidden and
                // the bottom navigator shown.
                withdrawalQuestion.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        navigator.webView.openWebView(
                            "",
                            url = "https://support.example/hc/en-us/articles/4415182237849",
                            showProgressBar = false,
                            showBottomNavigator = true
                        )
                    }
                })

                btnConfirm.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        val ruleInfo = it
                        val sellingAmount = it.getSellingAmount()
                        // Index of '.' in the amount's text, or -1 when there is no point or no
                        // amount. For 12.345 it is 2.
                        val delimiterPosition = sellingAmount?.toString()?.indexOf('.') ?: -1
                        // Counts the digits after the point: for 12.345 that is 6 - (2 + 1) = 3.
                        // It is only used when delimiterPosition is not -1.
                        val digitAfterDelimiter = ruleInfo.getSellingAmount()?.toString()?.let {
                            it.length - (delimiterPosition + 1)
                        } ?: 0
                        // The checks run in order and only the first failing one shows an error:
                        // missing amount, below the minimum, above the maximum for the current
                        // type, any decimal point for JPY, more than two decimals for USD, and no
                        // deposit address. The fallback -1 is never reached, because null is
                        // handled by the first branch.
                        if (it.getSellingAmount() == null) {
                            showError(getString(R.string.error_message_transfer_amount_missing))
                        } else if ((it.getSellingAmount() ?: BigDecimal.valueOf(-1)).compareTo(transfer?.minAmount) < 0) {
                            showError(getString(R.string.error_message_transfer_amount_too_low))
                        } else if ((it.getSellingAmount() ?: BigDecimal.valueOf(-1)).compareTo(transfer?.maxMarketAmount) > 0 &&
                            transferType == TransferRuleType.MARKET
                        ) {
                            showError(getString(R.string.error_message_transfer_amount_too_high))
                        } else if ((it.getSellingAmount() ?: BigDecimal.valueOf(-1)).compareTo(transfer?.maxGuaranteedAmount) > 0 &&
                            transferType == TransferRuleType.GUARANTEED_VALUE
                        ) {
                            showError(getString(R.string.error_message_transfer_amount_too_high))
                        } else if (delimiterPosition != -1 && it.getBalanceHistory()?.currencyCode == "JPY") {
                            showError(getString(R.string.error_message_transfer_amount_invalid_jpy))
                        } else if (
                            it.getBalanceHistory()?.currencyCode == "USD" &&
                            delimiterPosition != -1 &&
                            digitAfterDelimiter > 2
                        ) {
                            showError(getString(R.string.error_message_transfer_amount_invalid_usd))
                        } else if (it.getDepositAddressUsed().isNullOrEmpty()) {
                            showError(getString(R.string.error_message_exchange_account_missing))
                        } else {
                            // A valid amount starts the confirmation call that matches the type. A
                            // type other than these two does nothing.
                            if (transferType == TransferRuleType.MARKET) {
                                viewModel.transferSGConfirmation()
                            } else if (transferType == TransferRuleType.GUARANTEED_VALUE) {
                                viewModel.transferUSDTConfirmation()
                            }
                        }
                    }
                })
            }
        }

        binding.apply {
            // The field hint uses the currency code from the balance history, not the transfer's
            // currency.
            layoutSellingAmount.hint = resources.getString(
                R.string.transfer_amount_input_amount_field_label,
                history?.currencyCode
            )
            // Any type other than MARKET gets the guaranteed title and orange. The uiState
            // observer may later change this colour to gray.
            if (transferType == TransferRuleType.MARKET) {
                layoutToolbar.toolbar.setToolbarTitleRes(R.string.transfer_amount_input_market_value_transfer_title)
                tvUptoMonney.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_200))
            } else {
                layoutToolbar.toolbar.setToolbarTitleRes(R.string.transfer_amount_input_guaranteed_value_transfer_title)
                tvUptoMonney.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
            }

            edtSellingAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Every edit parses the trimmed text. Empty or unparsable input stores null in
                // viewModel.amount.
                override fun afterTextChanged(s: Editable?) {
                    val editableAmount = s.toString()
                    val bigDecimal = editableAmount.trim().toBigDecimalOrNull()
                    viewModel.amount.value = bigDecimal
                }

            })
        }

        // When the error message already opened a dialog, balance errors are ignored so that only
        // one blocking dialog can appear.
        viewModel.balanceErrorEvent.observe(viewLifecycleOwner, Observer {
            if (withdrawalIn24h) {
                return@Observer
            }

            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setTitle(R.string.common_error)
                .setMessage(it)
                .setPositiveButton(getString(R.string.common_ok)) { _, _ ->
                    navigator.navigateTo(HomeFragment())
                }
                .create()
                .show()
        })

        // Initial data loads only once the hint is non-empty.
        viewModel.transferHint.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) loadInitialData()
        })

        // Switches between the connect-wallet and connected-wallet layouts according to the
        // observed user's isWalletConnected.
        viewModel.userInfo.observe(viewLifecycleOwner, Observer { user ->
            user?.apply {
                if (!user.isWalletConnected!!) {
                    binding.apply {
                        layoutConnectWallet.visibility = View.VISIBLE
                        layoutConnectedWallet.visibility = View.GONE
                        btnConnectWallet.setOnClickListener {
                            navigator.getWalletFlow().showConnectWallet(true)
                        }
                    }
                } else {
                    binding.apply {
                        layoutConnectWallet.visibility = View.GONE
                        layoutConnectedWallet.visibility = View.VISIBLE
                        // The address shown comes from SessionStore, not from the observed user
                        // object.
                        tvWalletAddress.text = SessionStore.instance.getUserInfo()?.walletAddress
                        layoutWalletBalance.setOnClickListener {
                            // Tapping the balance does something only for a logged-in user whose
                            // 1W history has a last item. With 7 items it opens index 6, and with
                            // 0 items getOrNull(-1) is null, so nothing opens.
                            if (SessionStore.instance.isLoggedIn()) {
                                // Opens the most recent entry of the weekly balance history
                                if (viewModel.balanceHistoryData.value?.responseBalanceHistory?.items1W?.size
                                        ?.minus(1)?.let { viewModel.balanceHistoryData.value?.responseBalanceHistory?.items1W?.getOrNull(it) } != null
                                ) {
                                    navigator.getWalletFlow().showBalanceHistory(
                                        viewModel.balanceHistoryData.value?.responseBalanceHistory?.items1W?.get(
                                            viewModel.balanceHistoryData.value?.responseBalanceHistory?.items1W?.size!! - 1
                                        )!!
                                    )
                                }
                            }
                        }
                    }
                }
                // Set for every non-null user, whether the wallet is connected or not.
                viewModel.toAddress.value = walletAddress
            }
        })
    }

    /**
     * Refreshes user info now and again on each emission of the FlagStore flag, then calls
     * refreshBalanceAfterFifteenMinutes.
     */
    fun loadInitialData() {
        viewModel.refreshUserInfo()
        FlagStore.instance.getFlag().observe(viewLifecycleOwner, Observer {
            viewModel.refreshUserInfo()
        })
        viewModel.refreshBalanceAfterFifteenMinutes()
    }

    /**
     * The base class uses this to inflate the binding for the layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TransferAmountInputBinding get() {
        return TransferAmountInputBinding::inflate
    }

    /**
     * Read by initViewModel to fetch the view model from the activity's provider.
     */
    override val viewModelClass: Class<TransferAmountInputViewModel> get() {
        return TransferAmountInputViewModel::class.java
    }
}
