/*
 * Builder contract for department rows: setId and departmentItem, each returning the builder so
 * calls can be chained.
 */
package app.merchant.product.models;

import com.sg.melvono.model.ProductDepartmentsItem;

public interface ProductDepartmentModelBuilder {
  ProductDepartmentModelBuilder setId(CharSequence id);

  ProductDepartmentModelBuilder departmentItem(ProductDepartmentsItem productDepartmentsItem);
}
