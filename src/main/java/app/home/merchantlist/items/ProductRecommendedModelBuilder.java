/*
 * Chainable setters implemented by ProductRecommendedModel; each returns the builder so calls
 * chain. The model stores setPosition as a start margin in pixels and the two click setters as the
 * product and merchant listeners.
 */
package app.home.merchantlist.items;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.ProductDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ProductRecommendedModelBuilder {
    ProductRecommendedModelBuilder setId(CharSequence key);

    ProductRecommendedModelBuilder setPosition(int marginPx);

    ProductRecommendedModelBuilder setProductDetail(ProductDetail productDetail);

    ProductRecommendedModelBuilder setOnMerchantClick(Function1<? super Merchant, Unit> merchantListener);

    ProductRecommendedModelBuilder setOnProductDetailClick(Function1<? super ProductDetail, Unit> productListener);
}
