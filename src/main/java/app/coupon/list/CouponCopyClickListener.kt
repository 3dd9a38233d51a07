/*
 * Does the same copy-and-tooltip work as the code-text listener, but is set on the row's button.
 * It also takes the holder so the tooltip can point at the code text instead of the button.
 */
package app.coupon.list

import android.view.View
import app.common.DebouncedClickListener
import app.common.copyToClipboard
import app.common.showTooltip
import com.socialgood_foundation.sg_app_android.R

class CouponCopyClickListener(
    debounceInterval: Long = 800L,
    private val model: CouponItemModel,
    private val holder: CouponItemModel.CouponHolder
): DebouncedClickListener(debounceInterval) {

    override fun onDebouncedClick(view: View) {
        copyToClipboard(view.context, "Copy redemption code", model.coupon?.redemptionCode.orEmpty())
        // Anchoring on holder.tvCode places the tooltip next to the code that was copied, not next
        // to the button that was tapped.
        showTooltip(view.context, holder.tvCode, view.context.getString(R.string.common_copied))
    }
}
