/*
 * Holds two loading flags, one for merchants and one for products, as a value type with equality,
 * hashing and copy helpers. The plain constructor stores both flags. The masked constructor and
 * copy$default decide each flag separately: bit 1 and bit 2 of the mask choose between the passed
 * value and a fallback. Two instances are equal exactly when both flags match.
 */
package app.home.keywordsearch;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeywordSearchRule {
    public boolean loadingMerchant;
    public boolean loadingProducts;

    public KeywordSearchRule() {
        // Mask 3 has both bits set, so both flags fall back to false and the passed values are
        // ignored.
        this(false, false, 3, (DefaultConstructorMarker) null);
    }

    public KeywordSearchRule(boolean loadingMerchant, boolean loadingProducts) {
        this.loadingMerchant = loadingMerchant;
        this.loadingProducts = loadingProducts;
    }

    public final boolean getLoadingMerchant() {
        return this.loadingMerchant;
    }

    public final boolean getLoadingProducts() {
        return this.loadingProducts;
    }

    // Bits of mask select which arguments fall back to false
    public KeywordSearchRule(boolean loadingMerchant, boolean loadingProducts, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 with (true, true) keeps loadingMerchant true and sets loadingProducts to
        // false.
        this((mask & 1) != 0 ? false : loadingMerchant, (mask & 2) != 0 ? false : loadingProducts);
    }

    // Bits of mask select which arguments are taken from the given rule
    public static KeywordSearchRule copy$default(KeywordSearchRule keywordSearchRule, boolean loadingMerchant, boolean loadingProducts, int mask, Object obj) {
        // A set bit replaces the passed value with the source rule's value. For a rule (true,
        // false), copy$default(rule, false, true, 1, null) yields (true, true).
        if ((mask & 1) != 0) {
            loadingMerchant = keywordSearchRule.loadingMerchant;
        }
        if ((mask & 2) != 0) {
            loadingProducts = keywordSearchRule.loadingProducts;
        }
        return keywordSearchRule.copy(loadingMerchant, loadingProducts);
    }

    public final KeywordSearchRule copy(boolean loadingMerchant, boolean loadingProducts) {
        return new KeywordSearchRule(loadingMerchant, loadingProducts);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordSearchRule)) {
            return false;
        }
        KeywordSearchRule keywordSearchRule = (KeywordSearchRule) obj;
        if (this.loadingMerchant != keywordSearchRule.loadingMerchant) {
            return false;
        }
        return this.loadingProducts == keywordSearchRule.loadingProducts;
    }

    @Override
    public int hashCode() {
        boolean merchant = this.loadingMerchant;
        int productsHash = 1;
        int merchantHash = merchant ? 1 : 0;
        int result = merchantHash * 31;
        boolean products = this.loadingProducts;
        // productsHash stays 1 when loadingProducts is true and becomes 0 otherwise, so the result
        // is merchant*31 + products. For example, (true, false) gives 31, (true, true) gives 32
        // and (false, true) gives 1.
        if (!products) {
            productsHash = products ? 1 : 0;
        }
        return result + productsHash;
    }

    @Override
    public String toString() {
        return "KeywordSearchRule(loadingMerchant=" + this.loadingMerchant + ", loadingProducts=" + this.loadingProducts + ")";
    }
}
