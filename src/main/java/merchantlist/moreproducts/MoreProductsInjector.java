/*
 * Declares one inject method that takes a MoreRecommendedProductsFragment.
 */
package merchantlist.moreproducts;

import com.sg.melvono.home.merchantlist.moreproducts.MoreRecommendedProductsFragment;

public interface MoreProductsInjector {
    void inject(MoreRecommendedProductsFragment fragment);
}
