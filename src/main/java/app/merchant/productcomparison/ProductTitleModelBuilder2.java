/*
 * Chained setters for the product title row: a description, the callback for the description's
 * more control, and the product whose image, name and description are shown.
 */
package app.merchant.productcomparison;

import com.sg.melvono.model.ProductDetail;

import kotlin.jvm.functions.Function0;

public interface ProductTitleModelBuilder2 {

  ProductTitleModelBuilder2 setDescription(CharSequence description);

  ProductTitleModelBuilder2 setOnDescriptionMoreClickListener(Function0<kotlin.Unit> onDescriptionMoreClickListener);

  ProductTitleModelBuilder2 setProductDetail(ProductDetail productDetail);
}
