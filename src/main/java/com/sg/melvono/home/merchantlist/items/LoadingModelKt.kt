package com.sg.melvono.home.merchantlist.items

import app.home.merchantlist.items.LoadingModel
import com.airbnb.epoxy.EpoxyController

/** Adds a loading row (LoadingModel) set up by [modelInitializer]. */
inline fun EpoxyController.loadingModel(modelInitializer: LoadingModel.() -> Unit) {
    LoadingModel().apply { modelInitializer() }.addTo(this)
}
