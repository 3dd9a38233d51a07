/*
 * Epoxy model that places the order id row in a controller. Callers chain id and
 * setValueAspMerchantOrderId, then addTo registers the model. Epoxy then runs createNewHolder,
 * handlePreBind, bind and handlePostBind, and later unbind. The data setter calls onMutation
 * before storing. equals and hashCode cover the stored value and whether each listener is set, so
 * Epoxy can tell whether a row changed and whether a model was edited after it was added.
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

public class AspMerchantOrderIdModel extends app.userdetail.purchase.models.AspMerchantOrderIdBaseModel implements
    GeneratedModel<app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder>, AspMerchantOrderIdModelBuilder {
  /**
   * Optional Epoxy lifecycle callbacks; only their presence, null or not, enters equals and
   * hashCode, so replacing one listener with another does not count as a model change.
   */
  public OnModelBoundListener<app.userdetail.purchase.models.AspMerchantOrderIdModel, app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> onBindListener;
  public OnModelUnboundListener<app.userdetail.purchase.models.AspMerchantOrderIdModel, app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> onUnbindListener;
  public OnModelVisibilityStateChangedListener<app.userdetail.purchase.models.AspMerchantOrderIdModel, app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> onVisibilityChangedListener;
  public OnModelVisibilityChangedListener<app.userdetail.purchase.models.AspMerchantOrderIdModel, app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> onVisibilityStateChangedListener;

  /**
   * Returns a new, empty holder for each view Epoxy creates; the parent argument is not used.
   */
  @Override
  public app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder createNewHolder(ViewParent parent) {
    return new app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder();
  }

  /**
   * Runs after bind: notifies onBindListener if one is set, then re-checks the model's state, so a
   * change made during bind or inside the listener is reported with the given message.
   */
  @Override
  public void handlePostBind(app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder object,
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
      app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Both id overloads only narrow the return type to this class, so chained calls keep access to
   * its setter.
   */
  @Override
  public app.userdetail.purchase.models.AspMerchantOrderIdModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public app.userdetail.purchase.models.AspMerchantOrderIdModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Unbinds through the superclass first, then tells onUnbindListener, if set, that this model
   * left the holder.
   */
  @Override public void unbind(app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation runs before the value is stored so Epoxy can flag an edit to a model a controller
   * already holds; the store itself is the base class's plain setter.
   */
  @Override
  public app.userdetail.purchase.models.AspMerchantOrderIdModel setValueAspMerchantOrderId(
      String valueAspMerchantOrderId) {
    onMutation();
    super.setValueAspMerchantOrderId2(valueAspMerchantOrderId);
    return this;
  }

  /**
   * addWithDebugValidation records the model's state at add time, which handlePreBind and
   * handlePostBind compare against later.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Epoxy's diffing uses equals to decide whether a row needs rebinding. Two models match only if
   * both are this class, the superclass state matches, the same listeners are present or absent,
   * and the order id strings are equal, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof app.userdetail.purchase.models.AspMerchantOrderIdModel)) return false;
    if (!super.equals(o)) return false;
    app.userdetail.purchase.models.AspMerchantOrderIdModel that = (app.userdetail.purchase.models.AspMerchantOrderIdModel) o;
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
    if (getValueAspMerchantOrderId() != null ? !getValueAspMerchantOrderId().equals(that.getValueAspMerchantOrderId()) : that.getValueAspMerchantOrderId() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field with a multiplier of 31 and wrapping int arithmetic. Example:
   * with super.hashCode() 0 and only onBindListener set, the steps give 1, 31, 961 and 29791, then
   * 923521 plus the string's hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getValueAspMerchantOrderId() != null ? getValueAspMerchantOrderId().hashCode() : 0);
    return result;
  }

  /**
   * Debug text with the stored value followed by the superclass's own text.
   */
  @Override
  public String toString() {
    return "ASPMerchantOrderId_{"
        + "valueASPMerchantOrderId=" + getValueAspMerchantOrderId()
        + "}" + super.toString();
  }

  /**
   * Layout resource Epoxy inflates for this row.
   */
  @Override
  public int getDefaultLayout() {
    return R.layout.view_asp_merchant_order_id;
  }
}
