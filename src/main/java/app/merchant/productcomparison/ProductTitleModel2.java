/*
 * Epoxy model class for the product title row, built on AbstractProductTitleModel, with optional
 * bind, unbind and visibility listeners. Its chained setters call onMutation before storing the
 * product or the more-click callback. equals and hashCode cover both of those values. The row is
 * inflated from item_product_title; Epoxy compares models with equals to decide on rebinding, and
 * the validate calls check that the hashed state hasn't changed since addTo.
 */
package app.merchant.productcomparison;

import android.view.ViewParent;

import com.sg.melvono.model.ProductDetail;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;

public class ProductTitleModel2 extends AbstractProductTitleModel implements GeneratedModel<AbstractProductTitleModel.ProductTitleHolder>, ProductTitleModelBuilder2 {
  /**
   * These listeners matter to equals and hashCode only by whether they are set.
   */
  public OnModelBoundListener<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> onBindListener_Epoxy_GeneratedModel;

  public OnModelUnboundListener<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> onUnbindListener_Epoxy_GeneratedModel;

  public OnModelVisibilityStateChangedListener<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;

  public OnModelVisibilityChangedListener<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public AbstractProductTitleModel.ProductTitleHolder createNewHolder(ViewParent parent) {
    // Returns a new holder per call; parent is not used.
    return new AbstractProductTitleModel.ProductTitleHolder();
  }

  @Override
  public void handlePostBind(AbstractProductTitleModel.ProductTitleHolder holder, int position) {
    OnModelBoundListener<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> listener = this.onBindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, AbstractProductTitleModel.ProductTitleHolder holder, int position) {
    // Checks against the state recorded at addTo before the product is written into the views.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProductTitleModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductTitleModel2 setDescription(CharSequence description) {
    // The description only serves as the model id.
    super.id(description);
    return this;
  }

  @Override
  public ProductTitleModel2 setOnDescriptionMoreClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> onDescriptionMoreClickListener) {
    // onMutation runs before the callback is stored, so a change to a model already added is
    // reported first.
    onMutation();
    super.setOnDescriptionMoreClickListener2(onDescriptionMoreClickListener);
    return this;
  }

  @Override
  public ProductTitleModel2 setProductDetail(ProductDetail productDetail) {
    onMutation();
    // The product is stored as given; bind reads it, and null clears the row's texts.
    super.setProductDetail3(productDetail);
    return this;
  }

  @Override
  public void unbind(AbstractProductTitleModel.ProductTitleHolder holder) {
    // The listener runs once the base unbind is done.
    super.unbind(holder);
    OnModelUnboundListener<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> listener = this.onUnbindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController previouslyBoundModel) {
    super.addTo(previouslyBoundModel);
    // Records the model so the later validate calls have a state to compare with.
    addWithDebugValidation(previouslyBoundModel);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_product_title;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductTitleModel2)) return false;
    if (!super.equals(o)) return false;
    ProductTitleModel2 that = (ProductTitleModel2) o;
    if ((onBindListener_Epoxy_GeneratedModel == null) != (that.onBindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_Epoxy_GeneratedModel == null) != (that.onUnbindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if (getProductDetail() != null ? !getProductDetail().equals(that.getProductDetail()) : that.getProductDetail() != null) {
      return false;
    }
    // Unlike the four listeners, which count only by whether they are set, the callback is
    // compared with its own equals. Passing a different function object can therefore make
    // otherwise equal models differ, so the row is bound again.
    if (getOnDescriptionMoreClickListener() != null ? !getOnDescriptionMoreClickListener().equals(that.getOnDescriptionMoreClickListener()) : that.getOnDescriptionMoreClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (getProductDetail() != null ? getProductDetail().hashCode() : 0);
    // The callback's hash follows the same rule as equals and uses the function object's hashCode.
    result = 31 * result + (getOnDescriptionMoreClickListener() != null ? getOnDescriptionMoreClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only productDetail is printed; the callback and listeners are left out.
    return "MerchantProductPriceTitleModel_{"
        + "productDetail=" + getProductDetail()
        + "}"
        + super.toString();
  }
}
