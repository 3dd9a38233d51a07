/*
 * Returns the referral detail view-model class name after Dagger's
 * Preconditions.checkNotNullFromProvides, which throws if the value is null.
 */
package app.home.referralhistory.detail;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferralDetailViewModelKey {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ReferralDetailViewModelName.getClassName());
    }
}
