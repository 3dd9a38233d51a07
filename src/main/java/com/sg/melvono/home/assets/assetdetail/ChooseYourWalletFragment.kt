/*
 * Lets the user open a MetaMask deep link from either the MetaMask logo or its label, and shows a
 * dialog once the wallet is reported as connected. initViews attaches observers for the view
 * model's link, user info and connection state, wires up both click targets, and then asks for the
 * link in the current language. The link is kept in a local variable that both click listeners
 * capture. The dialog's "already shown" flag lives in Prefs, and pressing OK replaces this screen
 * with HomeFragment.
 */
package com.sg.melvono.home.assets.assetdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.sg.melvono.databinding.FragmentChooseYourWalletBinding
import com.sg.melvono.home.main.HomeFragment
import com.sg.melvono.utils.Analytics
import com.sg.melvono.utils.DebounceClickListener
import com.sg.melvono.utils.Prefs
import com.sg.melvono.utils.SessionManager
import com.sg.melvono.utils.setupTitle
import com.socialgood_foundation.sg_app_android.R

class ChooseYourWalletFragment : Hilt_ChooseYourWalletFragment() {

    override fun initViews() {
        // Stays null until the view model emits a non-null link, so taps before then do nothing; a
        // later null emission keeps the previous link.
        var urlMetaMask: String? = null
        viewModel.metamaskUrl.observe(viewLifecycleOwner) { url ->
            url?.let {
                urlMetaMask = it
            }
        }

        // Both this observer and the walletConnected one can trigger the dialog; the Prefs flag
        // keeps it from appearing twice.
        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            userInfo?.let {
                showConnectWalletDialog(userInfo.isWalletConnected == true)
            }
        }

        binding.apply {
            toolbar.toolbar.setupTitle(requireContext().getString(R.string.choose_your_wallet))
            toolbar.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            // The logo and the label open the same link, and each has its own debounce listener.
            imgMetaMask.setOnClickListener(object : DebounceClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    urlMetaMask?.let {
                        openMetamaskDeepLink(it)
                    }
                }
            })

            tvMetamask.setOnClickListener(object : DebounceClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    urlMetaMask?.let {
                        openMetamaskDeepLink(it)
                    }
                }
            })
        }

        viewModel.walletConnected.observe(viewLifecycleOwner) {
            it?.let {
                showConnectWalletDialog(it)
            }
        }

        // Runs after the metamaskUrl observer is attached, so that observer receives the fetched
        // link.
        setLanguageCode()
    }

    fun setLanguageCode() {
        // The language code is read from string resources, so the requested link follows the app's
        // current locale.
        viewModel.fetchMetamaskUrl((getString(R.string.language_code)))
    }

    // Shows the "wallet connected" dialog once, the first time the wallet is reported as connected.
    fun showConnectWalletDialog(isWalletConnected: Boolean) {
        val wasShowedDialogConnectedWallet = Prefs.get(
            "WAS_SHOWED_DIALOG_CONNECTED_WALLET",
            Boolean::class.java
        )

        // The stored flag must be exactly false: a null flag also suppresses the dialog. The flag
        // is set before the dialog is shown, so a second trigger cannot open another one.
        if (wasShowedDialogConnectedWallet != null && !wasShowedDialogConnectedWallet && isWalletConnected) {
            Prefs.put("WAS_SHOWED_DIALOG_CONNECTED_WALLET", true)
            val builder = AlertDialog.Builder(requireContext())
            builder.apply {
                setTitle(R.string.title_connect_walllet)
                setMessage(R.string.content_connect_walllet)
                // The dialog cannot be dismissed, so OK is the only way out; it tracks completion
                // and goes to HomeFragment.
                setCancelable(false)
                setPositiveButton(getString(R.string.ok)) { _, _ ->
                    Analytics.track("ConnectWalletCompletion")
                    navigator.replaceFragment(HomeFragment())
                }
            }
            builder.create().show()
        }
    }

    fun openMetamaskDeepLink(metamaskDeepLink: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(metamaskDeepLink))
            requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("Wallet connect", "Cannot connect metamask")
        }
    }

    override fun onResume() {
        super.onResume()
        // The bottom navigation is hidden only when a session is logged in.
        if (SessionManager.isLoggedIn()) {
            navigator.showBottomNavigation(false)
        }
    }

    override fun getViewModelClass(): Class<AssetDetailViewModel> =
        AssetDetailViewModel::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseYourWalletBinding =
        FragmentChooseYourWalletBinding::inflate
}
