/*
 * Epoxy list model for a connect-wallet row whose button calls an optional Kotlin callback. bind
 * attaches a debounced click listener to the button, which the holder reads through a
 * ReadOnlyProperty delegate. The callback is fetched at click time, so a value set after binding
 * still takes effect when the button is tapped.
 */
package wallet.keyvalue;

import android.view.View;
import android.widget.Button;

import app.base.ViewHolderBase;
import app.common.DebouncedClickListener;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Reflection;

public abstract class BaseConnectWalletModel extends EpoxyModelWithHolder<BaseConnectWalletModel.ConnectWalletHolder> {
  public kotlin.jvm.functions.Function0<kotlin.Unit> onConnectClick;

  @Override
  public void bind(ConnectWalletHolder holder) {
    super.bind(holder);
    // 800 is the interval passed to DebouncedClickListener. If the callback is null, a click does
    // nothing.
    holder.getBtnConnectWallet().setOnClickListener(new DebouncedClickListener(800) {
      @Override
      public void onDebouncedClick(View view) {
        kotlin.jvm.functions.Function0<kotlin.Unit> onClickFunc = getOnConnectClick();
        if (onClickFunc != null)
          onClickFunc.invoke();
      }

    });
  }


  public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnConnectClick() {
    return onConnectClick;
  }

  public final void setOnConnectClick(kotlin.jvm.functions.Function0<kotlin.Unit> onConnectClick) {
    this.onConnectClick = onConnectClick;
  }

  public static final class ConnectWalletHolder extends ViewHolderBase {
    /**
     * Property metadata handed to the delegate's getValue; index 0 must correspond to
     * btnConnectWallet.
     */
    public static final kotlin.reflect.KProperty<?>[] delegatedProperties = {Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ConnectWalletHolder.class,
        "btnConnectWallet", "getBtnConnectWallet()Landroid/widget/Button;", 0))};
    public final kotlin.properties.ReadOnlyProperty btnConnectWallet = bindView(R.id.btnConnectWallet);

    public final Button getBtnConnectWallet() {
      return (Button) btnConnectWallet.getValue(this, delegatedProperties[0]);
    }


  }

}
