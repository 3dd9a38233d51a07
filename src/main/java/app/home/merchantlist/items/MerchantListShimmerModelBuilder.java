/*
 * Setter contract for MerchantListShimmerModel; setId returns the builder for chaining.
 */
package app.home.merchantlist.items;

public interface MerchantListShimmerModelBuilder {
    MerchantListShimmerModelBuilder setId(CharSequence key);
}
