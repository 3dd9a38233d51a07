/*
 * Epoxy model for the merchant detail loading placeholder drawn from item_merchant_detail_shimmer,
 * adding the Epoxy lifecycle handling to MerchantDetailShimmerBase. It has no data of its own. Its
 * identity comes from the id or model key, and equals and hashCode add only whether each of the
 * four listeners is set. addTo records the state, and the pre-bind and post-bind hooks compare
 * against it, so changes after adding are reported.
 */
package app.merchant.detail.epoxy;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MerchantDetailShimmerModel
        extends MerchantDetailShimmerBase
        implements GeneratedModel<MerchantDetailShimmerBase.ShimmerHolder>,
        MerchantDetailShimmerBuilder {

    /**
     * Called by handlePostBind with the model, the holder and the position. The other listeners
     * are compared only by presence.
     */
    public OnModelBoundListener<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> onBindListener;
    public OnModelUnboundListener<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> onVisibilityChangedListener;

    @Override
    public MerchantDetailShimmerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MerchantDetailShimmerModel setModelKey(CharSequence key) {
        // The CharSequence overload of id hashes the key into the numeric id used to match
        // placeholders across builds.
        super.id(key);
        return this;
    }

    @Override
    public MerchantDetailShimmerBase.ShimmerHolder createNewHolder(ViewParent viewParent) {
        return new MerchantDetailShimmerBase.ShimmerHolder();
    }

    @Override
    public void handlePostBind(MerchantDetailShimmerBase.ShimmerHolder holder, int position) {
        OnModelBoundListener<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Checked after the bound listener has run, so a change it makes is reported with this
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MerchantDetailShimmerBase.ShimmerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(MerchantDetailShimmerBase.ShimmerHolder holder) {
        // The parent's unbind runs before the unbind listener is called.
        super.unbind(holder);
        OnModelUnboundListener<MerchantDetailShimmerModel, MerchantDetailShimmerBase.ShimmerHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_merchant_detail_shimmer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MerchantDetailShimmerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MerchantDetailShimmerModel that = (MerchantDetailShimmerModel) o;
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        // With no data fields, two placeholders are equal when the parent says so and the same
        // listeners are set or unset.
        return (this.onVisibilityChangedListener == null) == (that.onVisibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Example: with no listeners set, the result is super.hashCode() × 31^4. Setting only the
        // bind listener adds 31^3.
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints an empty field list before the parent's text.
        return "MerchantDetailShimmerModel_{"
                + "}" + super.toString();
    }
}
