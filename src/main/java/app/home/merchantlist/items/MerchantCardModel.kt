/*
 * An Epoxy card that shows a merchant's banner, name, current rate and past rate, with two tap
 * targets. The shop label and the whole card each pass the bound merchant to a separate callback.
 * shopVisible controls whether the label is shown, and marginStart can shift the bottom divider.
 */
package app.home.merchantlist.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import app.common.dpToPx
import app.common.loadImage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.sg.melvono.model.Merchant
import com.socialgood_foundation.sg_app_android.R

@EpoxyModelClass
abstract class MerchantCardModel : EpoxyModelWithHolder<MerchantCardModel.MerchantCardHolder>() {

    @EpoxyAttribute @set:JvmName("setMerchant5") var merchant: Merchant? = null
    @EpoxyAttribute var onRowClick: ((Merchant?) -> Unit)? = null
    @EpoxyAttribute var onActionClick: ((Merchant?) -> Unit)? = null
    /**
     * This value is in dp. At 0 the divider keeps whatever margin it already has.
     */
    @EpoxyAttribute var marginStart: Int = 0
    @EpoxyAttribute @get:JvmName("isShopVisible") var shopVisible: Boolean = true
    override fun bind(holder: MerchantCardHolder) {
        super.bind(holder)
        val context = holder.imgMerchant.context
        // The corner radius is 8 dp converted to pixels and truncated to an Int. bannerUrl is
        // passed to loadImage as is, even when it is null.
        holder.imgMerchant.loadImage(merchant?.bannerUrl, roundCorner = context.dpToPx(8).toInt())
        holder.tvNameMerchant.text = merchant?.name
        holder.tvDiscountValue.text = merchant?.getBasicRateString(false, false)
        holder.tvDiscountValuePast.text = merchant?.getPastRateString()
        holder.tvShop.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) { onRowClick?.invoke(merchant) }
        })
        // GONE is used rather than INVISIBLE, so a hidden label takes up no space in the card.
        holder.tvShop.visibility = if (shopVisible) View.VISIBLE else View.GONE
        holder.view.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) { onActionClick?.invoke(merchant) }
        })

        if(marginStart != 0) {
            // This edits the divider's existing params in place. For example, marginStart 16
            // becomes dpToPx(16) truncated to an Int.
            val marginStartParams = (holder.dividerBottom.layoutParams as ViewGroup.MarginLayoutParams)
            marginStartParams.marginStart = holder.tvDiscountValue.context.dpToPx(marginStart).toInt()
        }
    }


    class MerchantCardHolder : ViewHolderBase() {
        val imgMerchant by bind<ImageView>(R.id.imgMerchant)
        val tvNameMerchant by bind<TextView>(R.id.tvNameMerchant)
        val tvDiscountValue by bind<TextView>(R.id.tvDiscountValue)
        val tvDiscountValuePast by bind<TextView>(R.id.tvDiscountValuePast)
        val tvShop by bind<TextView>(R.id.tvShop)
        val dividerBottom by bind<View>(R.id.dividerBottom)
    }
}
