package app.merchant.productcomparison;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The name string comes from ProductComparisonViewModelNames.getClassName(), not from a class
 * defined alongside this key.
 */
public final class PriceListViewModelKey {
    // Class name of the view model, passed through the library's check
    public static String viewModelName() {
        return Preconditions.checkNotNullFromProvides(ProductComparisonViewModelNames.getClassName());
    }
}
