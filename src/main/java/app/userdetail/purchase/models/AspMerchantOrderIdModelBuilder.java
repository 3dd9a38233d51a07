/*
 * Chainable setter contract that the order id model implements; each method returns the builder.
 */
package app.userdetail.purchase.models;

public interface AspMerchantOrderIdModelBuilder {

  AspMerchantOrderIdModelBuilder id(CharSequence id);

  AspMerchantOrderIdModelBuilder setValueAspMerchantOrderId(String value);
}
