/*
 * Abstract Epoxy model for one FAQ row. bind writes the title into the holder's text view and
 * attaches a click listener to both the title and the right arrow; both listeners call the same
 * onClick callback. Subclasses supply the layout and create the holder, and they can route builder
 * calls through setTitle2 and setOnClick2. FaqItemHolder resolves its views lazily through
 * property delegates indexed into a shared static array.
 */
package app.home.textwallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;
import app.common.DebouncedClickListener;

import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Faq item
 */
public abstract class FaqItemBaseModel extends EpoxyModelWithHolder<FaqItemBaseModel.FaqItemHolder>  {
    /**
     * Public so a subclass can set it directly; bind copies it into the text view on every bind.
     */
    public String title;
    public Function0<Unit> onClick;

    public final void setTitle2(String title) {
        this.title = title;
    }

    public final void setOnClick2(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void bind(FaqItemHolder holder) {
        // Fails fast with an exception if a null holder is passed in.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        // A null title clears the text, because TextView shows null as empty.
        holder.getTvFAQTitle().setText(this.title);

        // Both listeners read onClick when they fire, not at bind time, so a callback changed
        // after binding is still used. A null callback makes the click do nothing. The 800L
        // argument goes to DebouncedClickListener unchanged.
        View.OnClickListener listener = new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                Function0<Unit> onClick = FaqItemBaseModel.this.getOnClick();
                if (onClick != null) {
                    onClick.invoke();
                }
            }
        };

        // A separate instance for the arrow, so the two views do not share one listener object.
        View.OnClickListener arrowListener = new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                Function0<Unit> onClick = FaqItemBaseModel.this.getOnClick();
                if (onClick != null) {
                    onClick.invoke();
                }
            }
        };

        holder.getTvFAQTitle().setOnClickListener(listener);
        holder.getImgRightArrow().setOnClickListener(arrowListener);
    }

    public final String getFaqTitle() {
        return this.title;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public static final class FaqItemHolder extends ViewHolderBase {
        /**
         * Each delegate resolves its view through ViewHolderBase.bindView, and its getter must
         * pass the matching entry of viewProperties.
         */
        public final kotlin.properties.ReadOnlyProperty tvFAQTitle = this.bindView(R.id.tv_faq_title);
        public final kotlin.properties.ReadOnlyProperty imgRightArrow = this.bindView(R.id.imgRightArrow);
        public static final KProperty<Object>[] viewProperties;

        public final TextView getTvFAQTitle() {
            // Index 0 must remain the tvFAQTitle entry of the static array. If the array is
            // reordered without updating these indices, the delegate receives the wrong property.
            return (TextView) this.tvFAQTitle.getValue(this, viewProperties[0]);
        }

        public final ImageView getImgRightArrow() {
            return (ImageView) this.imgRightArrow.getValue(this, viewProperties[1]);
        }

        static {
            // The static block runs once when the class loads, before any getter can run, so
            // viewProperties is always filled when getValue reads it.
            viewProperties = new KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(FaqItemHolder.class, "tvFAQTitle", "getTvFAQTitle()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(FaqItemHolder.class, "imgRightArrow", "getImgRightArrow()Landroid/widget/ImageView;", 0))};
        }
    }
}
