/*
 * Renders one key/value row for an Epoxy list: callers fill the public fields on the model, and
 * bind copies them onto the views of a DetailRowHolder. Bind works in a fixed order where later
 * steps override earlier ones: text and colours, the whole-row click, icon visibility, typeface
 * and padding, divider margins, the compact and indented overrides, then a layout split. That
 * split decides whether the key or the value stretches, and which of them gets a click listener.
 */
package app.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.ViewHolderBase
import com.sg.melvono.model.ResponseMerchantDetail
import com.socialgood_foundation.sg_app_android.R
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Row model for one key/value line, with bind setting every field on a recycled DetailRowHolder.
 * Each bind has to set every view property again, because the holder may still carry state from
 * another row.
 */
abstract class DetailRowModel : EpoxyModelWithHolder<DetailRowModel.DetailRowHolder>() {

    /**
     * Picks the layout branch at the end of bind: true lets the value stretch and leaves it
     * unclickable, false lets the key stretch and sends value taps to onDetailClick.
     */
    var horizontalLayout: Boolean = false
    var merchantDetail: ResponseMerchantDetail? = null
    var displayContext: Context? = null
    var key: String? = null
    var value: String? = null
    var keyColor: Int = Color.parseColor("#333333")
    var valueColor: Int = Color.parseColor("#828282")
    var keyMaxLines: Int = 1
    var valueMaxLines: Int = 1
    var showArrow: Boolean = true
    var showNewNotification: Boolean = false
    var showDividerTop: Boolean = false
    var showFormat: Boolean = false
    /**
     * The JVM setter is named setBold2, so the generated subclass and Java callers reach this
     * property by that name; marginStart below does the same with setMarginStart2.
     */
    @set:JvmName("setBold2") var bold: Boolean = false
    var indented: Boolean = false
    /**
     * In dp; bind converts it with dpToPx and uses it as the bottom divider's start margin, unless
     * indented replaces it.
     */
    @set:JvmName("setMarginStart2") var marginStart: Int = 16

    var onClick: (() -> Unit)? = null
    var onDetailClick: ((ResponseMerchantDetail?) -> Unit)? = null

    /**
     * Applied only to the value text; bind never sets the key's typeface.
     */
    var fontResId: Int = R.font.roboto
    var compact: Boolean = false

    // The generated subclass's setters run Epoxy's mutation check under this name.
    protected fun i1() = onMutation()

