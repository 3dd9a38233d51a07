/*
 * Contract for injecting dependencies into a purchase detail fragment.
 */
package app.userdetail.purchase.models;

import com.sg.melvono.home.userdetail.purchase.detail.PurchaseDetailFragment;

public interface PurchaseDetailInjector {

  void inject(PurchaseDetailFragment fragment);
}
