package app.coupon.list;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the shopping condition view model's class name as a key.
 */
public final class ShoppingConditionViewModelLookup {
  public static String className() {
    // The same name string as ShoppingConditionViewModelName, passed through c_2.c.
    return Preconditions.checkNotNullFromProvides(ShoppingConditionViewModelName.className());
  }
}
