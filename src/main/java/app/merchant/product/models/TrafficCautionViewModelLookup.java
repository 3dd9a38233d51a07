package app.merchant.product.models;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the shopping traffic caution view model's class name as a key.
 */
public final class TrafficCautionViewModelLookup {
  public static String className() {
    // The same name string as TrafficCautionViewModelName, passed through c_2.c.
    return Preconditions.checkNotNullFromProvides(TrafficCautionViewModelName.className());
  }
}
