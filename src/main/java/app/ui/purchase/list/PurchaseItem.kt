/*
 * Shows one purchase as a row in an Epoxy list. The holder finds four text views by id, and bind
 * fills them from purchase. Each bind attaches a debounced listener that passes the purchase to
 * onItemClick when the row is tapped.
 */
package app.ui.purchase.list

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import app.common.formatBigDecimal
import app.common.formatLocalizedDate
import app.common.getScreenWidth
import app.common.parseIsoUtc
import com.sg.melvono.model.Purchase
import com.socialgood_foundation.sg_app_android.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PurchaseItem : EpoxyModelWithHolder<PurchaseItem.PurchaseViewHolder>() {

    class PurchaseViewHolder : ViewHolderBase() {
        val tvPurchaseName: TextView by bind(R.id.tvPurchaseName)
        val tvPurchaseDate: TextView by bind(R.id.tvPurchaseDate)
        val tvPurchaseValue: TextView by bind(R.id.tvPurchaseValue)
        val tvPurchaseStatus: TextView by bind(R.id.tvPurchaseStatus)
    }

    override fun bind(holder: PurchaseViewHolder) {
        super.bind(holder)
        with(holder) {
            // A screen width of 1080 gives a maximum value width of 712, because the fraction is
            // dropped.
            tvPurchaseValue.maxWidth = (tvPurchaseValue.context.getScreenWidth() * 0.66).toInt()
            tvPurchaseName.text = purchase?.merchantName
            tvPurchaseDate.text = purchase?.dateDisplay?.parseIsoUtc().formatLocalizedDate()
            // The amount is formatted by formatBigDecimal and put into the common_sg_data string.
            // A missing purchase or amount passes null as the format argument.
            tvPurchaseValue.text = tvPurchaseValue.context.getString(
                R.string.common_sg_data,
                purchase?.totalMiningSgAmount?.formatBigDecimal()
            )
            tvPurchaseStatus.text = purchase?.statusText
            // Uses Color.rgb(51, 51, 51) when there is no purchase or it has no statusColor.
            tvPurchaseStatus.setTextColor(purchase?.statusColor ?: Color.rgb(51, 51, 51))
            view.setOnClickListener(PurchaseClickListener(800, this@PurchaseItem))
        }
    }

    var purchase: Purchase? = null

    var onItemClick: ((Purchase?) -> Unit)? = null

    class PurchaseClickListener(
        private val delay: Long,
        private val item: PurchaseItem
    ) : DebouncedClickListener(delay) {
        /**
         * onItemClick is read when the click fires, so a callback set after bind still runs. With
         * no callback, the click does nothing.
         */
        override fun onDebouncedClick(view: View) {
            item.onItemClick?.invoke(item.purchase?.copy())
        }
    }
}
