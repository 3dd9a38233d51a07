/*
 * Holds a click function for a search button row. On bind, it sets on the tvSearch TextView a new
 * SearchButtonClickListener that calls that function when clicked. The holder resolves tvSearch
 * through a bindView delegate and the single KProperty entry.
 */
package app.home.merchantlist.items;

import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class SearchButtonModel extends com.airbnb.epoxy.EpoxyModelWithHolder<SearchButtonModel.SearchButtonHolder> {
    public kotlin.jvm.functions.Function0<Unit> onClick;

    @Override
    public void bind(SearchButtonHolder searchButtonHolder) {
        super.bind(searchButtonHolder);
        // A new listener holding this model is set on each bind, with 800 passed to its base
        // class. Clicks therefore always reach the model bound last.
        searchButtonHolder.getTvSearch2().setOnClickListener(new SearchButtonClickListener(800, this));
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final void setOnClick(kotlin.jvm.functions.Function0<Unit> function0) {
        this.onClick = function0;
    }

    public static final class SearchButtonHolder extends ViewHolderBase {
        // Property reference used to resolve the delegated view binding below
        public static final KProperty<Object>[] viewProperties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(SearchButtonHolder.class, "tvSearch", "getTvSearch()Landroid/widget/TextView;", 0)),
        };
        public final kotlin.properties.ReadOnlyProperty tvSearch = bindView(R.id.tvSearch);

        public final TextView getTvSearch2() {
            // Index 0 is the only entry in viewProperties.
            return (TextView) this.tvSearch.getValue(this, viewProperties[0]);
        }
    }
}
