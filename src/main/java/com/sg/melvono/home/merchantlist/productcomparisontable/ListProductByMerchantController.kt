/*
 * Builds the Epoxy list for the comparison screen: a product header, a spacer and a column title
 * row, then a loading placeholder, one row per merchant price, or an empty-result message. Every
 * property setter calls requestModelBuild, so the host only assigns new state and the list
 * rebuilds. Clicks on the description button, price and merchant flow back through the constructor
 * callbacks. Paging works by appending a loading row whose binding asks the host for the next page
 * through onLoadMore.
 */
package com.sg.melvono.home.merchantlist.productcomparisontable

import app.common.getAppString
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.MerchantProductPrice
import com.sg.melvono.model.ProductDetail
import com.sg.melvono.ui.home.items.loading
import com.sg.melvono.ui.home.items.space
import com.sg.melvono.ui.home.items.height
import com.sg.melvono.ui.home.keywordsearch.emptyList
import com.sg.melvono.ui.home.productcomparison.itemProductTitle
import com.sg.melvono.ui.home.productcomparison.listProductLoading
import com.sg.melvono.ui.home.productcomparison.merchantProductPriceModel
import com.sg.melvono.ui.home.productcomparison.productTitle
import com.socialgood_foundation.sg_app_android.R
import com.airbnb.epoxy.EpoxyController

class ListProductByMerchantController(
    private val onClickShop: (MerchantProductPrice?) -> Unit,
    private val onClickImgDescription: () -> Unit,
    private val onLoadMore: (Int) -> Unit,
    private val onClickInfoProduct: (Merchant?) -> Unit
) :
    EpoxyController() {
    var productDetail: ProductDetail? = null
        set(value) {
            // Each setter stores the value and then schedules a rebuild, so any assignment
            // triggers one, even of an unchanged value.
            field = value
            requestModelBuild()
        }
    /**
     * Starts true so the first build shows the placeholder rather than the empty-result message
     * before any data arrives.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value
            requestModelBuild()
        }

    var merchantProductPrices: List<MerchantProductPrice> = arrayListOf()
        set(value) {
            field = value
            requestModelBuild()
        }
    var isLoadingMoreData: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var hasMoreData: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        productTitle {
            id(" productTitle")
            setProductDetail(this@ListProductByMerchantController.productDetail)
            setOnDescriptionMoreClickListener(onClickImgDescription)
        }
        space {
            id("space")
            height(30)
        }
        itemProductTitle {
            id(" itemProductTitle")
        }
        // isLoading wins over the data: while it is true, neither price rows nor the empty message
        // are built, even if prices are already set.
        if (isLoading)
            listProductLoading {
                id("loading list Product By Merchant")
            }
        else {
            if (merchantProductPrices.isNotEmpty()) {
                merchantProductPrices.forEachIndexed { index, merchantProductPrice ->
                    merchantProductPriceModel {
                        // Ids come from the position, so a row keeps its id across rebuilds while
                        // its index is unchanged.
                        id("merchantProductPrices $index")
                        merchantProductPrice(merchantProductPrice)
                        priceClickListener { onClickShop(it) }
                        merchantClickListener { onClickInfoProduct(it) }
                    }
                }
                // Pages hold 10 items; binding the loading row requests the next page
                if (hasMoreData && merchantProductPrices.size % 10 == 0) {
                    loading {
                        id("loading")
                        // This runs every time the row is bound; while isLoadingMoreData is true,
                        // binding makes no request.
                        setOnBind { _, _, _ ->
                            if (!isLoadingMoreData)
                                // Next page is size / 10 + 1; for example, 20 prices request page
                                // 3, while 25 prices never reach here because 25 % 10 is not zero.
                                onLoadMore(
                                    (merchantProductPrices.size / 10
                                            ) + 1
                                )
                        }
                    }
                }
            } else
                emptyList {
                    // Built only when loading has finished and the price list is empty.
                    id("emptyList1")
                    message(getAppString(R.string.common_no_result))
                }
        }
    }
}
