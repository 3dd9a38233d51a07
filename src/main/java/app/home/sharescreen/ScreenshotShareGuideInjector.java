/*
 * Declares one void inject method that takes a ScreenshotShareGuideWebFragment.
 */
package app.home.sharescreen;

import com.sg.melvono.home.shoppingwebview.sharescreen.ScreenshotShareGuideWebFragment;

public interface ScreenshotShareGuideInjector {
    void inject(ScreenshotShareGuideWebFragment screenshotShareGuideWebFragment);
}
