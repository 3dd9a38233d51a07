// Stand-in for the xtooltip library (it.sephiroth.android.library.xtooltip), which no registry here
// serves: only the members the app calls. It shows the text in a popup above or below the anchor
// for the show duration.
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity as AndroidGravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class Tooltip private constructor(private val builder: Builder) {

    enum class Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private var popup: PopupWindow? = null

    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean = false) {
        val context = if (builder.styleId != 0) ContextThemeWrapper(builder.context, builder.styleId) else builder.context
        val textView = TextView(context).apply {
            text = builder.text
            setPadding(24, 12, 24, 12)
        }
        val window = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val anchor = builder.anchor ?: parent
        // Only TOP gets an upward offset. LEFT, RIGHT and CENTER drop down like BOTTOM, and
        // fitToScreen is ignored, where xtooltip places LEFT and RIGHT beside the anchor.
        val yOff = if (gravity == Gravity.TOP) -(anchor.height + textView.measuredHeight) else 0
        window.showAsDropDown(anchor, builder.offsetX, yOff + builder.offsetY, AndroidGravity.START)
        popup = window
        if (builder.showDuration > 0) {
            Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, builder.showDuration)
        }
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    class Builder(internal val context: Context) {
        internal var anchor: View? = null
        internal var offsetX = 0
        internal var offsetY = 0
        internal var text: CharSequence = ""
        internal var styleId = 0
        /**
         * arrow, fadeDuration and overlay, like anchor's follow, are stored but never read, so no
         * arrow, fade or overlay appears, unlike in xtooltip.
         */
        internal var arrow = true
        internal var showDuration = 0L
        internal var fadeDuration = 0L
        internal var overlay = true

        fun anchor(view: View, xoff: Int = 0, yoff: Int = 0, follow: Boolean = false) = apply {
            anchor = view; offsetX = xoff; offsetY = yoff
        }

        fun text(text: CharSequence) = apply { this.text = text }
        fun styleId(styleId: Int) = apply { this.styleId = styleId }
        fun arrow(value: Boolean) = apply { arrow = value }
        fun showDuration(value: Long) = apply { showDuration = value }
        fun fadeDuration(value: Long) = apply { fadeDuration = value }
        fun overlay(value: Boolean) = apply { overlay = value }
        fun create() = Tooltip(this)
    }
}
