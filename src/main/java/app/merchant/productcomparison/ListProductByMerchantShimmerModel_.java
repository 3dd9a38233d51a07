/*
 * Concrete Epoxy model for the shimmer placeholder row. It supplies the layout and holder, runs
 * optional bind and unbind callbacks, and checks that the model was not changed after being added.
 * With no data fields of its own, its equals and hashCode depend only on the superclass and on
 * which listeners are set.
 */
package app.merchant.productcomparison;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ListProductByMerchantShimmerModel_ extends ListProductByMerchantShimmerModel
        implements com.airbnb.epoxy.GeneratedModel<ListProductByMerchantShimmerModel.ShimmerHolder>, ListProductShimmerModelBuilder {
    /**
     * Only the null-ness of these listeners counts in equals and hashCode; onBind is called after
     * bind and onUnbind after unbind.
     */
    public OnModelBoundListener<ListProductByMerchantShimmerModel_, ShimmerHolder> onBind;
    public OnModelUnboundListener<ListProductByMerchantShimmerModel_, ShimmerHolder> onUnbind;
    public OnModelVisibilityStateChangedListener<ListProductByMerchantShimmerModel_, ShimmerHolder> onVisibilityChanged;
    public OnModelVisibilityChangedListener<ListProductByMerchantShimmerModel_, ShimmerHolder> onVisibilityStateChanged;

    /**
     * Returns this so calls chain.
     */
    @Override
    public ListProductByMerchantShimmerModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public ListProductByMerchantShimmerModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.list_product_by_merchant_shimmer;
    }

    @Override
    public ShimmerHolder createNewHolder(ViewParent viewParent) {
        return new ShimmerHolder();
    }

    /**
     * Calls onBind before the state check, so a callback that changes the model fails the check.
     */
    @Override
    public void handlePostBind(ShimmerHolder shimmerHolder, int position) {
        OnModelBoundListener<ListProductByMerchantShimmerModel_, ShimmerHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.onModelBound(this, shimmerHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Fails when the model changed after addTo and before binding.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ShimmerHolder shimmerHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The superclass unbind runs before onUnbind is notified.
     */
    @Override
    public void unbind(ShimmerHolder shimmerHolder) {
        super.unbind(shimmerHolder);
        OnModelUnboundListener<ListProductByMerchantShimmerModel_, ShimmerHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, shimmerHolder);
        }
    }

    /**
     * Records the model's state so handlePreBind and handlePostBind can detect later changes.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Two shimmer models are equal when the superclass agrees and the same listeners are present,
     * whatever those listeners are.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListProductByMerchantShimmerModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ListProductByMerchantShimmerModel_ listProductShimmerModel_ = (ListProductByMerchantShimmerModel_) obj;
        if ((this.onBind == null) != (listProductShimmerModel_.onBind == null)) {
            return false;
        }
        if ((this.onUnbind == null) != (listProductShimmerModel_.onUnbind == null)) {
            return false;
        }
        if ((this.onVisibilityChanged == null) != (listProductShimmerModel_.onVisibilityChanged == null)) {
            return false;
        }
        return (this.onVisibilityStateChanged == null) == (listProductShimmerModel_.onVisibilityStateChanged == null);
    }

    /**
     * Each set listener adds 1 before the next *31. With super hash h and only onBind set:
     * (h*31+1)*31^3 = h*923521 + 29791.
     */
    @Override
    public int hashCode() {
        return (((super.hashCode() * 31 + (this.onBind != null ? 1 : 0)) * 31 + (this.onUnbind != null ? 1 : 0)) * 31
                + (this.onVisibilityChanged != null ? 1 : 0)) * 31 + (this.onVisibilityStateChanged == null ? 0 : 1);
    }

    /**
     * Prints empty braces because the model has no fields of its own.
     */
    @Override
    public String toString() {
        return "ListProductByMerchantShimmerModel_{}" + super.toString();
    }
}
