/*
 * A single-method contract for anything that must be handed a MerchantListFragment through
 * bindFragment.
 */
package app.home.merchantlist.items;

import com.sg.melvono.home.merchantlist.main.MerchantListFragment;

public interface MerchantListFragmentBinder {
    void bindFragment(MerchantListFragment fragment);
}
