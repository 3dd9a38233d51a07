/*
 * Epoxy model for a loading row with no data of its own beyond the id and the Epoxy listeners.
 * setId and setOnBind implement LoadingModelBuilder, while id(CharSequence) and onBind are
 * chaining aliases that forward to them; setOnBind is the only method here that calls onMutation
 * itself. Binding creates an empty LoadingHolder, fires onBind after the bind and rechecks the
 * model's hash, and unbind fires onUnbind after the base unbind. Two loading rows compare equal
 * whenever the base equals holds and the same listeners are set.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;

public class LoadingModel extends LoadingModelBase
        implements com.airbnb.epoxy.GeneratedModel<LoadingModelBase.LoadingHolder>, LoadingModelBuilder {
    public com.airbnb.epoxy.OnModelBoundListener<LoadingModel, LoadingHolder> onBind;
    public com.airbnb.epoxy.OnModelUnboundListener<LoadingModel, LoadingHolder> onUnbind;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<LoadingModel, LoadingHolder> onVisibilityStateChanged;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<LoadingModel, LoadingHolder> onVisibilityChanged;

    @Override
    public LoadingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoadingModel setId(CharSequence key) {
        // Writes the id through the base id(CharSequence) and returns this as a LoadingModel for
        // chaining.
        super.id(key);
        return this;
    }

    @Override
    public LoadingModel setOnBind(com.airbnb.epoxy.OnModelBoundListener<LoadingModel, LoadingHolder> listener) {
        onMutation();
        // The listener is stored after onMutation, so Epoxy can refuse the change once the model
        // has been added.
        this.onBind = listener;
        return this;
    }

    // The names the history lists chain (Epoxy's generated forms).
    @Override
    public LoadingModel id(CharSequence key) {
        return setId(key);
    }

    public LoadingModel onBind(com.airbnb.epoxy.OnModelBoundListener<LoadingModel, LoadingHolder> listener) {
        return setOnBind(listener);
    }

    @Override
    public void unbind(LoadingHolder holder) {
        super.unbind(holder);
        // Read once into a local so the null check and the call use the same listener.
        com.airbnb.epoxy.OnModelUnboundListener<LoadingModel, LoadingHolder> unbindListener = this.onUnbind;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash that the validate calls in handlePreBind and handlePostBind compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoadingModel)) return false;
        if (!super.equals(o)) return false;
        LoadingModel that = (LoadingModel) o;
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
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Each listener that is set adds 1 at its step; for example, a base hash of 1 with no
        // listeners gives 31^4 = 923521.
        _result = 31 * _result + (onBind != null ? 1 : 0);
        _result = 31 * _result + (onUnbind != null ? 1 : 0);
        _result = 31 * _result + (onVisibilityStateChanged != null ? 1 : 0);
        _result = 31 * _result + (onVisibilityChanged != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // The braces are empty because the model has no fields of its own to show.
        return "LoadingModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public LoadingHolder createNewHolder(ViewParent parent) {
        return new LoadingHolder();
    }

    @Override
    public void handlePostBind(LoadingHolder object, int position) {
        // The listener runs before the check below, so any change it makes to the model is
        // detected.
        com.airbnb.epoxy.OnModelBoundListener<LoadingModel, LoadingHolder> listener = this.onBind;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, LoadingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_loading;
    }
}
