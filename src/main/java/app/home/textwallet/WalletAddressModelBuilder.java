/*
 * Fluent contract: id and walletAddress each return the builder for chaining.
 */
package app.home.textwallet;

public interface WalletAddressModelBuilder {
  WalletAddressModelBuilder id(CharSequence key);

  WalletAddressModelBuilder walletAddress(String value);
}
