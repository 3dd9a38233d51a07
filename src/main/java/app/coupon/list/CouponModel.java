/*
 * Epoxy model class for a coupon row built on CouponItemModel. It adds optional bind, unbind and
 * visibility listeners, and chained setters that report each change through onMutation before
 * writing the coupon or the start margin. equals and hashCode cover those values, so Epoxy's
 * diffing can tell whether a row must be rebound. The validate calls check that the hashed state
 * stayed the same after addTo.
 */
package app.coupon.list;

import android.view.ViewParent;

import com.sg.melvono.model.CouponsItem;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CouponModel extends CouponItemModel implements GeneratedModel<CouponItemModel.CouponHolder>, CouponModelBuilder {
  /**
   * These listener fields are public, and equals compares them only by whether they are set, so
   * swapping one listener for another doesn't make the model differ.
   */
  public OnModelBoundListener<CouponModel, CouponItemModel.CouponHolder> onBindListener_Epoxy_GeneratedModel;

  public OnModelUnboundListener<CouponModel, CouponItemModel.CouponHolder> onUnbindListener_Epoxy_GeneratedModel;

  public OnModelVisibilityStateChangedListener<CouponModel, CouponItemModel.CouponHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;

  public OnModelVisibilityChangedListener<CouponModel, CouponItemModel.CouponHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public CouponItemModel.CouponHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new holder.
    return new CouponItemModel.CouponHolder();
  }

  @Override
  public void I(CouponItemModel.CouponHolder holder, int position) {
    // The field is copied to a local before the null check. The listener runs before the
    // validation, so any change it makes to the model is caught right after.
    OnModelBoundListener<CouponModel, CouponItemModel.CouponHolder> listener = this.onBindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, CouponItemModel.CouponHolder holder, int position) {
    // Checks the model against the state recorded when it was added, before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CouponModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponModel setDescription(CharSequence description) {
    // The char sequence becomes the model id; it isn't stored anywhere else.
    super.id(description);
    return this;
  }

  @Override
  public CouponModel setCouponsItem(CouponsItem couponsItem) {
    // onMutation comes first so that a change to a model already added can be flagged before the
    // field is written.
    onMutation();
    super.setCoupon(couponsItem);
    return this;
  }

  @Override
  public CouponModel setMarginDivider(int marginDp) {
    onMutation();
    super.setMarginStartDp(marginDp);
    return this;
  }

  @Override
  public void unbind(CouponItemModel.CouponHolder holder) {
    // The listener runs only after the base unbind has finished.
    super.unbind(holder);
    OnModelUnboundListener<CouponModel, CouponItemModel.CouponHolder> listener = this.onUnbindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController previouslyBoundModel) {
    super.addTo(previouslyBoundModel);
    addWithDebugValidation(previouslyBoundModel);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coupon;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CouponModel)) return false;
    if (!super.equals(o)) return false;
    CouponModel that = (CouponModel) o;
    if ((onBindListener_Epoxy_GeneratedModel == null) != (that.onBindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_Epoxy_GeneratedModel == null) != (that.onUnbindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    // The coupon is compared with equals, and two nulls count as equal.
    if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
      return false;
    }
    if (getMarginStartDp() != that.getMarginStartDp()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0, matching equals, which looks only at whether each one is set, so equal
    // models hash the same.
    result = 31 * result + (onBindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
    result = 31 * result + getMarginStartDp();
    return result;
  }

  @Override
  public String toString() {
    return "CouponModel_{"
        + "couponsItem=" + getCoupon()
        + ", marginDivider=" + getMarginStartDp()
        + "}"
        + super.toString();
  }
}
