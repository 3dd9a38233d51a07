/*
 * Declares the call that injects dependencies into a ProductComparisonTableFragment.
 */
package app.merchant.productcomparison;

import com.sg.melvono.home.merchantlist.productcomparisontable.ProductComparisonTableFragment;

public interface ProductComparisonTableCallback {

    void inject(ProductComparisonTableFragment productComparisonTableFragment);
}
