/*
 * Holds a search keyword, two phone region lists and four boolean flags, with equality, hashing
 * and text output over all seven fields. A new state always comes from copy, which builds a fresh
 * instance. copy$default chooses, field by field, between the current value and a new one using a
 * bit mask. The masked constructor does the same against defaults, and the no-argument constructor
 * uses it to make an all-default rule.
 */
package app.home.region;

import com.sg.melvono.model.PhoneRegionInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class AllRegionRule {
    public String keyword;
    /**
     * phoneRegionsOld and phoneRegions are separate references that every member handles on its
     * own, and either one may be null.
     */
    public List<PhoneRegionInfo> phoneRegionsOld;
    public List<PhoneRegionInfo> phoneRegions;
    public boolean isLoading;
    public boolean isLoadingMoreData;
    public boolean hasMoreData;
    public boolean isSearch;

    public AllRegionRule(String keyword, List<PhoneRegionInfo> phoneRegionsOld, List<PhoneRegionInfo> phoneRegions,
            boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, boolean isSearch) {
        this.keyword = keyword;
        this.phoneRegionsOld = phoneRegionsOld;
        this.phoneRegions = phoneRegions;
        this.isLoading = isLoading;
        this.isLoadingMoreData = isLoadingMoreData;
        this.hasMoreData = hasMoreData;
        this.isSearch = isSearch;
    }

    public final boolean getHasMoreData() {
        return hasMoreData;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final List<PhoneRegionInfo> getPhoneRegions() {
        return phoneRegions;
    }

    public final List<PhoneRegionInfo> getPhoneRegionsOld() {
        return phoneRegionsOld;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final boolean isLoadingMoreData() {
        return isLoadingMoreData;
    }

    public final boolean isSearch() {
        return isSearch;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AllRegionRule(String keyword, List phoneRegionsOld, List phoneRegions, boolean isLoading,
            boolean isLoadingMoreData, boolean hasMoreData, boolean isSearch, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is keyword, 2 is phoneRegionsOld, 4 is phoneRegions, 8 is isLoading, 0x10 is
        // isLoadingMoreData, 0x20 is hasMoreData and 0x40 is isSearch. A set bit yields null or
        // false. The phoneRegions test is written inverted but follows the same rule.
        this((mask & 1) != 0 ? null : keyword, (mask & 2) != 0 ? null : phoneRegionsOld,
                (mask & 4) == 0 ? phoneRegions : null, (mask & 8) != 0 ? false : isLoading,
                (mask & 0x10) != 0 ? false : isLoadingMoreData, (mask & 0x20) != 0 ? false : hasMoreData,
                (mask & 0x40) != 0 ? false : isSearch);
    }

    public AllRegionRule() {
        // Mask 127 (0x7F) sets all seven bits, so every reference is null and every flag is false.
        this(null, null, null, false, false, false, false, 127, null);
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static AllRegionRule copy$default(AllRegionRule rule, String keyword, List phoneRegionsOld,
            List phoneRegions, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, boolean isSearch,
            int mask, Object unused) {
        // Bits follow the same order as in the masked constructor. Example: mask 0x7B is 127 minus
        // 4, so only phoneRegions takes the passed list and the other six fields are kept from
        // rule.
        return rule.copy((mask & 1) != 0 ? rule.keyword : keyword,
                (mask & 2) != 0 ? rule.phoneRegionsOld : phoneRegionsOld,
                (mask & 4) != 0 ? rule.phoneRegions : phoneRegions, (mask & 8) != 0 ? rule.isLoading : isLoading,
                (mask & 0x10) != 0 ? rule.isLoadingMoreData : isLoadingMoreData,
                (mask & 0x20) != 0 ? rule.hasMoreData : hasMoreData, (mask & 0x40) != 0 ? rule.isSearch : isSearch);
    }

    public final AllRegionRule copy(String keyword, List<PhoneRegionInfo> phoneRegionsOld,
            List<PhoneRegionInfo> phoneRegions, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData,
            boolean isSearch) {
        return new AllRegionRule(keyword, phoneRegionsOld, phoneRegions, isLoading, isLoadingMoreData, hasMoreData,
                isSearch);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllRegionRule)) {
            return false;
        }
        AllRegionRule rule = (AllRegionRule) other;
        // Fields are compared in declaration order. Intrinsics.areEqual counts two nulls as equal,
        // so two default rules are equal.
        if (!Intrinsics.areEqual(keyword, rule.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneRegionsOld, rule.phoneRegionsOld)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneRegions, rule.phoneRegions)) {
            return false;
        }
        if (isLoading != rule.isLoading) {
            return false;
        }
        if (isLoadingMoreData != rule.isLoadingMoreData) {
            return false;
        }
        if (hasMoreData != rule.hasMoreData) {
            return false;
        }
        return isSearch == rule.isSearch;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, with null counting as 0 and true as 1, and each step
        // multiplied by 31. Example: with only isLoading true, the steps give 31, then 961, then
        // 29791, and 29791 is returned because isSearch adds 0.
        int result = (keyword == null ? 0 : keyword.hashCode()) * 31;
        result = (result + (phoneRegionsOld == null ? 0 : phoneRegionsOld.hashCode())) * 31;
        result = (result + (phoneRegions != null ? phoneRegions.hashCode() : 0)) * 31;
        result = (result + (isLoading ? 1 : 0)) * 31;
        result = (result + (isLoadingMoreData ? 1 : 0)) * 31;
        result = (result + (hasMoreData ? 1 : 0)) * 31;
        return result + (isSearch ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AllRegionRule(keyword=" + keyword + ", phoneRegionsOld=" + phoneRegionsOld + ", phoneRegions="
                + phoneRegions + ", isLoading=" + isLoading + ", isLoadingMoreData=" + isLoadingMoreData
                + ", hasMoreData=" + hasMoreData + ", isSearch=" + isSearch + ")";
    }
}
