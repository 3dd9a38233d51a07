package app.coupon.list;

import com.sg.melvono.home.merchantlist.shoppingcondition.ShoppingConditionFragment;

/**
 * Injects the dependencies of a {@link ShoppingConditionFragment}.
 */
public interface ShoppingConditionInjector {
  /**
   * This takes only a ShoppingConditionFragment; other fragments use their own injector.
   */
  void inject(ShoppingConditionFragment fragment);
}
