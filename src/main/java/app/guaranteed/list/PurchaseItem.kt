/*
 * Renders one guaranteed-value sale as an Epoxy list row. bind fills the four TextViews that
 * PurchaseHolder looks up by id from the sales attribute, and wires a row tap that reports the
 * sale through the onClick callback.
 */
package app.guaranteed.list

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DateUtils
import app.common.DebouncedClickListener
import app.common.formatCurrency
import app.common.getScreenWidth
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.sg.melvono.model.GuaranteedValueSales
import com.socialgood_foundation.sg_app_android.R

@EpoxyModelClass
abstract class PurchaseItem() : EpoxyModelWithHolder<PurchaseItem.PurchaseHolder>() {
    @EpoxyAttribute var sales: GuaranteedValueSales? = null
    @EpoxyAttribute var onClick:((GuaranteedValueSales?) -> Unit)? = null
    override fun bind(holder: PurchaseHolder) {
        super.bind(holder)
        // Caps the amount text at 66% of the screen width, truncated to whole pixels, so a 1080 px
        // screen gives 712.
        holder.tvPurchaseValue.maxWidth = (holder.tvPurchaseValue.context.getScreenWidth() * 0.66).toInt()
        // Null, empty and whitespace-only names all show "--".
        holder.tvPurchaseName.text = if(!sales?.exchangeNameOrAddress.isNullOrBlank()) sales?.exchangeNameOrAddress else "--"
        holder.tvPurchaseDate.text = DateUtils.formatLocalizedDate(sales?.dateDisplay?.let { DateUtils.parseIsoUtc(it) })
        holder.tvPurchaseValue.text = sales?.receiveAmountInFiat?.let { it.formatCurrency(sales?.currencyCode) }
        // Only the first character is upper-cased, so "pending" shows as "Pending"; a null status
        // leaves the text empty.
        holder.tvPurchaseStatus.text = sales?.status?.capitalize()
        // Falls back to dark grey when the sale carries no colour of its own.
        holder.tvPurchaseStatus.setTextColor(sales?.statusColor ?: Color.rgb(51, 51, 51))
        holder.view.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                onClick?.invoke(sales?.copy())
            }
        })
    }

    class PurchaseHolder : ViewHolderBase() {
        val tvPurchaseName by bind<TextView>(R.id.tvPurchaseName)
        val tvPurchaseDate by bind<TextView>(R.id.tvPurchaseDate)
        val tvPurchaseValue by bind<TextView>(R.id.tvPurchaseValue)
        val tvPurchaseStatus by bind<TextView>(R.id.tvPurchaseStatus)
    }
}
