/*
 * Binds a list row with two tappable areas, one for all stores and one for all categories, to two
 * optional no-argument callbacks. The nested holder reaches both LinearLayouts through view-id
 * delegates. On bind, each area gets a debounced click listener that looks up the current callback
 * when the click arrives and calls it if it is set.
 */
package app.home.keywordsearch;

import android.widget.LinearLayout;

import app.base.ViewHolderBase;
import app.common.DebouncedClickListener;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import android.view.View;

public abstract class AllStoreCategoryBaseModel extends EpoxyModelWithHolder<AllStoreCategoryBaseModel.AllStoreCategoryHolder> {

    /**
     * Either callback may stay null, and the matching click then does nothing.
     */
    public Function0<Unit> onAllStoreClick;
    public Function0<Unit> onAllCategoryClick;

    @Override
    public void bind(AllStoreCategoryHolder holder) {
        super.bind(holder);
        // A new listener is set on every bind and replaces the one left by the view's previous
        // model, so a recycled row calls this model's callbacks.
        holder.getLayoutAllStore().setOnClickListener(new DebouncedClickListener(800) {
            @Override
            public void onDebouncedClick(View view) {
                // The callback is read through the getter when the click arrives, not at bind
                // time, so a callback set after binding is still the one called.
                Function0<Unit> onAllStoreClick = getOnAllStoreClick();
                if (onAllStoreClick != null) {
                    onAllStoreClick.invoke();
                }
            }
        });

        holder.getLayoutAllCategory().setOnClickListener(new DebouncedClickListener(800) {
            @Override
            public void onDebouncedClick(View view) {
                Function0<Unit> onAllCategoryClick = getOnAllCategoryClick();
                if (onAllCategoryClick != null) {
                    onAllCategoryClick.invoke();
                }
            }
        });
    }

    public final Function0<Unit> getOnAllCategoryClick() {
        return this.onAllCategoryClick;
    }

    public final Function0<Unit> getOnAllStoreClick() {
        return this.onAllStoreClick;
    }

    public final void setOnAllCategoryClick(Function0<Unit> function0) {
        this.onAllCategoryClick = function0;
    }

    public final void setOnAllStoreClick(Function0<Unit> function0) {
        this.onAllStoreClick = function0;
    }

    public static final class AllStoreCategoryHolder extends ViewHolderBase {
        // Property references passed to the view delegates.
        public static final KProperty<Object>[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(AllStoreCategoryHolder.class, "layoutAllStore", "getLayoutAllStore()Landroid/widget/LinearLayout;", 0)), Reflection.property1(new PropertyReference1Impl(AllStoreCategoryHolder.class, "layoutAllCategory", "getLayoutAllCategory()Landroid/widget/LinearLayout;", 0))};
        /**
         * bindView makes each delegate from a view id when the holder is constructed, and the
         * getters read the view from it with getValue.
         */
        public final ReadOnlyProperty layoutAllStore$delegate = bindView(R.id.layoutAllStore);
        public final ReadOnlyProperty layoutAllCategory$delegate = bindView(R.id.layoutAllCategory);

        /**
         * This getter passes properties[1], so that entry must stay the layoutAllCategory
         * reference and properties[0] the layoutAllStore one.
         */
        public final LinearLayout getLayoutAllCategory() {
            return (LinearLayout) this.layoutAllCategory$delegate.getValue(this, properties[1]);
        }

        public final LinearLayout getLayoutAllStore() {
            return (LinearLayout) this.layoutAllStore$delegate.getValue(this, properties[0]);
        }
    }
}
