/*
 * Declares the call that injects dependencies into a RecentViewerFragment.
 */
package app.merchant.recentviewer;

import com.sg.melvono.home.merchantlist.recentviewer.RecentViewerFragment;

public interface RecentViewerCallback {

    void injectFragment(RecentViewerFragment recentViewerFragment);
}
