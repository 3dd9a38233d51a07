package app.home.textwallet;

/** A builder interface to generate {@link WalletSignInModel} models */
public interface WalletSignInModelBuilder {
  WalletSignInModelBuilder id(CharSequence key);

  /**
   * Each setter returns the builder, so calls can be chained.
   */
  WalletSignInModelBuilder onButtonClick(j.t.c.a<j.n_2> onButtonClick);

  WalletSignInModelBuilder signIn(Boolean value);
}
