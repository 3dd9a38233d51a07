/*
 * Shows the detail screen for one BalanceHistory through AssetDetailController. The toolbar title
 * is built from the balance date. The balance survives recreation because it is stored as JSON in
 * the saved state and read back in setupViews. The controller's wallet flag is updated from three
 * places: the walletConnected field during setup, the user-info LiveData, and visibility changes.
 * Row taps come back as WalletSection values and are turned into navigator calls.
 */
package com.sg.melvono.home.assets.assetdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.sg.melvono.home.assets.assetdetail.Hilt_AssetDetailFragment as BaseBindingFragment
import app.common.SessionStore
import com.sg.melvono.common.formatLocalizedDate
import app.common.getFormattedAppString
import app.common.parseDate
import com.sg.melvono.common.setToolbarTitle
import app.ui.binding.AssetDetailBinding as FragmentAssetDetailBinding
import wallet.keyvalue.WalletSection
import com.sg.melvono.model.BalanceHistory
import com.sg.melvono.model.UserInfo
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssetDetailFragment :
    BaseBindingFragment<AssetDetailViewModel, FragmentAssetDetailBinding>() {

    /**
     * This flag becomes true in setupViews. Until then, visibility changes leave the controller
     * alone.
     */
    private var bound = false
    var balanceHistory: BalanceHistory? = null
    var walletConnected = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAssetDetailBinding get() {
        return FragmentAssetDetailBinding::inflate
    }

    override val viewModelClass: Class<AssetDetailViewModel> get() {
        return AssetDetailViewModel::class.java
    }

    override fun initViewModel() {
        // The ViewModel is fetched from the activity's ViewModelProvider, so this fragment shares
        // the instance with anything else in the same activity that asks for this class.
        viewModel = ViewModelProvider(requireActivity())[viewModelClass]
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // The flag is read again from SessionStore each time the screen becomes visible while
        // logged in. A wallet connected on another screen then drops the connect button here.
        if (visible && SessionStore.instance.isLoggedIn() && bound) {
            controller.isWalletConnected = (SessionStore.instance.getUserInfo()?.isWalletConnected == true)
        }
    }

    override fun setupViews(
        savedInstanceState: Bundle?
    ) {
        if (savedInstanceState != null) {
            // On recreation the JSON written in onSaveInstanceState replaces whatever
            // balanceHistory held before setup.
            val serialize = savedInstanceState.getString("BUNDLE_ASSET_DETAIL_VAR")
            balanceHistory = Gson().fromJson(serialize, BalanceHistory::class.java)
        }

        // This is set before the observer and controller updates below, so later visibility
        // changes may refresh the wallet flag.
        bound = true

        binding.recyclerView.setController(controller)

        viewModel.getUserInfo().observe(viewLifecycleOwner) {
            onUserInfoChanged(
                it
            )
        }

        val toolbar = binding.toolbar.toolbar
        if (balanceHistory?.balanceDate != "") {
            // The balance date is shown with a fixed UTC zone label
            setToolbarTitle(
                toolbar,
                getFormattedAppString(
                    R.string.common_date_with_time_zone,
                    balanceHistory?.balanceDate
                        ?.parseDate("yyyy-MM-dd'T'HH:mm:ss")
                        .formatLocalizedDate(),
                    "UTC"
                ).toString()
            )
        } else{
            setToolbarTitle(
                toolbar,
                ""
            )
        }
        // The wallet flag is assigned before the asset. The model build queued by the asset
        // assignment then already sees the flag.
        controller.isWalletConnected = walletConnected
        controller.asset = balanceHistory
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The balance is saved as JSON so that setupViews can rebuild it without changing
        // BalanceHistory.
        outState.putString("BUNDLE_ASSET_DETAIL_VAR", Gson().toJson(balanceHistory))
        super.onSaveInstanceState(outState)
    }

    val controller by lazy {
        // The controller is created on first use, which needs an attached context. It maps each
        // WalletSection from a row tap to a navigator call.
        AssetDetailController(requireContext()) {
            when (it) {
                WalletSection.CONNECT_WALLET -> {
                    navigator.balanceView.showConnectWallet(false)
                }
                WalletSection.STAKED_SG -> {
                    // If no balance is loaded, the tap is ignored.
                    balanceHistory?.let { asset ->
                        navigator.balanceView.showBalanceDetail(
                            asset
                        )
                    }
                }
                WalletSection.FAQ_STAKING -> navigator.webView.openWebView(
                    getString(R.string.common_faq_staking_title),
                    "https://support.example/hc/en-us/articles/4406856032153",
                    false
                )
            }
        }
    }

    private fun onUserInfoChanged(userInfo: UserInfo?) {
        // A null user leaves the controller's current flag unchanged. A user arriving while the
        // session is logged out forces the flag to false.
        if (userInfo != null) {
            if(SessionStore.instance.isLoggedIn()){
                controller.isWalletConnected = (userInfo.isWalletConnected == true)
            } else {
                controller.isWalletConnected = false
            }
        }
    }
}
