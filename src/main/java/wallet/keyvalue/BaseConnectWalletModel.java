package wallet.keyvalue;

import android.view.View;
import android.widget.Button;

import app.base.ViewHolderBase;
import app.common.DebouncedClickListener;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.w;

import j.t.d.v;

/**
 * Row model holding a single connect button that invokes onConnectClick.
 */
public abstract class BaseConnectWalletModel extends w<BaseConnectWalletModel.ConnectWalletHolder> {
  public j.t.c.a<j.n_2> onConnectClick;

  @Override
  public void S0(ConnectWalletHolder holder) {
    super.S0(holder);
    // The callback is read when the click happens, so a later setOnConnectClick takes effect
    // without a rebind. A null callback makes the click do nothing.
    holder.getBtnConnectWallet().setOnClickListener(new DebouncedClickListener(800) {
      @Override
      public void onDebouncedClick(View view) {
        j.t.c.a<j.n_2> onClickFunc = getOnConnectClick();
        if (onClickFunc != null)
          onClickFunc.invoke();
      }

    });
  }


  public final j.t.c.a<j.n_2> getOnConnectClick() {
    return onConnectClick;
  }

  public final void setOnConnectClick(j.t.c.a<j.n_2> onConnectClick) {
    this.onConnectClick = onConnectClick;
  }

  public static final class ConnectWalletHolder extends ViewHolderBase {
    /**
     * The array index must match the one used in getBtnConnectWallet.
     */
    public static final j.x.f_2<?>[] delegatedProperties = {v.d(new j.t.d.o_2(ConnectWalletHolder.class,
        "btnConnectWallet", "getBtnConnectWallet()Landroid/widget/Button;", 0))};
    public final j.u.a btnConnectWallet = bindView(R.id.btnConnectWallet);

    public final Button getBtnConnectWallet() {
      return (Button) btnConnectWallet.a(this, delegatedProperties[0]);
    }


  }

}
