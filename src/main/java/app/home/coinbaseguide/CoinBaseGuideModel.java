/*
 * Abstract Epoxy model that shows a numbered text step: bind writes the index and the content into
 * two TextViews reached through the nested holder. The holder gets each view from a delegate
 * returned by bindView. Each getter passes that delegate the viewProperties entry at its own
 * position. Subclasses supply the layout and the chained setters.
 */
package app.home.coinbaseguide;

import android.widget.TextView;

import app.base.ViewHolderBase;

import com.socialgood_foundation.sg_app_android.R;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoinBaseGuideModel extends com.airbnb.epoxy.EpoxyModelWithHolder<CoinBaseGuideModel.CoinBaseGuideHolder> {

    public Integer index;
    public String content;

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setIndex(Integer index) {
        this.index = index;
    }

    @Override
    public void bind(CoinBaseGuideModel.CoinBaseGuideHolder holder) {
        // Fails fast with an exception naming holder when the holder is null.
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        // String.valueOf on a null Integer yields the text null, so a missing index shows that
        // word.
        holder.getTvIndex().setText(String.valueOf(index));
        holder.getTvContent().setText(content);
    }

    public final String getContent() {
        return content;
    }

    public final Integer getIndex() {
        return index;
    }

    public static final class CoinBaseGuideHolder extends ViewHolderBase {

        /**
         * Property metadata at index 0 for the index view and 1 for the content view; the getters
         * depend on that order.
         */
        public static final KProperty<?>[] viewProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(CoinBaseGuideHolder.class, "tvCoinBaseGuideIndex", "getTvCoinBaseGuideIndex()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(CoinBaseGuideHolder.class, "tvCoinBaseGuideStepContent", "getTvCoinBaseGuideStepContent()Landroid/widget/TextView;", 0))};


        public final kotlin.properties.ReadOnlyProperty tvIndexRef = bindView(R.id.tv_coinbase_guide_index);

        public final kotlin.properties.ReadOnlyProperty tvContentRef = bindView(R.id.tv_coin_base_step_content);

        public final TextView getTvIndex() {
            return (TextView) tvIndexRef.getValue(this, viewProperties[0]);
        }

        public final TextView getTvContent() {
            return (TextView) tvContentRef.getValue(this, viewProperties[1]);
        }

    }

}
