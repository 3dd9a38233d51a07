package app.home.merchantlist.items;

import g.b.c_2;

import i.a.a;

public final class ViewModelNameProvider implements a {
  public static String get() {
      // The result depends only on the fixed name from MerchantListViewModelNames, passed through
      // c_2.c.
      return c_2.c(MerchantListViewModelNames.viewModelClassName());
  }
}
