/*
 * Shows the staking guide list and keeps it in step with the shared staking view model. setupViews
 * builds the lazily created controller, attaches it to the list and observes four view model
 * streams. Connection results, user info and rule changes only mark the controller for reload. A
 * non-empty error string starts the login refresh path instead. Controller callbacks come back
 * through two handler classes: one turns wallet actions into navigator calls, the other opens a
 * message as a URL.
 */
package com.sg.melvono.home.staking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthType
import app.common.FlagStore
import app.common.SessionStore
import app.common.openUrl
import app.transfer.methodlist.TransferMethodListRule
import app.home.textwallet.WalletAction
import com.sg.melvono.base.BaseFragment
import app.ui.binding.FragmentStakingBinding
import com.sg.melvono.model.UserInfo
import com.socialgood_foundation.sg_app_android.R

class StakingFragment : BaseFragment<StakingViewModel, FragmentStakingBinding>() {

    /**
     * Created on first access, after the fragment is attached, because requireContext fails before
     * that. Both handlers hold the fragment so they can reach its navigator and view model.
     */
    val controller by lazy {
        StakingController(requireContext(), ClickHandler(this), MessageHandler(this))
    }

    override fun initViewModel() {
        // Scoped to the activity, so fragments of the same activity share one instance and its
        // state outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[viewModelClass]
    }

    override val viewModelClass: Class<StakingViewModel>
        get() = StakingViewModel::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStakingBinding
        get() = FragmentStakingBinding::inflate

    override fun setupViews(savedInstanceState: Bundle?) {
        controller.requestModelBuild()
        binding.rvStakingGuide.setController(controller)
        // Observers follow the view lifecycle, so they detach when the view is destroyed and are
        // added again when it is recreated.
        viewModel.successLiveData.observe(viewLifecycleOwner, ::onConnectionChanged)
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, ::onUserInfoChanged)
        viewModel.uiState.observe(viewLifecycleOwner, ::onEventChanged)
        viewModel.errorLiveData.observe(viewLifecycleOwner, ::onErrorMessage)
    }

    private fun onErrorMessage(state: String?) {
        // Null or empty error text is ignored; any other text starts balance refreshing.
        if (!state.isNullOrEmpty()) {
            observeLogin()
        }
    }

    private fun onConnectionChanged(state: Boolean?) {
        // Any non-null result, true or false, hides the bottom bar and flags a reload.
        state ?: return
        navigator.setBottomBarVisible(false)
        controller.reloadController = true
    }

    private fun onUserInfoChanged(state: UserInfo?) {
        state ?: return
        controller.reloadController = true
    }

    /**
     * Reloads even when the rule is null.
     */
    private fun onEventChanged(state: TransferMethodListRule?) {
        controller.reloadController = true
    }

    /**
     * Each call adds one more observer to the flag, while the view model starts its periodic
     * refresh only once.
     */
    fun observeLogin() {
        viewModel.refreshBalance()
        // LiveData hands a held value to a new observer, so this can refresh a second time at
        // once.
        FlagStore.flag.observe(viewLifecycleOwner, ::refreshOnLogin)
        viewModel.refreshBalanceAfterFifteenMinutes()
    }

    /**
     * The flag's value is not read; any emission reloads the balance.
     */
    private fun refreshOnLogin(state: Boolean?) {
        viewModel.refreshBalance()
    }

    companion object {
        fun newInstance(): StakingFragment {
            return StakingFragment()
        }
    }

    private class MessageHandler(private val fragment: StakingFragment) : (String?) -> Unit {
        override fun invoke(it: String?) {
            handleMessage(it)
        }

        private fun handleMessage(it: String?) {
            // A null message becomes the text "null" before it is opened.
            fragment.openUrl(it.toString())
        }
    }

    private class ClickHandler(private val fragment: StakingFragment) : (WalletAction) -> Unit {
        override fun invoke(it: WalletAction) {
            font(it)
        }

        /**
         * Turns each wallet action into a navigator or view model call; actions not listed do
         * nothing.
         */
        private fun font(it: WalletAction) {
            when (it) {
                WalletAction.LOGIN -> fragment.navigator.homeView.showAuth(AuthType.SIGN_UP)
                WalletAction.CONNECT_WALLET -> {
                    // Only hides the balance view's loading indicator.
                    fragment.navigator.balanceView.showLoading(false)
                }
                WalletAction.DISCONNECT_WALLET -> {
                    fragment.viewModel.disConnectMetamask()
                }
                WalletAction.OPEN_ASSET_DETAILS -> {
                    // Uses the newest weekly entry, the last one in items1W: with 7 items it shows
                    // index 6. A missing or empty list shows nothing, and a logged-out user is
                    // sent to sign-up.
                    if (SessionStore.instance.isLoggedIn) {
                        val size = fragment.viewModel.balanceLiveData.value?.responseBalanceHistory?.items1W?.size
                        if (size != null && size > 0) {
                            fragment.navigator.balanceView.showBalanceHistory(
                                fragment.viewModel.balanceLiveData.value?.responseBalanceHistory?.items1W?.get(
                                    size - 1
                                ),
                                SessionStore.instance.userInfo?.isWalletConnected?:false
                            )
                        }
                    } else {
                        fragment.navigator.homeView.showAuth(AuthType.SIGN_UP)
                    }
                }
                WalletAction.FAQ_EXCHANGE_ACCOUNT_SETUP -> {
                    // FAQ actions open a help page in the in-app web view under a localized title.
                    fragment.navigator.webView.openPage(
                        fragment.getString(R.string.common_faq_buy_sg),
                        "https://help.example/hc/en-us/articles/4408634544537"
                    )
                }
                WalletAction.OPEN_ASSET_STAKE_DETAILS -> {
                    // Unlike the asset details action, a logged-out user gets no sign-up prompt
                    // here, and a null last entry is skipped by let.
                    if (SessionStore.instance.isLoggedIn) {
                        val size =
                            fragment.viewModel.balanceLiveData.value?.responseBalanceHistory?.items1W?.size
                        if (size != null && size > 0) {
                            fragment.viewModel.balanceLiveData.value?.responseBalanceHistory?.items1W?.get(
                                size - 1
                            )?.let { history ->
                                fragment.navigator.balanceView.showBalanceDetail(
                                    history
                                )
                            }
                        }
                    }
                }
                WalletAction.FAQ_STAKING -> {
                    fragment.navigator.webView.openPage(
                        fragment.getString(R.string.common_faq_staking_title),
                        "https://help.example/hc/en-us/articles/4406852046745"
                    )
                }
                WalletAction.FAQ_HOW_TO_CONNECT_WALLET -> {
                    fragment.navigator.webView.openPage(
                        fragment.getString(R.string.common_faq_connecting_wallet),
                        "https://help.example/hc/en-us/articles/4410872322585"
                    )
                }
                else -> {}
            }
        }

    }
}
