/*
 * Returns the fixed view model class name, throwing NullPointerException through Dagger's check if
 * it is null.
 */
package app.home.merchantlist.items;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelNameProvider {
  public static String get() {
      return Preconditions.checkNotNullFromProvides(MerchantListViewModelNames.viewModelClassName());
  }
}
