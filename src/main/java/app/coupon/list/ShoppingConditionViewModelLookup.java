package app.coupon.list;

import g.b.c_2;

import i.a.Provider;

/**
 * Supplies the shopping condition view model's class name as a key.
 */
public final class ShoppingConditionViewModelLookup implements Provider {
  public static String className() {
    // The same name string as ShoppingConditionViewModelName, passed through c_2.c.
    return c_2.c(ShoppingConditionViewModelName.className());
  }
}
