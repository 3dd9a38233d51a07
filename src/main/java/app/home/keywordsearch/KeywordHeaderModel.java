/*
 * Holds a left header, a right header and a click function for a keyword header row, and writes
 * them into the row's views on bind. Bind sets both texts, draws the left one bold in the roboto
 * font, and attaches to the right text a new click listener that calls back into this model. The
 * nested holder resolves its two TextViews through bindView delegates, using the KProperty entries
 * at matching indexes.
 */
package app.home.keywordsearch;

import android.graphics.Typeface;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import androidx.core.content.res.ResourcesCompat;

public abstract class KeywordHeaderModel extends com.airbnb.epoxy.EpoxyModelWithHolder<KeywordHeaderModel.KeywordHeaderHolder> {
    public String leftHeader;
    public String rightHeader;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

    public final String getLeftHeader() {
        return leftHeader;
    }

    public final void setLeftHeader(String leftHeader) {
        this.leftHeader = leftHeader;
    }

    public final String getRightHeader() {
        return rightHeader;
    }

    public final void setRightHeader(String rightHeader) {
        this.rightHeader = rightHeader;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnClick() {
        return onClick;
    }

    public final void setOnClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void bind(KeywordHeaderHolder holder) {
        super.bind(holder);
        // The header strings are passed to setText exactly as stored, so a null header reaches the
        // TextView unchanged.
        holder.getTvLeftHeader2().setText(leftHeader);
        // Style 1 is Typeface.BOLD, so the left header is drawn bold on every bind. The font is
        // loaded with the left TextView's own context.
        holder.getTvLeftHeader2().setTypeface(Typeface.create(ResourcesCompat.getFont(holder.getTvLeftHeader2().getContext(), R.font.roboto), 1));
        holder.getTvRightHeader2().setText(rightHeader);
        // A fresh listener holding this model is set on every bind, with 800 handed to its base
        // class as the interval. It replaces the listener from any model previously bound to the
        // same holder.
        holder.getTvRightHeader2().setOnClickListener(new KeywordHeaderClickListener(800L, this));
    }

    public static final class KeywordHeaderHolder extends ViewHolderBase {
        // Property references used to resolve the delegated view bindings below
        public static final kotlin.reflect.KProperty<Object>[] viewProperties = new kotlin.reflect.KProperty[]{
                kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(KeywordHeaderHolder.class, "tvLeftHeader", "getTvLeftHeader()Landroid/widget/TextView;", 0)),
                kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(KeywordHeaderHolder.class, "tvRightHeader", "getTvRightHeader()Landroid/widget/TextView;", 0)),
        };
        public final kotlin.properties.ReadOnlyProperty tvLeftHeader = bindView(R.id.tvLeftHeader);
        public final kotlin.properties.ReadOnlyProperty tvRightHeader = bindView(R.id.tvRightHeader);

        public final TextView getTvLeftHeader2() {
            // The indexes used here must follow the order of viewProperties: 0 is tvLeftHeader and
            // 1 is tvRightHeader.
            return (TextView) this.tvLeftHeader.getValue(this, viewProperties[0]);
        }

        public final TextView getTvRightHeader2() {
            return (TextView) this.tvRightHeader.getValue(this, viewProperties[1]);
        }
    }
}
