package com.sg.melvono.home.ui.purchase.list

import app.ui.purchase.list.PurchaseModel
import com.airbnb.epoxy.EpoxyController

/** Adds a purchase row (PurchaseModel) set up by [modelInitializer]. */
inline fun EpoxyController.purchaseModel(modelInitializer: PurchaseModel.() -> Unit) {
    PurchaseModel().apply { modelInitializer() }.addTo(this)
}
