package app.merchant.product.models;

import com.sg.melvono.home.merchantlist.trafficcaution.ShoppingTrafficCautionFragment;

/**
 * Injects the dependencies of a {@link ShoppingTrafficCautionFragment}.
 */
public interface TrafficCautionInjector {
  /**
   * This takes only a ShoppingTrafficCautionFragment; other fragments use their own injector.
   */
  void inject(ShoppingTrafficCautionFragment fragment);
}
