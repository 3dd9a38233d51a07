/*
 * Forwards a shop-button click to the model's onMerchantClick callback, passing a copy of its
 * merchant; nothing happens when no callback is set.
 */
package app.merchant.detail.epoxy

import android.view.View
import app.common.DebouncedClickListener

class MerchantShopClickListener(debounceInterval: Long = 800L, private val model: MerchantPromoModel) : DebouncedClickListener(debounceInterval) {

    override fun onDebouncedClick(view: View) {
        model.onMerchantClick?.invoke(model.merchant?.copy())
    }
}
