package app.merchant.product.models;

import g.b.c_2;

import i.a.Provider;

/**
 * Supplies the shopping traffic caution view model's class name as a key.
 */
public final class TrafficCautionViewModelLookup implements Provider {
  public static String className() {
    // The same name string as TrafficCautionViewModelName, passed through c_2.c.
    return c_2.c(TrafficCautionViewModelName.className());
  }
}
