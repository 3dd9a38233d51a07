/*
 * Shows a paged product list in either recommended mode or search mode, chosen by whether
 * searchKeyword is blank. setupViews seeds the view model's products with initialProducts, and its
 * observer hands each list to the controller bound to the list view. In search mode the
 * controller's page requests call loadProductsSearch, whose appended results come back the same
 * way. Tapping a product opens its single merchant offer in a web view, or otherwise its detail
 * screen.
 */
package com.sg.melvono.home.merchantlist.moreproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.auth.AuthType
import app.common.PreferencesStore
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.common.emptyIfBlank
import app.common.setToolbarTitle
import app.ui.binding.RecommendedProductBinding as FragmentRecommendedProductBinding
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class MoreRecommendedProductsFragment :
    Hilt_MoreRecommendedProductsFragment<MoreRecommendedProductsViewModel, FragmentRecommendedProductBinding>() {

    override val viewModelClass: Class<MoreRecommendedProductsViewModel>
        get() = MoreRecommendedProductsViewModel::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecommendedProductBinding
        get() = FragmentRecommendedProductBinding::inflate

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Lazy, so it is built on first use in setupViews; the page callback reads searchKeyword and
     * the stored region code, empty if blank, at each call rather than once.
     */
    private val controller by lazy {
        MoreRecommendedProductsController(
            this::showProduct,
            { page ->
                viewModel
                    .loadProductsSearch(
                        searchKeyword,
                        page,
                        PreferencesStore.get("CURRENT_REGION_CODE", String::class.java).emptyIfBlank()
                    )
            },
            { merchant -> navigationListener.merchantView.selectMerchant(merchant) },
        )
    }

    /**
     * Set by the caller before setupViews runs; searchKeyword is also read again on every page
     * request.
     */
    var initialProducts: List<ProductDetail>? = null
    var title: String? = null
    var searchKeyword: String? = null  // 有 searchKeyword 的情況，不需要獲取推薦商品

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitle(title.orEmpty())

        // keyword = null 時： 獲取推薦商品
        //           不為 null 的話： 獲取 searchKeyword 的推薦商品
        // 有 keyword 的情況不需要設定 controller。
        if (searchKeyword.isNullOrBlank())
            controller.isProductRecommended = true
        else {
            // Only search mode starts by assuming more pages exist and forwards the paging flags
            // from the state to the controller.
            viewModel.hasMore.postValue(true)

            viewModel.state.observe(viewLifecycleOwner) {
                controller.hasMoreData = it.hasMoreData
                controller.isLoadingMoreData = it.isLoadingMoreData
            }
        }

        viewModel.products.observe(viewLifecycleOwner) {
            // A null list becomes empty so the controller always receives a list.
            controller.productDetails = it ?: arrayListOf()
        }

        viewModel.products.postValue(initialProducts)

        binding.moreRecommendedProducts.setController(controller)

        homeViewModel.currentFragment.postValue(this)
    }

    private fun showProduct(product: ProductDetail?) {
        // A null product fails this check and goes to the detail screen; with exactly one price
        // entry the merchant page opens from that entry's id.
        if (product?.totalMerchantProductPrices == 1) {
            if (SessionStore.instance.isLoggedIn) {
                openMerchantPage(
                    merchant = null,
                    url = "",
                    mpId = product.mainMerchantProductPrice?.id
                )
            } else {
                // When logged out, the open action is posted to the shared home view model instead
                // of being run, and the sign-up screen is shown.
                homeViewModel.actionEvent.postValue {
                    openMerchantPage(
                        merchant = null,
                        url = "",
                        mpId = product.mainMerchantProductPrice?.id
                    )
                }

                navigationListener.homeView.showAuth(AuthType.SIGN_UP)
            }
        } else {
            navigationListener.merchantView.showProductDetail(product)
        }
    }

    private fun openMerchantPage(merchant: Merchant?, url: String?, mpId: BigDecimal?) {
        // Both calls from showProduct pass a null merchant, so the title is empty; the merchant is
        // added to the recent store after the web view call.
        navigationListener.webView.openWebView(
            if (merchant != null) "${merchant.name} (${merchant.getBasicRateString(false,false)})" else "",
            url ?: "",
            true,
            false,
            true,
            merchant = merchant,
            merchantProduct = true,
            urlFromMP = mpId
        ).also {
            RecentMerchantStore.INSTANCE.addRecentMerchant(merchant)
        }
    }

    companion object

}
