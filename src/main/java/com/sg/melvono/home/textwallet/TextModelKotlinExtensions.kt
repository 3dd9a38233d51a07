/*
 * Adds a TextModel, configured by the caller's block through TextModelBuilder, as a row of the
 * receiving Epoxy controller.
 */
package com.sg.melvono.home.textwallet

import app.home.textwallet.TextModel
import app.home.textwallet.TextModelBuilder
import com.airbnb.epoxy.EpoxyController

// Epoxy's Kotlin builder function for TextModel.

inline fun EpoxyController.textModel(modelInitializer: TextModelBuilder.() -> Unit) {
    TextModel().apply { modelInitializer() }.addTo(this)
}
