/*
 * Renders one news notification as an Epoxy row. bind shades the background by read state, fills
 * the message and time text, and reports row taps through onClick.
 */
package app.home.newslist

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.sg.melvono.model.NewsList
import com.socialgood_foundation.sg_app_android.R

@EpoxyModelClass
abstract class NewsListItem : EpoxyModelWithHolder<NewsListItem.NewsItemHolder>() {
    @EpoxyAttribute var news: NewsList? = null
    @EpoxyAttribute var onClick: ((NewsList?) -> Unit)? = null

    override fun bind(holder: NewsItemHolder) {
        super.bind(holder)
        // Any status other than exactly "read" counts as unread, including null or "Read".
        val isUnread = news?.status != "read"
        val bg = if (isUnread) "#E8EBF2" else "#FFFFFF"
        // Both branches set a colour, so a recycled row never keeps the shade of the item it
        // showed before.
        holder.view.setBackgroundColor(Color.parseColor(bg))
        holder.tvMessageNotification.text = news?.message
        holder.tvCreatedTime.text = news?.createdAtText
        holder.view.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                onClick?.invoke(news?.copy())
            }
        })
    }

    class NewsItemHolder : ViewHolderBase() {
        val tvMessageNotification by bind<TextView>(R.id.tvMessageNotification)
        val tvCreatedTime by bind<TextView>(R.id.tvCreatedTime)
    }
}
