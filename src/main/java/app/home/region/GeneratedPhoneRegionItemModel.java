/*
 * Epoxy model for one phone region row that adds chainable builder setters, lifecycle hooks and
 * value equality on top of PhoneRegionItemModel. Each field setter calls onMutation before
 * writing, so Epoxy can check for changes made after the model was added to a controller. Epoxy
 * calls handlePreBind before bind and handlePostBind after it, and each checks that the state has
 * not changed since the model was added. equals and hashCode cover the row's fields, which lets
 * Epoxy's diffing tell which rows need rebinding.
 */
package app.home.region;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GeneratedPhoneRegionItemModel extends PhoneRegionItemModel implements GeneratedModel<PhoneRegionItemModel.ViewHolder>, PhoneRegionItemModelBuilder {
    /**
     * Only whether each of these listeners is set takes part in equals and hashCode, not which
     * listener it is.
     */
    public OnModelBoundListener<GeneratedPhoneRegionItemModel, ViewHolder> onBindListener;
    public OnModelUnboundListener<GeneratedPhoneRegionItemModel, ViewHolder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<GeneratedPhoneRegionItemModel, ViewHolder> onVisibilityChangedListener;
    public OnModelVisibilityChangedListener<GeneratedPhoneRegionItemModel, ViewHolder> onVisibilityStateChangedListener;

    @Override
    public GeneratedPhoneRegionItemModel codeRegion(String str) {
        // The field setters call i1 before changing a field; id and id(long) do not.
        onMutation();
        super.setCodeRegion(str);
        return this;
    }

    @Override
    public ViewHolder createNewHolder(ViewParent parent) {
        return new ViewHolder();
    }

    @Override
    public void handlePostBind(ViewHolder viewHolder, int i2) {
        // The bound listener runs after the base bind. The validation that follows also catches
        // any model change made by the listener.
        OnModelBoundListener<GeneratedPhoneRegionItemModel, ViewHolder> j0Var = this.onBindListener;
        if (j0Var != null) {
            j0Var.onModelBound(this, viewHolder, i2);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder xVar, ViewHolder viewHolder, int i2) {
        // The message names the window being checked: from being added to the controller up to
        // this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public GeneratedPhoneRegionItemModel id(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public GeneratedPhoneRegionItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public GeneratedPhoneRegionItemModel nameRegion(String str) {
        onMutation();
        super.setNameRegion(str);
        return this;
    }

    @Override
    public GeneratedPhoneRegionItemModel clickListener(Function0<Unit> function0) {
        onMutation();
        super.setClickListener(function0);
        return this;
    }

    @Override
    public void unbind(ViewHolder viewHolder) {
        // The base unbind runs first, then the optional unbound listener gets the same holder.
        super.unbind(viewHolder);
        OnModelUnboundListener<GeneratedPhoneRegionItemModel, ViewHolder> l0Var = this.onUnbindListener;
        if (l0Var != null) {
            l0Var.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public int getDefaultLayout() {
        // Every row built from this model uses the item_region layout.
        return R.layout.item_region;
    }

    @Override
    public void addTo(EpoxyController qVar) {
        // Adds the model to the controller first, then turns on debug validation for that
        // controller.
        super.addTo(qVar);
        addWithDebugValidation(qVar);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GeneratedPhoneRegionItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GeneratedPhoneRegionItemModel allRegionPhoneModel_ = (GeneratedPhoneRegionItemModel) obj;
        // Listeners compare only on whether they are set. Two models with different non-null bound
        // listeners can still be equal.
        if ((this.onBindListener == null) != (allRegionPhoneModel_.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (allRegionPhoneModel_.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (allRegionPhoneModel_.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (allRegionPhoneModel_.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (getNameRegion() == null ? allRegionPhoneModel_.getNameRegion() != null : !getNameRegion().equals(allRegionPhoneModel_.getNameRegion())) {
            return false;
        }
        if (getCodeRegion() == null ? allRegionPhoneModel_.getCodeRegion() != null : !getCodeRegion().equals(allRegionPhoneModel_.getCodeRegion())) {
            return false;
        }
        // Function0 has no value equality of its own. Unless the callback type overrides equals,
        // this is a reference check, and a new lambda on each build makes the rows unequal.
        if (getClickListener() == null ? allRegionPhoneModel_.getClickListener() != null : !getClickListener().equals(allRegionPhoneModel_.getClickListener())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, multiplying by 31 at each step, so
        // equal models hash alike. Each listener adds 1 when set and 0 when not.
        return (((((((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (getNameRegion() != null ? getNameRegion().hashCode() : 0)) * 31) + (getCodeRegion() != null ? getCodeRegion().hashCode() : 0)) * 31) + (getClickListener() != null ? getClickListener().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Only the name and code appear before the base text; listeners and the click callback are
        // left out.
        return "AllRegionPhoneModel_{nameRegion=" + getNameRegion() + ", codeRegion=" + getCodeRegion() + "}" + super.toString();
    }
}
