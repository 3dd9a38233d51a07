/*
 * Builds a paged Epoxy list of recommended products, with one row per ProductDetail and a loading
 * row at the end that asks for the next page when it is bound. An optional spacer can follow the
 * rows. The owner supplies pages through productDetails and drives hasMoreData and
 * isLoadingMoreData, and setting any of these three rebuilds the models.
 */
package com.sg.melvono.home.merchantlist.moreproducts

import app.home.merchantlist.items.LoadingModel
import app.home.merchantlist.items.onBind
import app.home.merchantlist.items.ProductRecommendedModel
import app.home.merchantlist.items.SpaceModel
import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail

class MoreRecommendedProductsController (
    private val onClickProduct: (ProductDetail) -> Unit,
    private val onLoadMore: (Int) -> Unit,
    private val onClickInfoProduct: (Merchant) -> Unit
) : EpoxyController() {
    var productDetails: List<ProductDetail> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }
    var isLoadingMoreData = false

        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreData = false
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * Has no rebuilding setter, so a change shows only on the next rebuild caused by another
     * property.
     */
    var isProductRecommended = false

    override fun buildModels() {
        productDetails.forEachIndexed { index, productDetail ->
            ProductRecommendedModel().apply {
                id("productDetail $index")
                setProductDetail(productDetail)
                setOnProductDetailClick { onClickProduct(it) }
                setOnMerchantClick { onClickInfoProduct(it) }
                setPosition(if (index == productDetails.size - 1) 16 else 0)
                addTo(this@MoreRecommendedProductsController)
            }
        }

        // Pages hold 20 products; a full last page means more may follow
        if (hasMoreData && productDetails.size % 20 == 0) {
            LoadingModel().apply {
                id("loading")
                onBind { _, _, _ ->
                    if (isLoadingMoreData) {
                        // Skips the request while a load is in flight, so rebinding the loading
                        // row does not ask for the same page twice.
                        return@onBind
                    }

                    // Asks for the next page number: for example, 40 products give 40 / 20 + 1 =
                    // 3.
                    onLoadMore(productDetails.size / 20 + 1)
                }
                addTo(this@MoreRecommendedProductsController)
            }
        }

        if(isProductRecommended){
            SpaceModel().apply {
                id("sp1")
                setHeight(20)
                addTo(this@MoreRecommendedProductsController)
            }
        }
    }
}
