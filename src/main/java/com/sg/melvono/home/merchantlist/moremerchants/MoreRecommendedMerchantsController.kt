/*
 * Turns a list of merchants into a vertical Epoxy list, with one MerchantModel per merchant
 * followed by a fixed spacer. A tap or a long press on a row is passed back through the two
 * constructor callbacks.
 */
package com.sg.melvono.home.merchantlist.moremerchants

import app.home.merchantlist.items.MerchantModel
import app.home.merchantlist.items.SpaceModel
import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.model.Merchant

class MoreRecommendedMerchantsController(
    private val onClickRecommended: (Merchant) -> Unit,
    private val onClickMerchantShop: (Merchant) -> Unit,
) : EpoxyController() {
    var merchants: List<Merchant> = listOf()
        set(value) {
            field = value
            // Each assignment triggers a full rebuild of the models from the new list.
            requestModelBuild()
        }


    override fun buildModels() {
        merchants.forEachIndexed { index, merchant ->
            MerchantModel().apply {
                id("recent merchant $index")
                setMerchant(merchant)
                setOnMerchantClick { onClickRecommended(it) }
                setOnMerchantLongClick { onClickMerchantShop(it) }
                // Only the last row gets 16. For example, with three merchants index 2 gets 16 and
                // indices 0 and 1 get 0.
                setPosition(if (index == merchants.size - 1) 16 else 0)
                addTo(this@MoreRecommendedMerchantsController)
            }
        }
        SpaceModel().apply {
            id("sp1")
            setHeight(40)
            addTo(this@MoreRecommendedMerchantsController)
        }
    }
}
