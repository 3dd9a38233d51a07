/*
 * Turns a list of merchants into Epoxy rows, closed by a spacer with height 40. Assigning
 * merchants rebuilds the rows. A tap on a row goes to the first constructor callback and a long
 * press to the second.
 */
package com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs

import app.home.merchantlist.items.MerchantModel
import app.home.merchantlist.items.SpaceModel
import app.home.merchantlist.items.height
import app.home.merchantlist.items.merchant
import app.home.merchantlist.items.onMerchantClick
import app.home.merchantlist.items.onMerchantLongClick
import app.home.merchantlist.items.position
import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.model.Merchant

class MoreStoreSearchController(
    private val onClickStore : (Merchant) -> Unit,
    private val onClickMerchantShop : (Merchant) -> Unit
) : EpoxyController() {
    /**
     * Only assigning a new list schedules a rebuild, because the setter is the only caller of
     * requestModelBuild; changing the list in place does not.
     */
    var merchants: List<Merchant> = ArrayList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        merchants.forEachIndexed { index, merchant ->
            add(MerchantModel().apply {
                // Ids come from the index, so a different merchant that lands at the same position
                // keeps the row's id.
                id("recent merchant $index")
                merchant(merchant)
                onMerchantClick {
                    onClickStore(it)
                }
                onMerchantLongClick {
                    onClickMerchantShop(it)
                }
                // Only the last row gets 16. With three merchants, index 2 gets 16 and indices 0
                // and 1 get 0.
                position(if (index == merchants.size - 1) 16 else 0)
            })
        }
        add(SpaceModel().apply {
            id("sp1")
            height(40)
        })
    }
}
