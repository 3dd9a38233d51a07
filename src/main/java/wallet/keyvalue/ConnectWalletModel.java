package wallet.keyvalue;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;
import f.a.a.x;
import f.a.a.y;

/**
 * Concrete row model that adds chained setters, layout, id handling and value equality on top of
 * the base.
 */
public class ConnectWalletModel extends BaseConnectWalletModel
    implements y<BaseConnectWalletModel.ConnectWalletHolder>, ConnectWalletModelBuilder {
  /**
   * These are compared only by whether they are null, in both equals and hashCode.
   */
  public j0<ConnectWalletModel, ConnectWalletHolder> _epoxyGeneratedModelBuilderCallback_unused_;
  public l0<ConnectWalletModel, ConnectWalletHolder> _epoxyGeneratedModelBuilderCallback1_unused_;
  public n0<ConnectWalletModel, ConnectWalletHolder> _epoxyGeneratedModelBuilderCallback2_unused_;
  public m0<ConnectWalletModel, ConnectWalletHolder> _epoxyGeneratedModelBuilderCallback3_unused_;

  @Override
  public ConnectWalletModel d1(long id) {
    super.d1(id);
    return this;
  }

  @Override
  public void Q0(f.a.a.q arg0) {
    super.Q0(arg0);
    R0(arg0);
  }

  @Override
  public ConnectWalletModel withId(CharSequence key) {
    super.e1(key);
    return this;
  }

  @Override
  public ConnectWalletModel onConnectClickParam(j.t.c.a<j.n_2> onConnectClickParam) {
    // Every field setter in this class calls i1 before changing state.
    i1();
    super.setOnConnectClick(onConnectClickParam);
    return this;
  }

  @Override
  public int W0() {
    // The layout must contain btnConnectWallet, which ConnectWalletHolder binds.
    return R.layout.view_connect_wallet;
  }

  @Override
  public void I(ConnectWalletHolder object, int position) {
    if (_epoxyGeneratedModelBuilderCallback_unused_ != null) {
      _epoxyGeneratedModelBuilderCallback_unused_.a(this, object, position);
    }
    // Runs after the bind callback, so a change made inside that callback is reported with its
    // position.
    o1("The model was changed during the bind call.", position);
  }

  @Override
  public void J0(
      x arg0, ConnectWalletHolder arg1, int arg2) {
    o1("The model was changed between being added to the controller and being bound.", arg2);
  }

  @Override
  public void n1(ConnectWalletHolder object) {
    super.n1(object);
    if (_epoxyGeneratedModelBuilderCallback1_unused_ != null) {
      _epoxyGeneratedModelBuilderCallback1_unused_.a(this, object);
    }
  }

  @Override
  public ConnectWalletHolder s1(ViewParent parent) {
    // The holder gets no parent; views are looked up lazily through bindView.
    return new ConnectWalletHolder();
  }

  /**
   * onConnectClick is compared with equals, so passing a new function instance on every build can
   * make otherwise identical models unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConnectWalletModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConnectWalletModel that = (ConnectWalletModel) o;
    if ((_epoxyGeneratedModelBuilderCallback_unused_ == null) != (that._epoxyGeneratedModelBuilderCallback_unused_
        == null)) {
      return false;
    }

    if ((_epoxyGeneratedModelBuilderCallback1_unused_ == null) != (that._epoxyGeneratedModelBuilderCallback1_unused_
        == null)) {
      return false;
    }

    if ((_epoxyGeneratedModelBuilderCallback2_unused_ == null) != (that._epoxyGeneratedModelBuilderCallback2_unused_
        == null)) {
      return false;
    }

    if ((_epoxyGeneratedModelBuilderCallback3_unused_ == null) != (that._epoxyGeneratedModelBuilderCallback3_unused_
        == null)) {
      return false;
    }

    if (getOnConnectClick() != null
        ? !getOnConnectClick().equals(that.getOnConnectClick()) : that.getOnConnectClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals so that equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (_epoxyGeneratedModelBuilderCallback_unused_ != null ? 1 : 0);
    result = 31 * result + (_epoxyGeneratedModelBuilderCallback1_unused_ != null ? 1 : 0);
    result = 31 * result + (_epoxyGeneratedModelBuilderCallback2_unused_ != null ? 1 : 0);
    result = 31 * result + (_epoxyGeneratedModelBuilderCallback3_unused_ != null ? 1 : 0);
    result = 31 * result + (getOnConnectClick() != null ? getOnConnectClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists no fields; only the base description follows.
    return "ConnectWalletModel_{" + "}" + super.toString();
  }
}
