/*
 * Base Epoxy model for a prompt with a title, a guide text and a button. bind sets the title to
 * bold Roboto and then picks the guide text and button label from signIn. Only Boolean.TRUE
 * selects the connect-wallet texts; null and false both select the login texts. The button gets a
 * fresh DebouncedClickListener on every bind, and that listener looks up onButtonClick only when
 * it fires, so a missing callback makes the click do nothing. The holder exposes the three views
 * through delegates from ViewHolderBase.bindView, each read through its matching PROPERTIES entry.
 */
package app.home.textwallet;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;
import app.common.AppExtensionsKt;
import app.common.DebouncedClickListener;

import androidx.core.content.res.ResourcesCompat;

/**
 * Use WalletSignInModel instead
 * */
public abstract class WalletSignInModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<WalletSignInModelBase.WalletSignInViewHolder> {

    /**
     * Can be null; it is read when the button is clicked rather than when the row is bound.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onButtonClick;

    /**
     * Boxed, so it can be null; bind treats null the same as false.
     */
    public Boolean signIn;

    @Override
    public void bind(final WalletSignInViewHolder holder) {
        super.bind(holder);
        // The bold Roboto typeface is rebuilt from the font resource on every bind.
        holder.getTvTitleConnecWallet().setTypeface(Typeface.create(ResourcesCompat.getFont(holder.getTvTitleConnecWallet().getContext(), R.font.roboto), Typeface.BOLD));
       // Boolean.TRUE.equals avoids unboxing, so a null signIn takes the else branch instead of
       // throwing NullPointerException.
       if (Boolean.TRUE.equals(signIn)){
           // In the TRUE branch both texts come from string resources through
           // AppExtensionsKt.getAppString, and the guide and button are always set together.
           holder.getTvSigninConnectWalletGuide().setText(AppExtensionsKt.getAppString(R.string.common_connect_wallet_description));
           holder.getBtnSignInToConnectWallet().setText(AppExtensionsKt.getAppString(R.string.common_connect_my_wallet));
       }
       else {
           // Null or false: the login request description and the login label.
           holder.getTvSigninConnectWalletGuide().setText(AppExtensionsKt.getAppString(R.string.staking_guide_login_request_description));
           holder.getBtnSignInToConnectWallet().setText(AppExtensionsKt.getAppString(R.string.common_login));
       }

        // Setting the listener on each bind replaces the one left from the view's previous
        // binding; 800L is passed to DebouncedClickListener, which handles it.
        holder.getBtnSignInToConnectWallet().setOnClickListener(new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View view) {
                // Looks the callback up at click time, so a click with no callback set does
                // nothing.
                kotlin.jvm.functions.Function0<kotlin.Unit> onClick = getOnButtonClick();
                if (onClick != null) {
                    onClick.invoke();
                }
            }
        });
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnButtonClick() {
        return this.onButtonClick;
    }

    public final void setOnButtonClick(kotlin.jvm.functions.Function0<kotlin.Unit> onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public final Boolean getSignIn() {
        return this.signIn;
    }

    public final void setSignIn(Boolean signIn) {
        this.signIn = signIn;
    }

    /**
     * The getters cast the delegated views to TextView or Button, so the views in the inflated
     * layout must have matching types or the cast throws ClassCastException.
     */
    public static final class WalletSignInViewHolder extends ViewHolderBase {
        public static final kotlin.reflect.KProperty<Object>[] PROPERTIES;

        public final kotlin.properties.ReadOnlyProperty tvTitleConnecWallet = bindView(R.id.tvTitleConnecWallet);
        public final kotlin.properties.ReadOnlyProperty tvSigninConnectWalletGuide = bindView(R.id.tvSigninConnectWalletGuide);
        public final kotlin.properties.ReadOnlyProperty btnSignInToConnectWallet = bindView( R.id.btn_signin_connect_wallet);

        public WalletSignInViewHolder() {
        }

        public final TextView getTvTitleConnecWallet() {
            return (TextView) this.tvTitleConnecWallet.getValue(this, PROPERTIES[0]);
        }

        public final TextView getTvSigninConnectWalletGuide() {
            return (TextView) this.tvSigninConnectWalletGuide.getValue(this, PROPERTIES[1]);
        }

        public final Button getBtnSignInToConnectWallet() {
            return (Button) this.btnSignInToConnectWallet.getValue(this, PROPERTIES[2]);
        }

        static {
            // The order title, guide, button must match the PROPERTIES[0], [1] and [2] lookups in
            // the getters above.
            PROPERTIES = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(
                            new kotlin.jvm.internal.PropertyReference1Impl(WalletSignInViewHolder.class, "tvTitleConnecWallet", "getTvTitleConnecWallet()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(
                            new kotlin.jvm.internal.PropertyReference1Impl(WalletSignInViewHolder.class, "tvSigninConnectWalletGuide", "getTvSigninConnectWalletGuide()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(
                            new kotlin.jvm.internal.PropertyReference1Impl(WalletSignInViewHolder.class, "btnSignInToConnectWallet", "getBtnSignInToConnectWallet()Landroid/widget/Button;", 0))};
        }
    }
}
