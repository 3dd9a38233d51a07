/*
 * Setter contract for ProductListShimmerModel; setId returns the builder for chaining.
 */
package app.home.merchantlist.items;

public interface ProductListShimmerModelBuilder {
    ProductListShimmerModelBuilder setId(CharSequence key);
}
