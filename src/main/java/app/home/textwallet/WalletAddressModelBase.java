/*
 * Base Epoxy model for a card that shows a wallet address under a title. bind writes walletAddress
 * into the tv_wallet_address view and sets the title view to bold Roboto, loading the font through
 * the title view's own Context. The holder exposes both views through delegates from
 * ViewHolderBase.bindView, and each getter reads its delegate through the matching PROPERTIES
 * entry.
 */
package app.home.textwallet;

import android.graphics.Typeface;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import androidx.core.content.res.ResourcesCompat;

public abstract class WalletAddressModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<WalletAddressModelBase.WalletAddressViewHolder> {
    /**
     * Null until setWalletAddress runs; bind passes it to setText unchanged.
     */
    public String walletAddress;

    @Override
    public void bind(final WalletAddressViewHolder holder) {
        super.bind(holder);
        holder.getTvWalletAddress().setText(walletAddress);
        // The typeface is rebuilt on every bind by loading the Roboto font resource and deriving a
        // bold style from it.
        holder.getTvTitleConnecWallet().setTypeface(Typeface.create(ResourcesCompat.getFont(holder.getTvTitleConnecWallet().getContext(), R.font.roboto), Typeface.BOLD));
    }

    public final String getWalletAddress() {
        return this.walletAddress;
    }

    public static final class WalletAddressViewHolder extends ViewHolderBase {
        /**
         * Entry 0 describes tvTitleConnecWallet and entry 1 describes tvWalletAddress; the getters
         * index by these positions, so the order in the static block must stay in step with them.
         */
        public static final kotlin.reflect.KProperty<Object>[] PROPERTIES;

        public final kotlin.properties.ReadOnlyProperty tvTitleConnecWallet = bindView(R.id.tvTitleConnecWallet);
        public final kotlin.properties.ReadOnlyProperty tvWalletAddress = bindView(R.id.tv_wallet_address);

        public WalletAddressViewHolder() {
        }

        public final TextView getTvTitleConnecWallet() {
            return (TextView) this.tvTitleConnecWallet.getValue(this, PROPERTIES[0]);
        }

        public final TextView getTvWalletAddress() {
            // Casts to TextView, so the view with id tv_wallet_address in the inflated layout must
            // be a TextView or this throws ClassCastException.
            return (TextView) this.tvWalletAddress.getValue(this, PROPERTIES[1]);
        }

        static {
            PROPERTIES = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(
                    new kotlin.jvm.internal.PropertyReference1Impl(WalletAddressViewHolder.class, "tvTitleConnecWallet", "getTvTitleConnecWallet()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(
                    new kotlin.jvm.internal.PropertyReference1Impl(WalletAddressViewHolder.class, "tvWalletAddress", "getTvWalletAddress()Landroid/widget/TextView;", 0))};
        }
    }

    public final void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }
}
