/*
 * An Epoxy row that shows one category's name and reports a tap anywhere on the row to a callback.
 * Each bind fills the holder's text view and installs a new debounced listener that reads the
 * current attributes.
 */
package app.home.allcategory

import android.view.View
import android.widget.TextView
import app.base.ViewHolderBase
import app.common.DebouncedClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.sg.melvono.model.Category
import com.socialgood_foundation.sg_app_android.R

@EpoxyModelClass
abstract class CategoryModel : EpoxyModelWithHolder<CategoryModel.CategoryHolder>() {
    @EpoxyAttribute
    var category: Category? = null

    @EpoxyAttribute var onCategoryClick: ((Category?) -> Unit)? = null

    override fun bind(holder: CategoryHolder) {
        super.bind(holder)
        holder.tvNameCategory.text = category?.name
        holder.view.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // The callback receives category?.copy(), not the bound instance. A null category
                // passes null, and a null callback makes the tap do nothing.
                onCategoryClick?.invoke(category?.copy())
            }
        })
    }

    class CategoryHolder : ViewHolderBase() {
        val tvNameCategory by bind<TextView>(R.id.tvNameCategory)
    }
}
