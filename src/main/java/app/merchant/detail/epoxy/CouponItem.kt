/*
 * Binds one coupon row on a merchant detail screen, showing its name, redemption code and
 * localized expiry date. Three debounced listeners are attached on each bind: the row and the shop
 * button both report the coupon to the same callback, while tapping the code copies it to the
 * clipboard and shows a confirmation tooltip. The start margin of view2 is reapplied on every bind
 * from startMargin.
 */
package app.merchant.detail.epoxy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import app.common.copyToClipboard
import app.common.dpToPx
import app.common.formatLocalizedDate
import app.common.showTooltip
import app.common.parseIsoUtc
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.sg.melvono.model.CouponsItem
import com.socialgood_foundation.sg_app_android.R

@EpoxyModelClass
abstract class CouponItem : EpoxyModelWithHolder<CouponItem.CouponHolder>() {
    var couponItem: CouponsItem? = null
    var couponClickListener: ((CouponsItem?) -> Unit)? = null
    /**
     * Value in dp; unlike the product row, it is always applied, so 0 sets a zero margin.
     */
    var startMargin: Int = 16 // Default margin is 16dp

    override fun bind(holder: CouponHolder) {
        super.bind(holder)
        holder.apply {
            tvCouponName.text = couponItem?.name
            tvCode.text = couponItem?.redemptionCode
            // A null expiry date reaches formatLocalizedDate as null through the safe calls.
            tvDateExp.text = tvDateExp.context.getString(R.string.merchant_detail_expires, formatLocalizedDate(couponItem?.expiryDate?.parseIsoUtc()))
            // The shop button and the row body trigger the same couponClickListener with the same
            // argument.
            btnShop.setOnClickListener(CouponShopClickListener(800, this@CouponItem))
            view.setOnClickListener(CouponClickListener(800, this@CouponItem))
            tvCode.setOnClickListener(CouponCopyClickListener(800, this@CouponItem))

            // Dynamically sets the start margin of view2
            (view2.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.marginStart = view2.context.dpToPx(startMargin).toInt()
            }
        }
    }

    class CouponHolder : ViewHolderBase() {
        val tvCouponName by bind<TextView>(R.id.tvCouponName)
        val tvCode by bind<TextView>(R.id.tvCode)
        val tvDateExp by bind<TextView>(R.id.tvDateExp)
        val btnShop by bind<TextView>(R.id.btnShop)
        val view2 by bind<View>(R.id.view2)
    }

    class CouponClickListener(debounceTime: Long, private val model: CouponItem) : DebouncedClickListener(debounceTime) {
        override fun onDebouncedClick(view: View) {
            // The callback receives the result of copy() rather than the item the model holds.
            model.couponClickListener?.invoke(model.couponItem?.copy())
        }
    }

    class CouponShopClickListener(debounceTime: Long, private val model: CouponItem) : DebouncedClickListener(debounceTime) {
        override fun onDebouncedClick(view: View) {
            model.couponClickListener?.invoke(model.couponItem?.copy())
        }
    }

    class CouponCopyClickListener(debounceTime: Long, private val model: CouponItem) : DebouncedClickListener(debounceTime) {
        override fun onDebouncedClick(view: View) {
            // A null redemption code is copied as an empty string, and the tooltip is still shown.
            view.context.copyToClipboard("Copy redemption code", model.couponItem?.redemptionCode ?: "")
            view.context.showTooltip(view, view.context.getString(R.string.common_copied))
        }
    }
}
