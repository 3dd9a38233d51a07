package app.userdetail.purchase.models;

import g.b.c_2;

import i.a.a;

public final class PurchaseDetailViewModelNameProvider implements a {

  public static String getViewModelName() {
    // Passes the fully qualified name above through c_2.c and returns that result.
    return c_2.c(PurchaseDetailViewModelClassName.getViewModelClassName());
  }
}
