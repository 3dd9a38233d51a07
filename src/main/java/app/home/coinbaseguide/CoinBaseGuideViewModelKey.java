package app.home.coinbaseguide;

import g.b.c_2;

import i.a.a;

public final class CoinBaseGuideViewModelKey implements a {

  public static String viewModelKey() {
    // The key is derived from the class-name string, so changing that string changes the key.
    return c_2.c(CoinBaseGuideViewModelClass.className());
  }
}
