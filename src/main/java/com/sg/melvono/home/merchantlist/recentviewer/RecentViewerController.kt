/*
 * Builds the recently viewed merchants list as Epoxy rows. Replacing merchants triggers a rebuild,
 * and a tapped row's merchant is passed to the onClickMerchantDetail callback supplied by the
 * owner.
 */
package com.sg.melvono.home.merchantlist.recentviewer

import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.model.Merchant
import app.home.merchantlist.items.MerchantModel as MerchantModel_
import app.home.merchantlist.items.canShop
import app.home.merchantlist.items.merchant
import app.home.merchantlist.items.onMerchantClick
import app.home.merchantlist.items.position

class RecentViewerController(
    private val onClickMerchantDetail: (Merchant) -> Unit
) : EpoxyController() {

    var merchants: List<Merchant> = mutableListOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        merchants.forEachIndexed { index, merchant ->
            add(MerchantModel_().apply {
                id("recent merchant $index")
                merchant(merchant)
                canShop(false)
                onMerchantClick { merchant ->
                    onClickMerchantDetail.invoke(merchant)
                }
                // Only the last row gets 16 and all others 0; with a single merchant, that row is
                // both first and last and gets 16.
                position(if (index == merchants.size - 1) 16 else 0)
            })
        }
    }
}
