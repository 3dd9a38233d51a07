/*
 * Shows two withdrawal options, each with an amount taken from the first balance-history item, and
 * starts a transfer after a password step. setupViews wires observers on the view model's uiState,
 * balanceFlow and startTransferResult. A click on an option records selectedOption and passes
 * promptPasswordIfNeeded to navigationListener.withPermission. That method either collects a
 * password token for viewModel.startTransfer or offers a password reset. When startTransferResult
 * emits, the stored selectedOption and balanceHistory go to the transfer view with the result
 * pair, so both must already be set. onVisibilityChanged reads a stored completion flag and
 * reports a matching tracking event once.
 */
package com.sg.melvono.home.transfermethodlist

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.gson.JsonObject
import app.auth.AuthType
import com.sg.melvono.auth.resetpassword.ForgotPasswordViewModel
import com.sg.melvono.base.BaseFragment
import app.ui.binding.TransferMethodListBinding as FragmentTransferMethodListBinding
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.BalanceHistory
import app.transfer.methodlist.TransferRuleType
import app.common.AppRatingHelper
import app.common.DebouncedClickListener
import app.common.PreferencesStore
import app.common.SessionStore
import app.common.formatCurrency
import app.common.setBackgroundResourceSafe
import app.common.setToolbarTitleRes
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransferMethodListFragment : BaseFragment<TransferMethodListViewModel, FragmentTransferMethodListBinding>() {
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val forgotPasswordViewModel: ForgotPasswordViewModel by activityViewModels()
    /**
     * First item of the latest non-empty balance list; stays null until one arrives and is
     * forwarded unchanged to startTransfer.
     */
    var balanceHistory: BalanceHistory? = null
    /**
     * Set by an option click before the password step, so startTransferResult sees the option the
     * user last tapped; NULL until then.
     */
    var selectedOption: TransferRuleType = TransferRuleType.NULL


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransferMethodListBinding
        get() = FragmentTransferMethodListBinding::inflate


    override val viewModelClass: Class<TransferMethodListViewModel>
        get() = TransferMethodListViewModel::class.java


    override fun setupViews(savedInstanceState: Bundle?) {
        observeViewModel(forgotPasswordViewModel)
        binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.asset_status_withdraw_sg)

        // While loading, both amounts show the loading text and panel visibility is left as it
        // was. Otherwise exactly one panel is visible. Logged out shows the sign-in panel, logged
        // in and offline shows the retry panel, and logged in and online shows the method list.
        viewModel.uiState.observe(viewLifecycleOwner) { data ->
            // Handle loading
            if (data.balanceHistoryData?.isLoading == true) {
                binding.marketOption.amountText.text = getString(R.string.common_loading)
                binding.usOption.amountText.text = getString(R.string.common_loading)
            } else {
                binding.scrollViewMethodList.visibility = if (data.isOffline.not() && data.isLogin) VISIBLE else GONE
                binding.layoutNetworkOffline.root.visibility = if (data.isOffline && data.isLogin) VISIBLE else GONE
                binding.layoutNonSignIn.root.visibility = if (data.isLogin.not()) VISIBLE else GONE
            }

            // Handle success
            if ((data.balanceHistoryData?.responseBalanceHistory?.items ?: listOf()).isNotEmpty()) {
                // Only the first item is used. Both amounts share its currencyCode.
                balanceHistory = data.balanceHistoryData?.responseBalanceHistory?.items?.first()
                binding.marketOption.amountText.text =
                    balanceHistory?.approvedFiatBalanceMarketValue.formatCurrency(
                        balanceHistory?.currencyCode
                    )
                binding.usOption.amountText.text =
                    balanceHistory?.approvedFiatBalanceGuaranteedValue.formatCurrency(
                        balanceHistory?.currencyCode
                    )

                // Handle click
                binding.marketOption.root.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        // Set before withPermission so the later transfer result carries this
                        // option even if the prompt completes asynchronously.
                        selectedOption = TransferRuleType.MARKET
                        navigationListener.withPermission(
                            doAction = { promptPasswordIfNeeded() },
                            showDialog = { navigationListener.homeView.showAuth(AuthType.SIGN_UP)})
                    }
                })

                binding.usOption.root.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        selectedOption = TransferRuleType.GUARANTEED_VALUE
                        navigationListener.withPermission(
                            doAction = { promptPasswordIfNeeded() },
                            showDialog = { navigationListener.homeView.showAuth(AuthType.SIGN_UP) })
                    }
                })
            }
        }

        // Only the error part of balanceFlow is handled here; balance values reach the screen
        // through uiState.
        viewModel.balanceFlow.observe(viewLifecycleOwner) { data ->
            data?.error?.also { error -> viewModel.handleError(error) }
        }

        // result.first and result.second are forwarded in that order together with the option and
        // balance captured earlier.
        viewModel.startTransferResult.observe(viewLifecycleOwner) { result ->
            navigationListener.getTransferView().startTransfer(
                selectedOption,
                balanceHistory,
                result.first,
                result.second
            )
        }

        // Only the guaranteed option keeps its question control, which opens the help page.
        binding.marketOption.sellGuaranteedQuestion.visibility = GONE
        binding.marketOption.titleText.text =
            getString(R.string.transfer_method_list_approved_market)

        binding.usOption.titleText.text =
            getString(R.string.transfer_method_list_approved_guaranteed)
        binding.usOption.amountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))

        binding.usOption.sellGuaranteedQuestion.setOnClickListener(object :
                DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Opens the help article in the in-app web view, titled with the guaranteed-value
                // string.
                navigationListener.webView.openWebView("${getString(R.string.common_guaranteed_value)}", "https://help.example/hc/en-us/articles/900002411003", false)
            }
        })

        binding.layoutNetworkOffline.btnRetry.setOnClickListener(object :
            DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // A retry while logged out does nothing. When logged in, it reloads the balance
                // and the shopping campaign for the current language code.
                if (SessionStore.instance.isLoggedIn) {
                    viewModel.refreshBalance()
                    homeViewModel.loadShoppingCampaign(getString(R.string.language_code))
                }
            }
        })

        binding.layoutNonSignIn.btnSignIn.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.homeView.showAuth(AuthType.SIGN_UP)
            }
        })

        binding.layoutNonSignIn.imgTop.setBackgroundResourceSafe(R.drawable.ic_transfer)
        binding.layoutNonSignIn.tvTitleNonSignIn.text =
            getString(R.string.transfer_method_list_logged_out_title)
        binding.layoutNonSignIn.tagStateDescription.text =
            getString(R.string.transfer_method_list_logged_out_description)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            val prefs = PreferencesStore
            // 1 marks a market withdrawal and 2 a guaranteed one. Any other value, including null,
            // is ignored.
            val type = prefs.get("TRANSFER_TYPE_COMPLETED", Int::class.java)
            Log.d("TransferMethodList", "transferType: $type")
            if ((type == 1) || (type == 2)) {
                // Reset to 0 before posting, so showing the screen again does not report the same
                // completion twice.
                prefs.put("TRANSFER_TYPE_COMPLETED", 0)
                // Report the completed withdrawal once, a little after the screen shows
                Handler(Looper.getMainLooper()).postDelayed({
                    when (type) {
                        1 -> {
                            Log.d("TransferMethodList", "send MarketWithdrawalRequestCompletion")
                            AppRatingHelper.INSTANCE.trackEvent("MarketWithdrawalRequestCompletion")
                        }
                        2 -> {
                            Log.d("TransferMethodList", "send GuaranteedWithdrawalRequestCompletion")
                            AppRatingHelper.INSTANCE.trackEvent("GuaranteedWithdrawalRequestCompletion")
                        }
                    }
                }, 1500L)
            }
        }
    }

    /**
     * Thin wrapper so the password prompt callback and other callers share one entry point to
     * viewModel.startTransfer.
     */
    fun startTransferWithPassword(passwordToken: String) {
        viewModel.startTransfer(passwordToken)
    }

    fun promptPasswordIfNeeded() {
        // Missing user info counts as no password set and leads to the reset dialog.
        val isPasswordSet = SessionStore.instance.getUserInfo()?.isPasswordSet == true

        if (isPasswordSet) {
            // The token from the prompt goes straight to startTransfer. The transfer result then
            // arrives through startTransferResult.
            navigationListener.withPasswordPrompt { passwordToken ->
                startTransferWithPassword(passwordToken)
            }
        } else {
            // Without a password the transfer cannot start. The dialog offers to send a reset
            // email instead.
            AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.common_password_required_notice_title)
                setMessage(R.string.common_password_required_notice_message)

                setPositiveButton(getString(R.string.common_yes)) { _, _ ->
                    forgotPasswordViewModel.startResetPassword(JsonObject().apply {
                        addProperty(
                            "email",
                            SessionStore.instance.getUserInfo()?.email)
                    }) {
                        forgotPasswordViewModel.emailInput.value = SessionStore.instance.getUserInfo()?.email
                        navigationListener.homeView.refresh()
                    }
                }

                // No dismisses the dialog without starting anything.
                setNegativeButton(getString(R.string.common_no)) { _, _ ->
                    // Do nothing.
                }
            }.create().show()
        }
    }
}
