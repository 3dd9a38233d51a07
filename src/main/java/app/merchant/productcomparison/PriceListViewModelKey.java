package app.merchant.productcomparison;

import g.b.c_2;

import i.a.a;

/**
 * The name string comes from ProductComparisonViewModelNames.getClassName(), not from a class
 * defined alongside this key.
 */
public final class PriceListViewModelKey implements a {
    // Class name of the view model, passed through the library's check
    public static String viewModelName() {
        return c_2.c(ProductComparisonViewModelNames.getClassName());
    }
}
