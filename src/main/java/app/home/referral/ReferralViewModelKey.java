/*
 * Returns ReferralViewModelName's string, rejecting null through Dagger's
 * checkNotNullFromProvides.
 */
package app.home.referral;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferralViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ReferralViewModelName.getName());
  }
}
