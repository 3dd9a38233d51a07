/*
 * Returns the guide view model's class name after Dagger's non-null check.
 */
package app.home.coinbaseguide;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoinBaseGuideViewModelKey {

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(CoinBaseGuideViewModelClass.className());
  }
}
