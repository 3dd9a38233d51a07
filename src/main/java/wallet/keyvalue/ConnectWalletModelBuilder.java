/*
 * Chainable setters for the connect-wallet row's click callback and its text id.
 */
package wallet.keyvalue;

public interface ConnectWalletModelBuilder {
  ConnectWalletModelBuilder onConnectClickParam(kotlin.jvm.functions.Function0<kotlin.Unit> onConnectClick);

  ConnectWalletModelBuilder withId(CharSequence id);
}
