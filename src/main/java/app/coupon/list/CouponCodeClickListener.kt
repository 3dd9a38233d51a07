/*
 * Copies the coupon's redemption code to the clipboard when the code text is clicked, then shows a
 * "copied" tooltip anchored on that same clicked view.
 */
package app.coupon.list

import android.view.View
import app.common.DebouncedClickListener
import app.common.copyToClipboard
import app.common.showTooltip
import com.socialgood_foundation.sg_app_android.R

class CouponCodeClickListener(
    debounceInterval: Long = 800L,
    private val model: CouponItemModel
): DebouncedClickListener(debounceInterval) {

    override fun onDebouncedClick(view: View) {
        // A null coupon or null code is copied as an empty string rather than skipped.
        copyToClipboard(view.context, "Copy redemption code", model.coupon?.redemptionCode.orEmpty())
        showTooltip(view.context, view, view.context.getString(R.string.common_copied))
    }
}
