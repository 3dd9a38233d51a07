/*
 * Concrete list model for a row with no data of its own. It supplies the layout, a fresh holder,
 * typed id setters and optional bind and unbind callbacks. Epoxy calls addTo when the model enters
 * a controller, then handlePreBind, the bind and handlePostBind. Both bind hooks check that the
 * model has not changed since it was added. Equality and hash depend only on the base state and on
 * which callback fields are set.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;

public class DividerFullModel extends DividerFullBase implements com.airbnb.epoxy.GeneratedModel<DividerFullBase.DividerFullHolder>, DividerFullModelBuilder {
    /**
     * Called after each bind with the row position, and skipped when null. Only whether it is set,
     * not which object it is, counts in equals and hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<DividerFullModel, DividerFullHolder> onBindListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelUnboundListener<DividerFullModel, DividerFullHolder> onUnbindListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<DividerFullModel, DividerFullHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<DividerFullModel, DividerFullHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public int getDefaultLayout() {
        return R.layout.item_divider_full;
    }

    @Override
    public DividerFullModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerFullModel setId(CharSequence key) {
        // Text keys go through the base id(CharSequence), so the same key always gives the same
        // numeric id.
        super.id(key);
        return this;
    }

    @Override
    public void unbind(DividerFullHolder holder) {
        // The base unbind finishes before the optional listener runs.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController modelCache) {
        super.addTo(modelCache);
        // Order matters: the model is placed in the controller first, then its state is recorded
        // for the later bind-time checks.
        addWithDebugValidation(modelCache);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DividerFullModel)) return false;
        if (!super.equals(o)) return false;
        DividerFullModel that = (DividerFullModel) o;
        // Listeners compare by null-ness only. Two models holding different listener objects are
        // still equal, so swapping a listener alone does not mark the row as changed.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each set callback adds 1. With a base hash of 0 and only the bind listener set, the four
        // steps give 1, 31, 961, 29791.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DividerFullModel_{}" + super.toString();
    }

    @Override
    public DividerFullHolder createNewHolder(ViewParent parent) {
        // The parent is not needed; each call returns a new empty holder.
        return new DividerFullHolder();
    }

    @Override
    public void handlePostBind(DividerFullHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The check runs after the listener, so a listener that changes the model is caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, DividerFullHolder previousModel, int position) {
        // Fails when the model was changed after being added but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
