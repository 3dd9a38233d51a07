/*
 * Builds an Epoxy list of purchase rows, with a trailing loading row that asks for the next page
 * when it is bound. Each of the three properties rebuilds the models when it is assigned, so state
 * pushed in by the fragment reaches the list right away.
 */
package com.sg.melvono.home.userdetail.purchase.list

import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.home.merchantlist.items.loadingModel
import com.sg.melvono.home.ui.purchase.list.purchaseModel
import com.sg.melvono.model.Purchase

class PurchaseController(
    private val onClickPurchase: (purchase: Purchase) -> Unit,
    val onLoadMore: (page: Int) -> Unit
) : EpoxyController() {

    var hasMoreData = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var isLoading = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var purchases: List<Purchase> = mutableListOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        purchases.forEachIndexed { index, purchase ->
            purchaseModel {
                // Ids come from the row's position, so a row keeps its id while items are only
                // appended.
                id("purchase $index")
                withPurchase(purchase)
                clickListener {
                    onClickPurchase.invoke(it)
                }
            }
        }
        // pages hold 20 items; a full last page means more may follow
        if (hasMoreData && purchases.size % 20 == 0) {
            // For example, 40 purchases show this row and request page 40 / 20 + 1 = 3, while 35
            // purchases hide it.
            loadingModel {
                id("loading purchase")
                onBind { model, view, position ->
                    if (!isLoading) {
                        onLoadMore.invoke(purchases.size / 20 + 1)
                    }
                }
            }
        }
    }
}
