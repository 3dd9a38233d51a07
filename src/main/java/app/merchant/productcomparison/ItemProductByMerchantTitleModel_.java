/*
 * Concrete Epoxy model for the bold title row. It supplies the layout and a fresh holder, runs
 * optional bind and unbind callbacks, and checks that the model was not mutated between being
 * added to a controller and being bound. Its equals and hashCode cover the listeners only by
 * whether they are set, plus productDetail, and Epoxy diffing uses them to decide whether to
 * rebind.
 */
package app.merchant.productcomparison;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemProductByMerchantTitleModel_ extends ItemProductByMerchantTitleModel
        implements com.airbnb.epoxy.GeneratedModel<ItemProductByMerchantTitleModel.ProductTitleHolder>, ProductTitleModelBuilder {
    /**
     * Listener fields count in equals and hashCode only by null or non-null; onBind runs in
     * handlePostBind and onUnbind in unbind.
     */
    public OnModelBoundListener<ItemProductByMerchantTitleModel_, ProductTitleHolder> onBind;
    public OnModelUnboundListener<ItemProductByMerchantTitleModel_, ProductTitleHolder> onUnbind;
    public OnModelVisibilityStateChangedListener<ItemProductByMerchantTitleModel_, ProductTitleHolder> onVisibilityChanged;
    public OnModelVisibilityChangedListener<ItemProductByMerchantTitleModel_, ProductTitleHolder> onVisibilityStateChanged;

    /**
     * Both id overloads return this so builder calls can be chained.
     */
    @Override
    public ItemProductByMerchantTitleModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public ItemProductByMerchantTitleModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_product_by_merchan_title;
    }

    @Override
    public ProductTitleHolder createNewHolder(ViewParent viewParent) {
        return new ProductTitleHolder();
    }

    /**
     * The onBind callback runs first and the state check second, so a callback that mutates the
     * model is reported as a change during bind.
     */
    @Override
    public void handlePostBind(ProductTitleHolder productTitleHolder, int position) {
        OnModelBoundListener<ItemProductByMerchantTitleModel_, ProductTitleHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.onModelBound(this, productTitleHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before bind and reports a model whose state changed after addTo recorded it.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ProductTitleHolder productTitleHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ProductTitleHolder productTitleHolder) {
        super.unbind(productTitleHolder);
        OnModelUnboundListener<ItemProductByMerchantTitleModel_, ProductTitleHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, productTitleHolder);
        }
    }

    /**
     * addWithDebugValidation records the model's state so the later pre-bind and post-bind checks
     * have something to compare with.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Swapping one non-null listener for another keeps two models equal, so Epoxy will not rebind
     * for that change alone; productDetail is compared with its own equals, and two nulls count as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemProductByMerchantTitleModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemProductByMerchantTitleModel_ productTitleModel_ = (ItemProductByMerchantTitleModel_) obj;
        if ((this.onBind == null) != (productTitleModel_.onBind == null)) {
            return false;
        }
        if ((this.onUnbind == null) != (productTitleModel_.onUnbind == null)) {
            return false;
        }
        if ((this.onVisibilityChanged == null) != (productTitleModel_.onVisibilityChanged == null)) {
            return false;
        }
        if ((this.onVisibilityStateChanged == null) != (productTitleModel_.onVisibilityStateChanged == null)) {
            return false;
        }
        if (getProductDetail() != null ? !getProductDetail().equals(productTitleModel_.getProductDetail()) : productTitleModel_.getProductDetail() != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: each listener adds 1 when set. With super hash h and every listener and
     * productDetail null, the result is h*31^5 in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
        return ((((super.hashCode() * 31 + (this.onBind != null ? 1 : 0)) * 31 + (this.onUnbind != null ? 1 : 0)) * 31
                + (this.onVisibilityChanged != null ? 1 : 0)) * 31 + (this.onVisibilityStateChanged == null ? 0 : 1)) * 31
                + (getProductDetail() != null ? getProductDetail().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ItemProductByMerchantTitleModel_{productDetail=" + getProductDetail() + "}" + super.toString();
    }
}
