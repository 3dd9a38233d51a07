/*
 * Declares one void inject method that takes a ReferralFragment.
 */
package app.home.referral;

import com.sg.melvono.home.referral.ReferralFragment;

public interface ReferralInjector {
    void inject(ReferralFragment referralFragment);
}
