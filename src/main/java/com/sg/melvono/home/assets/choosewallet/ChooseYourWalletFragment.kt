/*
 * Lets the user connect a wallet and then sends them on to the next screen. A tapped row asks
 * AssetDetailViewModel for a wallet URL, passing the app's language code. Each of the three URL
 * LiveData streams then routes its value differently. A MetaMask URL is opened as an external deep
 * link. A WalletConnect URL goes to the in-app web view, with this fragment as its listener. A
 * Coinbase URL goes to the balance view's guide. Both user info and loading2 feed
 * showConnectedDialog. A preference flag there keeps the success dialog to one showing.
 * isTransferAmountInput picks where its OK button navigates and survives recreation through the
 * saved state.
 */
package com.sg.melvono.home.assets.choosewallet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.sg.melvono.base.BaseFragment
import app.common.AppRatingHelper
import app.common.PreferencesStore
import app.common.SessionStore
import com.sg.melvono.common.setToolbarTitle
import app.ui.binding.ChooseWalletBinding as FragmentChooseYourWalletBinding
import com.sg.melvono.home.assets.assetdetail.AssetDetailViewModel
import com.sg.melvono.home.main.HomeFragment
import app.home.shoppingwebview.ShoppingWebViewListener
import com.sg.melvono.home.transfer.TransferAmountInputFragment
import app.home.coinbaseguide.WalletProvider
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseYourWalletFragment : BaseFragment<AssetDetailViewModel, FragmentChooseYourWalletBinding>(),
    ShoppingWebViewListener {
    /**
     * Set by the caller before showing, or restored in setupViews. Chooses
     * TransferAmountInputFragment or HomeFragment after the success dialog.
     */
    private var isTransferAmountInput: Boolean = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseYourWalletBinding get() =
        FragmentChooseYourWalletBinding::inflate

    override val viewModelClass get() = AssetDetailViewModel::class.java

    private val controller by lazy {
        ChooseYourWalletController(requireContext()) {
            when (it) {
                WalletProvider.CHOOSE_WALLET_METAMASK -> {
                    connectMetamask()
                }
                WalletProvider.CHOOSE_WALLET_WALLET_CONNECT -> {
                    connectWalletConnect()
                }
                WalletProvider.CHOOSE_WALLET_COINBASE -> {
                    connectCoinbase()
                }
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Only a recreated fragment has saved state. On a first show the value from
        // setTransferAmountInput stands.
        savedInstanceState?.run {
            isTransferAmountInput = getBoolean(BUNDLE_IS_TRANSFER_AMOUNT_INPUT)
        }
        controller.requestModelBuild()
        binding.walletList.setController(controller)
        var metamaskDeepLink: String? = null
        // Null emissions are skipped. Each non-null URL is recorded and launched right away.
        viewModel.metaMaskUrl.observe(viewLifecycleOwner) {
            it?.let {
                metamaskDeepLink = it
                openMetamaskDeepLink(it)
            }
        }
        var walletConnectDeepLink: String? = null
        viewModel.walletConnectUrl.observe(viewLifecycleOwner) {
            it?.let {
                walletConnectDeepLink = it
                openWalletConnect(it)
            }
        }
        var coinbaseDeepLink: String? = null
        // Coinbase is not opened directly. The URL goes to the balance view's Coinbase guide.
        viewModel.coinBaseUrl.observe(viewLifecycleOwner) {
            it?.let {
                coinbaseDeepLink = it
                navigationListener.balanceView.showCoinbaseGuide(coinbaseDeepLink.toString())
            }
        }
        // isWalletConnected is nullable, so == true treats null as not connected.
        viewModel.getUserInfo().observe(viewLifecycleOwner) {
            it?.let {
                showConnectedDialog(it.isWalletConnected == true)
            }
        }

        binding.toolbar.run {
            setToolbarTitle(toolbar, requireContext().getString(R.string.wallet_kind_selection_title))
            tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
        }

        // The loading2 value is passed straight on as the connected state.
        viewModel.loading2.observe(viewLifecycleOwner) {
            it?.let {
                showConnectedDialog(it)
            }
        }
    }

    private fun connectCoinbase() {
        viewModel.loadCoinBase(getString(R.string.language_code))
    }

    private fun connectMetamask() {
        viewModel.loadMetaMask(getString(R.string.language_code))
    }

    private fun connectWalletConnect() {
        viewModel.loadWalletConnect(getString(R.string.language_code))
    }

    private fun showConnectedDialog(isConnectedWallet: Boolean) {
        val wasShowedDialog = PreferencesStore.get(WAS_SHOWED_DIALOG_CONNECTED_WALLET, Boolean::class.java)
        // The dialog needs the stored flag to be present and false. A null read, such as an unset
        // key, shows nothing.
        if (wasShowedDialog != null && !wasShowedDialog && isConnectedWallet) {
            // The flag is written before the dialog is built. Both observers call this method, so
            // a second trigger cannot show the dialog again.
            PreferencesStore.put(WAS_SHOWED_DIALOG_CONNECTED_WALLET, true)
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.wallet_connected_alert_title)
                .setMessage(R.string.wallet_connected_alert_description)
                .setCancelable(false)
                .setPositiveButton(
                    getString(R.string.common_ok)
                ) { _, _ ->
                    AppRatingHelper.INSTANCE.trackEvent("ConnectWalletCompletion")
                    // For example, setTransferAmountInput(true) before showing leads to
                    // TransferAmountInputFragment. The default false leads to HomeFragment.
                    if (isTransferAmountInput()) {
                        navigationListener.showFragment(TransferAmountInputFragment())
                    } else {
                        navigationListener.showFragment(HomeFragment())
                    }
                }.create().show()
        }
    }

    /**
     * Called back by the web view opened in openWalletConnect; it keeps the bottom bar hidden.
     */
    override fun onAction() {
        navigationListener.setBottomBarVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // The bottom bar is hidden on every resume, but only for a logged-in session.
        if (SessionStore.instance.isLoggedIn) {
            navigationListener.setBottomBarVisible(false)
        }
    }

    /**
     * Pairs with the read in setupViews under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(BUNDLE_IS_TRANSFER_AMOUNT_INPUT, isTransferAmountInput)
        super.onSaveInstanceState(outState)
    }

    private fun openMetamaskDeepLink(metamaskDeepLink: String) {
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        // That case is only logged, and the user stays on this screen.
        try {
            val uri: Uri = Uri.parse(metamaskDeepLink)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("Wallet connect", "Cannot connect metamask")
        }
    }

    private fun openWalletConnect(walletConnectDeepLink: String) {
        // The fragment passes itself as the listener, which is how onAction gets called back.
        navigationListener.webView.openWebView(
            btnPressed = "Wallet Connect",
            url = walletConnectDeepLink.toString(),
            false,
            listener = this
        )
    }

    fun setTransferAmountInput(value: Boolean) {
        isTransferAmountInput = value
    }

    fun isTransferAmountInput() = isTransferAmountInput

    companion object {
        private const val WAS_SHOWED_DIALOG_CONNECTED_WALLET = "WAS_SHOWED_DIALOG_CONNECTED_WALLET"
        private const val BUNDLE_IS_TRANSFER_AMOUNT_INPUT = "BUNDLE_IS_TRANSFER_AMOUNT_INPUT"
    }
}
