/*
 * Binds one product row in a merchant list: it loads the product image and price, then lays the
 * row out one way when the product has exactly one merchant price and another way otherwise. Every
 * view property one branch changes (visibility, typeface, maxLines, text) is also set by the other
 * branch, so a recycled holder never keeps the previous row's layout. Click handling goes through
 * two debounced listener classes that keep a reference to the model and read its fields only when
 * a click fires. Callers supply data and callbacks through the public vars before binding.
 */
package app.home.merchantlist.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import app.common.dpToPx
import app.common.loadImage
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail
import com.socialgood_foundation.sg_app_android.R

@EpoxyModelClass
abstract class MerchantProductItem: EpoxyModelWithHolder<MerchantProductItem.ProductHolder>() {
    /**
     * The setter is exposed to the JVM as setProductDetail2 instead of the default
     * setProductDetail name.
     */
    @set:JvmName("setProductDetail2") var productDetail: ProductDetail? = null
    var productClickListener: ((ProductDetail?) -> Unit)? = null
    var merchantClickListener: ((Merchant?) -> Unit)? = null
    /**
     * Given in dp and converted when bound; 0 leaves the divider's current margin unchanged.
     */
    var startMargin: Int = 0

    override fun bind(holder: ProductHolder) {
        super.bind(holder)
        holder.apply {
            // Applying on the image view's context lets dpToPx, getString and
            // ResourcesCompat.getFont below use it as the receiver.
            imgProductItem.context.apply {
                imgProductItem.loadImage(productDetail?.imageUrl, roundCorner = dpToPx(8).toInt())
                // Stays null, and so shows no price, when there is no main merchant price.
                tvProductPrice.text = productDetail?.mainMerchantProductPrice?.let {
                    it.getPriceValueString(it.priceValue)
                }

                // A null count, zero or any value other than 1 falls into the multiple-merchant
                // layout.
                if (productDetail?.totalMerchantProductPrices == 1) { // Single merchant
                    imgInfoProduct.visibility = View.VISIBLE
                    // The info icon is clickable only in this branch; the other branch hides it
                    // rather than removing the listener.
                    imgInfoProduct.setOnClickListener(MerchantClickListener(800L, this@MerchantProductItem))
                    tvMerchantName.typeface = ResourcesCompat.getFont(this, R.font.roboto)
                    imgMerchant.visibility = View.VISIBLE
                    tvProductName.maxLines = 1
                    tvMerchantName.maxLines = 2

                    imgMerchant.loadImage(productDetail?.mainMerchantProductPrice?.merchant?.bannerUrl, roundCorner = dpToPx(8).toInt())
                    tvMerchantName.text = productDetail?.mainMerchantProductPrice?.merchant?.name
                    tvProductName.text = productDetail?.name
                    tvDiscountValue.text = productDetail?.mainMerchantProductPrice?.merchant?.getBasicRateString(false, false)
                    tvDiscountValuePast.text = productDetail?.mainMerchantProductPrice?.merchant?.getPastRateString()

                } else {
                    imgInfoProduct.visibility = View.GONE
                    tvMerchantName.typeface = ResourcesCompat.getFont(this, R.font.roboto_medium)
                    imgMerchant.visibility = View.GONE
                    tvMerchantName.maxLines = 1
                    tvProductName.maxLines = 2
                    tvMerchantName.text = ""
                    // Text is set only for a count of zero or more; for example 3 is passed as "3"
                    // into the multiple-stores string, while null or a negative count leaves the
                    // text empty.
                    productDetail?.totalMerchantProductPrices?.let {
                        if (it > 0 || it == 0) {
                            tvMerchantName.text = getString(R.string.merchant_list_product_multiple_stores, it.toString())
                        }
                    }
                    tvProductName.text = productDetail?.name
                    tvDiscountValue.text = tvDiscountValue.context.getString(R.string.common_crypto_back_available)
                    tvDiscountValuePast.text = ""
                }
                // The whole row opens the product; the listener reads productDetail at click time,
                // so it sees whatever the model holds then.
                view.setOnClickListener(ProductClickListener(800L, this@MerchantProductItem))

                // Dynamic margin
                if (startMargin != 0) {
                    (dividerBottom.layoutParams as ViewGroup.MarginLayoutParams).let {
                        it.marginStart = dpToPx(startMargin).toInt()
                    }
                }

            }
        }
    }

    class ProductHolder : ViewHolderBase() {
        val imgProductItem by bind<ImageView>(R.id.imgProductItem)
        val imgMerchant by bind<ImageView>(R.id.imgMerchant)
        val imgInfoProduct by bind<ImageView>(R.id.imgInfoProduct)
        val tvMerchantName by bind<TextView>(R.id.tvMerchantName)
        val tvProductName by bind<TextView>(R.id.tvProductName)
        val tvProductPrice by bind<TextView>(R.id.tvProductPrice)
        val tvDiscountValue by bind<TextView>(R.id.tvDiscountValue)
        val tvDiscountValuePast by bind<TextView>(R.id.tvDiscountValuePast)
        val dividerBottom by bind<View>(R.id.dividerBottom)
    }

    /**
     * Passes the model's current productDetail, possibly null, to productClickListener; nothing
     * happens if no callback is set.
     */
    class ProductClickListener(debounceInterval: Long, private val model: MerchantProductItem): DebouncedClickListener(debounceInterval) {
        override fun onDebouncedClick(view: View) {
            model.productClickListener?.invoke(model.productDetail)
        }
    }

    /**
     * Reaches the merchant through mainMerchantProductPrice, so the callback gets null when either
     * is missing.
     */
    class MerchantClickListener(debounceInterval: Long, private val model: MerchantProductItem): DebouncedClickListener(debounceInterval) {
        override fun onDebouncedClick(view: View) {
            model.merchantClickListener?.invoke(model.productDetail?.mainMerchantProductPrice?.merchant)
        }
    }
}
