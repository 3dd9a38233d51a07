/*
 * Fills one coupon row from the model's coupon: name, redemption code and a localized expiry date
 * go into the holder's text views. Both the copy button and the code text get listeners that copy
 * the code. The row's leading margin is converted from dp on every S0 call.
 */
package app.coupon.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.dpToPx
import app.common.formatLocalizedDate
import app.common.parseIsoUtc
import com.sg.melvono.model.CouponsItem
import com.socialgood_foundation.sg_app_android.R
import f.a.a.w

abstract class CouponItemModel : w<CouponItemModel.CouponHolder>() {

    var coupon: CouponsItem? = null

    /**
     * Leading margin for view2, in dp; 16 unless changed before S0 runs.
     */
    var marginStartDp: Int = 16

    override fun S0(holder: CouponHolder) {
        super.S0(holder)
        holder.tvCouponName.text = coupon?.name
        holder.tvCode.text = coupon?.redemptionCode
        // The chain is nullable up to formatLocalizedDate, which is not safe-called, so it must
        // accept a null receiver when the coupon or date is missing.
        holder.tvDateExp.text = holder.view.context.getString(R.string.merchant_detail_expires, coupon?.expiryDate?.parseIsoUtc().formatLocalizedDate())
        holder.btnShop.text = holder.view.context.getString(R.string.common_copy_button)
        // Both listeners hold this model rather than the current coupon, so a click reads whatever
        // coupon is set at that moment.
        holder.btnShop.setOnClickListener(CouponCopyClickListener(model = this, holder = holder))
        holder.tvCode.setOnClickListener(CouponCodeClickListener(model = this))

        (holder.view2.layoutParams as ViewGroup.MarginLayoutParams).marginStart = dpToPx(holder.view2.context, marginStartDp).toInt()
    }

    class CouponHolder : ViewHolderBase() {
        val tvCouponName: TextView by bind(R.id.tvCouponName)

        val tvCode: TextView by bind(R.id.tvCode)

        val tvDateExp: TextView by bind(R.id.tvDateExp)

        val btnShop: TextView by bind(R.id.btnShop)

        val view2: View by bind(R.id.view2)
    }
}
