/*
 * Data and binding for a guide step that shows a step number and a URL with a copy icon. bind
 * writes both texts and attaches a CopyUrlClickListener that keeps this model and the holder. On a
 * click, the listener reads the model's context and URL and places a tooltip on the holder's URL
 * view. The holder finds its three views through bindView delegates, and CoinbaseGuideCopyUrlModel
 * fills the fields.
 */
package app.home.coinbaseguide;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class CoinbaseGuideCopyUrlBase extends EpoxyModelWithHolder<CoinbaseGuideCopyUrlBase.CoinbaseGuideCopyUrlHolder> {

    /**
     * Read by CopyUrlClickListener; when it is null, a click neither copies nor shows a tooltip.
     */
    public Context context;
    public String url;
    public Integer guideIndex;

    @Override
    public void bind(CoinbaseGuideCopyUrlHolder holder) {
        super.bind(holder);
        // guideIndex is an Integer, so String.valueOf takes the Object overload: 3 shows as "3",
        // and null shows as the text "null" instead of throwing.
        holder.getTvGuideIndex().setText(String.valueOf(this.guideIndex));
        holder.getTvUrl().setText(this.url);
        // The listener is set on every bind with no null branch, so a reused holder always gets a
        // listener for the current model; 800L goes in as debouncedMillis.
        holder.getIvCopyUrl().setOnClickListener(new CopyUrlClickListener(800L, this, holder));
    }

    public static final class CoinbaseGuideCopyUrlHolder extends ViewHolderBase {
        // Property references handed to the view delegates
        public static final KProperty<?>[] viewProperties = new KProperty<?>[]{
                Reflection.property1(new PropertyReference1Impl(CoinbaseGuideCopyUrlHolder.class, "tvCoinBaseGuideIndex",
                        "getTvCoinBaseGuideIndex()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(CoinbaseGuideCopyUrlHolder.class, "tvCoinBaseURL",
                        "getTvCoinBaseURL()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(CoinbaseGuideCopyUrlHolder.class, "ivCopyURL",
                        "getIvCopyURL()Landroid/widget/ImageView;", 0))};
        public final ReadOnlyProperty tvGuideIndexBinding = bindView(R.id.tv_coinbase_guide_index);
        public final ReadOnlyProperty tvUrlBinding = bindView(R.id.tv_coinbase_url);
        public final ReadOnlyProperty ivCopyUrlBinding = bindView(R.id.iv_copy);

        public final TextView getTvGuideIndex() {
            return (TextView)this.tvGuideIndexBinding.getValue(this, viewProperties[0]);
        }

        public final TextView getTvUrl() {
            return (TextView)this.tvUrlBinding.getValue(this, viewProperties[1]);
        }

        public final ImageView getIvCopyUrl() {
            return (ImageView)this.ivCopyUrlBinding.getValue(this, viewProperties[2]);
        }
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }


    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final Integer getGuideIndex() {
        return guideIndex;
    }

    public final void setGuideIndex(Integer guideIndex) {
        this.guideIndex = guideIndex;
    }

}
