package app.home.merchantlist.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;
import app.common.DebouncedClickListener;
import com.sg.melvono.model.PromotionalBanner;
import com.socialgood_foundation.sg_app_android.R;

import j.n_2;
import j.t.c.l_2;
import j.t.d.o_2;
import j.t.d.v;
import j.u.a;
import j.x.f_2;

/**
 * Base for a tappable promotional banner row. The banner and click listener are public, mutable
 * fields.
 */
public abstract class ImageBannerModelBase extends f.a.a.w<ImageBannerModelBase.ImageBannerHolder> {

    public PromotionalBanner banner;

    public l_2<? super PromotionalBanner, n_2> clickListener;

    public final void setBanner(PromotionalBanner banner) {
        this.banner = banner;
    }

    public final void setClickListener(l_2<? super PromotionalBanner, n_2> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void S0(ImageBannerHolder holder) {
        super.S0(holder);

        ImageView view = holder.getImgBanner();
        PromotionalBanner banner = this.banner;
        // A null banner passes a null url on to loadImage.
        String url = banner == null ? null : banner.getUrlBanner();
        Context context = holder.getImgBanner().getContext();
        // corner radius of 8 dp
        AppExtensionsKt.loadImage$default(view, url, false, (int) AppExtensionsKt.dpToPx(context, 8), false, 10, null);
        // Taps within 800 ms of each other are debounced, so fast repeat taps do not fire the
        // listener again.
        holder.getView().setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View view) {
                // The listener and banner are read at tap time, not bind time, so later setter
                // calls take effect without a rebind.
                l_2<PromotionalBanner, n_2> listener = getClickListener();
                if (listener != null) {
                    listener.invoke(getBanner());
                }
            }
        });
    }

    public final PromotionalBanner getBanner() {
        return banner;
    }

    public final l_2<PromotionalBanner, n_2> getClickListener() {
        // The unchecked cast narrows the wildcard. A listener accepting any supertype of
        // PromotionalBanner can still take the banner passed here.
        return (l_2<PromotionalBanner, n_2>) clickListener;
    }

    public static final class ImageBannerHolder extends ViewHolderBase {

        /**
         * Entry 0 must stay the imgBanner property that getImgBanner reads through. New delegated
         * properties must be appended.
         */
        public static final f_2<?>[] $$delegatedProperties = {v.d(new o_2(ImageBannerHolder.class, "imgBanner",
                "getImgBanner()Landroid/widget/ImageView;", 0))};

        public final a imgBanner = bindView(R.id.img_banner);

        public final ImageView getImgBanner() {
            return (ImageView) imgBanner.a(this, $$delegatedProperties[0]);
        }
    }
}
