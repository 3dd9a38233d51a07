/*
 * Configures a divider row for Epoxy lists on top of DividerHalfBase. It adds only the four
 * optional listeners and no row data of its own. createNewHolder supplies the holder and
 * item_divider is the layout used. Bind is wrapped by a state check before it, then by the bound
 * listener and a second check after it. addTo records the model for those checks, and equals and
 * hashCode add which listeners are set to the base model's values.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DividerModel extends DividerHalfBase implements GeneratedModel<DividerHalfBase.DividerHalfHolder>, DividerModelBuilder {
    public OnModelBoundListener<DividerModel, DividerHalfHolder> boundListener;
    public OnModelUnboundListener<DividerModel, DividerHalfHolder> unboundListener;
    /**
     * These four fields count in equals and hashCode only as null or non-null.
     */
    public OnModelVisibilityStateChangedListener<DividerModel, DividerHalfHolder> visibilityChangedListener;
    public OnModelVisibilityChangedListener<DividerModel, DividerHalfHolder> visibilityStateChangedListener;

    @Override
    public DividerHalfHolder createNewHolder(ViewParent viewParent) {
        return new DividerHalfHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DividerHalfHolder dividerHalfHolder, int position) {
        // Fails with this message if the model's state changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DividerHalfHolder dividerHalfHolder, int position) {
        OnModelBoundListener<DividerModel, DividerHalfHolder> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, dividerHalfHolder, position);
        }
        // Runs after the bound listener, so a change made by the listener is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public DividerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerModel text(CharSequence charSequence) {
        // Sets the model id from the char sequence; the divider stores no text.
        super.id(charSequence);
        return this;
    }

    @Override
    public void unbind(DividerHalfHolder dividerHalfHolder) {
        // The base unbind runs before the optional unbound listener is told; no state check
        // happens here.
        super.unbind(dividerHalfHolder);
        OnModelUnboundListener<DividerModel, DividerHalfHolder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, dividerHalfHolder);
        }
    }

    @Override
    public void addTo(EpoxyController layout) {
        super.addTo(layout);
        // Must follow super.addTo so that the model is recorded for the bind-time checks.
        addWithDebugValidation(layout);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_divider;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerModel m = (DividerModel) o;
        if ((this.boundListener == null) != (m.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (m.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (m.visibilityChangedListener == null)) {
            return false;
        }
        // With no row data of their own, two dividers differ only in base model state or in which
        // listeners are set.
        return (this.visibilityStateChangedListener == null) == (m.visibilityStateChangedListener == null);
    }

    @Override
    public int hashCode() {
        // With super.hashCode() of 1 and no listeners, the result is 31^4 = 923521. A set bound
        // listener adds 31^3, giving 953312.
        return (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Shows an empty brace pair before the base model's text, because the divider holds no
        // fields.
        return "DividerModel_{}" + super.toString();
    }
}
