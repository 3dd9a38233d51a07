package app.merchant.productcomparison;

import com.sg.melvono.model.ProductDetail;

import j.t.c.a;

/**
 * Every setter returns the builder, so calls can be chained.
 */
public interface ProductTitleModelBuilder2 {

  ProductTitleModelBuilder2 setDescription(CharSequence description);

  ProductTitleModelBuilder2 setOnDescriptionMoreClickListener(a<j.n_2> onDescriptionMoreClickListener);

  ProductTitleModelBuilder2 setProductDetail(ProductDetail productDetail);
}
