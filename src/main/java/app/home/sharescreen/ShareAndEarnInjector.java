/*
 * Declares one void inject method that takes a ShareAndEarnFragment.
 */
package app.home.sharescreen;

import com.sg.melvono.home.shoppingwebview.sharescreen.ShareAndEarnFragment;

public interface ShareAndEarnInjector {
    void inject(ShareAndEarnFragment shareAndEarnFragment);
}
