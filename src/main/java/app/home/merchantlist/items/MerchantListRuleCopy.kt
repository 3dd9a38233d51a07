package app.home.merchantlist.items

import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail

/** The data-class copy with named arguments, as the view model writes it. */
fun MerchantListRule.copy(
    merchants: List<Merchant>? = this.merchants,
    products: List<ProductDetail>? = this.products,
    isLoading: Boolean = this.isLoading,
    isLoadingMoreData: Boolean = this.isLoadingMoreData,
    hasMoreData: Boolean = this.hasMoreData,
    isOffline: Boolean = this.isOffline,
    isLoadingMerchant: Boolean = this.loadingMerchant,
    isLoadingProducts: Boolean = this.loadingProducts
): MerchantListRule =
    copy(merchants, products, isLoading, isLoadingMoreData, hasMoreData, isOffline, isLoadingMerchant, isLoadingProducts)
