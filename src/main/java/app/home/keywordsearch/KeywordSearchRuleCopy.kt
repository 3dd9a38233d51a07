package app.home.keywordsearch

/** The data-class copy with named arguments, as the view model writes it. */
fun KeywordSearchRule.copy(loadingMerchant: Boolean = this.loadingMerchant, loadingProducts: Boolean = this.loadingProducts) =
    copy(loadingMerchant, loadingProducts)
