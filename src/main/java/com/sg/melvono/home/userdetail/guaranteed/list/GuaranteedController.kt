/*
 * Turns guaranteed-value sales into Epoxy rows that report taps through the given callback, and
 * adds a loading row that asks for the next page when it is bound. Setting any of the three
 * properties rebuilds the models, so the owner only needs to assign new state.
 */
package com.sg.melvono.home.userdetail.guaranteed.list

import com.airbnb.epoxy.EpoxyController
import app.guaranteed.list.GuaranteedModel_
import app.home.merchantlist.items.LoadingModel as LoadingModel_
import com.sg.melvono.model.GuaranteedValueSales

class GuaranteedController(
    private val onClickGuaranteedValue: (GuaranteedValueSales) -> Unit,
    val onLoadMore : (page : Int) -> Unit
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

    var guaranteed: List<GuaranteedValueSales> = ArrayList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        guaranteed.forEachIndexed { index, model ->
            add(
                GuaranteedModel_()
                    .id("market value $index")
                    .guaranteed(model)
                    .onClick(onClickGuaranteedValue)
            )
        }
        // Pages hold 20 items; a full last page means more may follow
        if (hasMoreData && guaranteed.size % 20 == 0) {
            add(
                LoadingModel_().id("loading purchase")
                    .onBind { model, view, position ->
                        if (!isLoading) {
                            // With 40 items this requests page 40 / 20 + 1 = 3. The isLoading
                            // check keeps it from asking again while a page is still being
                            // fetched.
                            onLoadMore.invoke((guaranteed.size.div(20)).plus(1))
                        }
                    }
            )
        }
    }
}
