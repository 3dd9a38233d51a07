/*
 * A snapshot of the merchant list's state: the loaded merchants and products, plus flags for
 * loading, loading more data, more data available, offline, and per-section loading. The fields
 * are public, but copy and copy$default build new instances instead of changing an existing one.
 * The masked constructor and copy$default read an int bit mask over the eight parameters in order,
 * from bit 1 for merchants to bit 128 for loadingProducts. The constructor replaces each masked
 * parameter with null or false, while copy$default replaces it with the rule's current value.
 * equals and hashCode cover all eight fields.
 */
package app.home.merchantlist.items;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.ProductDetail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MerchantListRule {

    public boolean loadingMerchant;
    public boolean loadingProducts;
    public List<Merchant> merchants;
    public List<ProductDetail> products;
    public boolean isLoading;
    public boolean isLoadingMoreData;
    public boolean hasMoreData;
    public boolean isOffline;

    public final boolean isLoadingMerchant() {
        return this.loadingMerchant;
    }

    public final boolean isLoadingProducts() {
        return this.loadingProducts;
    }

    public final List<Merchant> getMerchants() {
        return this.merchants;
    }

    public final List<ProductDetail> getProducts() {
        return this.products;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isLoadingMoreData() {
        return this.isLoadingMoreData;
    }

    public final boolean isOffline() {
        return this.isOffline;
    }

    /**
     * The primary constructor; every other way of making a rule ends here, either directly or
     * through copy.
     */
    public MerchantListRule(List<Merchant> merchants, List<ProductDetail> products, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, boolean isOffline, boolean loadingMerchant, boolean loadingProducts) {
        super();
        this.merchants = merchants;
        this.products = products;
        this.isLoading = isLoading;
        this.isLoadingMoreData = isLoadingMoreData;
        this.hasMoreData = hasMoreData;
        this.isOffline = isOffline;
        this.loadingMerchant = loadingMerchant;
        this.loadingProducts = loadingProducts;
    }

    // Uses the default value for every parameter whose bit is set in mask.
    public MerchantListRule(List merchants, List products, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, boolean isOffline, boolean loadingMerchant, boolean loadingProducts, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 sets bits 1 and 2, so merchants and products become null while the six
        // flags keep the values passed in; mask 0 passes everything through.
        this((mask & 1) != 0 ? null : merchants, (mask & 2) == 0 ? products : null, (mask & 4) != 0 ? false : isLoading,
                (mask & 8) != 0 ? false : isLoadingMoreData, (mask & 16) != 0 ? false : hasMoreData,
                (mask & 32) != 0 ? false : isOffline, (mask & 64) != 0 ? false : loadingMerchant,
                (mask & 128) == 0 ? loadingProducts : false);
    }

    public MerchantListRule() {
        // Mask 255 has all eight bits set, so every value passed is ignored: both lists are null
        // and every flag is false.
        this((List) null, (List) null, false, false, false, false, false, false, 255, (DefaultConstructorMarker) null);
    }

    // Copies the rule, keeping the current value for every parameter whose bit is set in mask.
    public static MerchantListRule copy$default(MerchantListRule rule, List merchants, List products, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, boolean isOffline, boolean loadingMerchant, boolean loadingProducts, int mask, Object marker) {
        // Example: mask 254 sets every bit except bit 1, so only merchants is taken from the
        // arguments and the other seven values come from rule.
        if ((mask & 1) != 0) {
            merchants = rule.merchants;
        }

        if ((mask & 2) != 0) {
            products = rule.products;
        }

        if ((mask & 4) != 0) {
            isLoading = rule.isLoading;
        }

        if ((mask & 8) != 0) {
            isLoadingMoreData = rule.isLoadingMoreData;
        }

        if ((mask & 16) != 0) {
            hasMoreData = rule.hasMoreData;
        }

        if ((mask & 32) != 0) {
            isOffline = rule.isOffline;
        }

        if ((mask & 64) != 0) {
            loadingMerchant = rule.loadingMerchant;
        }

        if ((mask & 128) != 0) {
            loadingProducts = rule.loadingProducts;
        }

        // Goes through copy, so the result is always a new instance, even when every bit is set.
        return rule.copy(merchants, products, isLoading, isLoadingMoreData, hasMoreData, isOffline, loadingMerchant, loadingProducts);
    }

    public final MerchantListRule copy(List<Merchant> merchants, List<ProductDetail> products, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, boolean isOffline, boolean loadingMerchant, boolean loadingProducts) {
        return new MerchantListRule(merchants, products, isLoading, isLoadingMoreData, hasMoreData, isOffline, loadingMerchant, loadingProducts);
    }

    @Override
    public String toString() {
        return "MerchantListRule(merchants=" + this.merchants + ", products=" + this.products + ", isLoading=" + this.isLoading + ", isLoadingMoreData=" + this.isLoadingMoreData + ", hasMoreData=" + this.hasMoreData + ", isOffline=" + this.isOffline + ", loadingMerchant=" + this.loadingMerchant + ", " + "loadingProducts=" + this.loadingProducts + ")";
    }

    @Override
    public int hashCode() {
        // A null list adds 0 and each flag adds 1 or 0; with every field at its default the result
        // is 0.
        int result = this.merchants == null ? 0 : this.merchants.hashCode();
        result = result * 31 + (this.products != null ? this.products.hashCode() : 0);
        result = result * 31 + (this.isLoading ? 1 : 0);
        result = result * 31 + (this.isLoadingMoreData ? 1 : 0);
        result = result * 31 + (this.hasMoreData ? 1 : 0);
        result = result * 31 + (this.isOffline ? 1 : 0);
        result = result * 31 + (this.loadingMerchant ? 1 : 0);
        result = result * 31 + (this.loadingProducts ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance falls through to true; an object that is not a MerchantListRule
        // returns false in the else branch.
        if (this != o) {
            if (o instanceof MerchantListRule) {
                MerchantListRule other = (MerchantListRule) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // lists are compared by their own equals.
                if (!Intrinsics.areEqual(this.merchants, other.merchants)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.products, other.products)) {
                    return false;
                }

                if (this.isLoading != other.isLoading) {
                    return false;
                }

                if (this.isLoadingMoreData != other.isLoadingMoreData) {
                    return false;
                }

                if (this.hasMoreData != other.hasMoreData) {
                    return false;
                }

                if (this.isOffline != other.isOffline) {
                    return false;
                }

                if (this.loadingMerchant != other.loadingMerchant) {
                    return false;
                }

                if (this.loadingProducts != other.loadingProducts) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
