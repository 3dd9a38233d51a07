package com.sg.melvono.ui.home.items

import app.home.merchantlist.items.LoadingModel
import app.home.merchantlist.items.SpaceModel
import com.airbnb.epoxy.EpoxyController

/** The loading and space rows as the controllers build them (Epoxy's Kotlin model builders). */
inline fun EpoxyController.loading(modelInitializer: LoadingModel.() -> Unit) {
    LoadingModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.space(modelInitializer: SpaceModel.() -> Unit) {
    SpaceModel().apply { modelInitializer() }.addTo(this)
}
