/*
 * List model for the product shimmer row. It gives the layout, a fresh holder, typed id setters
 * and optional bind and unbind callbacks. Epoxy calls addTo when the model enters a controller,
 * then handlePreBind, the base bind that starts the shimmer, and handlePostBind. Each bind hook
 * checks that the model is unchanged since it was added. Equality and hash use the base state and
 * which callback fields are non-null.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;

public class ProductListShimmerModel extends ProductListShimmerBase implements com.airbnb.epoxy.GeneratedModel<ProductListShimmerBase.ProductListShimmerHolder>, ProductListShimmerModelBuilder {
    /**
     * Optional callback after each bind with the row position; only whether it is set affects
     * equality.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ProductListShimmerModel, ProductListShimmerBase.ProductListShimmerHolder> onBindListener_Listener;

    public com.airbnb.epoxy.OnModelUnboundListener<ProductListShimmerModel, ProductListShimmerBase.ProductListShimmerHolder> onUnbindListener_Listener;

    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ProductListShimmerModel, ProductListShimmerBase.ProductListShimmerHolder> onVisibilityStateChangedListener_Listener;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ProductListShimmerModel, ProductListShimmerBase.ProductListShimmerHolder> onVisibilityChangedListener_Listener;


    @Override
    public int getDefaultLayout() {
        return R.layout.item_product_list_shimmer;
    }

    @Override
    public ProductListShimmerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProductListShimmerModel setId(CharSequence key) {
        // Text keys go through the base id(CharSequence), so equal keys map to equal ids.
        super.id(key);
        return this;
    }


    @Override
    public void unbind(ProductListShimmerHolder holder) {
        // The base unbind runs before the listener.
        super.unbind(holder);
        if (onUnbindListener_Listener != null) {
            onUnbindListener_Listener.onModelUnbound(this, holder);
        }
    }


    @Override
    public void addTo(EpoxyController modelCache) {
        super.addTo(modelCache);
        // The model is added first, then its state is recorded for the bind-time checks.
        addWithDebugValidation(modelCache);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductListShimmerModel)) return false;
        if (!super.equals(o)) return false;
        ProductListShimmerModel that = (ProductListShimmerModel) o;
        // Compares listener presence only, never the listener objects themselves.
        if ((onBindListener_Listener == null) != (that.onBindListener_Listener == null)) {
            return false;
        }
        if ((onUnbindListener_Listener == null) != (that.onUnbindListener_Listener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Listener == null) != (that.onVisibilityStateChangedListener_Listener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Listener == null) != (that.onVisibilityChangedListener_Listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a base hash of 0 and only the unbind listener set, the steps give 0, 1, 31, 961.
        result = 31 * result + (onBindListener_Listener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Listener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Listener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductListShimmerModel_{}" + super.toString();
    }

    @Override
    public ProductListShimmerHolder createNewHolder(ViewParent parent) {
        // Each call returns a new empty holder; the parent is unused.
        return new ProductListShimmerHolder();
    }

    @Override
    public void handlePostBind(ProductListShimmerHolder holder, int position) {
        if (onBindListener_Listener != null) {
            onBindListener_Listener.onModelBound(this, holder, position);
        }
        // The check follows the listener, so a listener that changes the model is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, ProductListShimmerHolder previousModel, int position) {
        // Fails when the model was changed after being added but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
