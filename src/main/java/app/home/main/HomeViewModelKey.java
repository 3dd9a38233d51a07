/*
 * Returns the home view model's class name after Dagger's non-null check.
 */
package app.home.main;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewModelKey {

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelClass.className());
  }
}
