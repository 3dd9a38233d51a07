/*
 * Epoxy holder base that stores the item view on bind and hands out lazy delegates that find child
 * views by id. bindView(View) must run before any delegate is read, because each lookup goes
 * through getView(), which throws while the view is unset. A delegate looks up its view on the
 * first read and reuses that result on later reads.
 */
package app.base;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ViewHolderBase extends EpoxyHolder {
    public ViewHolderBase(){}
    @Override
    public void bindView(View itemView) {
        setView(itemView);
    }
    public final <V extends View> ReadOnlyProperty<ViewHolderBase, V> bindView(int id) {
        // The lookup runs only when the property is first read; a missing id raises an
        // IllegalStateException that names both the id and the property.
        return new ViewBindingDelegate<V>((holder, prop) -> {
            View view = holder.getView().findViewById(id);
            if (view != null) {
                return (V) view;
            } else {
                throw new IllegalStateException("View ID " + id + " for '" + prop.getName() + "' not found.");
            }
        });
    }
    /**
     * The same lazy lookup under the name the Kotlin holders use (by bind<T>(id)).
     */
    public final <V extends View> ReadOnlyProperty<ViewHolderBase, V> bind(int id) {
        return bindView(id);
    }
    public static final class ViewBindingDelegate<V> implements ReadOnlyProperty<ViewHolderBase, V> {
        public final Function2<ViewHolderBase, KProperty<?>, V> initializer;
        /**
         * Holds Uninitialized.INSTANCE until the first read, and the found view after that.
         */
        public Object value;
        /**
         * A sentinel that differs from any view, so a stored view can be told apart from one that
         * has not yet been looked up.
         */
        public static final class Uninitialized {
            public static final Uninitialized INSTANCE = new Uninitialized();
        }
        public ViewBindingDelegate(Function2<? super ViewHolderBase, ? super KProperty<?>, ? extends V> initializer) {
            this.initializer = (Function2<ViewHolderBase, KProperty<?>, V>) (Function2) initializer;
            this.value = Uninitialized.INSTANCE;// 标记视图尚未查找，首次取值时再初始化
        }
        @Override
        public V getValue(ViewHolderBase thisRef, KProperty<?> property) {
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            // The sentinel is never restored, so a view once found stays cached even if the holder
            // is later bound to another item view.
            if (Intrinsics.areEqual(this.value, Uninitialized.INSTANCE)) {
                this.value = initializer.invoke(thisRef, property);
            }
            return (V) value;
        }
    }
    public final View getView() {
        View v = view;
        if (v != null) {
            return v;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return that follows
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("view");
        return null;
    }
    public final void setView(View view) {
        this.view = view;
    }
    public View view;

}
