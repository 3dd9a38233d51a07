/*
 * Data and binding for the guide step that shows a step number and an app-store image. bind writes
 * the index and, only when onClickAction is set, attaches a DownloadClickListener that reads the
 * action from this model on click. The holder looks up its two views through bindView delegates
 * read by index.
 */
package app.home.coinbaseguide;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class CoinbaseGuideDownloadBase extends EpoxyModelWithHolder<CoinbaseGuideDownloadBase.CoinBaseGuideDownloadHolder> {
    public Integer guideIndex;
    public Function0<Unit> onClickAction;

    @Override
    public void bind(CoinBaseGuideDownloadHolder holder) {
        super.bind(holder);

        // The Integer goes through String.valueOf(Object), so null appears as "null" and 1 as "1".
        holder.getTvGuideIndex().setText(String.valueOf(this.guideIndex));
        if (onClickAction != null) {
            // 800L is passed as debouncedMillis.
            holder.getIvGooglePlay().setOnClickListener(new DownloadClickListener(800L, this));
        } else {
            // Clearing the listener matters because holders are reused; without it, a recycled
            // image would keep the listener of the model bound before.
            holder.getIvGooglePlay().setOnClickListener(null);
        }
    }


    public static final class CoinBaseGuideDownloadHolder extends ViewHolderBase {
        // Property references handed to the view delegates
        public static final KProperty<?>[] viewProperties = new KProperty<?>[]{
                Reflection.property1(new PropertyReference1Impl(CoinBaseGuideDownloadHolder.class, "tvCoinBaseGuideIndex",
                        "getTvCoinBaseGuideIndex()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(CoinBaseGuideDownloadHolder.class, "ivDownloadFromGooglePlay",
                        "getIvDownloadFromGooglePlay()Landroid/widget/ImageView;", 0))};
        public final ReadOnlyProperty tvGuideIndexBinding = bindView(R.id.tv_coinbase_guide_index);
        public final ReadOnlyProperty ivGooglePlayBinding = bindView(R.id.iv_google_play_coinbase);

        public final TextView getTvGuideIndex() {
            return (TextView)this.tvGuideIndexBinding.getValue(this, viewProperties[0]);
        }

        public final ImageView getIvGooglePlay() {
            return (ImageView)this.ivGooglePlayBinding.getValue(this, viewProperties[1]);
        }
    }


    public final Function0<Unit> getOnClickAction() {
        return this.onClickAction;
    }

    public final void setOnClickAction(Function0<Unit> onClickAction) {
        this.onClickAction = onClickAction;
    }


    public final Integer getGuideIndex() {
        return this.guideIndex;
    }


    public final void setGuideIndex(Integer guideIndex) {
        this.guideIndex = guideIndex;
    }
}
