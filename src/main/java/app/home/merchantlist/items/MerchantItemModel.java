/*
 * Holds a merchant and a click function for a merchant tile, and fills the tile's views on bind.
 * Bind loads the merchant's banner into the image and shows getBasicRateString(true, false) as the
 * discount text. It also sets on the holder's view a MerchantItemClickListener that hands the
 * merchant to onMerchantClick. The holder resolves the ImageView and TextView through bindView
 * delegates and the KProperty array.
 */
package app.home.merchantlist.items;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sg.melvono.model.Merchant;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class MerchantItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<MerchantItemModel.MerchantItemHolder> {
    public Merchant merchant;
    public Function1<? super Merchant, Unit> onMerchantClick;

    public final Merchant getMerchant() {
        return this.merchant;
    }

    public final void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public final Function1<Merchant, Unit> getOnMerchantClick() {
        // The cast holds at runtime: a function accepting any supertype of Merchant also accepts a
        // Merchant, and the generic types are erased.
        return (Function1<Merchant, Unit>) this.onMerchantClick;
    }

    public final void setOnMerchantClick(Function1<? super Merchant, Unit> function1) {
        this.onMerchantClick = function1;
    }

    @Override
    public void bind(MerchantItemHolder merchantItemHolder) {
        super.bind(merchantItemHolder);
        ImageView imageView = merchantItemHolder.getImgMerchant2();
        // A null merchant gives a null banner URL here, and a null discount text below, without
        // dereferencing the merchant.
        String bannerUrl = this.merchant == null ? null : this.merchant.getBannerUrl();
        Context context = merchantItemHolder.getImgMerchant2().getContext();
        // The dpToPx result for 8 is cast to int, dropping any fraction, before it reaches
        // loadImage.
        AppExtensionsKt.loadImage(imageView, bannerUrl, false, (int) AppExtensionsKt.dpToPx(context, 8), false, 10, null);
        merchantItemHolder.getTvDiscountValue3().setText(this.merchant == null ? null : this.merchant.getBasicRateString(true, false));
        // Unlike the header models, this listener goes on the view from getView rather than on one
        // of the bound TextViews. It is rebuilt on every bind with 800 passed as the interval.
        merchantItemHolder.getView().setOnClickListener(new MerchantItemClickListener(800, this));
    }

    public static final class MerchantItemHolder extends ViewHolderBase {
        // Property references used to resolve the delegated view bindings below
        public static final KProperty<Object>[] viewProperties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(MerchantItemHolder.class, "imgMerchant", "getImgMerchant()Landroid/widget/ImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(MerchantItemHolder.class, "tvDiscountValue", "getTvDiscountValue()Landroid/widget/TextView;", 0)),
        };
        public final kotlin.properties.ReadOnlyProperty imgMerchant = bindView(R.id.imgMerchant);
        public final kotlin.properties.ReadOnlyProperty tvDiscountValue = bindView(R.id.tvDiscountValue);

        public final ImageView getImgMerchant2() {
            // Index 0 of viewProperties is the imgMerchant entry and index 1 is the
            // tvDiscountValue entry; the getters must follow that order.
            return (ImageView) this.imgMerchant.getValue(this, viewProperties[0]);
        }

        public final TextView getTvDiscountValue3() {
            return (TextView) this.tvDiscountValue.getValue(this, viewProperties[1]);
        }
    }
}
