/*
 * Displays one footer text in a list row. bind writes footerProductSearch into the holder's
 * TextView, which a view-id delegate finds through tvFooterProductSearch.
 */
package app.home.keywordsearch;

import android.widget.TextView;

import app.base.ViewHolderBase;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class FooterProductSearchBaseModel extends EpoxyModelWithHolder<FooterProductSearchBaseModel.FooterProductSearchHolder> {

    /**
     * The field is public and nullable, and whatever it holds at bind time is what the row shows.
     */
    public String footerProductSearch;

    @Override
    public void bind(FooterProductSearchHolder holder) {
        super.bind(holder);
        // The text is set on every bind, so a recycled view drops the text of its previous model.
        holder.getTvFooterProductSearch().setText(footerProductSearch);
    }

    public final String getFooterProductSearch() {
        return this.footerProductSearch;
    }


    public final void setFooterProductSearch(String str) {
        this.footerProductSearch = str;
    }


    public static final class FooterProductSearchHolder extends ViewHolderBase {
        // Property reference passed to the view delegate.
        public static final KProperty<Object>[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(FooterProductSearchHolder.class, "tvFooterProductSearch", "getTvFooterProductSearch()Landroid/widget/TextView;", 0))};
        /**
         * The delegate comes from bindView with the view id when the holder is constructed, and
         * the getter reads the view through it.
         */
        public final ReadOnlyProperty tvFooterProductSearch$delegate = bindView(R.id.tvFooterProductSearch);

        public final TextView getTvFooterProductSearch() {
            // properties holds one entry, so index 0 is the only valid one.
            return (TextView) this.tvFooterProductSearch$delegate.getValue(this, properties[0]);
        }
    }
}
