/*
 * Supplies that class name for Dagger: checkNotNullFromProvides throws if it is null and otherwise
 * returns it unchanged.
 */
package app.merchant.detail.epoxy;

import dagger.internal.Preconditions;

import javax.inject.Provider;

final public class MerchantDetailViewModelNameProvider {
    public static String getClassName() {
        final String className = MerchantDetailViewModelName.getClassName();
        return Preconditions.checkNotNullFromProvides(className);
    }
}
