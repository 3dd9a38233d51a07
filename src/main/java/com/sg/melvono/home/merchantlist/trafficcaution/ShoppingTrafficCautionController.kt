/*
 * Builds the Epoxy list of a merchant's product departments, each preceded by a spacer of height
 * 13, and always appends one closing spacer, even when merchant is null or has no departments.
 * Assigning merchant triggers a rebuild.
 */
package com.sg.melvono.home.merchantlist.trafficcaution

import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.model.Merchant
import app.home.merchantlist.items.SpaceModel as SpaceModel_
import app.merchant.product.models.ProductDepartmentModel as ProductDepartmentModel_

class ShoppingTrafficCautionController : EpoxyController() {
    var merchant: Merchant? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // A null or empty department list skips the loop. Index-based ids keep each spacer and
        // department model distinct.
        merchant?.productDepartments?.takeIf { it.isNotEmpty() }?.forEachIndexed{index, productDepartmentItem ->
            SpaceModel_()
                    .id("space $index")
                    .setHeight(13)
                    .addTo(this)
            ProductDepartmentModel_().setId("Product Departments $index")
                    .departmentItem(productDepartmentItem)
                    .addTo(this)

        }
        SpaceModel_()
            .id("space sp1")
            .setHeight(13)
            .addTo(this)


    }
}
