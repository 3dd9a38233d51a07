/*
 * Shows the staked SG detail screen by placing AssetDetailStakedController in the fragment's
 * recycler view, using the activity-scoped AssetViewModel. The asset is assigned by whoever opens
 * the fragment, or restored from saved state as JSON. Wallet state is first read from the session
 * in setupViews, then updated from userInfoLiveData. The connected-wallet balance is fetched again
 * on every resume and reaches the controller through LiveData. Controller actions go to the
 * navigation listener or the view model.
 */
package com.sg.melvono.home.assets.assetdetail

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.sg.melvono.base.BaseFragment
import com.sg.melvono.home.assets.AssetViewModel
import com.sg.melvono.model.BalanceHistory
import com.socialgood_foundation.sg_app_android.R
import app.common.SessionStore
import app.common.setToolbarTitle
import app.ui.binding.FragmentStakedDetailBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the staked SG details of an asset.
 */
@AndroidEntryPoint
class AssetDetailStakedFragment
    : Hilt_AssetDetailStakedFragment<AssetViewModel, FragmentStakedDetailBinding>() {

    override val viewModelClass: Class<AssetViewModel>
        get() = AssetViewModel::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStakedDetailBinding
        get() = FragmentStakedDetailBinding::inflate

    /**
     * The asset have detail.
     */
    var asset: BalanceHistory? = null

    // Controller display Asset information of staking.
    val controller by lazy {
        // Created on first access, which comes in setupViews, so requireContext has a context by
        // then.
        AssetDetailStakedController(requireContext()) { action ->
            when (action) {
                AssetDetailStakedController.StakedAction.CONNECT_WALLET -> {
                    // Connecting opens the choice of a wallet. No view-model call is made.
                    navigationListener.balanceView.showConnectWallet(false)
                }

                // Disconnects the wallet. The successLiveData observer in setupViews then has the
                // host reload the user.
                AssetDetailStakedController.StakedAction.DISCONNECT_WALLET -> viewModel.disConnectMetamask()
                AssetDetailStakedController.StakedAction.FAQ_STAKING -> {
                    // Opens the staking FAQ article in the in-app web view.
                    navigationListener.webView.openWebView(
                        getString(R.string.common_faq_staking_title),
                        "https://support.example/hc/en-us/articles/4406856032153",
                        false
                    )
                }
            }
        }
    }

    override fun initViewModel() {
        // Activity-scoped view model.
        viewModel = ViewModelProvider(requireActivity())[viewModelClass]
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // On recreation the saved JSON replaces the asset. If the key is missing, Gson gets a null
        // string and asset becomes null.
        savedInstanceState?.let { bundle ->
            val string = bundle.getString(BUNDLE_ASSET_STAKED_VAR)
            asset = Gson().fromJson(string, BalanceHistory::class.java)
        }

        binding.layoutToolbar.toolbar.setToolbarTitle(
            requireContext().getString(R.string.common_total_staked_sg)
        )
        binding.layoutToolbar.tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

        // Logged out always means not connected, whatever the stored user says.
        if (SessionStore.instance.isLoggedIn()) {
            val user = SessionStore.instance.getUserInfo()
            controller.isWalletConnected = user?.isWalletConnected ?: false
        } else {
            controller.isWalletConnected = false
        }
        // The asset must be set before the next line binds the controller; setting it already asks
        // for a build.
        controller.asset = asset
        binding.rvStakedDetail.setController(controller)

        // Connected Wallet.
        viewModel.getConnectedWalletLiveData().observe(viewLifecycleOwner) {
            // Null values are skipped, so the last balance stays on screen.
            it?.let {
                controller.responseConnectedWallet = it
            }
        }

        viewModel.getSuccessLiveData().observe(viewLifecycleOwner) {
            it?.let {
                // After a disconnect succeeds, the host hides the bottom bar and marks the wallet
                // as not connected.
                navigationListener.setBottomBarVisible(false)
                navigationListener.setWalletConnectedState(false)
            }
        }

        viewModel.userInfoLiveData.observe(viewLifecycleOwner) { user ->
            user?.let {
                // The same login check as during setup is applied to each new user value.
                if (SessionStore.instance.isLoggedIn()) {
                    controller.isWalletConnected = user.isWalletConnected ?: false
                } else {
                    controller.isWalletConnected = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Running on each resume means returning from the connect flow fetches a fresh balance.
        viewModel.connectedWallet()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null asset becomes the JSON text "null", which Gson turns back into null on restore.
        val json = Gson().toJson(asset)
        outState.putString(BUNDLE_ASSET_STAKED_VAR, json)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val BUNDLE_ASSET_STAKED_VAR = "BUNDLE_ASSET_STAKED_VAR"
    }
}
