/*
 * Holds a referral campaign list and three loading flags, with equality, hashing and text output
 * over all four fields. Callers get a changed state from copy, which builds a new instance.
 * copy$default chooses, field by field, between the current value and a new one using a bit mask.
 * The masked constructor does the same thing against default values.
 */
package app.home.referralhistory;

import com.sg.melvono.model.ReferralCampaign;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ReferralHistoryRule {
    /**
     * May be null: the no-argument constructor leaves it null, and equals and hashCode accept null
     * as a value.
     */
    public List<ReferralCampaign> referralList;
    public boolean isLoading;
    public boolean isLoadingMoreData;
    public boolean hasMoreData;

    public ReferralHistoryRule(List<ReferralCampaign> referralList, boolean isLoading, boolean isLoadingMoreData,
            boolean hasMoreData) {
        this.referralList = referralList;
        this.isLoading = isLoading;
        this.isLoadingMoreData = isLoadingMoreData;
        this.hasMoreData = hasMoreData;
    }

    public final boolean getHasMoreData() {
        return hasMoreData;
    }

    public final List<ReferralCampaign> getReferralList() {
        return referralList;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final boolean isLoadingMoreData() {
        return isLoadingMoreData;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ReferralHistoryRule(List list, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, int mask,
            DefaultConstructorMarker marker) {
        // Bit 1 is the list, 2 is isLoading, 4 is isLoadingMoreData and 8 is hasMoreData. A masked
        // list becomes null and a masked flag becomes false.
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? false : isLoading,
                (mask & 4) != 0 ? false : isLoadingMoreData, (mask & 8) != 0 ? false : hasMoreData);
    }

    public ReferralHistoryRule() {
        // Mask 15 sets all four bits, so the list is null and all three flags are false.
        this(null, false, false, false, 15, null);
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static ReferralHistoryRule copy$default(ReferralHistoryRule rule, List list, boolean isLoading,
            boolean isLoadingMoreData, boolean hasMoreData, int mask, Object unused) {
        // Bits follow the same order as in the masked constructor. For example, mask 14 keeps all
        // three flags and takes only the given list, so the result has a replaced list and
        // unchanged loading state.
        return rule.copy((mask & 1) != 0 ? rule.referralList : list, (mask & 2) != 0 ? rule.isLoading : isLoading,
                (mask & 4) != 0 ? rule.isLoadingMoreData : isLoadingMoreData,
                (mask & 8) != 0 ? rule.hasMoreData : hasMoreData);
    }

    public final ReferralHistoryRule copy(List<ReferralCampaign> referralList, boolean isLoading,
            boolean isLoadingMoreData, boolean hasMoreData) {
        return new ReferralHistoryRule(referralList, isLoading, isLoadingMoreData, hasMoreData);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReferralHistoryRule)) {
            return false;
        }
        ReferralHistoryRule rule = (ReferralHistoryRule) other;
        // Intrinsics.areEqual is null-safe, so two null lists match; otherwise List.equals
        // compares elements in order.
        if (!Intrinsics.areEqual(referralList, rule.referralList)) {
            return false;
        }
        if (isLoading != rule.isLoading) {
            return false;
        }
        if (isLoadingMoreData != rule.isLoadingMoreData) {
            return false;
        }
        return hasMoreData == rule.hasMoreData;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, so equal rules hash alike. Example: with
        // a null list and only isLoading true, the steps give 0, then 31, then 961, and 961 is
        // returned.
        int result = (referralList == null ? 0 : referralList.hashCode()) * 31;
        result = (result + (isLoading ? 1 : 0)) * 31;
        result = (result + (isLoadingMoreData ? 1 : 0)) * 31;
        return result + (hasMoreData ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ReferralHistoryRule(referralList=" + referralList + ", isLoading=" + isLoading + ", isLoadingMoreData="
                + isLoadingMoreData + ", hasMoreData=" + hasMoreData + ")";
    }
}
