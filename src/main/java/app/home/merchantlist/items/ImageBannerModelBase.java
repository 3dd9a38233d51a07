/*
 * Holds a banner and its click callback and binds them to an image row: bind loads the banner's
 * image URL into the holder's ImageView and installs a debounced click handler on the whole row
 * view. The handler reads the callback and the banner when the click happens, not when bind runs,
 * and passes the banner on only if a callback is set.
 */
package app.home.merchantlist.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;
import app.common.DebouncedClickListener;
import com.sg.melvono.model.PromotionalBanner;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ImageBannerModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<ImageBannerModelBase.ImageBannerHolder> {

    public PromotionalBanner banner;

    public Function1<? super PromotionalBanner, Unit> clickListener;

    public final void setBanner(PromotionalBanner banner) {
        this.banner = banner;
    }

    public final void setClickListener(Function1<? super PromotionalBanner, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bind(ImageBannerHolder holder) {
        super.bind(holder);

        ImageView view = holder.getImgBanner();
        PromotionalBanner banner = this.banner;
        // A null banner gives a null URL, which is passed to loadImage as it is.
        String url = banner == null ? null : banner.getUrlBanner();
        Context context = holder.getImgBanner().getContext();
        // corner radius of 8 dp
        AppExtensionsKt.loadImage(view, url, false, (int) AppExtensionsKt.dpToPx(context, 8), false, 10, null);
        // The listener is replaced on every bind, so a recycled view never keeps the click handler
        // of an earlier banner.
        holder.getView().setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View view) {
                Function1<PromotionalBanner, Unit> listener = getClickListener();
                if (listener != null) {
                    listener.invoke(getBanner());
                }
            }
        });
    }

    public final PromotionalBanner getBanner() {
        return banner;
    }

    public final Function1<PromotionalBanner, Unit> getClickListener() {
        // The cast narrows the wildcard type; a function that takes any supertype of
        // PromotionalBanner also accepts the banner it is invoked with.
        return (Function1<PromotionalBanner, Unit>) clickListener;
    }

    public static final class ImageBannerHolder extends ViewHolderBase {

        /**
         * getImgBanner looks up the delegate with element 0 of this array, so this property
         * reference must name imgBanner.
         */
        public static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ImageBannerHolder.class, "imgBanner",
                "getImgBanner()Landroid/widget/ImageView;", 0))};

        public final ReadOnlyProperty imgBanner = bindView(R.id.img_banner);

        public final ImageView getImgBanner() {
            return (ImageView) imgBanner.getValue(this, $$delegatedProperties[0]);
        }
    }
}
