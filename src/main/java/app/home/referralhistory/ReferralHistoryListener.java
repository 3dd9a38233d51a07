/*
 * Callback interface that is handed the referral history fragment once that fragment is attached.
 */
package app.home.referralhistory;

import com.sg.melvono.home.userdetail.referralhistory.ReferralHistoryFragment;

public interface ReferralHistoryListener {
    void onReferralHistoryAttached(ReferralHistoryFragment referralHistoryFragment);
}
