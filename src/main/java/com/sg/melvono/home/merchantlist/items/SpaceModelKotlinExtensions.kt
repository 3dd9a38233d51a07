package com.sg.melvono.home.merchantlist.items

import app.home.merchantlist.items.SpaceModel
import com.airbnb.epoxy.EpoxyController

// Epoxy's Kotlin builder function for SpaceModel, with the attribute names the controllers write.

/** The attributes of a space row as the builder functions set them. */
class SpaceModelScope(private val model: SpaceModel) {
    fun id(key: CharSequence) {
        model.id(key)
    }

    fun height(height: Int) {
        model.setHeight(height)
    }
}

fun EpoxyController.spaceModel(modelInitializer: SpaceModelScope.() -> Unit) {
    SpaceModel().also { SpaceModelScope(it).modelInitializer() }.addTo(this)
}
