package com.sg.melvono.ui.home.keywordsearch

import app.home.keywordsearch.EmptyListModel
import com.airbnb.epoxy.EpoxyController

/** The empty-list row as the controllers build it (Epoxy's Kotlin model builder). */
inline fun EpoxyController.emptyList(modelInitializer: EmptyListModel.() -> Unit) {
    EmptyListModel().apply { modelInitializer() }.addTo(this)
}
