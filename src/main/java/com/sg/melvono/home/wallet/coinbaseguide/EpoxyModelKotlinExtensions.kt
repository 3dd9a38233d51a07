/*
 * Adds builder-style functions to EpoxyController. Each one creates a fresh model, lets the
 * caller's lambda set its attributes, then adds the model to the controller. The four inline ones
 * hand the model in as its own builder interface. The guide-text function passes a scope that
 * exposes only id, guideIndex and content.
 */
package com.sg.melvono.home.wallet.coinbaseguide

import app.home.coinbaseguide.ChooseWalletModel
import app.home.coinbaseguide.ChooseWalletModelBuilder
import app.home.coinbaseguide.CoinBaseGuideDownloadAppModel
import app.home.coinbaseguide.CoinBaseGuideTextModel
import app.home.coinbaseguide.CoinBaseGuideTextModelBuilder
import app.home.coinbaseguide.CoinbaseGuideCopyUrlBuilder
import app.home.coinbaseguide.CoinbaseGuideCopyUrlModel
import app.home.coinbaseguide.CoinbaseGuideDescriptionBuilder
import app.home.coinbaseguide.CoinbaseGuideDescriptionModel
import app.home.coinbaseguide.CoinbaseGuideDownloadBuilder
import com.airbnb.epoxy.EpoxyController

// Epoxy's Kotlin builder functions for the wallet choice and the Coinbase Wallet guide models.

inline fun EpoxyController.chooseWalletModel(modelInitializer: ChooseWalletModelBuilder.() -> Unit) {
    // apply runs the initializer with the model as receiver, so every attribute is set before
    // addTo.
    ChooseWalletModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.coinBaseGuideDescriptionModel(modelInitializer: CoinbaseGuideDescriptionBuilder.() -> Unit) {
    CoinbaseGuideDescriptionModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.coinBaseGuideDownloadAppModel(modelInitializer: CoinbaseGuideDownloadBuilder.() -> Unit) {
    CoinBaseGuideDownloadAppModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.coinbaseGuideCopyUrlModel(modelInitializer: CoinbaseGuideCopyUrlBuilder.() -> Unit) {
    CoinbaseGuideCopyUrlModel().apply { modelInitializer() }.addTo(this)
}

/** The attributes of a guide step's text as the builder function sets them (the step number is guideIndex). */
class CoinBaseGuideTextModelScope(private val model: CoinBaseGuideTextModelBuilder) {
    fun id(key: CharSequence) {
        model.id(key)
    }

    /**
     * Forwards to the model's index attribute; null passes through unchanged.
     */
    fun guideIndex(index: Int?) {
        model.index(index)
    }

    fun content(content: String?) {
        model.content(content)
    }
}

fun EpoxyController.coinBaseGuideTextModel(modelInitializer: CoinBaseGuideTextModelScope.() -> Unit) {
    // Not inline, unlike the four above; the scope is built around the new model before the model
    // is added.
    CoinBaseGuideTextModel().also { CoinBaseGuideTextModelScope(it).modelInitializer() }.addTo(this)
}
