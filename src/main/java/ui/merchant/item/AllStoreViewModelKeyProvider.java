/*
 * Supplies the view model class name as a key, passing it through Dagger's non-null check for
 * provided values.
 */
package ui.merchant.item;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllStoreViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(AllStoreViewModelClassName.viewModelClassName());
  }
}
