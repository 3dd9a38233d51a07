/*
 * Shows one market-value sale as a row in an Epoxy list. The holder finds four text views by id,
 * and bind fills them from sales. Each bind also attaches a debounced listener that passes the
 * item's sales to onItemClick when the row is tapped.
 */
package app.marketvalue.list

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import app.common.formatLocalizedDate
import app.common.getScreenWidth
import app.common.parseIsoUtc
import com.sg.melvono.model.MarketValueSales
import com.socialgood_foundation.sg_app_android.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class MarketValueSalesItem : EpoxyModelWithHolder<MarketValueSalesItem.MarketValueSalesViewHolder>() {

    class MarketValueSalesViewHolder : ViewHolderBase() {
        val tvPurchaseName: TextView by bind(R.id.tvPurchaseName)
        val tvPurchaseDate: TextView by bind(R.id.tvPurchaseDate)
        val tvPurchaseValue: TextView by bind(R.id.tvPurchaseValue)
        val tvPurchaseStatus: TextView by bind(R.id.tvPurchaseStatus)
    }

    override fun bind(holder: MarketValueSalesViewHolder) {
        super.bind(holder)
        with(holder) {
            // Limits the value text to 66% of the screen width, with the fraction dropped: a width
            // of 1080 gives 712.
            tvPurchaseValue.maxWidth = (tvPurchaseValue.context.getScreenWidth() * 0.66).toInt()
            val resource = view.context
            // A missing sales object and a null, empty or whitespace-only name all show "--".
            tvPurchaseName.text = sales?.exchangeNameOrAddress.takeIf {
                !it.isNullOrBlank()
            } ?: "--"
            tvPurchaseDate.text = sales?.dateDisplay?.parseIsoUtc().formatLocalizedDate()
            tvPurchaseValue.text=sales?.receiveAmountInSG
            tvPurchaseStatus.text = sales?.status?.capitalize()
            tvPurchaseStatus.setTextColor(sales?.statusColor ?: Color.rgb(51, 51, 51))
            // Each bind makes a new listener that holds this model, so a click reads sales and
            // onItemClick as they are when it fires. 800 is passed as the debounce delay.
            view.setOnClickListener(SalesItemClickListener(800, this@MarketValueSalesItem))
        }
    }

    var sales: MarketValueSales? = null

    var onItemClick: ((MarketValueSales?) -> Unit)? = null

    class SalesItemClickListener(
        private val delay: Long,
        private val item: MarketValueSalesItem
    ) : DebouncedClickListener(delay) {
        override fun onDebouncedClick(view: View) {
            item.onItemClick?.invoke(item.sales?.copy())
        }
    }
}
