package app.merchant.productcomparison

import com.sg.melvono.model.MerchantProductPrice
import com.sg.melvono.model.ProductDetail

/** The data-class copy with named arguments that Kotlin callers use on the decompiled state class. */
fun ProductComparisonState.copy(
    productDetail: ProductDetail? = this.productDetail,
    merchantProductPrices: List<MerchantProductPrice>? = this.merchantProductPrices,
    isLoading: Boolean = this.isLoading,
    isLoadingMoreData: Boolean = this.isLoadingMoreData,
    hasMoreData: Boolean = this.hasMoreData
): ProductComparisonState = copy(productDetail, merchantProductPrices, isLoading, isLoadingMoreData, hasMoreData)
