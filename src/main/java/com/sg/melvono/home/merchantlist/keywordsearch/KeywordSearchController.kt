/*
 * Builds the keyword search result screen as an Epoxy list from the merchant and product results
 * and two loading flags. Each public property setter requests a new model build, so buildModels
 * always reads the latest values. When showAllStoreCategory is false, only the
 * all-store/all-category entry is shown. When it is true, a stores section comes first, then a
 * products section, then a trailing space. Clicks on headers, rows and the all-store entry are
 * passed to the callbacks given to the constructor.
 */
package com.sg.melvono.home.merchantlist.keywordsearch

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import app.common.getAppString
import app.home.merchantlist.items.DividerModel as DividerModel_
import app.home.merchantlist.items.HeaderModel as HeaderModel_
import app.home.merchantlist.items.MerchantListShimmerModel as MerchantListShimmerModel_
import app.home.merchantlist.items.MerchantModel as MerchantModel_
import app.home.merchantlist.items.ProductListShimmerModel as ProductListShimmerModel_
import app.home.merchantlist.items.ProductRecommendedModel as ProductRecommendedModel_
import app.home.merchantlist.items.SpaceModel as SpaceModel_
import app.home.keywordsearch.AllStoreCategoryModel as AllStoreCategoryModel_
import app.home.keywordsearch.EmptyListModel as EmptyListModel_
import app.home.keywordsearch.KeywordHeaderBetaModel as KeywordHeaderBetaModel_
import app.home.keywordsearch.FooterProductSearchModel as ProductSearchFooterModel_
import app.home.keywordsearch.description
import app.home.keywordsearch.onClickLayoutAllCategory
import app.home.keywordsearch.onClickLayoutAllStore
import app.home.keywordsearch.text
import app.home.merchantlist.items.height
import app.home.merchantlist.items.merchant
import app.home.merchantlist.items.onMerchantClick
import app.home.merchantlist.items.onMerchantLongClick
import app.home.merchantlist.items.onProductDetailClick
import app.home.merchantlist.items.position
import app.home.merchantlist.items.productDetail
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail
import com.socialgood_foundation.sg_app_android.R

/**
 * The nine callbacks are only forwarded to click listeners of the built models, so the hosting
 * screen does all navigation.
 */
