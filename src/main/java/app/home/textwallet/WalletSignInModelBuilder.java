package app.home.textwallet;

/** A builder interface to generate {@link WalletSignInModel} models */
public interface WalletSignInModelBuilder {
  WalletSignInModelBuilder id(CharSequence key);

  /**
   * Each setter returns the builder, so calls can be chained.
   */
  WalletSignInModelBuilder onButtonClick(kotlin.jvm.functions.Function0<kotlin.Unit> onButtonClick);

  WalletSignInModelBuilder signIn(Boolean value);
}
