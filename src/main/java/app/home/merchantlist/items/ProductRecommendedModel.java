/*
 * List model for one recommended product card. Builder setters store the product detail, a start
 * margin in pixels, and product and merchant click callbacks in the MerchantProductItem base, each
 * after an onMutation check. Epoxy calls addTo when the model enters a controller, then
 * handlePreBind, the base bind and handlePostBind. Both hooks check that the state is unchanged
 * since it was added. equals and hashCode cover the stored state and which lifecycle callbacks are
 * set.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.ProductDetail;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProductRecommendedModel extends MerchantProductItem implements com.airbnb.epoxy.GeneratedModel<MerchantProductItem.ProductHolder>, ProductRecommendedModelBuilder {
    /**
     * Bind callback with the row position; only whether it is set counts in equals and hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ProductRecommendedModel, ProductHolder> onBindListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelUnboundListener<ProductRecommendedModel, ProductHolder> onUnbindListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ProductRecommendedModel, ProductHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ProductRecommendedModel, ProductHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public ProductHolder createNewHolder(ViewParent parent) {
        // Each call returns a new empty holder; the parent is unused.
        return new ProductHolder();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_product_recommended;
    }

    @Override
    public ProductRecommendedModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProductRecommendedModel setId(CharSequence key) {
        // Text keys go through the base id(CharSequence), so equal keys give equal ids.
        super.id(key);
        return this;
    }

    @Override
    public ProductRecommendedModel setPosition(int marginPx) {
        // The mutation check runs first, so if it throws, the old margin stays.
        onMutation();
        // The pixel value becomes the base start margin. equals compares it with == and the hash
        // adds it raw.
        super.setStartMargin(marginPx);
        return this;
    }

    @Override
    public ProductRecommendedModel setOnMerchantClick(Function1<? super Merchant, Unit> merchantListener) {
        onMutation();
        // Stored as the base merchant click listener and compared with its own equals.
        super.setMerchantClickListener(merchantListener);
        return this;
    }

    @Override
    public ProductRecommendedModel setOnProductDetailClick(Function1<? super ProductDetail, Unit> productListener) {
        onMutation();
        // Stored as the base product click listener and compared with its own equals.
        super.setProductClickListener(productListener);
        return this;
    }

    @Override
    public ProductRecommendedModel setProductDetail(ProductDetail productDetail) {
        onMutation();
        // Stored in the base through setProductDetail2, after the mutation check.
        super.setProductDetail2(productDetail);
        return this;
    }

    @Override
    public void handlePostBind(ProductHolder holder, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // Validation follows the listener, so changes the listener makes are caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, ProductHolder previousModel, int position) {
        // Fails when the model was changed after being added but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ProductHolder holder) {
        super.unbind(holder);
        // The base unbind runs before the listener.
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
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
        if (!(o instanceof ProductRecommendedModel)) return false;
        if (!super.equals(o)) return false;
        ProductRecommendedModel that = (ProductRecommendedModel) o;
        // Listeners compare by null-ness only, so different listener objects do not break
        // equality.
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
        // Null-safe comparison: two nulls are equal, while one null is different.
        if (getProductDetail() != null ? !getProductDetail().equals(that.getProductDetail()) : that.getProductDetail() != null) {
            return false;
        }
        if (getProductClickListener() != null ? !getProductClickListener().equals(that.getProductClickListener()) : that.getProductClickListener() != null) {
            return false;
        }
        if (getMerchantClickListener() != null ? !getMerchantClickListener().equals(that.getMerchantClickListener()) : that.getMerchantClickListener() != null) {
            return false;
        }
        // The last check compares the primitive start margins.
        return getStartMargin() == that.getStartMargin();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getProductDetail() != null ? getProductDetail().hashCode() : 0);
        result = 31 * result + (getProductClickListener() != null ? getProductClickListener().hashCode() : 0);
        result = 31 * result + (getMerchantClickListener() != null ? getMerchantClickListener().hashCode() : 0);
        // The margin is added raw. With a running total of 0 and a margin of 8, this step gives 8,
        // and large totals wrap on overflow.
        result = 31 * result + getStartMargin();
        return result;
    }

    @Override
    public String toString() {
        // The marginDivider label shows the start margin; the listeners are left out.
        return "ProductRecommendedModel_{productDetail=" + getProductDetail() + ", marginDivider=" + getStartMargin() + "}" + super.toString();
    }

}
