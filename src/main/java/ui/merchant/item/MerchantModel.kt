/*
 * An Epoxy row that shows a merchant's store name and basic rate text. A debounced tap on the
 * whole row passes the merchant to onMerchantClick.
 */
package ui.merchant.item

import android.view.View
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.sg.melvono.model.Merchant
import com.socialgood_foundation.sg_app_android.R

@EpoxyModelClass
abstract class MerchantModel : EpoxyModelWithHolder<MerchantModel.MerchantHolder>() {
    @EpoxyAttribute
    var merchant: Merchant? = null

    @EpoxyAttribute
    var onMerchantClick: ((Merchant?) -> Unit)? = null


    override fun bind(holder: MerchantHolder) {
        super.bind(holder)
        holder.tvNameStore.text = merchant?.name
        // This uses the same getBasicRateString(false, false) call as MerchantCardModel, so both
        // rows show the rate the same way.
        holder.tvDiscountValue.text = merchant?.getBasicRateString(false, false)
        holder.view.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // The callback gets merchant?.copy() rather than the bound object. A missing
                // merchant passes null, and a missing callback ignores the tap.
                onMerchantClick?.invoke(merchant?.copy())
            }
        })
    }

    class MerchantHolder : ViewHolderBase() {
        val tvNameStore by bind<TextView>(R.id.tvNameStore)
        val tvDiscountValue by bind<TextView>(R.id.tvDiscountValue)
    }
}
