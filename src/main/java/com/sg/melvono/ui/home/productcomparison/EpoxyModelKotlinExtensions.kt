/*
 * Kotlin builders that create a product comparison row model, let the lambda configure it, and add
 * it to the controller being built. Three of the four lambdas receive only a builder interface, so
 * only that interface's setters are reachable.
 */
package com.sg.melvono.ui.home.productcomparison

import app.merchant.productcomparison.ItemProductByMerchantTitleModel_
import app.merchant.productcomparison.ListProductByMerchantShimmerModel_
import app.merchant.productcomparison.ListProductShimmerModelBuilder
import app.merchant.productcomparison.MerchantProductPriceModelBuilder
import app.merchant.productcomparison.MerchantProductPriceModel_
import app.merchant.productcomparison.ProductTitleModel2
import app.merchant.productcomparison.ProductTitleModelBuilder
import com.airbnb.epoxy.EpoxyController

/** The product comparison rows as the controllers build them (Epoxy's Kotlin model builders). */
inline fun EpoxyController.productTitle(modelInitializer: ProductTitleModel2.() -> Unit) {
    // ProductTitleModel2 is configured as itself, with no generated builder in between.
    ProductTitleModel2().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.itemProductTitle(modelInitializer: ProductTitleModelBuilder.() -> Unit) {
    // The lambda sees ProductTitleModelBuilder, while the instance added is
    // ItemProductByMerchantTitleModel_.
    ItemProductByMerchantTitleModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.listProductLoading(modelInitializer: ListProductShimmerModelBuilder.() -> Unit) {
    ListProductByMerchantShimmerModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.merchantProductPriceModel(modelInitializer: MerchantProductPriceModelBuilder.() -> Unit) {
    MerchantProductPriceModel_().apply { modelInitializer() }.addTo(this)
}
