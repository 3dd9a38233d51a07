package app.userdetail

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import app.common.loadImage
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.socialgood_foundation.sg_app_android.R

/**
 * Account-menu row with a key, an icon loaded from a URL and a value (the membership rank). A tap
 * calls clickItem. Equality covers the texts and the icon URL, not the click callback.
 */
class ItemIconModelImpl : EpoxyModelWithHolder<ItemIconModelImpl.IconHolder>() {
    private var key: String? = null
    private var value: String? = null
    private var urlIcon: String? = null
    private var clickItem: (() -> Unit)? = null

    fun key(key: String?): ItemIconModelImpl = apply { onMutation(); this.key = key }

    fun value(value: String?): ItemIconModelImpl = apply { onMutation(); this.value = value }

    fun urlIcon(urlIcon: String?): ItemIconModelImpl = apply { onMutation(); this.urlIcon = urlIcon }

    fun clickItem(clickItem: (() -> Unit)?): ItemIconModelImpl = apply { onMutation(); this.clickItem = clickItem }

    override fun getDefaultLayout(): Int = R.layout.item_user_detail_icon

    override fun createNewHolder(parent: ViewParent): IconHolder = IconHolder()

    override fun bind(holder: IconHolder) {
        super.bind(holder)
        holder.tvKey.text = key
        holder.tvValue.text = value
        holder.imgIcon.visibility = if (urlIcon.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.imgIcon.loadImage(urlIcon)
        holder.view.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                clickItem?.invoke()
            }
        })
    }

    override fun equals(other: Any?): Boolean =
        other is ItemIconModelImpl && super.equals(other) && key == other.key && value == other.value && urlIcon == other.urlIcon

    override fun hashCode(): Int = ((super.hashCode() * 31 + key.hashCode()) * 31 + value.hashCode()) * 31 + urlIcon.hashCode()

    class IconHolder : ViewHolderBase() {
        val tvKey: TextView by bind(R.id.tvKey)
        val imgIcon: ImageView by bind(R.id.imgIcon)
        val tvValue: TextView by bind(R.id.tvValue)
    }
}
