package app.marketvalue.list

import com.sg.melvono.model.MarketValueSales

/**
 * State of the market-value transfer history: the transfers and the loading / more-data flags.
 */
data class MarketValueSalesHistoryRule(
    val marketValueSales: List<MarketValueSales>? = null,
    val loading: Boolean = false,
    val loadingMoreData: Boolean = false,
    val hasMoreData: Boolean = false
)
