package app.merchant.productcomparison;

import android.view.ViewParent;

import com.sg.melvono.model.ProductDetail;
import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;
import f.a.a.y;

/**
 * Concrete model for item_product_title. Equality covers productDetail and the more-click
 * listener, so two models that differ in either compare unequal.
 */
public class ProductTitleModel2 extends AbstractProductTitleModel implements y<AbstractProductTitleModel.ProductTitleHolder>, ProductTitleModelBuilder2 {
  public j0<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> onBindListener_Epoxy_GeneratedModel;

  public l0<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> onUnbindListener_Epoxy_GeneratedModel;

  public n0<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;

  public m0<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public AbstractProductTitleModel.ProductTitleHolder s1(ViewParent parent) {
    // A new holder is made on every call, and parent is not used.
    return new AbstractProductTitleModel.ProductTitleHolder();
  }

  @Override
  public void I(AbstractProductTitleModel.ProductTitleHolder holder, int position) {
    // The bind listener, if set, receives this model, the holder and the position before o1 runs.
    j0<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> listener = this.onBindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    o1("The model was changed during the bind call.", position);
  }

  @Override
  public void J0(f.a.a.x viewHolder, AbstractProductTitleModel.ProductTitleHolder holder, int position) {
    o1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProductTitleModel2 d1(long id) {
    super.d1(id);
    return this;
  }

  @Override
  public ProductTitleModel2 setDescription(CharSequence description) {
    // Unlike the other two setters, this one does not call i1() first.
    super.e1(description);
    return this;
  }

  @Override
  public ProductTitleModel2 setOnDescriptionMoreClickListener(j.t.c.a<j.n_2> onDescriptionMoreClickListener) {
    // i1() runs before the new listener is stored.
    i1();
    super.setOnDescriptionMoreClickListener2(onDescriptionMoreClickListener);
    return this;
  }

  @Override
  public ProductTitleModel2 setProductDetail(ProductDetail productDetail) {
    // i1() runs before the new product is stored.
    i1();
    super.setProductDetail3(productDetail);
    return this;
  }

  @Override
  public void n1(AbstractProductTitleModel.ProductTitleHolder holder) {
    super.n1(holder);
    // super.n1 runs before the unbind listener is notified.
    l0<ProductTitleModel2, AbstractProductTitleModel.ProductTitleHolder> listener = this.onUnbindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
    }
  }

  @Override
  public void Q0(f.a.a.q previouslyBoundModel) {
    super.Q0(previouslyBoundModel);
    R0(previouslyBoundModel);
  }

  @Override
  public int W0() {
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
    // Null equals null here; otherwise ProductDetail.equals decides.
    if (getProductDetail() != null ? !getProductDetail().equals(that.getProductDetail()) : that.getProductDetail() != null) {
      return false;
    }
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
    result = 31 * result + (getOnDescriptionMoreClickListener() != null ? getOnDescriptionMoreClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MerchantProductPriceTitleModel_{"
        + "productDetail=" + getProductDetail()
        + "}"
        + super.toString();
  }
}