class KeywordSearchController(
        private val context: Context,
        private val onClickMerchantDetail: (Merchant) -> Unit,
        private val onClickMerchantShop: (Merchant) -> Unit,
        private val onClickProduct: (ProductDetail) -> Unit,
        private val onClickMoreStores: () -> Unit,
        private val onClickMoreProducts: (List<ProductDetail>) -> Unit,
        private val onClickLayoutAllStore: () -> Unit,
        private val onClickLayoutAllCategory: () -> Unit,
        private val onClickInfoProduct: (Merchant) -> Unit
) : EpoxyController() {

    /**
     * Switches between the two layouts in buildModels; false shows only AllStoreCategoryModel_,
     * true shows the search results.
     */
    var showAllStoreCategory = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Only read when merchantsList is empty: true shows a shimmer placeholder, false shows the "no
     * result" row.
     */
    var loadingMerchant = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Same role as loadingMerchant, but for an empty productsSearches.
     */
    var loadingProducts = false
        set(value) {
            field = value
            requestModelBuild()
        }


    /**
     * Caps the shown rows: indices below MAX_ITEM are added, and index MAX_ITEM is added too
     * before the loop breaks, so at most MAX_ITEM + 1 rows appear (five with the value 4).
     */
    private var MAX_ITEM = 4

    /**
     * Replacing the list, rather than changing it in place, is what triggers a rebuild, because
     * only the setter calls requestModelBuild.
     */
    var merchantsList: List<Merchant> = ArrayList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var productsSearches: List<ProductDetail> = ArrayList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Epoxy calls this after requestModelBuild; each model id must be unique within one build, and
     * the ids reused below ("header Stores", "products") sit in branches that never run together.
     */
    override fun buildModels() {
        if (showAllStoreCategory) {
            if (merchantsList.isNotEmpty()) {
                //HeaderStores
                HeaderModel_().id("header Stores")
                        .title(context.getString(R.string.common_stores))
                        .textViewMore(context.getString(R.string.common_more))
                        .onClickHeaderModel { onClickMoreStores() }
                        .addTo(this)
                // Example with 3 merchants: indices 0, 1 and 2 are added and index 2 gets
                // position(16). With 7 merchants: indices 0 to 3 come from this branch and index 4
                // from the else branch.
                for (i in merchantsList.indices) {
                    if (i < MAX_ITEM) {
                        MerchantModel_().setId("merchant $i")
                                .merchant(merchantsList[i])
                                .apply {
                                    // Gives position(16) to the final row when the whole list fits
                                    // under MAX_ITEM, matching the row that ends a truncated list.
                                    if (i == merchantsList.size - 1) this.position(16)
                                }
                                .onMerchantLongClick { merchant -> onClickMerchantShop.invoke(merchant) }
                                .onMerchantClick { merchant -> onClickMerchantDetail.invoke(merchant) }
                                .addTo(this)
                    } else {
                        // Reached only at i == MAX_ITEM, which is the last row shown, so it always
                        // gets position(16).
                        MerchantModel_().setId("merchant $i")
                                .merchant(merchantsList[i])
                                .position(16)
                            .onMerchantLongClick { merchant -> onClickMerchantShop.invoke(merchant) }
                            .onMerchantClick { merchant -> onClickMerchantDetail.invoke(merchant) }
                                .addTo(this)
                        // Stops the loop, so merchants after index MAX_ITEM are never built.
                        break
                    }
                }
                SpaceModel_().id("sp2")
                        .height(13)
                        .addTo(this)
            } else {
                // The header has no "more" text or click handler here, because there are no stores
                // to open.
                HeaderModel_().id("header Stores")
                        .title(context.getString(R.string.common_stores))
                        .addTo(this)
                SpaceModel_().id("sp3")
                        .height(6)
                        .addTo(this)
                // With no merchants, the loading flag decides between a placeholder and an
                // empty-result message.
                if (loadingMerchant) {
                    MerchantListShimmerModel_()
                            .id("merchant list shimmer")
                            .addTo(this)
                    SpaceModel_().id("sp9")
                            .height(16)
                            .addTo(this)
                } else {
                    EmptyListModel_()
                            .setIdentifier("emptyList1")
                            .text(getAppString(R.string.common_no_result))
                            .addTo(this)
                }
                // The divider separates the empty stores section from the products section; the
                // non-empty stores branch uses only a space.
                DividerModel_()
                        .id("divide")
                        .addTo(this)
                SpaceModel_().id("sp4")
                        .height(12)
                        .addTo(this)
            }
            // Mirrors the stores section: the header with "more" and the row loop appear only when
            // there are products.
            if (productsSearches.isNotEmpty()) {
                KeywordHeaderBetaModel_()
                        .text("products")
                        .leftHeader(context.getString(R.string.common_products))
                        .rightHeader(context.getString(R.string.common_more))
                        .onClick {
                            // productsSearches is read when the click happens, so the callback
                            // gets the list current at that moment, not the one seen at build
                            // time.
                            onClickMoreProducts(productsSearches)
                        }
                        .addTo(this)
                // The footer model with the sub-description is placed directly under the header,
                // before the rows.
                ProductSearchFooterModel_().setIdentifier("footer ProductSearch")
                        .description(getAppString(R.string.keyword_search_products_header_sub_description))
                        .addTo(this)
                SpaceModel_().id("sp5")
                        .height(8)
                        .addTo(this)
                // Same limit as the merchant loop: with 6 products, indices 0 to 4 are shown and
                // index 4 gets position(16).
                for (i in productsSearches.indices) {
                    if (i < MAX_ITEM) {
                        ProductRecommendedModel_().setId("product $i")
                                .productDetail(productsSearches[i])
                                .apply {
                                    if (i == productsSearches.size - 1) this.position(16)
                                }
                                .onProductDetailClick { product -> onClickProduct.invoke(product) }
                                .onMerchantClick { merchant -> onClickInfoProduct.invoke(merchant) }
                                .addTo(this)
                    } else {
                        // Handles index MAX_ITEM, the final row shown, so position(16) is set
                        // unconditionally.
                        ProductRecommendedModel_().setId("product $i")
                                .productDetail(productsSearches[i])
                                .position(16)
                            .onProductDetailClick { product -> onClickProduct.invoke(product) }
                            .onMerchantClick { merchant -> onClickInfoProduct.invoke(merchant) }
                                .addTo(this)
                        break
                    }
                }
            } else {
                // Without products, the header has no right text or click, so "more" cannot open
                // an empty list.
                KeywordHeaderBetaModel_()
                        .text("products")
                        .leftHeader(context.getString(R.string.common_products))
                        .addTo(this)
                ProductSearchFooterModel_().setIdentifier("footer ProductSearch")
                        .description(getAppString(R.string.keyword_search_products_header_sub_description))
                        .addTo(this)
                // Only consulted when productsSearches is empty, like loadingMerchant above.
                if (loadingProducts) {
                    ProductListShimmerModel_()
                            .id("product list shimmer")
                            .addTo(this)
                    SpaceModel_().id("sp10")
                            .height(16)
                            .addTo(this)
                } else {
                    EmptyListModel_()
                            .setIdentifier("emptyList2")
                            .text(getAppString(R.string.common_no_result))
                            .addTo(this)
                }
                DividerModel_()
                        .id("divide2")
                        .addTo(this)
            }
            // Added after both sections in every result layout, whichever branches ran.
            SpaceModel_().id("sp7")
                    .height(10)
                    .addTo(this)
        } else {
            // The only model built in this mode; the merchant and product lists and loading flags
            // are ignored until showAllStoreCategory becomes true.
            AllStoreCategoryModel_()
                    .setIdentifier("allStoreCategory")
                    .onClickLayoutAllStore(onClickLayoutAllStore)
                    .onClickLayoutAllCategory(onClickLayoutAllCategory)
                    .addTo(this)
        }
    }
}
