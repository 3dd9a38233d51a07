/*
 * Shows the store list and routes its two row actions. A tap opens the store through navigation,
 * and a long press asks the view model for merchant access. A user who is not logged in instead
 * has the access call queued on the activity-scoped HomeViewModel and is sent to sign-up. Each
 * access result the view model emits opens a web view for that merchant and records it as a recent
 * merchant.
 */
package com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.auth.AuthType
import app.base.BaseFragment2
import app.common.PreferencesStore
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.common.setToolbarTitleRes
import com.socialgood_foundation.sg_app_android.R
import app.ui.binding.MoreStoreSearchBinding as FragmentMoreStoreSearchBinding
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.Merchant
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreStoreSearchFragment : Hilt_MoreStoreSearchFragment<MoreStoreSearchViewModel, FragmentMoreStoreSearchBinding>() {
    override val viewModelClass: Class<MoreStoreSearchViewModel> = MoreStoreSearchViewModel::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoreStoreSearchBinding = FragmentMoreStoreSearchBinding::inflate
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.common_stores)
        // Merchants assigned before the view exists wait in pendingMerchants and are handed to the
        // controller here; a null leaves the controller's list unchanged.
        pendingMerchants?.let { controller.merchants = it }
        viewModel.accessResult.observe(viewLifecycleOwner) { showMerchantSnackbar(it.first, it.second) }
        binding.rvMoreStoreSearch.setController(controller)
        // Reports this fragment as the current one to the activity-scoped HomeViewModel.
        homeViewModel.currentFragment.postValue(this)
    }

    var pendingMerchants: List<Merchant>? = null
    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Lazy, so the controller and its callbacks that use navigationListener are created on first
     * use in setupViews.
     */
    private val controller by lazy {
        MoreStoreSearchController({
            navigationListener.merchantView.openStore(it)
        }, { requestMerchantAccess(it) })
    }

    private fun requestMerchantAccess(m: Merchant?) {
        val regionCode = PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)

        if (SessionStore.instance.isLoggedIn()) {
            viewModel.loadMerchantAccess(m, "", regionCode)
        } else {
            // pending request for use after login
            homeViewModel.actionEvent.postValue {
                viewModel.loadMerchantAccess(m, "", regionCode)
            }
            navigationListener.homeView.browseToAuth(AuthType.SIGN_UP)
        }
    }

    private fun showMerchantSnackbar(m: Merchant?, url: String?) {
        navigationListener.webView.openWebView(
            "${m?.name} (${m?.getBasicRateString(false, false)})",
            url ?: "",
            true,
            false,
            true,
            m,
            true,
            null
        )
        RecentMerchantStore.INSTANCE.addRecentMerchant(m)
    }
}
