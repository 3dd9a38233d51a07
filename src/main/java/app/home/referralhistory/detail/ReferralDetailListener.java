/*
 * Callback interface that is handed the referral detail fragment once that fragment is attached.
 */
package app.home.referralhistory.detail;

import com.sg.melvono.home.userdetail.referralhistory.detail.ReferralDetailFragment;

public interface ReferralDetailListener {
    void onReferralDetailAttached(ReferralDetailFragment referralDetailFragment);
}
