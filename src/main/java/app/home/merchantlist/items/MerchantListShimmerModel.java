/*
 * List model for the shimmering placeholder row. It adds the layout, a fresh holder, typed id
 * setters and four optional callbacks for bind, unbind and the two kinds of visibility change.
 * Epoxy calls addTo when the model enters a controller, then handlePreBind, the base bind that
 * starts the shimmer, and handlePostBind. Both hooks check that the model is unchanged since it
 * was added. Visibility events reach the listener first and then the base. Equality and hash use
 * the base state and which callbacks are set.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;

public class MerchantListShimmerModel extends MerchantListShimmerBase implements com.airbnb.epoxy.GeneratedModel<MerchantListShimmerBase.MerchantListShimmerHolder>, MerchantListShimmerModelBuilder {
    /**
     * Bind callback, given the model, holder and row position; null skips it.
     */
    public com.airbnb.epoxy.OnModelBoundListener<MerchantListShimmerModel, MerchantListShimmerBase.MerchantListShimmerHolder> onBindListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelUnboundListener<MerchantListShimmerModel, MerchantListShimmerBase.MerchantListShimmerHolder> onUnbindListener_epoxyGeneratedModel;

    /**
     * Receives the Epoxy visibility state codes passed to onVisibilityStateChanged below. Only
     * whether it is set affects equality.
     */
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MerchantListShimmerModel, MerchantListShimmerBase.MerchantListShimmerHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<MerchantListShimmerModel, MerchantListShimmerBase.MerchantListShimmerHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public int getDefaultLayout() {
        return R.layout.item_merchant_list_shimmer;
    }

    @Override
    public MerchantListShimmerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MerchantListShimmerModel setId(CharSequence key) {
        // Text keys go through the base id(CharSequence), so equal keys give equal numeric ids.
        super.id(key);
        return this;
    }

    @Override
    public void unbind(MerchantListShimmerBase.MerchantListShimmerHolder holder) {
        // The base unbind runs before the listener is told.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MerchantListShimmerBase.MerchantListShimmerHolder object) {
        // The listener hears the new state before the base handles it.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MerchantListShimmerBase.MerchantListShimmerHolder object) {
        // Forwards the visible percentages and pixel sizes to the listener before the base
        // receives them.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void addTo(EpoxyController modelCache) {
        // The model is added to the controller first; after that its state is recorded for the
        // bind-time checks.
        super.addTo(modelCache);
        addWithDebugValidation(modelCache);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MerchantListShimmerModel)) return false;
        if (!super.equals(o)) return false;
        MerchantListShimmerModel that = (MerchantListShimmerModel) o;
        // Listeners compare by null-ness only, so different listener objects do not make two
        // models unequal.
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
        // Each set callback adds 1. With a base hash of 5 and every callback set, the steps give
        // 156, 4837, 149948, 4648389.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The empty braces show that the model has no attributes of its own ahead of the base
        // text.
        return "MerchantListShimmerModel_{}" + super.toString();
    }

    @Override
    public MerchantListShimmerHolder createNewHolder(ViewParent parent) {
        // Each call makes a new empty holder; the parent is not used.
        return new MerchantListShimmerHolder();
    }

    @Override
    public void handlePostBind(MerchantListShimmerBase.MerchantListShimmerHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Validation comes after the listener, so changes the listener makes to the model are
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, MerchantListShimmerBase.MerchantListShimmerHolder previousModel, int position) {
        // Fails when the model was changed after being added to the controller but before this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
