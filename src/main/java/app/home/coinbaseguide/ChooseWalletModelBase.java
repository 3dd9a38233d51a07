/*
 * Holds a wallet row's data and writes it onto the row's views when Epoxy binds it. The icon
 * resource goes to an image loader, the name to a TextView, and, only when a click action exists,
 * the view gets a ChooseWalletClickListener that reads the action back from this model.
 * ChooseWalletHolder looks up its two views through delegates created by bindView. The subclass
 * ChooseWalletModel sets these fields through its builder methods.
 */
package app.home.coinbaseguide;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ChooseWalletModelBase extends EpoxyModelWithHolder<ChooseWalletModelBase.ChooseWalletHolder> {

    public Integer iconResId;
    public String walletName;
    public Function0<Unit> onClickAction;

    @Override
    public void bind(ChooseWalletHolder holder) {
        super.bind(holder);

        AppExtensionsKt.loadImage(holder.getImgWalletIcon(), iconResId, false, 0, false);
        holder.getTvWalletName().setText(walletName);
        // The else branch clears the listener because holders are reused; without it, a view bound
        // earlier with an action would keep firing that action.
        if (onClickAction != null) {
            // 800L goes in as debouncedMillis. The listener holds this model rather than the
            // action, so it reads whatever action is set when the click happens.
            holder.getView().setOnClickListener(new ChooseWalletClickListener(800L, this));
        } else {
            holder.getView().setOnClickListener(null);
        }
    }


    public static final class ChooseWalletHolder extends ViewHolderBase {
        // Property references handed to the view delegates
        public static final KProperty<?>[] $$delegatedProperties = new KProperty<?>[]{
                Reflection.property1(new PropertyReference1Impl(ChooseWalletHolder.class, "imgWalletIcon",
                        "getImgWalletIcon()Landroid/widget/ImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(ChooseWalletHolder.class, "tvWalletName",
                        "getTvWalletName()Landroid/widget/TextView;", 0))};
        public final ReadOnlyProperty imgWalletIcon$delegate = bindView(R.id.img_wallet_icon);
        public final ReadOnlyProperty tvWalletName$delegate = bindView(R.id.tv_wallet_name);

        public final ImageView getImgWalletIcon() {
            return (ImageView)imgWalletIcon$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final TextView getTvWalletName() {
            return (TextView)tvWalletName$delegate.getValue(this, $$delegatedProperties[1]);
        }
    }


    public final String getWalletName() {
        return walletName;
    }


    public final void setWalletName(String walletName) {
        this.walletName = walletName;
    }


    public final Function0<Unit> getOnClickAction() {
        return onClickAction;
    }


    public final void setOnClickAction(Function0<Unit> onClickAction) {
        this.onClickAction = onClickAction;
    }


    public final Integer getIconResId() {
        return iconResId;
    }


    public final void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

}
