/*
 * Declares one void inject method that takes a BackWarningFragment.
 */
package app.home.backwarning;

import com.sg.melvono.home.shoppingwebview.backwarning.BackWarningFragment;

public interface BackWarningInjector {
    void inject(BackWarningFragment backWarningFragment);
}
