/*
 * Holds the fully qualified class name of the recent viewer view model as a fixed string.
 */
package app.merchant.recentviewer;

public final class RecentViewerViewModelNames {

    public static String getClassName() {
        return "com.sg.melvono.home.merchantlist.recentviewer.RecentViewerViewModel";
    }
}
