/*
 * Holds a left header, a right header and a click function for a merchant header row, and writes
 * them into the row's two TextViews on bind. Bind sets both texts, draws the left one bold in
 * roboto, and sets on the right text a new MerchantHeaderClickListener that reads onClick from
 * this model when clicked. The nested holder resolves its TextViews through bindView delegates and
 * the KProperty entries at indexes 0 and 1.
 */
package app.home.merchantlist.items;

import android.graphics.Typeface;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import androidx.core.content.res.ResourcesCompat;

import app.base.ViewHolderBase;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public abstract class MerchantHeaderModel extends com.airbnb.epoxy.EpoxyModelWithHolder<MerchantHeaderModel.MerchantHeaderHolder> {
    public String leftHeader;
    public kotlin.jvm.functions.Function0<Unit> onClick;
    public String rightHeader;

    public final String getLeftHeader() {
        return this.leftHeader;
    }

    public final void setLeftHeader(String str) {
        this.leftHeader = str;
    }

    public final String getRightHeader() {
        return this.rightHeader;
    }

    public final void setRightHeader(String str) {
        this.rightHeader = str;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final void setOnClick(kotlin.jvm.functions.Function0<Unit> function0) {
        this.onClick = function0;
    }

    @Override
    public void bind(MerchantHeaderHolder merchantHeaderHolder) {
        super.bind(merchantHeaderHolder);
        // The header strings go to setText exactly as stored, so a null header reaches the
        // TextView unchanged.
        merchantHeaderHolder.getTvLeftHeader3().setText(this.leftHeader);
        // Style 1 is Typeface.BOLD. The font resource is loaded with the left TextView's context.
        merchantHeaderHolder.getTvLeftHeader3().setTypeface(Typeface.create(ResourcesCompat.getFont(merchantHeaderHolder.getTvLeftHeader3().getContext(), R.font.roboto), 1));
        merchantHeaderHolder.getTvRightHeader3().setText(this.rightHeader);
        // A new listener is made on each bind, holding this model and passing 800 to its base
        // class. A reused view therefore always calls back into the model bound to it last.
        merchantHeaderHolder.getTvRightHeader3().setOnClickListener(new MerchantHeaderClickListener(800, this));
    }

    public static final class MerchantHeaderHolder extends ViewHolderBase {
        // Property references used to resolve the delegated view bindings below
        public static final kotlin.reflect.KProperty<Object>[] viewProperties = new kotlin.reflect.KProperty[]{
                Reflection.property1(new PropertyReference1Impl(MerchantHeaderHolder.class, "tvLeftHeader", "getTvLeftHeader()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(MerchantHeaderHolder.class, "tvRightHeader", "getTvRightHeader()Landroid/widget/TextView;", 0)),
        };
        public final kotlin.properties.ReadOnlyProperty tvLeftHeader = bindView(R.id.tvLeftHeader);
        public final kotlin.properties.ReadOnlyProperty tvRightHeader = bindView(R.id.tvRightHeader);

        public final TextView getTvLeftHeader3() {
            // viewProperties[0] is the tvLeftHeader entry and viewProperties[1] is the
            // tvRightHeader entry; these indexes must follow the array order.
            return (TextView) this.tvLeftHeader.getValue(this, viewProperties[0]);
        }

        public final TextView getTvRightHeader3() {
            return (TextView) this.tvRightHeader.getValue(this, viewProperties[1]);
        }
    }
}
