/*
 * Epoxy model for a blank spacer row whose height, in dp, is held by SpacingModelBase. setHeight
 * implements SpacingModelBuilder, marks a mutation and stores the value through heightDp; height
 * is an alias for it, and the id overloads set the id and return this. The usual Epoxy order
 * applies: a SpacingHolder is created, the base bind sizes the view, onBind fires and the hash is
 * rechecked, and unbind runs the base first and then onUnbind. The height takes part in equals,
 * hashCode and toString, so a row with a changed height compares as different.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;

public class SpaceModel extends SpacingModelBase
        implements com.airbnb.epoxy.GeneratedModel<SpacingModelBase.SpacingHolder>, SpacingModelBuilder {

    /**
     * Listener fields with no setter here; equality looks only at whether each one is null.
     */
    public com.airbnb.epoxy.OnModelBoundListener<SpaceModel, SpacingHolder> onBind;

    public com.airbnb.epoxy.OnModelUnboundListener<SpaceModel, SpacingHolder> onUnbind;

    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener
            <SpaceModel, SpacingHolder> onVisibilityStateChanged;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener
            <SpaceModel, SpacingHolder> onVisibilityChanged;

    @Override
    public SpacingHolder createNewHolder(ViewParent parent) {
        // SpacingHolder is an inner class of SpacingModelBase, so this expression runs with this
        // model as its enclosing instance.
        return new SpacingHolder();
    }

    @Override
    public void handlePostBind(SpacingHolder object, int position) {
        // Read into a local so the null check and the call use the same listener.
        com.airbnb.epoxy.OnModelBoundListener<SpaceModel, SpacingHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, SpacingHolder object, int position) {
        // Catches a change to the model, such as a new height, made after addTo and before bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * This implements the builder's setHeight by forwarding to heightDp, since the base setter
     * is named differently. The value is in dp.
     */
    @Override
    public SpaceModel setHeight(int height) {
        // setHeight calls i1 before writing. id(long) and setId do not.
        onMutation();
        super.heightDp(height);
        return this;
    }

    /** The name the account and transfer-detail screens set the height with. */
    public SpaceModel height(int height) {
        return setHeight(height);
    }

    @Override
    public SpaceModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void unbind(SpacingHolder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<SpaceModel, SpacingHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash that handlePreBind and handlePostBind validate against.
        addWithDebugValidation(controller);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpaceModel)) return false;
        if (!super.equals(o)) return false;
        SpaceModel that = (SpaceModel) o;
        if ((onBind == null) != (that.onBind == null)) {
            return false;
        }
        if ((onUnbind == null) != (that.onUnbind == null)) {
            return false;
        }
        if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) {
            return false;
        }
        if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) {
            return false;
        }
        // The height is compared directly as an int, unlike the listeners above, which are checked
        // only for presence.
        if (getHeight() != that.getHeight()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBind != null ? 1 : 0);
        result = 31 * result + (onUnbind != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
        result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
        // The height is added unchanged as the last step; for example, a running result r and a
        // height of 8 give 31*r + 8.
        result = 31 * result + getHeight();
        return result;
    }

    @Override public String toString() {
        return "SpaceModel_{" +
                "height=" + getHeight() +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // The layout for the spacer row when no other layout is set on the model.
        return R.layout.spacing;
    }
}
