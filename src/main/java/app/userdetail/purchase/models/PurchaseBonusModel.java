/*
 * Epoxy model that places the purchase bonus row in a controller. Callers chain id and the four
 * data setters, then addTo registers the model. Epoxy then runs createNewHolder, handlePreBind,
 * bind and handlePostBind, and later unbind. equals and hashCode cover the three texts, the link
 * callback and whether each Epoxy listener is present. That lets Epoxy skip rebinding unchanged
 * rows and detect edits made after the model was added.
 */
package app.userdetail.purchase.models;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class PurchaseBonusModel extends app.userdetail.purchase.models.PurchaseBonusBaseModel implements
    GeneratedModel<app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder>, app.userdetail.purchase.models.PurchaseBonusBuilder {
  /**
   * Optional Epoxy lifecycle callbacks; only whether each is null enters equals and hashCode.
   */
  public OnModelBoundListener<app.userdetail.purchase.models.PurchaseBonusModel, app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder> onBindListener;
  public OnModelUnboundListener<app.userdetail.purchase.models.PurchaseBonusModel, app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder> onUnbindListener;
  public OnModelVisibilityStateChangedListener<app.userdetail.purchase.models.PurchaseBonusModel, app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder> onVisibilityChangedListener;
  public OnModelVisibilityChangedListener<app.userdetail.purchase.models.PurchaseBonusModel, app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder> onVisibilityStateChangedListener;

  /**
   * Each data setter calls onMutation before the base class's plain store so an edit after adding
   * can be flagged, then returns this for chaining.
   */
  @Override
  public PurchaseBonusModel setBonusLinkText(String bonusLinkText) {
    onMutation();
    super.setBonusLinkText3(bonusLinkText);
    return this;
  }

  @Override
  public PurchaseBonusModel setBonusTitle(String bonusTitle) {
    onMutation();
    super.setBonusTitle2(bonusTitle);
    return this;
  }

  /**
   * Returns a new, empty holder for each view Epoxy creates; the parent argument is not used.
   */
  @Override
  public app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder createNewHolder(ViewParent parent) {
    return new app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder();
  }

  @Override
  public PurchaseBonusModel setEligibleAmountText(String eligibleAmountText) {
    onMutation();
    super.setEligibleAmountText2(eligibleAmountText);
    return this;
  }

  /**
   * Runs after bind: notifies onBindListener if set, then re-checks the state so a change made
   * during bind or in the listener is reported.
   */
  @Override
  public void handlePostBind(app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder object,
      int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before bind and checks that the model was not changed between addTo and binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Both id overloads only narrow the return type so chained calls can reach this class's setters.
   */
  @Override
  public app.userdetail.purchase.models.PurchaseBonusModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public app.userdetail.purchase.models.PurchaseBonusModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public app.userdetail.purchase.models.PurchaseBonusModel setBonusLinkClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> bonusListener) {
    onMutation();
    super.setBonusLinkClickListener2(bonusListener);
    return this;
  }

  /**
   * Superclass unbind runs first, then onUnbindListener, if set, is told the model left the
   * holder.
   */
  @Override public void unbind(app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  /**
   * addWithDebugValidation records the state at add time that handlePreBind and handlePostBind
   * compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Epoxy's diffing uses this to decide whether to rebind. Both models must be this class with
   * matching superclass state and the same listeners present. The four data fields must also be
   * equal, checked null-safely so two nulls match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof app.userdetail.purchase.models.PurchaseBonusModel)) return false;
    if (!super.equals(o)) return false;
    app.userdetail.purchase.models.PurchaseBonusModel that = (app.userdetail.purchase.models.PurchaseBonusModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (getEligibleAmountText() != null ? !getEligibleAmountText().equals(that.getEligibleAmountText()) : that.getEligibleAmountText() != null) {
      return false;
    }
    if (getBonusTitle() != null ? !getBonusTitle().equals(that.getBonusTitle()) : that.getBonusTitle() != null) {
      return false;
    }
    if (getBonusLinkText() != null ? !getBonusLinkText().equals(that.getBonusLinkText()) : that.getBonusLinkText() != null) {
      return false;
    }
    // The link callback is compared with its own equals, unlike the Epoxy listeners, which count
    // only by presence.
    if (getBonusLinkClickListener() != null ? !getBonusLinkClickListener().equals(that.getBonusLinkClickListener()) : that.getBonusLinkClickListener() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals with a multiplier of 31 and wrapping int arithmetic. Example: with
   * super.hashCode() 0, only onUnbindListener set and all data null, the steps give 0, 1, 31, 961,
   * 29791, 923521, 28629151 and 887503681.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getEligibleAmountText() != null ? getEligibleAmountText().hashCode() : 0);
    result = 31 * result + (getBonusTitle() != null ? getBonusTitle().hashCode() : 0);
    result = 31 * result + (getBonusLinkText() != null ? getBonusLinkText().hashCode() : 0);
    result = 31 * result + (getBonusLinkClickListener() != null ? getBonusLinkClickListener().hashCode() : 0);
    return result;
  }

  /**
   * Debug text of the three strings; the callback and listeners are left out.
   */
  @Override
  public String toString() {
    return "PurchaseBonusModel_{"
        + "eligibleAmountText=" + getEligibleAmountText()
        + ", bonusTitle=" + getBonusTitle()
        + ", bonusLinkText=" + getBonusLinkText()
        + "}" + super.toString();
  }

  /**
   * Layout resource Epoxy inflates for this row.
   */
  @Override
  public int getDefaultLayout() {
    return R.layout.item_purchase_bonus;
  }
}
