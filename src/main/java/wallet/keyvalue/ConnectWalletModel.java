/*
 * Concrete Epoxy model for the connect-wallet row. It supplies chainable setters that record a
 * mutation, the row's layout, holder creation, and bind hooks that check the model was not changed
 * after being added to a controller. The bound and unbound listener fields are invoked from
 * handlePostBind and unbind when set, and all four listener fields count in equals and hashCode
 * only by whether they are set. equals and hashCode let Epoxy's diffing decide whether the row
 * must be rebound, comparing the click callback with its own equals.
 */
package wallet.keyvalue;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ConnectWalletModel extends BaseConnectWalletModel
    implements GeneratedModel<BaseConnectWalletModel.ConnectWalletHolder>, ConnectWalletModelBuilder {
  public OnModelBoundListener<ConnectWalletModel, ConnectWalletHolder> _epoxyGeneratedModelBuilderCallback_unused_;
  public OnModelUnboundListener<ConnectWalletModel, ConnectWalletHolder> _epoxyGeneratedModelBuilderCallback1_unused_;
  public OnModelVisibilityStateChangedListener<ConnectWalletModel, ConnectWalletHolder> _epoxyGeneratedModelBuilderCallback2_unused_;
  public OnModelVisibilityChangedListener<ConnectWalletModel, ConnectWalletHolder> _epoxyGeneratedModelBuilderCallback3_unused_;

  /**
   * Returns this type rather than the base type, so calls can be chained.
   */
  @Override
  public ConnectWalletModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController arg0) {
    super.addTo(arg0);
    // Runs Epoxy's debug-validation add hook after the normal add.
    addWithDebugValidation(arg0);
  }

  @Override
  public ConnectWalletModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConnectWalletModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConnectWalletModel onConnectClickParam(kotlin.jvm.functions.Function0<kotlin.Unit> onConnectClickParam) {
    // onMutation must come before the change, so Epoxy can reject edits to a model that has
    // already been added to a controller.
    onMutation();
    super.setOnConnectClick(onConnectClickParam);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.view_connect_wallet;
  }

  @Override
  public void handlePostBind(ConnectWalletHolder object, int position) {
    if (_epoxyGeneratedModelBuilderCallback_unused_ != null) {
      _epoxyGeneratedModelBuilderCallback_unused_.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a change the listener makes to the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder arg0, ConnectWalletHolder arg1, int arg2) {
    // Catches edits made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", arg2);
  }

  @Override
  public void unbind(ConnectWalletHolder object) {
    super.unbind(object);
    if (_epoxyGeneratedModelBuilderCallback1_unused_ != null) {
      _epoxyGeneratedModelBuilderCallback1_unused_.onModelUnbound(this, object);
    }
  }

  @Override
  public ConnectWalletHolder createNewHolder(ViewParent parent) {
    return new ConnectWalletHolder();
  }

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
    // Listeners are compared only by whether they are set, not by identity.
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

    // Two models holding different callback instances are unequal unless the callback's equals
    // says otherwise, which makes Epoxy rebind the row.
    if (getOnConnectClick() != null
        ? !getOnConnectClick().equals(that.getOnConnectClick()) : that.getOnConnectClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields that equals compares, so equal models hash alike.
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
    // This class adds no fields of its own to the string; the base toString follows.
    return "ConnectWalletModel_{" + "}" + super.toString();
  }
}
