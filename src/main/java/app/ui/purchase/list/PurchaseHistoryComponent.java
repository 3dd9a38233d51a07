/*
 * Declares one method that injects dependencies into a PurchaseHistoryFragment.
 */
package app.ui.purchase.list;

import com.sg.melvono.home.userdetail.purchase.list.PurchaseHistoryFragment;

public interface PurchaseHistoryComponent {
    void inject(PurchaseHistoryFragment fragment);
}
