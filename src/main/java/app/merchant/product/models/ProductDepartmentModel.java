/*
 * Concrete list item model for one product department row. It supplies the item_product_department
 * layout and a new DepartmentHolder. Its departmentItem setter calls onMutation and then stores
 * the item in ProductDepartmentModelBase, whose bind fills the name and value text views.
 * handlePreBind and handlePostBind wrap binding with the inherited state validation, and
 * handlePostBind runs the bound listener first. equals and hashCode compare the item by value and
 * the four listener fields only by whether they are set.
 */
package app.merchant.product.models;

import android.view.ViewParent;

import com.sg.melvono.model.ProductDepartmentsItem;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ProductDepartmentModel extends ProductDepartmentModelBase implements GeneratedModel<ProductDepartmentModelBase.DepartmentHolder>, ProductDepartmentModelBuilder {
  /**
   * Optional hook run from handlePostBind. When it is null, it is skipped.
   */
  public OnModelBoundListener<ProductDepartmentModel, ProductDepartmentModelBase.DepartmentHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ProductDepartmentModel, ProductDepartmentModelBase.DepartmentHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ProductDepartmentModel, ProductDepartmentModelBase.DepartmentHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ProductDepartmentModel, ProductDepartmentModelBase.DepartmentHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public int getDefaultLayout() {
    return R.layout.item_product_department;
  }

  /**
   * The listener runs before the validation, so any change it makes to the model falls within the
   * during-bind check.
   */
  @Override
  public void handlePostBind(ProductDepartmentModelBase.DepartmentHolder object, int index) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  /**
   * Only the position is used, for the validation message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProductDepartmentModelBase.DepartmentHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns the concrete type so chained calls can continue with departmentItem.
   */
  @Override
  public ProductDepartmentModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builder name for the base id(CharSequence). It returns this so calls can be chained.
   */
  @Override
  public ProductDepartmentModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation runs before the item is stored. A null item is accepted, and a later bind then
   * gives both text views null text.
   */
  @Override
  public ProductDepartmentModel departmentItem(ProductDepartmentsItem departmentItem) {
    onMutation();
    super.setDepartmentItem(departmentItem);
    return this;
  }

  /**
   * Base unbind first, then the unbound listener if one is set.
   */
  @Override
  public void unbind(ProductDepartmentModelBase.DepartmentHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Base add first, then addWithDebugValidation on the same controller.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The item is compared with its own equals, and two nulls count as equal. Listeners count only
   * by presence, so swapping one non-null listener for another leaves the models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductDepartmentModel)) return false;
    if (!super.equals(o)) return false;
    ProductDepartmentModel that = (ProductDepartmentModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((getDepartmentItem() != null ? !getDepartmentItem().equals(that.getDepartmentItem()) : that.getDepartmentItem() != null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds together the base hash, four 0-or-1 listener flags and the item hash, each step as 31 *
   * result + part. Example: with base 0, only the unbound listener set and a null item, the steps
   * give 0, 1, 31, 961, then 29791.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getDepartmentItem() != null ? getDepartmentItem().hashCode() : 0);
    return result;
  }

  /**
   * Prints only the item, followed by the base string.
   */
  @Override
  public String toString() {
    return "ProductDepartmentAdapterModel_{"
        + "productDepartmentsItem=" + getDepartmentItem()
        + "}" + super.toString();
  }

  /**
   * The parent is ignored. A new holder is returned on each call.
   */
  @Override
  public ProductDepartmentModelBase.DepartmentHolder createNewHolder(ViewParent parent) {
    return new ProductDepartmentModelBase.DepartmentHolder();
  }
}
