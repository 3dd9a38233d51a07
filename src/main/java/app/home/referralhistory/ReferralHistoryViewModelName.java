/*
 * Supplies the fully qualified referral history view-model class name as a constant string.
 */
package app.home.referralhistory;

public final class ReferralHistoryViewModelName {
    public static String getClassName() {
        return "com.sg.melvono.home.userdetail.referralhistory.ReferralHistoryViewModel";
    }
}
