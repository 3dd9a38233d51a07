/*
 * Builder view of the title-row model that exposes only a chainable id.
 */
package app.merchant.productcomparison;

public interface ProductTitleModelBuilder {
    ProductTitleModelBuilder id(CharSequence charSequence);
}
