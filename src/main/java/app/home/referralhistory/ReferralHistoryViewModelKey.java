/*
 * Returns the referral history view-model class name after Dagger's
 * Preconditions.checkNotNullFromProvides, which throws if the value is null.
 */
package app.home.referralhistory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferralHistoryViewModelKey {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ReferralHistoryViewModelName.getClassName());
    }
}
