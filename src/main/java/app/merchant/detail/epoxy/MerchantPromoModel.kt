/*
 * Binds a merchant promotion card with Epoxy: banner image, current and past discount rates, a
 * shop button and a wrapping row of coloured tags. The merchant, the click callback and the tags
 * are plain properties that the update methods set before bind reads them. Each bind creates a new
 * FlexboxLayoutManager and PromoTagAdapter for the tag list and hands the adapter a copy of the
 * tags. Each tag view tries the tag's hex colour and falls back to the layout's original
 * background.
 */
package app.merchant.detail.epoxy

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewHolderBase
import app.common.dpToPx
import app.common.loadImage
import com.google.android.flexbox.FlexboxLayoutManager
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.PromotionalTagsItem
import com.socialgood_foundation.sg_app_android.R
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap

abstract class MerchantPromoModel : EpoxyModelWithHolder<MerchantPromoModel.MerchantPromoHolder>() {

    var merchant: Merchant? = null

    /**
     * Receives a copy of the merchant when the shop button is clicked; when null, clicks do
     * nothing.
     */
    var onMerchantClick: ((Merchant?) -> Unit)? = null

    var promotionalTags: List<PromotionalTagsItem>? = null

    // The generated model's setters store through these.
    fun updateMerchant(merchant: Merchant?) { this.merchant = merchant }

    fun updateOnMerchantClick(onMerchantClick: ((Merchant?) -> Unit)?) { this.onMerchantClick = onMerchantClick }

    fun updatePromotionalTags(promotionalTags: List<PromotionalTagsItem>?) { this.promotionalTags = promotionalTags }

    override fun bind(holder: MerchantPromoHolder) {
        super.bind(holder)
        // Corners are rounded by 8 dp, converted to pixels for the device's density.
        holder.imgMerchant.loadImage(merchant?.bannerUrl, roundCorner = holder.imgMerchant.context.dpToPx(8).toInt())
        // With a null merchant, both discount texts are set to null and show empty.
        holder.tvDiscountValue.text = merchant?.getBasicRateString(false, true)
        holder.tvDiscountValuePast.text = merchant?.getPastRateString()

        // The listener reads the model at click time, so a later change of merchant or callback is
        // seen.
        holder.btnShopNow.setOnClickListener(MerchantShopClickListener(model = this))

        // toMutableList makes a new list, so later edits to the model's list don't reach the
        // adapter; null tags give an empty row.
        val tagsList = promotionalTags?.toMutableList()?: mutableListOf()
        val tagAdapter = PromoTagAdapter()
        // ROW with WRAP lays tags out left to right and starts a new line when the width runs out.
        val layoutManager = FlexboxLayoutManager(holder.rvPromotionTag.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        holder.rvPromotionTag.layoutManager = layoutManager
        // Tags are assigned before the adapter is attached, so its first layout sees the full list
        // without a change notification.
        tagAdapter.promoTags = tagsList
        holder.rvPromotionTag.adapter = tagAdapter
    }

    class MerchantPromoHolder : ViewHolderBase() {
        val imgMerchant: ImageView by bind(R.id.imgMerchant)
        val tvDiscountValue: TextView by bind(R.id.tvDiscountValue)
        val tvDiscountValuePast: TextView by bind(R.id.tvDiscountValuePast)
        val btnShopNow: TextView by bind(R.id.btnShopNow)
        val rvPromotionTag: RecyclerView by bind(R.id.rvPromotionTag)
    }

    class PromoTagAdapter : RecyclerView.Adapter<PromoTagAdapter.PromoTagHolder>() {

        /**
         * Assigning a new list sends no notify call; bind sets it before attaching the adapter.
         */
        var promoTags: List<PromotionalTagsItem> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoTagHolder {
            return PromoTagHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_promotion_tag,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: PromoTagHolder, position: Int) {
            holder.bindTag(promoTags[position])
        }

        override fun getItemCount(): Int {
            return promoTags.size
        }

        class PromoTagHolder(view: View) : RecyclerView.ViewHolder(view) {

            private val tagText: TextView = view.findViewById(R.id.tvPromotionTag)

            /**
             * Captured once at inflation, so a fresh copy of the original drawable can be made
             * each time a tag's colour fails.
             */
            private val defaultBackground = tagText.background?.constantState

            fun bindTag(promotionalTag: PromotionalTagsItem) {
                // The name is set before the colour is parsed, so a tag with a bad colour still
                // shows its text.
                try {
                    tagText.text = promotionalTag.name
                    // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws on
                    // anything else, which lands in the catch below.
                    tagText.setBackgroundColor(Color.parseColor(promotionalTag.hexColor))
                } catch (exception: Exception) {
                    // A tag whose colour can't be parsed keeps the default background
                    tagText.background = defaultBackground?.newDrawable()
                }
            }
        }
    }

}
