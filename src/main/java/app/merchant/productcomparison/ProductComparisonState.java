/*
 * Holds the product comparison screen's data: the product, the list of merchant prices, and flags
 * for loading, loading more and whether more data exists. copy and copy$default build a new state
 * from an old one, using bit masks to choose which values come from the old state. equals and
 * hashCode cover all five fields, so two states with the same values compare equal.
 */
package app.merchant.productcomparison;

import com.sg.melvono.model.MerchantProductPrice;
import com.sg.melvono.model.ProductDetail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductComparisonState {
    /**
     * Null in the default state, as is the price list.
     */
    public ProductDetail productDetail;
    public List<MerchantProductPrice> merchantProductPrices;
    public boolean isLoading;
    public boolean isLoadingMoreData;
    public boolean hasMoreData;

    public ProductComparisonState(ProductDetail productDetail, List<MerchantProductPrice> merchantProductPrices,
            boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData) {
        this.productDetail = productDetail;
        this.merchantProductPrices = merchantProductPrices;
        this.isLoading = isLoading;
        this.isLoadingMoreData = isLoadingMoreData;
        this.hasMoreData = hasMoreData;
    }

    public final boolean getHasMoreData() {
        return hasMoreData;
    }

    public final List<MerchantProductPrice> getMerchantProductPrices() {
        return merchantProductPrices;
    }

    public final ProductDetail getProductDetail() {
        return productDetail;
    }

    public final boolean isLoadingMoreData() {
        return isLoadingMoreData;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default
    public ProductComparisonState(ProductDetail productDetail, List merchantProductPrices, boolean isLoading,
            boolean isLoadingMoreData, boolean hasMoreData, int mask, DefaultConstructorMarker marker) {
        // The list bit is tested with == 0 rather than != 0, which gives the same result: bit 2
        // set means null. With mask 31 (binary 11111) every argument is replaced, giving null,
        // null, false, false, false.
        this((mask & 1) != 0 ? null : productDetail, (mask & 2) == 0 ? merchantProductPrices : null,
                (mask & 4) != 0 ? false : isLoading, (mask & 8) != 0 ? false : isLoadingMoreData,
                (mask & 0x10) != 0 ? false : hasMoreData);
    }

    public ProductComparisonState() {
        // Passes 31 so that all five defaults apply; the argument values given here are ignored.
        this(null, null, false, false, false, 31, null);
    }

    // Each set bit in mask keeps the current value of that property
    public static ProductComparisonState copy$default(ProductComparisonState state, ProductDetail productDetail,
            List merchantProductPrices, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData, int mask,
            Object marker) {
        // Example: mask 27 (16+8+2+1) keeps the product, prices, isLoadingMoreData and hasMoreData
        // from state and takes only isLoading from the arguments.
        return state.copy((mask & 1) != 0 ? state.productDetail : productDetail,
                (mask & 2) != 0 ? state.merchantProductPrices : merchantProductPrices,
                (mask & 4) != 0 ? state.isLoading : isLoading,
                (mask & 8) != 0 ? state.isLoadingMoreData : isLoadingMoreData,
                (mask & 0x10) != 0 ? state.hasMoreData : hasMoreData);
    }

    public final ProductComparisonState copy(ProductDetail productDetail, List<MerchantProductPrice> merchantProductPrices,
            boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData) {
        // Builds a new object each time, leaving the old state as it was.
        return new ProductComparisonState(productDetail, merchantProductPrices, isLoading, isLoadingMoreData, hasMoreData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductComparisonState)) {
            return false;
        }
        ProductComparisonState that = (ProductComparisonState) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two states
        // with no product match on this field.
        if (!Intrinsics.areEqual(productDetail, that.productDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(merchantProductPrices, that.merchantProductPrices)) {
            return false;
        }
        if (isLoading != that.isLoading) {
            return false;
        }
        if (isLoadingMoreData != that.isLoadingMoreData) {
            return false;
        }
        return hasMoreData == that.hasMoreData;
    }

    @Override
    public int hashCode() {
        // Each field is added and the running sum multiplied by 31; the default state, with every
        // field null or false, hashes to 0.
        int result = (productDetail == null ? 0 : productDetail.hashCode()) * 31;
        result = (result + (merchantProductPrices != null ? merchantProductPrices.hashCode() : 0)) * 31;
        result = (result + (isLoading ? 1 : 0)) * 31;
        result = (result + (isLoadingMoreData ? 1 : 0)) * 31;
        return result + (hasMoreData ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ProductComparisonRule(productDetail=" + productDetail + ", merchantProductPrices=" + merchantProductPrices
                + ", isLoading=" + isLoading + ", isLoadingMoreData=" + isLoadingMoreData + ", hasMoreData="
                + hasMoreData + ")";
    }
}
