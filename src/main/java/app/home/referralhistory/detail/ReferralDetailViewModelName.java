/*
 * Supplies the fully qualified referral detail view-model class name as a constant string.
 */
package app.home.referralhistory.detail;

public final class ReferralDetailViewModelName {
    public static String getClassName() {
        return "com.sg.melvono.home.userdetail.referralhistory.detail.ReferralDetailViewModel";
    }
}
