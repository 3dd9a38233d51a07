/*
 * Runs a keyword search screen for merchants and products: submitting a valid keyword from the
 * keyboard starts a merchant search and a product search in KeywordSearchViewModel, and observers
 * push the results and loading flags into KeywordSearchController, which renders the list. Taps on
 * list items go through the fragment's navigation listener. Shop and single-price product taps
 * need a logged-in session, otherwise the action is parked in the activity-scoped HomeViewModel
 * and the sign-up screen opens. Merchant-access and product-price results both end in
 * showMerchantSheet, which opens a web view and records the merchant as recent.
 */
package com.sg.melvono.home.merchantlist.keywordsearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.ui.AppView
import app.auth.AuthType
import com.sg.melvono.base.showError
import app.common.DebouncedClickListener
import app.common.PreferencesStore
import app.common.RecentMerchantStore
import app.common.SessionStore
import app.common.addClearButton
import app.common.getSearchKeywordError
import app.common.hideKeyboardFromView
import app.common.emptyIfBlank as toRegionCode
import app.ui.binding.KeywordSearchBinding as FragmentKeywordSearchBinding
import com.sg.melvono.home.main.HomeViewModel
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class KeywordSearchFragment : Hilt_KeywordSearchFragment<KeywordSearchViewModel, FragmentKeywordSearchBinding>() {

    companion object {
        /**
         * Minimum gap in milliseconds between accepted taps on the cancel text, handed to
         * CancelClickListener.
         */
        private const val DEBOUNCE_INTERVAL = 800L
    }

    /**
     * Activity-scoped, so this is the same HomeViewModel instance that other fragments of the
     * hosting activity obtain, which is how actionEvent and currentFragment are shared.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Set only when a search is submitted, so "more products" uses the submitted keyword rather
     * than whatever text is currently in the field.
     */
    private var lastSearchQuery: String? = null

    /**
     * Lazy because requireContext() fails before the fragment is attached; the controller is first
     * used inside setupViews.
     */
    private val controller by lazy {
        KeywordSearchController(
            requireContext(),
            onClickMerchantDetail = { merchant ->
                navigationListener.merchantView.showMerchantDetail(merchant)
            },
            onClickMerchantShop = { merchant ->
                val regionCode = PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)
                if (SessionStore.instance.isLoggedIn()) {
                    viewModel.loadMerchantAccess(merchant, "", regionCode)
                } else {
                    // Run the merchant access once the user has signed up
                    homeViewModel.actionEvent.value = {
                        viewModel.loadMerchantAccess(merchant, "", regionCode)
                    }
                    // The lambda is stored before the auth screen opens, and it captures the
                    // merchant and the region code read at tap time.
                    navigationListener.homeView.showAuth(AuthType.SIGN_UP)
                }
            },
            onClickProduct = { product ->
                onProductClicked(product)
            },
            onClickMoreStores = {
                navigationListener.merchantView.showMerchants(viewModel.merchants.value)
            },
            onClickMoreProducts = { products ->
                navigationListener.merchantView.showProducts(products, getString(R.string.common_products), lastSearchQuery)
            },
            onClickLayoutAllStore = {
                navigationListener.merchantView.clearFilter(null)
            },
            onClickLayoutAllCategory = {
                navigationListener.merchantView.showPromo()
            },
            onClickInfoProduct = { merchant ->
                navigationListener.merchantView.showMerchantDetail(merchant)
            }
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentKeywordSearchBinding
        get() = FragmentKeywordSearchBinding::inflate

    override val viewModelClass = KeywordSearchViewModel::class.java

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.cancelText.setOnClickListener(CancelClickListener(DEBOUNCE_INTERVAL, this))
        binding.edtSearch.addClearButton()

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Every edit updates viewModel.keyword. Clearing the field hides the
            // all-store/all-category section, and a submitted search or new results turn it back
            // on.
            override fun afterTextChanged(s: Editable?) {
                viewModel.keyword.value = s.toString()
                if (s.toString().isEmpty()) {
                    controller.showAllStoreCategory = false
                }
            }
        })

        // Validation runs for every editor action and an error wins. A keyword with an error shows
        // it and searches nothing, and an empty keyword with no error does nothing. Returning true
        // consumes the action in all cases.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            val keyword = binding.edtSearch.text.toString()
            val error = keyword.getSearchKeywordError()
            if (error.isNotEmpty()) {
                showError(error)
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH && keyword.isNotEmpty()) {
                binding.edtSearch.hideKeyboardFromView()
                controller.showAllStoreCategory = true
                val regionCode = PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)
                // Both searches start at page 1 with the same keyword and normalized region code,
                // so merchant and product results belong to one query.
                viewModel.searchMerchant(keyword, 1, regionCode.toRegionCode())
                viewModel.loadProductsSearch(keyword, 1, regionCode.toRegionCode())
                lastSearchQuery = keyword
            }
            true
        }

        viewModel.merchants.observe(viewLifecycleOwner) { list ->
            controller.merchantsList = list ?: arrayListOf()
            controller.showAllStoreCategory = true
        }

        viewModel.uiState.observe(viewLifecycleOwner) { ui ->
            binding.shimmerLayout.isVisible = ui.loadingMerchant && ui.loadingProducts
            binding.storesList.isVisible = !(ui.loadingMerchant && ui.loadingProducts)
            controller.loadingMerchant = ui.loadingMerchant
            controller.loadingProducts = ui.loadingProducts
        }

        viewModel.merchantAccessResult.observe(viewLifecycleOwner) { (merchant, url) ->
            showMerchantSheet(merchant, url, null)
        }

        // A product price result carries no merchant, so the sheet opens with an empty title and
        // the product id instead.
        viewModel.productPrices.observe(viewLifecycleOwner) { (url, mpId) ->
            showMerchantSheet(null, url, mpId)
        }

        viewModel.productDetails.observe(viewLifecycleOwner) { list ->
            controller.productsSearches = list ?: arrayListOf()
            controller.showAllStoreCategory = true
        }

        // The section starts hidden and is set before the controller is attached to the list.
        controller.showAllStoreCategory = false
        binding.storesList.setController(controller)

        homeViewModel.currentFragment.value = this
    }

    /**
     * The shimmer animation follows fragment visibility as well as onPause and onResume.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.shimmerLayout.stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        binding.shimmerLayout.startShimmer()
    }

    /**
     * A product with exactly one price loads its URL directly, and the result comes back through
     * productPrices. Any other count, or a null product (the safe call yields null, not 1), opens
     * the product detail screen.
     */
    private fun selectProduct(product: ProductDetail?) {
        if (product?.totalMerchantProductPrices == 1) {
            val regionCode = PreferencesStore.get("CURRENT_REGION_CODE", String::class.java)
            viewModel.loadUrlProducts(product.mainMerchantProductPrice, regionCode)
        } else {
            navigationListener.merchantView.showProductDetail(product)
        }
    }

    private fun showMerchantSheet(merchant: Merchant?, url: String?, mpId: BigDecimal?) {
        // The title is the merchant name with its basic rate, or empty when no merchant is given.
        navigationListener.webView.openWebView(
            merchant?.let { "${it.name} (${it.getBasicRateString(false, false)})" }.orEmpty(),
            url.orEmpty(),
            true,
            false,
            fixedNavigation = true,
            merchant = merchant,
            merchantProduct = true,
            urlFromMP = mpId
        )
        // Runs after every sheet opening, for both merchant-access and product-price results.
        RecentMerchantStore.INSTANCE.addRecentMerchant(merchant)
    }

    private fun onProductClicked(product: ProductDetail?) {
        // Only single-price products lead straight to a shop link, so only they need a session.
        // Products with several prices open the detail screen without sign-in.
        if (product?.totalMerchantProductPrices == 1) {
            if (SessionStore.instance.isLoggedIn()) {
                selectProduct(product)
            } else {
                homeViewModel.actionEvent.value = { selectProduct(product) }
                navigationListener.homeView.showAuth(AuthType.SIGN_UP)
            }
        } else {
            navigationListener.merchantView.showProductDetail(product)
        }
    }

    /**
     * Holds a reference to the fragment so a debounced tap on cancel can clear the navigation back
     * stack.
     */
    private class CancelClickListener(
        interval: Long,
        private val fragment: KeywordSearchFragment
    ) : DebouncedClickListener(interval) {
        override fun onDebouncedClick(view: View) {
            fragment.navigationListener.clearBackStack()
        }
    }
}
