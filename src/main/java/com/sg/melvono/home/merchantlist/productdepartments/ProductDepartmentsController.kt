/*
 * Turns a merchant detail's product departments into a vertical Epoxy list, with one row per
 * department showing its name and display mining rate text, then a fixed spacer. Assigning
 * responseMerchantDetail is the only trigger, because its setter stores the value and requests a
 * rebuild.
 */
package com.sg.melvono.home.merchantlist.productdepartments

import android.graphics.Color
import com.airbnb.epoxy.EpoxyController
import app.common.KeyValueLevel1Model
import com.sg.melvono.model.ResponseMerchantDetail
import app.home.merchantlist.items.SpaceModel
import com.sg.melvono.ui.home.items.height

class ProductDepartmentsController : EpoxyController() {

    var responseMerchantDetail: ResponseMerchantDetail? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // With no detail yet, nothing is built, not even the trailing spacer; a detail whose
        // productDepartments is null still gets the spacer.
        val merchantDetail = responseMerchantDetail ?: return
        merchantDetail.productDepartments?.let { items ->
            items.forEachIndexed { index, productDepartmentsItem ->
                add(
                    KeyValueLevel1Model().apply {
                        id("Product Departments $index")
                        title(productDepartmentsItem?.name)
                        subtitle(productDepartmentsItem?.displayMiningRateText)
                        maxLines2(Color.RED)
                        showTitle(false)
                        // The last row gets 0 and all others 16; for three departments, indices 0
                        // and 1 pass 16 and index 2 passes 0.
                        textRes(if (index == items.size - 1) 0 else 16)
                        marginRes(1)
                        colorRes(1)
                    }
                )
            }
        }

        add(SpaceModel().apply {
            id("space")
            height(10)
        })
    }
}
