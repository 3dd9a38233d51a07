/*
 * Holds the state of the purchase list: the purchases, plus flags for the first load, for loading
 * more, and for whether more data exists. copy builds a changed state by keeping the fields a mask
 * marks and replacing the rest. Equality and hashing cover all four fields, so two states with
 * equal lists and flags match.
 */
package app.ui.purchase.list;

import com.sg.melvono.model.Purchase;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * State of the purchase list: the purchases and the loading / more-data flags.
 */
public final class PurchaseRule {
    public boolean hasMoreData;
    public boolean isLoading;
    public boolean isLoadingMoreData;
    /**
     * May be null, which is what the empty constructor and the mask constructor with bit 1 set
     * give.
     */
    public List<Purchase> purchases;

    public PurchaseRule(List<Purchase> purchases, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData) {
        this.purchases = purchases;
        this.isLoading = isLoading;
        this.isLoadingMoreData = isLoadingMoreData;
        this.hasMoreData = hasMoreData;
    }

    public final boolean getHasMoreData() {
        return hasMoreData;
    }

    public final List<Purchase> getPurchases() {
        return purchases;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final boolean isLoadingMoreData() {
        return isLoadingMoreData;
    }

    public PurchaseRule(List list, boolean z, boolean z2, boolean z3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Set bits in i select defaults: bit 1 gives a null list, and bits 2, 4 and 8 give false
        // for isLoading, isLoadingMoreData and hasMoreData.
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? false : z, (i & 4) != 0 ? false : z2, (i & 8) != 0 ? false : z3);
    }
    public PurchaseRule() {
        this(null, false, false, false);

    }
    public static PurchaseRule copy(PurchaseRule purchaseRule, List list, boolean z, boolean z2, boolean z3, int i, Object obj) {
        // Here a set bit keeps the current field instead: copy(rule, list, false, false, false,
        // 14, null) replaces only purchases, because 14 = 2 + 4 + 8 keeps all three flags.
        return purchaseRule.copy((i & 1) != 0 ? purchaseRule.purchases : list, (i & 2) != 0 ? purchaseRule.isLoading : z, (i & 4) != 0 ? purchaseRule.isLoadingMoreData : z2, (i & 8) != 0 ? purchaseRule.hasMoreData : z3);
    }
    public final PurchaseRule copy(List<Purchase> list, boolean z, boolean z2, boolean z3) {
        return new PurchaseRule(list, z, z2, z3);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseRule) {
                PurchaseRule purchaseRule = (PurchaseRule) obj;
                if (Intrinsics.areEqual(purchases, purchaseRule.purchases)) {
                    if (isLoading == purchaseRule.isLoading) {
                        if (isLoadingMoreData == purchaseRule.isLoadingMoreData) {
                            return hasMoreData == purchaseRule.hasMoreData;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }
    public int hashCode() {
        List list = purchases;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        boolean z = isLoading;
        // Each flag adds 1 or 0 between multiplications by 31; a null list with isLoading and
        // hasMoreData true gives ((0 + 1) * 31 + 0) * 31 + 1 = 962.
        int i2 = 1;
        int i3 = z ? 1 : 0;
        int i5 = (hashCode + i3) * 31;
        boolean z2 = isLoadingMoreData;
        int i6 = z2 ? 1 : 0;
        int i8 = (i5 + i6) * 31;
        boolean z3 = hasMoreData;
        // i2 starts at 1 and drops to 0 only when hasMoreData is false.
        if (!z3) {
            i2 = z3 ? 1 : 0;
        }
        return i8 + i2;
    }

    public String toString() {
        return "PurchaseRule(purchases=" + purchases + ", isLoading=" + isLoading + ", isLoadingMoreData=" + isLoadingMoreData + ", hasMoreData=" + hasMoreData + ")";
    }
}
