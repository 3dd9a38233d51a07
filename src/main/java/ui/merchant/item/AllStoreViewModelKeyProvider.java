package ui.merchant.item;

import g.b.c_2;

import i.a.a;

public final class AllStoreViewModelKeyProvider implements a {
  public static String viewModelKey() {
    // The key is derived from the class-name string, so it changes whenever that string changes.
    return c_2.c(AllStoreViewModelClassName.viewModelClassName());
  }
}
