package app.home.merchantlist.items;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.ProductDetail;

import j.n_2;
import j.t.c.l_2;

public interface ProductRecommendedModelBuilder {
    ProductRecommendedModelBuilder setId(CharSequence key);

    /**
     * The value becomes the start margin, not an item index.
     */
    ProductRecommendedModelBuilder setPosition(int marginPx);

    ProductRecommendedModelBuilder setProductDetail(ProductDetail productDetail);

    /**
     * The merchant listener receives a Merchant, while the product listener receives the
     * ProductDetail.
     */
    ProductRecommendedModelBuilder setOnMerchantClick(l_2<? super Merchant, n_2> merchantListener);

    ProductRecommendedModelBuilder setOnProductDetailClick(l_2<? super ProductDetail, n_2> productListener);
}
