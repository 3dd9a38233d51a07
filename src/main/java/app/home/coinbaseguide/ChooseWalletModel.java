/*
 * Epoxy model for one wallet row, inflating item_wallet. Its chained setters store an icon
 * resource, a wallet name and a click action on ChooseWalletModelBase, whose bind puts them on the
 * row. Each setter calls onMutation first, so Epoxy can refuse changes once the model sits in a
 * controller. addTo records the model's hash, and handlePreBind and handlePostBind check it again,
 * so equals and hashCode must cover every field that bind reads. The four listener fields count in
 * equality only by whether each is set.
 */
package app.home.coinbaseguide;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChooseWalletModel extends ChooseWalletModelBase implements GeneratedModel<ChooseWalletModelBase.ChooseWalletHolder>, ChooseWalletModelBuilder {
  /**
   * Called from handlePostBind after bind, with the adapter position.
   */
  public OnModelBoundListener<ChooseWalletModel, ChooseWalletModelBase.ChooseWalletHolder> onBindListener;

  public OnModelUnboundListener<ChooseWalletModel, ChooseWalletModelBase.ChooseWalletHolder> onUnbindListener;

  public OnModelVisibilityStateChangedListener<ChooseWalletModel, ChooseWalletModelBase.ChooseWalletHolder> onVisibilityChangedListener;

  public OnModelVisibilityChangedListener<ChooseWalletModel, ChooseWalletModelBase.ChooseWalletHolder> onVisibilityStateChangedListener;

  @Override
  public ChooseWalletHolder createNewHolder(ViewParent parent) {
    return new ChooseWalletHolder();
  }

  @Override
  public void handlePostBind(ChooseWalletHolder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    // This check runs after the bind listener, so it catches a change the listener makes as well
    // as one made inside bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ChooseWalletHolder holder,
      int position) {
    // With debug validation on, this catches a setter called after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ChooseWalletModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChooseWalletModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChooseWalletModel iconResId(Integer imgSource) {
    // Calling onMutation before the write lets Epoxy throw, with debug validation on, for a model
    // already added to a controller, instead of quietly changing a row it has already diffed.
    onMutation();
    super.setIconResId(imgSource);
    return this;
  }

  @Override
  public void unbind(ChooseWalletHolder holder) {
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ChooseWalletModel onClickAction(Function0<Unit> onClickAction) {
    onMutation();
    super.setOnClickAction(onClickAction);
    return this;
  }

  @Override
  public ChooseWalletModel walletName(String wallName) {
    onMutation();
    super.setWalletName(wallName);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash right after adding, which the pre-bind and post-bind checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy inflates this layout for new holders and by default also uses it as the view type.
    return R.layout.item_wallet;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChooseWalletModel)) return false;
    if (!super.equals(o)) return false;
    ChooseWalletModel that = (ChooseWalletModel) o;
    // Listeners are compared only by whether each is set, so two models with different listeners
    // still count as equal for diffing.
    if ((onBindListener == null) != (that.onBindListener == null)) return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    if (getIconResId() != null ? !getIconResId().equals(that.getIconResId()) : that.getIconResId() != null) return false;
    if (getWalletName() != null ? !getWalletName().equals(that.getWalletName()) : that.getWalletName() != null) return false;
    // A Function0 without its own equals compares by identity, so passing a new lambda instance on
    // each build makes the model differ and the row rebind.
    if (getOnClickAction() != null ? !getOnClickAction().equals(that.getOnClickAction()) : that.getOnClickAction() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with base hash h and nothing else set, the result is h times 31^7 with Java int
    // wrap-around. Setting only onBindListener adds 31^6 = 887503681.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getIconResId() != null ? getIconResId().hashCode() : 0);
    result = 31 * result + (getWalletName() != null ? getWalletName().hashCode() : 0);
    result = 31 * result + (getOnClickAction() != null ? getOnClickAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChooseWalletModel_{" +
        "imgSource=" + getIconResId() +
        ", walletName=" + getWalletName() +
        "}" + super.toString();
  }
}
