/*
 * Epoxy model for one coupon row drawn from item_coupon. Controllers set the coupon, the start
 * margin and the click function through the chained builder methods. Each setter calls onMutation
 * first so Epoxy can reject changes once the model has been added. addTo records the state through
 * addWithDebugValidation, and the pre-bind and post-bind hooks compare against it, so a change
 * between adding and binding, or inside the bound listener, is reported with the given message.
 * equals and hashCode drive Epoxy's diffing: data fields are compared by value, and the four
 * lifecycle listeners only by whether each is set.
 */
package app.merchant.detail.epoxy;

import android.view.ViewParent;

import com.sg.melvono.model.CouponsItem;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CouponModel extends CouponItem
        implements GeneratedModel<CouponItem.CouponHolder>, CouponModelBuilder {

    /**
     * Called from handlePostBind after the holder is bound. Like the other three listener fields,
     * equals and hashCode look only at whether it is null, so replacing one set listener with
     * another does not mark the model as changed.
     */
    public OnModelBoundListener<CouponModel, CouponItem.CouponHolder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<CouponModel, CouponItem.CouponHolder> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<CouponModel, CouponItem.CouponHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<CouponModel, CouponItem.CouponHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public CouponModel couponsItem(CouponsItem couponsItem) {
        // Runs before the value is stored, so an attempt to change a model already added to a
        // controller is caught before the field changes.
        onMutation();
        super.setCouponItem(couponsItem);
        return this;
    }

    @Override
    public CouponItem.CouponHolder createNewHolder(ViewParent viewParent) {
        return new CouponItem.CouponHolder();
    }

    @Override
    public void handlePostBind(CouponItem.CouponHolder holder, int position) {
        OnModelBoundListener<CouponModel, CouponItem.CouponHolder> listener = this.onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Checked after the listener runs, so a listener that mutates the model during binding is
        // reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CouponItem.CouponHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CouponModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CouponModel setModelKey(CharSequence key) {
        // The CharSequence overload of id hashes the key into Epoxy's numeric id, so equal keys
        // give equal ids.
        super.id(key);
        return this;
    }

    /**
     * View's margin divider.
     * @param marginDivider Margin.
     * @return This model.
     */
    @Override
    public CouponModel marginDivider(int marginDivider) {
        onMutation();
        // marginDivider is stored as the start margin. It is the one primitive compared in equals
        // and the last value added into hashCode.
        super.setStartMargin(marginDivider);
        return this;
    }

    /**
     * Registers callback upon clicking on the coupon.
     * @param onCouponClick A click listener.
     * @return This model.
     */
    @Override
    public CouponModel onCouponClick(Function1<? super CouponsItem, Unit> onCouponClick) {
        onMutation();
        super.setCouponClickListener(onCouponClick);
        return this;
    }

    @Override
    public void unbind(CouponItem.CouponHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<CouponModel, CouponItem.CouponHolder> listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state for the later validate checks, after super.addTo has added it.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CouponModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CouponModel that = (CouponModel) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (getCouponItem() != null) {
            if (!getCouponItem().equals(that.getCouponItem())) {
                return false;
            }
        } else if (that.getCouponItem() != null) {
            return false;
        }
        // The click function is compared with equals. Unless its class overrides equals, this is
        // identity, so a fresh function object on each build makes otherwise equal models differ
        // and triggers a rebind.
        if (getCouponClickListener() != null) {
            if (!getCouponClickListener().equals(that.getCouponClickListener())) {
                return false;
            }
        } else if (that.getCouponClickListener() != null) {
            return false;
        }
        if (getStartMargin() != that.getStartMargin()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        int hashCode = ((((((super.hashCode() * 31) + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        if (this.onVisibilityChangedListener_epoxyGeneratedModel != null) {
            i = 1;
        } else {
            i = 0;
        }
        // Example: with every listener, the coupon and the click function null and a margin of 16,
        // the result is super.hashCode() × 31^7 + 16, wrapping on int overflow.
        return ((((((hashCode + i) * 31) + (getCouponItem() != null ? getCouponItem().hashCode() : 0)) * 31) + (getCouponClickListener() != null ? getCouponClickListener().hashCode() : 0)) * 31) + getStartMargin();
    }

    @Override
    public String toString() {
        // The click function and the lifecycle listeners are left out of the printed text.
        return "CouponModel_{couponsItem=" + getCouponItem() + ", marginDivider=" + getStartMargin() + "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_coupon;
    }
}
