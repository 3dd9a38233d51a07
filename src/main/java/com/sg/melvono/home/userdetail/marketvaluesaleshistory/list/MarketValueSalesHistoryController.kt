/*
 * Builds an Epoxy list with one row per market value sale. When another page may exist, it adds a
 * trailing loading row that asks for the next page when it is bound. Each of the three properties
 * requests a model rebuild when assigned.
 */
package com.sg.melvono.home.userdetail.marketvaluesaleshistory.list

import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.model.MarketValueSales
import app.home.merchantlist.items.LoadingModel as LoadingModel_
import app.marketvalue.list.MarketValueModel_

class MarketValueSalesHistoryController(
    private val onClickMarketValue: (MarketValueSales) -> Unit,
    val onLoadMore: (page: Int) -> Unit
) : EpoxyController() {

    var marketValues: List<MarketValueSales> = arrayListOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreData: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        marketValues.forEachIndexed { index, item ->
            MarketValueModel_().apply {
                // Rows are keyed by position, so the same index keeps the same id after a page-1
                // reload.
                id("market value $index")
                marketValue(item)
                onClick {
                    onClickMarketValue.invoke(it)
                }
            }.also {
                add(it)
            }
        }

        // A full last page (20 items) means more pages may follow
        if (hasMoreData && marketValues.size % 20 == 0) {
            LoadingModel_()
                .id("loading purchase")
                .onBind { _, _, _ ->
                    if (!isLoading) {
                        // With 40 items loaded, 40 / 20 + 1 gives page 3. The division is exact
                        // because the enclosing check requires a multiple of 20.
                        val page = (marketValues.size / 20) + 1

                        onLoadMore(page)
                    }
                }
                .also {
                    add(it)
                }
        }
    }
}
