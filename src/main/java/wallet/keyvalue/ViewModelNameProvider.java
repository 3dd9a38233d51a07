package wallet.keyvalue;

import g.b.c_2;

import i.a.a;

/**
 * Exposes the view model name after passing it through c_2.c.
 */
public final class ViewModelNameProvider implements a {
  public static String getName() {
    return c_2.c(AssetDetailViewModelName.getClassName());
  }
}
