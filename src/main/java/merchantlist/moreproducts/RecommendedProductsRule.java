/*
 * Holds two paging flags, whether more data is loading and whether more exists, with data-class
 * style copy, equality and hashing over both.
 */
package merchantlist.moreproducts;

public final class RecommendedProductsRule {
    /**
     * Both fields are public and writable, yet equals and hashCode read them, so changing one
     * after the object is stored in a hash set or map breaks lookups.
     */
    public boolean isLoadingMoreData;
    public boolean hasMoreData;

    public RecommendedProductsRule(boolean isLoadingMoreData, boolean hasMoreData) {
        this.isLoadingMoreData = isLoadingMoreData;
        this.hasMoreData = hasMoreData;
    }

    public final boolean getHasMoreData() {
        return hasMoreData;
    }

    public final boolean isLoadingMoreData() {
        return isLoadingMoreData;
    }

    // Default-argument constructor: each set bit in the mask takes the default value
    public RecommendedProductsRule(boolean isLoadingMoreData, boolean hasMoreData, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the passed isLoadingMoreData and forces hasMoreData to false;
        // mask 3, which the no-arg constructor uses, gives false and false.
        this((mask & 1) != 0 ? false : isLoadingMoreData, (mask & 2) != 0 ? false : hasMoreData);
    }

    public RecommendedProductsRule() {
        this(false, false, 3, null);
    }

    // Copy with default arguments: each set bit in the mask keeps the rule's current value
    public static RecommendedProductsRule copy$default(RecommendedProductsRule rule, boolean isLoadingMoreData,
            boolean hasMoreData, int mask, Object marker) {
        // For example, mask 1 keeps the rule's isLoadingMoreData and takes the passed hasMoreData.
        return rule.copy((mask & 1) != 0 ? rule.isLoadingMoreData : isLoadingMoreData,
                (mask & 2) != 0 ? rule.hasMoreData : hasMoreData);
    }

    public final RecommendedProductsRule copy(boolean isLoadingMoreData, boolean hasMoreData) {
        return new RecommendedProductsRule(isLoadingMoreData, hasMoreData);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendedProductsRule)) {
            return false;
        }
        RecommendedProductsRule other = (RecommendedProductsRule) o;
        if (isLoadingMoreData != other.isLoadingMoreData) {
            return false;
        }
        return hasMoreData == other.hasMoreData;
    }

    @Override
    public int hashCode() {
        // Gives 31 for loading only, 1 for has-more only, 32 for both and 0 for neither, so every
        // combination hashes differently.
        int loading = this.isLoadingMoreData ? 1 : 0;
        int result = (loading != 0 ? 1 : loading) * 31;
        int more = this.hasMoreData ? 1 : 0;
        return result + (more == 0 ? more : 1);
    }

    @Override
    public String toString() {
        return "RecommendedProductsRule(isLoadingMoreData=" + isLoadingMoreData + ", hasMoreData=" + hasMoreData + ")";
    }
}
