/*
 * Epoxy row model showing one merchant's offer for a product. bind fills the merchant banner,
 * current price, struck-through past price and cashback rate from merchantProductPrice, and it
 * wires three tap targets to the two click listeners. Every read of merchantProductPrice and its
 * merchant is null-checked, so a missing price or merchant leaves the matching text empty rather
 * than failing. The click handlers read the model's fields through getters at tap time, not at
 * bind time.
 */
package app.merchant.productcomparison;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.MerchantProductPrice;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;
import app.common.DebouncedClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public abstract class MerchantProductPriceModel extends com.airbnb.epoxy.EpoxyModelWithHolder<MerchantProductPriceModel.MerchantProductPriceHolder> {

    /**
     * Source of everything bind shows; it may be null, in which case the texts are cleared.
     */
    public MerchantProductPrice merchantProductPrice;

    /**
     * Invoked with the current merchantProductPrice when the shop button or the whole row is
     * tapped; when this is null, those taps do nothing.
     */
    public Function1<? super MerchantProductPrice, Unit> priceClickListener;

    /**
     * Invoked with the price's merchant when the info icon is tapped, or with null when there is
     * no price.
     */
    public Function1<? super Merchant, Unit> merchantClickListener;

    /**
     * Narrows the wildcard type for callers; the listener is only invoked here with a
     * MerchantProductPrice.
     */
    public final Function1<MerchantProductPrice, Unit> getPriceClickListener() {
        return (Function1<MerchantProductPrice, Unit>) priceClickListener;
    }

    public final void setMerchantProductPrice(MerchantProductPrice merchantProductPrice) {
        this.merchantProductPrice = merchantProductPrice;
    }

    public final void setMerchantClickListener(Function1<? super Merchant, Unit> merchantClickListener) {
        this.merchantClickListener = merchantClickListener;
    }

    public final void setPriceClickListener(Function1<? super MerchantProductPrice, Unit> priceClickListener) {
        this.priceClickListener = priceClickListener;
    }

    public final MerchantProductPrice getMerchantProductPrice() {
        return merchantProductPrice;
    }

    public final Function1<Merchant, Unit> getMerchantClickListener() {
        return (Function1<Merchant, Unit>) merchantClickListener;
    }

    @Override
    public void bind(MerchantProductPriceHolder holder) {
        // Throws NullPointerException for a null holder before any view is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView merchantImage = holder.getImgMerchant();
        // The banner URL is null unless both the price and its merchant exist.
        String bannerUrl;
        MerchantProductPrice merchantProductPrice = this.merchantProductPrice;
        if (merchantProductPrice == null) {
            bannerUrl = null;
        } else {
            Merchant merchant = merchantProductPrice.getMerchant();
            bannerUrl = merchant == null ? null : merchant.getBannerUrl();
        }

        // The context only feeds dpToPx; 8 dp is converted to pixels and cast to int, which
        // truncates, so a result of 16.7 becomes 16.
        Context context = holder.getImgMerchant().getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "holder.imgMerchant.context");
        AppExtensionsKt.loadImageToggleVisibility(merchantImage, bannerUrl, false, (int) AppExtensionsKt.dpToPx(context, 8), false);
        ImageView imgMerchant = holder.getImgMerchant();
        String secondBannerUrl;
        MerchantProductPrice merchantProductPrice2 = this.merchantProductPrice;
        if (merchantProductPrice2 == null) {
            secondBannerUrl = null;
        } else {
            Merchant merchant2 = merchantProductPrice2.getMerchant();
            secondBannerUrl = merchant2 == null ? null : merchant2.getBannerUrl();
        }

        Context secondContext = holder.getImgMerchant().getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(secondContext, "holder.imgMerchant.context");
        AppExtensionsKt.loadImageToggleVisibility(imgMerchant, secondBannerUrl, false, (int) AppExtensionsKt.dpToPx(secondContext, 8), false);

        // The price text comes from the model's own getPriceValueString applied to getPriceValue;
        // with no price model, setText(null) leaves the view empty.
        TextView tvPrice = holder.getTvPrice();
        MerchantProductPrice merchantProductPrice3 = this.merchantProductPrice;
        // Stays null unless a merchant is found below, so tvCashBack is cleared for rows without
        // one.
        String basicRateString = null;
        tvPrice.setText(merchantProductPrice3 == null ? null : merchantProductPrice3.getPriceValueString(merchantProductPrice3 == null ? null : merchantProductPrice3.getPriceValue()));

        // Past price is shown only when it is explicitly marked as not hidden
        TextView tvPastPrice = holder.getTvPastPrice();
        MerchantProductPrice pastPriceSource = this.merchantProductPrice;
        Boolean pastPriceValueHidden;
        boolean pastPriceHidden;
        // A null model or a null flag both count as hidden. For example, isPastPriceValueHidden()
        // returning FALSE gives pastPriceHidden false and visibility 0 (VISIBLE); TRUE or null
        // gives 8 (GONE).
        if (pastPriceSource != null && (pastPriceValueHidden = pastPriceSource.isPastPriceValueHidden()) != null) {
            pastPriceHidden = pastPriceValueHidden;
        } else {
            pastPriceHidden = true;
        }
        tvPastPrice.setVisibility(!pastPriceHidden ? 0 : 8);
        // OR-ing in 16, which is Paint.STRIKE_THRU_TEXT_FLAG, keeps the other paint flags and does
        // no harm when repeated on every rebind.
        holder.getTvPastPrice().setPaintFlags(holder.getTvPastPrice().getPaintFlags() | 16);
        // The text is set even when the view is gone, using the same formatter as the current
        // price but with getPastPriceValue.
        TextView pastPriceText = holder.getTvPastPrice();
        MerchantProductPrice merchantProductPrice4 = this.merchantProductPrice;
        pastPriceText.setText(merchantProductPrice4 == null ? null : merchantProductPrice4.getPriceValueString(merchantProductPrice4 == null ? null : merchantProductPrice4.getPastPriceValue()));

        // getBasicRateString(false, false) is read only when both the price and its merchant are
        // present.
        TextView tvCashBack = holder.getTvCashBack();
        MerchantProductPrice merchantProductPrice5 = this.merchantProductPrice;
        if (merchantProductPrice5 != null) {
            Merchant merchant3 = merchantProductPrice5.getMerchant();
            if (merchant3 != null) {
                basicRateString = merchant3.getBasicRateString(false, false);
            }
        }
        tvCashBack.setText(basicRateString);
        // setOnClickListener replaces the previous listener, so a rebound holder gets a new
        // handler instead of keeping the previous model's. The handler fetches the listener and
        // the price through getters at tap time, so it sees the values the model holds then.
        holder.getBtnShop().setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                Function1<MerchantProductPrice, Unit> priceClickListener2 = getPriceClickListener();
                if (priceClickListener2 == null) {
                    return;
                }
                priceClickListener2.invoke(getMerchantProductPrice());
            }
        });
        // The info icon reports the merchant rather than the price; the merchant listener is still
        // called, with null, when there is no price.
        holder.getImgInfoProduct().setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                Function1<Merchant, Unit> merchantClickListener = getMerchantClickListener();
                if (merchantClickListener != null) {
                    MerchantProductPrice merchantProductPrice = getMerchantProductPrice();
                    merchantClickListener.invoke(merchantProductPrice != null ? merchantProductPrice.getMerchant() : null);
                }
            }
        });
        // Tapping anywhere on the row behaves like the shop button and passes the price to
        // priceClickListener.
        holder.getView().setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View view) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                Function1<MerchantProductPrice, Unit> priceClickListener2 = getPriceClickListener();
                if (priceClickListener2 == null) {
                    return;
                }
                priceClickListener2.invoke(getMerchantProductPrice());
            }
        });
    }

    /**
     * Holder for the offer row; each property finds its view by id through bindView from
     * ViewHolderBase.
     */
    public static final class MerchantProductPriceHolder extends ViewHolderBase {
        /**
         * The order fixes the indexes the getters use: 0 imgMerchant, 1 tvPrice, 2 tvPastPrice, 3
         * tvCashBack, 4 btnShop, 5 imgInfoProduct, 6 dividerBottom, which has no getter here.
         */
        public static final KProperty<?>[] delegates = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(MerchantProductPriceHolder.class,
                "imgMerchant", "getImgMerchant()Landroid/widget/ImageView;", 0)), kotlin.jvm.internal.Reflection.property1(
                new kotlin.jvm.internal.PropertyReference1Impl(MerchantProductPriceHolder.class, "tvPrice", "getTvPrice()Landroid/widget/TextView;", 0)),
                kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(MerchantProductPriceHolder.class, "tvPastPrice",
                        "getTvPastPrice()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(MerchantProductPriceHolder.class,
                "tvCashBack", "getTvCashBack()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(
                MerchantProductPriceHolder.class, "btnShop", "getBtnShop()Landroid/widget/Button;", 0)),
                kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(MerchantProductPriceHolder.class, "imgInfoProduct",
                        "getImgInfoProduct()Landroid/widget/ImageView;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(
                MerchantProductPriceHolder.class, "dividerBottom", "getDividerBottom()Landroid/view/View;", 0))};
        public final kotlin.properties.ReadOnlyProperty imgMerchant = bindView(R.id.imgMerchant);
        public final kotlin.properties.ReadOnlyProperty tvPrice = bindView(R.id.tvPrice);
        public final kotlin.properties.ReadOnlyProperty tvPastPrice = bindView(R.id.tvPastPrice);
        public final kotlin.properties.ReadOnlyProperty tvCashBack = bindView(R.id.tvCashBack);
        public final kotlin.properties.ReadOnlyProperty btnShop = bindView(R.id.btnShop);
        public final kotlin.properties.ReadOnlyProperty imgInfoProduct = bindView(R.id.imgInfoProduct);
        public final kotlin.properties.ReadOnlyProperty dividerBottom = bindView(R.id.dividerBottom);

        public final Button getBtnShop() {
            return (Button) btnShop.getValue(this, delegates[4]);
        }

        public final ImageView getImgInfoProduct() {
            return (ImageView) imgInfoProduct.getValue(this, delegates[5]);
        }

        public final ImageView getImgMerchant() {
            return (ImageView) imgMerchant.getValue(this, delegates[0]);
        }

        public final TextView getTvCashBack() {
            return (TextView) tvCashBack.getValue(this, delegates[3]);
        }

        public final TextView getTvPastPrice() {
            return (TextView) tvPastPrice.getValue(this, delegates[2]);
        }

        public final TextView getTvPrice() {
            return (TextView) tvPrice.getValue(this, delegates[1]);
        }
    }
}
