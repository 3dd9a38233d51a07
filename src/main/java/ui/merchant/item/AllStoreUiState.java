/*
 * Holds the state for a list of merchants: the search keyword, a previous and a current merchant
 * list, and flags for loading, loading more, more data remaining and an active search. New states
 * come from copy, which takes every field. copy$default takes a bitmask whose set bits keep the
 * current value in place of the passed argument. equals and hashCode compare all seven fields by
 * value, so two states with equal lists and flags are interchangeable.
 */
package ui.merchant.item;

import com.sg.melvono.model.Merchant;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AllStoreUiState {

    /**
     * The fields are public and writable. copy passes the lists through by reference, so a copy
     * and its source share the same list objects.
     */
    public String keyword;
    public List<Merchant> merchantsOld;
    public List<Merchant> merchants;
    public boolean isLoading;
    public boolean isLoadingMoreData;
    public boolean hasMoreData;
    public boolean isSearch;

    public AllStoreUiState(String keyword,
                           List<Merchant> merchantsOld,
                           List<Merchant> merchants, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, boolean isSearch) {
        this.keyword = keyword;
        this.merchantsOld = merchantsOld;
        this.merchants = merchants;


        this.isLoading = isLoading;
        this.isLoadingMoreData = isLoadingMoreData;
        this.hasMoreData = hasMoreData;
        this.isSearch = isSearch;
    }

    // Kotlin default-arguments constructor: each set bit in mask replaces that argument with its default.
    public AllStoreUiState(String keyword, List merchantsOld, List merchants, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, boolean isSearch, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (1|4) makes keyword and merchants null, while merchantsOld and the four
        // flags keep the passed values.
        this((mask & 1) != 0 ? null : keyword, (mask & 2) != 0 ? null : merchantsOld, (mask & 4) != 0 ? null : merchants,
                (mask & 8) != 0 ? false : isLoading, (mask & 16) != 0 ? false : isLoadingMoreData,
                (mask & 32) != 0 ? false : hasMoreData, (mask & 64) != 0 ? false : isSearch);
    }

    public AllStoreUiState() {
        // 127 sets all seven bits, so every field takes its default: null for the keyword and both
        // lists, false for each flag.
        this(null, null, null, false, false, false, false, 127, null);
    }

    public boolean getHasMoreData() {
        return hasMoreData;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<Merchant> getMerchants() {
        return merchants;
    }

    public List<Merchant> getMerchantsOld() {
        return merchantsOld;
    }

    public boolean getLoading() {
        return isLoading;
    }

    public boolean getLoadingMoreData() {
        return isLoadingMoreData;
    }

    public boolean getSearch() {
        return isSearch;
    }

    /**
     * Bits map to fields in order: 1 keyword, 2 merchantsOld, 4 merchants, 8 isLoading, 16
     * isLoadingMoreData, 32 hasMoreData, 64 isSearch. Example: mask 126 sets every bit but 1, so
     * only the keyword comes from str and all other fields stay as they are. Mask 0 takes every
     * argument as given.
     */
    public static /* synthetic */ AllStoreUiState copy$default(AllStoreUiState allStoreUiState, String str, List list, List list2, boolean z, boolean z2, boolean z3, boolean z4, int i, Object obj) {
        if ((i & 1) != 0) {
            str = allStoreUiState.keyword;
        }
        if ((i & 2) != 0) {
            list = allStoreUiState.merchantsOld;
        }
        if ((i & 4) != 0) {
            list2 = allStoreUiState.merchants;
        }
        if ((i & 8) != 0) {
            z = allStoreUiState.isLoading;
        }
        if ((i & 16) != 0) {
            z2 = allStoreUiState.isLoadingMoreData;
        }
        if ((i & 32) != 0) {
            z3 = allStoreUiState.hasMoreData;
        }
        if ((i & 64) != 0) {
            z4 = allStoreUiState.isSearch;
        }
        return allStoreUiState.copy(str, list, list2, z, z2, z3, z4);
    }


    /**
     * Builds a fresh instance from exactly the given values, with no defaults filled in.
     */
    public final AllStoreUiState copy(String str, List<Merchant> list, List<Merchant> list2, boolean z, boolean z2, boolean z3, boolean z4) {
        return new AllStoreUiState(str, list,list2, z, z2, z3, z4);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AllStoreUiState) {
                AllStoreUiState allStoreUiState = (AllStoreUiState) obj;
                // Lists compare with List.equals, element by element, and Intrinsics.areEqual
                // treats two nulls as equal.
                if (!Intrinsics.areEqual(this.keyword, allStoreUiState.keyword) || !Intrinsics.areEqual(this.merchantsOld, allStoreUiState.merchantsOld) || !Intrinsics.areEqual(this.merchants, allStoreUiState.merchants) || this.isLoading != allStoreUiState.isLoading || this.isLoadingMoreData != allStoreUiState.isLoadingMoreData || this.hasMoreData != allStoreUiState.hasMoreData || this.isSearch != allStoreUiState.isSearch) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.keyword;
        int i = 0;
        // Example: when every field is null or false the result is 0. With only isSearch true it
        // is 1, with only hasMoreData true it is 31, and with only isLoading true it is 31^3 =
        // 29791.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<Merchant> list = this.merchantsOld;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        List<Merchant> list2 = this.merchants;
        if (list2 != null) {
            i = list2.hashCode();
        }
        int i2 = (((hashCode2 + i) * 31) + (this.isLoading ? 1 : 0)) * 31;
        int i3 = this.isLoadingMoreData ? 1 : 0;
        int i4 = this.hasMoreData ? 1 : 0;
        int i5 = this.isSearch ? 1 : 0;
        return ((((i2 + i3) * 31) + i4) * 31) + i5;
    }

    public String toString() {
        // Every field is printed, and both lists appear through their own toString.
        return "AllStoreRule(keyword=" + this.keyword + ", merchantsOld=" + this.merchantsOld + ", merchants=" + this.merchants +  ", isLoading=" + this.isLoading + ", isLoadingMoreData=" + this.isLoadingMoreData + ", hasMoreData=" + this.hasMoreData + ", isSearch=" + this.isSearch + ")";
    }
}
