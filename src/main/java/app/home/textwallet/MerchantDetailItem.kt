/*
 * Renders one labelled row of merchant detail as an Epoxy model. bind copies the label text,
 * colour and line limit into the key TextView and toggles the right arrow. It also switches the
 * key's LinearLayout sizing between wrapping its text and filling the row. A row responds to taps
 * only when onClick is set.
 */
package app.home.textwallet

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import app.common.getScreenWidth
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.sg.melvono.model.ResponseMerchantDetail
import com.socialgood_foundation.sg_app_android.R

@EpoxyModelClass
abstract class MerchantDetailItem : EpoxyModelWithHolder<MerchantDetailItem.MerchantDetailHolder>() {
    @EpoxyAttribute var label: String? = null
    @EpoxyAttribute var labelColor: Int = Color.parseColor("#333333")
    @EpoxyAttribute var valueColor: Int = Color.parseColor("#828282")
    @EpoxyAttribute var maxLines: Int = 1
    @EpoxyAttribute var minLines: Int = 1
    @EpoxyAttribute @get:JvmName("isArrowVisible") var arrowVisible: Boolean = true
    @EpoxyAttribute @get:JvmName("isShowHint") var showHint: Boolean = false
    @EpoxyAttribute var onClick:(() -> Unit) ? = null
    @EpoxyAttribute @get:JvmName("isWeighted") var weighted: Boolean = false
    @EpoxyAttribute @get:JvmName("isDivided") var divided: Boolean = false

    @EpoxyAttribute var merchantDetail: ResponseMerchantDetail? = null
    override fun bind(holder: MerchantDetailHolder) {
        super.bind(holder)
        val context = holder.view.context
        holder.tvKey.text = label
        holder.tvKey.setTextColor(labelColor)
        holder.tvKey.maxLines = maxLines
        // The listener is attached on every bind; whether taps reach it depends on the enabled
        // flag set just after.
        holder.view.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                onClick?.invoke()
            }
        })
        // A disabled View does not perform clicks, so rows without a callback ignore taps even
        // though the listener is attached.
        holder.view.isEnabled = onClick != null
        // GONE rather than INVISIBLE, so a hidden arrow frees its space for the key.
        holder.imgRightArrow.visibility = if (arrowVisible) View.VISIBLE else View.GONE

        val screenMax = holder.tvKey.context.getScreenWidth()
        holder.tvKey.maxWidth = screenMax

        // Weighted rows wrap the key text; otherwise the key fills the remaining row width
        if (weighted) {
            // The cast requires tvKey's parent to be a LinearLayout; any other parent makes bind
            // throw ClassCastException.
            val params = holder.tvKey.layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            params.weight = 0f
            holder.tvKey.layoutParams = params
            holder.tvKey.maxWidth = screenMax
        } else {
            // Width and weight are reset in both branches because Epoxy reuses holders, and a row
            // last bound as weighted would otherwise keep wrap sizing.
            val params = holder.tvKey.layoutParams as LinearLayout.LayoutParams
            params.width = 0
            params.weight = 1f
            holder.tvKey.layoutParams = params
        }
    }

    class MerchantDetailHolder : ViewHolderBase() {
        val tvKey by bind<TextView>(R.id.tvKey)
        val imgRightArrow by bind<ImageView>(R.id.imgRightArrow)
        val llMain by bind<LinearLayout>(R.id.ll_main)
    }
}
