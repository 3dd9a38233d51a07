package app.coupon.list;

import android.view.ViewParent;

import com.sg.melvono.model.CouponsItem;
import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;
import f.a.a.x;
import f.a.a.y;

/**
 * Concrete model for item_coupon. Equality covers the coupon and marginStartDp, so two models that
 * differ in either compare unequal.
 */
public class CouponModel extends CouponItemModel implements y<CouponItemModel.CouponHolder>, CouponModelBuilder {
  public j0<CouponModel, CouponItemModel.CouponHolder> onBindListener_Epoxy_GeneratedModel;

  public l0<CouponModel, CouponItemModel.CouponHolder> onUnbindListener_Epoxy_GeneratedModel;

  public n0<CouponModel, CouponItemModel.CouponHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;

  public m0<CouponModel, CouponItemModel.CouponHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public CouponItemModel.CouponHolder s1(ViewParent parent) {
    // A new holder is made on every call, and parent is not used.
    return new CouponItemModel.CouponHolder();
  }

  @Override
  public void I(CouponItemModel.CouponHolder holder, int position) {
    // The bind listener, if set, receives this model, the holder and the position before o1 runs.
    j0<CouponModel, CouponItemModel.CouponHolder> listener = this.onBindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    o1("The model was changed during the bind call.", position);
  }

  @Override
  public void J0(x viewHolder, CouponItemModel.CouponHolder holder, int position) {
    o1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CouponModel d1(long id) {
    super.d1(id);
    return this;
  }

  @Override
  public CouponModel setDescription(CharSequence description) {
    // Unlike the other two setters, this one does not call i1() first.
    super.e1(description);
    return this;
  }

  @Override
  public CouponModel setCouponsItem(CouponsItem couponsItem) {
    i1();
    super.setCoupon(couponsItem);
    return this;
  }

  @Override
  public CouponModel setMarginDivider(int marginDp) {
    i1();
    super.setMarginStartDp(marginDp);
    return this;
  }

  @Override
  public void n1(CouponItemModel.CouponHolder holder) {
    super.n1(holder);
    // super.n1 runs before the unbind listener is notified.
    l0<CouponModel, CouponItemModel.CouponHolder> listener = this.onUnbindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
    }
  }

  @Override
  public void Q0(f.a.a.q previouslyBoundModel) {
    super.Q0(previouslyBoundModel);
    R0(previouslyBoundModel);
  }

  @Override
  public int W0() {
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
    result = 31 * result + (onBindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
    // The int is added as is. For example, a margin of 16 changes the hash by 16 compared with a
    // margin of 0.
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
