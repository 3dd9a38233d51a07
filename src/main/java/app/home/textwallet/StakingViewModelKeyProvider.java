/*
 * Returns StakingViewModelName's name; Dagger's checkNotNullFromProvides throws if that name is
 * null.
 */
package app.home.textwallet;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StakingViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(StakingViewModelName.getName());
  }
}
