/*
 * Renders the merchant list with Epoxy and appends a loading row whose binding asks the caller for
 * the next page. Each of the three properties below schedules a model rebuild whenever it is set.
 */
package com.sg.melvono.home.merchantlist.allstore

import com.sg.melvono.model.Merchant
import app.home.merchantlist.items.LoadingModel
import app.home.merchantlist.items.onBind
import ui.merchant.item.AllStoreModel as MerchantItemModel

import com.airbnb.epoxy.EpoxyController

class AllStoreController(
    private val onLoadMore: (page: Int) -> Unit,
    private val onClickMerchantDetail: (Merchant) -> Unit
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

    var merchants: List<Merchant> = mutableListOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        merchants.forEachIndexed { index, merchant ->
            MerchantItemModel().run {
                // Ids are based on the row position, so a merchant that moves to a new position
                // gets a new id.
                id("all store $index")
                merchant(merchant)
                onMerchantClick(onClickMerchantDetail)
                addTo(this@AllStoreController)
            }
        }

        // The loading row appears only while more data is expected and the count is an exact
        // multiple of 20. A short final page, such as 45 merchants, hides it.
        if (hasMoreData && merchants.size % 20 == 0) {
            LoadingModel().run {
                id("loading")
                // Binding the loading row requests the next page of 20 merchants
                onBind() { _, _, _ ->
                    if (!isLoading) {
                        // Pages are numbered from 1, so with 40 merchants loaded this requests
                        // page 3. No request is made while isLoading is true.
                        onLoadMore((merchants.size / 20) + 1)
                    }
                }
                addTo(this@AllStoreController)
            }
        }
    }
}
