package wallet.keyvalue;

public interface ConnectWalletModelBuilder {
  ConnectWalletModelBuilder onConnectClickParam(j.t.c.a<j.n_2> onConnectClick);

  ConnectWalletModelBuilder withId(CharSequence id);
}
