/*
 * Hosts the product comparison table: it restores productDetail from saved state, connects the
 * list controller to the view model's LiveData and starts loading. uiState feeds the controller's
 * product, prices and paging flags, and isRefreshing drives its loading placeholder. errorMessage
 * raises a dialog whose OK clears the back stack. Product details are fetched only when
 * mainMerchantProductPrice is absent, but page 1 of merchant prices is always requested. A price
 * click opens the merchant web view at once when logged in; otherwise the action is parked in the
 * shared HomeViewModel and sign-up is shown.
 */
package com.sg.melvono.home.merchantlist.productcomparisontable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import app.auth.AuthType
import app.common.PreferencesStore
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.common.setToolbarTitleRes
import app.ui.binding.FragmentListProductByMerchantBinding
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.MerchantProductPrice
import com.sg.melvono.model.ProductDetail
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class ProductComparisonTableFragment :
    Hilt_ProductComparisonTableFragment<ProductComparisonTableViewModel, FragmentListProductByMerchantBinding>() {
    var productDetail: ProductDetail? = null
    /**
     * Scoped to the activity, so actionEvent and currentFragment written here are shared with the
     * activity and other fragments.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListProductByMerchantBinding =
        FragmentListProductByMerchantBinding::inflate

    override val viewModelClass: Class<ProductComparisonTableViewModel> =
        ProductComparisonTableViewModel::class.java

    /**
     * Created on first use in setupViews; onLoadMore reads productDetail and the region code at
     * the time of each request, not at creation.
     */
    private val listController by lazy {
        ListProductByMerchantController(
            onClickShop = ::onProductPriceClick,
            onClickImgDescription = { openProductDescription() },
            onLoadMore = { page ->
                viewModel.loadMerchantProductPrices(
                    page,
                    productDetail,
                    PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)
                )
            },
            onClickInfoProduct = {
                navigationListener.merchantView.showMerchantDetail(it)
            }
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Reads back the JSON written in onSaveInstanceState; if the key is missing, Gson
            // returns null for the null string and productDetail becomes null.
            productDetail = Gson().fromJson(
                savedInstanceState.getString("BUNDLE_PRODUCT_VAR"),
                ProductDetail::class.java
            )
        }
        binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.product_comparison_table_title)
        // A null productDetail in the state keeps the local one, and null prices become an empty
        // list, so the controller shows the empty message once loading ends.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            productDetail = state.productDetail ?: productDetail
            listController.productDetail = productDetail
            listController.hasMoreData = state.hasMoreData
            listController.isLoadingMoreData = state.isLoadingMoreData
            // Each of these four assignments triggers its own rebuild request in the controller.
            listController.merchantProductPrices = state.merchantProductPrices ?: arrayListOf()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            AlertDialog.Builder(requireContext())
                .apply {
                    // Non-cancelable, so the dialog closes only through OK, which clears the back
                    // stack.
                    setCancelable(false)
                    setTitle(R.string.common_error)
                    setMessage(errorMessage)
                    setPositiveButton(getString(R.string.common_ok)) { _, _ ->
                        navigationListener.clearBackStack()
                    }
                }
                .show()
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            // A null value counts as not refreshing.
            listController.isLoading = it == true
        }
        binding.rvProductByMerchant.setController(listController)
        // A product that already carries its main merchant price is shown as given; otherwise
        // loadProducts fetches it and the result arrives through uiState.
        if (productDetail?.mainMerchantProductPrice != null)
            listController.productDetail = productDetail
        else
            viewModel.loadProducts(
                productDetail,
                PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)
            )
        // Runs in both branches, using productDetail as restored or as passed in.
        viewModel.loadMerchantProductPrices(
            1,
            productDetail,
            PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)
        )

        // Written on every setupViews, including after recreation.
        homeViewModel.currentFragment.value = this
    }

    private fun openProductDescription() {
        navigationListener.merchantView.showProductDescription(productDetail)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved as JSON and parsed back at the start of setupViews.
        outState.putString("BUNDLE_PRODUCT_VAR", Gson().toJson(productDetail))
        super.onSaveInstanceState(outState)
    }

    private fun onProductPriceClick(price: MerchantProductPrice?) {
        // When logged out, the same open call is stored as a lambda in actionEvent before sign-up
        // is shown, so whoever handles that event can run it later.
        if (SessionStore.instance.isLoggedIn())
            openMerchantWebView(null, null, price?.id)
        else {
            homeViewModel.actionEvent.value = {
                openMerchantWebView(null, null, price?.id)
            }
            navigationListener.homeView.showAuth(AuthType.SIGN_UP)
        }
    }

    /**
     * Called here only with a null merchant and url, so btnPressed and url are empty strings and
     * mpId alone identifies the product.
     */
    private fun openMerchantWebView(merchant: Merchant?, url: String?, mpId: BigDecimal?) {
        navigationListener.webView.openWebView(
            btnPressed = merchant?.let { "${it.name} (${it.getBasicRateString(false, false)})" }.orEmpty(),
            url = url ?: "",
            hasFrame = true,
            hasHeader = false,
            fixedNavigation = true,
            merchant = merchant,
            merchantProduct = true,
            urlFromMP = mpId
        )
        RecentMerchantStore.INSTANCE.addRecentMerchant(merchant)
    }
}
