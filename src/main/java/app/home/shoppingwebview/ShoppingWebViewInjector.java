/*
 * Declares one void inject method that takes a WebViewFragment.
 */
package app.home.shoppingwebview;

import com.sg.melvono.home.shoppingwebview.WebViewFragment;

public interface ShoppingWebViewInjector {
    void inject(WebViewFragment webViewFragment);
}
