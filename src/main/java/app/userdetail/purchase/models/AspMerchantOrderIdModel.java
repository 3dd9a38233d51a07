package app.userdetail.purchase.models;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;
import f.a.a.q;
import f.a.a.x;
import f.a.a.y;

/**
 * Concrete row model. Setters call i1() before writing, and equals and hashCode cover the order id
 * plus which listeners are set.
 */
public class AspMerchantOrderIdModel extends app.userdetail.purchase.models.AspMerchantOrderIdBaseModel implements
    y<app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder>, AspMerchantOrderIdModelBuilder {
  public j0<app.userdetail.purchase.models.AspMerchantOrderIdModel, app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> onBindListener;
  public l0<app.userdetail.purchase.models.AspMerchantOrderIdModel, app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> onUnbindListener;
  public n0<app.userdetail.purchase.models.AspMerchantOrderIdModel, app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> onVisibilityChangedListener;
  public m0<app.userdetail.purchase.models.AspMerchantOrderIdModel, app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder> onVisibilityStateChangedListener;

  /**
   * Returns a new holder on every call. The parent argument is not used.
   */
  @Override
  public app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder s1(ViewParent parent) {
    return new app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder();
  }

  @Override
  public void I(app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder object,
      int position) {
    if (onBindListener != null) {
      onBindListener.a(this, object, position);
    }
    // o1 runs after the bind listener. Its message names a model change made during the bind call.
    o1("The model was changed during the bind call.", position);
  }

  @Override
  public void J0(x controller,
      app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder object, int position) {
    // Its message names a change between adding to the controller and binding.
    o1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public app.userdetail.purchase.models.AspMerchantOrderIdModel d1(long id) {
    super.d1(id);
    return this;
  }

  @Override
  public app.userdetail.purchase.models.AspMerchantOrderIdModel id(CharSequence id) {
    super.e1(id);
    return this;
  }

  @Override public void n1(app.userdetail.purchase.models.AspMerchantOrderIdBaseModel.AspMerchantOrderIdHolder object) {
    super.n1(object);
    if (onUnbindListener != null) {
      onUnbindListener.a(this, object);
    }
  }

  @Override
  public app.userdetail.purchase.models.AspMerchantOrderIdModel setValueAspMerchantOrderId(
      String valueAspMerchantOrderId) {
    // i1() runs before the field is written. Keep that order in every setter.
    i1();
    super.setValueAspMerchantOrderId2(valueAspMerchantOrderId);
    return this;
  }

  @Override
  public void Q0(q controller) {
    // Keep this order: super.Q0 first, then R0, both with the same controller.
    super.Q0(controller);
    R0(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof app.userdetail.purchase.models.AspMerchantOrderIdModel)) return false;
    if (!super.equals(o)) return false;
    app.userdetail.purchase.models.AspMerchantOrderIdModel that = (app.userdetail.purchase.models.AspMerchantOrderIdModel) o;
    // Listeners count only by whether they are set, not by identity. Two models with different
    // bind callbacks still compare equal.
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
    // Null-aware: two null ids are equal, and a non-null id never equals null.
    if (getValueAspMerchantOrderId() != null ? !getValueAspMerchantOrderId().equals(that.getValueAspMerchantOrderId()) : that.getValueAspMerchantOrderId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds only 1 or 0. For example, a super hash of 7 with only
    // a bind listener set gives 31*7+1 = 218 after this step.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getValueAspMerchantOrderId() != null ? getValueAspMerchantOrderId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the order id is printed, followed by super's text. Listeners are left out.
    return "ASPMerchantOrderId_{"
        + "valueASPMerchantOrderId=" + getValueAspMerchantOrderId()
        + "}" + super.toString();
  }

  @Override
  public int W0() {
    // The holder looks up tv_content_asp_merchant_order_id, so this layout is expected to provide
    // it.
    return R.layout.view_asp_merchant_order_id;
  }
}
