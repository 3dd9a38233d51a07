/*
 * Epoxy model for the "sign in or connect wallet" row drawn with the item_signin_to_connect_wallet
 * layout. It adds the fluent WalletSignInModelBuilder setters, the lifecycle hooks and value
 * equality on top of WalletSignInModelBase, which chooses the texts in bind and wires the button.
 * Each setter calls onMutation before writing, so Epoxy can reject changes to a model already
 * added to a controller. addTo records the hashCode that handlePreBind and handlePostBind later
 * check against. equals and hashCode cover signIn, the click callback and which listeners are set,
 * and Epoxy's diffing relies on them.
 */
package app.home.textwallet;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Generated model class for {@link WalletSignInModelBase}. */
public class WalletSignInModel extends WalletSignInModelBase implements com.airbnb.epoxy.GeneratedModel<WalletSignInModelBase.WalletSignInViewHolder>, WalletSignInModelBuilder {
  /**
   * Called after each bind when set; equals and hashCode count only whether it is null.
   */
  public OnModelBoundListener<WalletSignInModel, WalletSignInModelBase.WalletSignInViewHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<WalletSignInModel, WalletSignInModelBase.WalletSignInViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<WalletSignInModel, WalletSignInModelBase.WalletSignInViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<WalletSignInModel, WalletSignInModelBase.WalletSignInViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public WalletSignInModelBase.WalletSignInViewHolder createNewHolder(ViewParent parent) {
    // The parent is unused; Epoxy gives the holder its views once the item view exists.
    return new WalletSignInModelBase.WalletSignInViewHolder();
  }

  @Override
  public void handlePostBind(WalletSignInModelBase.WalletSignInViewHolder holder, int position) {
    // The listener runs before the state check, so a change it makes to this model is caught on
    // the next line.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // When Epoxy debug validation is on, this throws if hashCode differs from the value recorded
    // at add time.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, WalletSignInModelBase.WalletSignInViewHolder object, final int i) {
    // Catches changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public WalletSignInModel id(long id) {
    // Returns this typed as WalletSignInModel so chained calls keep the subtype.
    super.id(id);
    return this;
  }

  @Override
  public WalletSignInModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WalletSignInModel onButtonClick(kotlin.jvm.functions.Function0<kotlin.Unit> onButtonClick) {
    // onMutation runs before the callback is replaced so Epoxy can reject the call on an added
    // model.
    onMutation();
    super.setOnButtonClick(onButtonClick);
    return this;
  }

  @Override
  public WalletSignInModel signIn(Boolean value) {
    onMutation();
    // Accepts null; bind then shows the same texts as for false.
    super.setSignIn(value);
    return this;
  }

  @Override
  public void unbind(WalletSignInModelBase.WalletSignInViewHolder holder) {
    // Superclass unbind runs before the unbound listener is notified.
    super.unbind(holder);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // Registers the model, then records its hashCode for the bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WalletSignInModel)) {
      return false;
    }
    // The base EpoxyModel state must match before the field checks run.
    if (!super.equals(o)) {
      return false;
    }
    WalletSignInModel that = (WalletSignInModel) o;
    // Listeners are compared only by null-ness, which matches hashCode's 1 or 0 terms.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: null equals only null, so null and FALSE count as different even though bind
    // renders them the same way.
    if (getSignIn() != null ? !getSignIn().equals(that.getSignIn()) : that.getSignIn() != null) {
      return false;
    }
    // A callback whose equals is identity makes each newly created callback count as a change and
    // forces a rebind.
    if (getOnButtonClick() != null ? !getOnButtonClick().equals(that.getOnButtonClick()) : that.getOnButtonClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step is result * 31 plus the next term, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Boolean.hashCode gives 1231 for TRUE and 1237 for FALSE, and null adds 0, so all three
    // signIn states hash differently.
    result = 31 * result + (getSignIn() != null ? getSignIn().hashCode() : 0);
    result = 31 * result + (getOnButtonClick() != null ? getOnButtonClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only signIn, followed by the superclass string; the callback and listeners are
    // omitted.
    return "WalletModel_{"
        + "signIn=" + getSignIn()
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy inflates this layout unless the model is given another one.
    return R.layout.item_signin_to_connect_wallet;
  }
}
