/*
 * Declares a single call that receives an AllStoreFragment for injection.
 */
package ui.merchant.item;

import com.sg.melvono.home.merchantlist.allstore.AllStoreFragment;

public interface AllStoreFragmentInjector {
    void injectFragment(AllStoreFragment fragment);
}
