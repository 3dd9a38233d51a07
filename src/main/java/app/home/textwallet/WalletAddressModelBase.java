package app.home.textwallet;

import android.graphics.Typeface;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import e.i.f.g.f_2;

public abstract class WalletAddressModelBase extends f.a.a.w<WalletAddressModelBase.WalletAddressViewHolder> {
    /**
     * A null address leaves the address view without text.
     */
    public String walletAddress;

    /**
     * The address text and the bold roboto title are both set again on every bind.
     */
    @Override
    public void S0(final WalletAddressViewHolder holder) {
        super.S0(holder);
        holder.getTvWalletAddress().setText(walletAddress);
        holder.getTvTitleConnecWallet().setTypeface(Typeface.create(f_2.f(holder.getTvTitleConnecWallet().getContext(), R.font.roboto), Typeface.BOLD));
    }

    public final String getWalletAddress() {
        return this.walletAddress;
    }

    /**
     * The getters read PROPERTIES by index: 0 is the title, 1 the address.
     */
    public static final class WalletAddressViewHolder extends ViewHolderBase {
        public static final j.x.f_2<Object>[] PROPERTIES;

        public final j.u.a tvTitleConnecWallet = bindView(R.id.tvTitleConnecWallet);
        public final j.u.a tvWalletAddress = bindView(R.id.tv_wallet_address);

        public WalletAddressViewHolder() {
        }

        public final TextView getTvTitleConnecWallet() {
            return (TextView) this.tvTitleConnecWallet.a(this, PROPERTIES[0]);
        }

        public final TextView getTvWalletAddress() {
            return (TextView) this.tvWalletAddress.a(this, PROPERTIES[1]);
        }

        static {
            PROPERTIES = new j.x.f_2[]{j.t.d.v.d(
                    new j.t.d.o_2(WalletAddressViewHolder.class, "tvTitleConnecWallet", "getTvTitleConnecWallet()Landroid/widget/TextView;", 0)), j.t.d.v.d(
                    new j.t.d.o_2(WalletAddressViewHolder.class, "tvWalletAddress", "getTvWalletAddress()Landroid/widget/TextView;", 0))};
        }
    }

    public final void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }
}
