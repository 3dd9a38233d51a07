/*
 * Base for a product department row. It holds one ProductDepartmentsItem and, on bind, writes the
 * item's name to tvDepartmentName and its display mining rate text to tvDepartmentValue. The
 * nested holder reaches both text views through bindView delegates. The item is set through
 * setDepartmentItem, which ProductDepartmentModel calls from its builder method.
 */
package app.merchant.product.models;

import android.widget.TextView;

import com.sg.melvono.model.ProductDepartmentsItem;
import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ProductDepartmentModelBase extends EpoxyModelWithHolder<ProductDepartmentModelBase.DepartmentHolder> {

  public static final class DepartmentHolder extends ViewHolderBase {

    /**
     * Index 0 belongs to the name view and index 1 to the value view. Each getter passes its own
     * index to its delegate's getValue, so the order here must match the getters.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {
      Reflection.property1(new PropertyReference1Impl(DepartmentHolder.class, "tvDepartmentName", "getTvDepartmentName()Landroid/widget/TextView;", 0)),
      Reflection.property1(new PropertyReference1Impl(DepartmentHolder.class, "tvDepartmentValue", "getTvDepartmentValue()Landroid/widget/TextView;", 0)),
    };

    public final ReadOnlyProperty tvDepartmentName$delegate = bindView(R.id.tvDepartmentName);

    public final ReadOnlyProperty tvDepartmentValue$delegate = bindView(R.id.tvDepartmentValue);

    public final TextView getTvDepartmentName() {
      return (TextView)tvDepartmentName$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final TextView getTvDepartmentValue() {
      return (TextView)tvDepartmentValue$delegate.getValue(this, $$delegatedProperties[1]);
    }

  }

  /**
   * Null until it is set. bind handles null.
   */
  public ProductDepartmentsItem departmentItem;

  @Override
  public void bind(ProductDepartmentModelBase.DepartmentHolder holder) {
    // A null holder is rejected before the base bind.
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.bind(holder);
    TextView nameView = holder.getTvDepartmentName();
    // With no item, the view is given null text rather than keeping text left from an earlier bind
    // of the same view.
    ProductDepartmentsItem nameItem = departmentItem;
    nameView.setText(nameItem == null ? null : nameItem.getName());

    TextView valueView = holder.getTvDepartmentValue();
    // The value view follows the same null rule as the name view.
    ProductDepartmentsItem valueItem = departmentItem;
    valueView.setText(valueItem != null ? valueItem.getDisplayMiningRateText() : null);
  }

  public final ProductDepartmentsItem getDepartmentItem() {
    return departmentItem;
  }

  /**
   * A plain store with no onMutation call. ProductDepartmentModel.departmentItem makes that call
   * before delegating here.
   */
  public final void setDepartmentItem(ProductDepartmentsItem productDepartmentsItem) {
    this.departmentItem = productDepartmentsItem;
  }

}
