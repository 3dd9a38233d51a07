package merchantlist.moreproducts

/** The data-class copy with named arguments, as the view model writes it. */
fun RecommendedProductsRule.copy(
    isLoadingMoreData: Boolean = this.isLoadingMoreData,
    hasMoreData: Boolean = this.hasMoreData
): RecommendedProductsRule = copy(isLoadingMoreData, hasMoreData)