    override fun bind(holder: DetailRowHolder) {
        super.bind(holder)
        holder.tvKey.text = key
        holder.tvValue.text = value
        holder.tvKey.setTextColor(keyColor)
        holder.tvValue.setTextColor(valueColor)
        holder.tvKey.maxLines = keyMaxLines
        holder.tvValue.maxLines = valueMaxLines
        holder.view.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                onClick?.invoke()
            }
        })
        // The debounced listener is installed even when onClick is null; disabling the view keeps
        // such rows from firing it.
        holder.view.isEnabled = onClick != null
        holder.imgRightArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        holder.imgNews.visibility = if (showNewNotification) View.VISIBLE else View.GONE
        holder.dividerTop.visibility = if (showDividerTop) View.VISIBLE else View.GONE
        val context = holder.tvValue.context
        holder.tvValue.typeface = ResourcesCompat.getFont(context, fontResId)
        holder.imgFormat.visibility = if(showFormat) View.VISIBLE else View.GONE
        if (bold) {
            // The font was just reloaded above on every bind, so bold is applied to a fresh
            // typeface and cannot carry over from a recycled bold row.
            holder.tvValue.setTypeface(holder.tvValue.typeface, Typeface.BOLD)
        }
        // End padding is 16dp only when the arrow is hidden; start padding is always 16dp.
        holder.tvValue.setPadding(context.dpToPx(16).toInt(), 0, if (showArrow) 0 else context.dpToPx(16).toInt(), 0)
        val marginLayoutParams =
            holder.dividerBottom.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.marginStart = context.dpToPx(marginStart).toInt()
        // Must come after the showDividerTop step: compact hides the top divider whatever that
        // flag says, along with llMain.
        if(compact) {
            holder.llMain.visibility = View.GONE
            holder.dividerTop.visibility = View.GONE
        } else {
            holder.llMain.visibility = View.VISIBLE
        }
        // Runs after the marginStart step and overwrites that divider margin with 36dp.
        if (indented) {
            val marginParamsMc =
                holder.dividerBottom.layoutParams as ViewGroup.MarginLayoutParams
            marginParamsMc.marginStart = context.dpToPx(36).toInt()
            val marginCc =
                holder.tvKey.layoutParams as ViewGroup.MarginLayoutParams
            marginCc.marginStart = context.dpToPx(20).toInt()
        }
        val contextMy = holder.tvKey.context
        val width: Int = contextMy.getScreenWidth()
        // Both text views start capped at the full screen width; each branch below then narrows
        // one of them.
        holder.tvKey.maxWidth = width
        holder.tvValue.maxWidth = width

        if (horizontalLayout) {
            // These casts need the key and value views to sit directly in a LinearLayout; any
            // other parent throws ClassCastException.
            val tvKeyParams = holder.tvKey.layoutParams as LinearLayout.LayoutParams
            val tvValueParams = holder.tvValue.layoutParams as LinearLayout.LayoutParams

            // Cho key chiếm tùy lượng, value ăn phần còn lại
            tvKeyParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            tvKeyParams.weight = 0f

            tvValueParams.width = 0 // cho phép weight có hiệu lực
            tvValueParams.weight = 1f

            holder.tvKey.layoutParams = tvKeyParams
            holder.tvValue.layoutParams = tvValueParams

            // With a 1080px screen and a non-blank value, the key is capped at (1080 *
            // 0.66).toInt() = 712px; with a null or blank value it may use all 1080.
            holder.tvKey.maxWidth = if (!value.isNullOrBlank()) (width * 0.66).toInt() else width
            // Clears any listener the other branch left on a recycled holder, so value taps do not
            // reach onDetailClick in this mode.
            holder.tvValue.setOnClickListener(null)
            holder.tvValue.isClickable = false

        } else {

            // Cho key ăn phần còn lại, value chiếm tùy lượng
            val tvKeyParams = holder.tvKey.layoutParams as LinearLayout.LayoutParams
            val tvValueParams = holder.tvValue.layoutParams as LinearLayout.LayoutParams

            tvKeyParams.width = 0
            tvKeyParams.weight = 1f

            tvValueParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            tvValueParams.weight = 0f

            holder.tvKey.layoutParams = tvKeyParams
            holder.tvValue.layoutParams = tvValueParams

            // Mirror of the horizontal case: the value is capped at 66% of the screen only when
            // there is a key sharing the row.
            holder.tvValue.maxWidth = if (!key.isNullOrBlank()) (width * 0.66).toInt() else width
            // Value taps pass the current merchantDetail, possibly null, to onDetailClick; with no
            // callback set the tap does nothing.
            holder.tvValue.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    onDetailClick?.invoke(merchantDetail)
                }
            })
        }

    }

    /**
     * Each view is resolved by its id through the bind delegate from ViewHolderBase.
     */
    class DetailRowHolder : ViewHolderBase() {
        val tvKey: TextView by bind(R.id.tvKey)
        val tvValue: TextView by bind(R.id.tvValue)
        val imgRightArrow: ImageView by bind(R.id.imgRightArrow)
        val imgFormat: View by bind(R.id.imgFormat)
        val dividerBottom: View by bind(R.id.dividerBottom)
        val dividerTop : View by bind(R.id.dividerTop)
        val imgNews: View by bind(R.id.img_news)
        val llMain: LinearLayout by bind(R.id.ll_main)
    }
}
