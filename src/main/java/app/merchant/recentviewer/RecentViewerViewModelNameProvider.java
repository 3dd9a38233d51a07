package app.merchant.recentviewer;

import i.a.a;

public final class RecentViewerViewModelNameProvider
    implements a
{

    /**
     * Returns the same name as RecentViewerViewModelNames, passed through g.b.c_2.c first.
     */
    public static String getClassName() {
        return g.b.c_2.c(RecentViewerViewModelNames.getClassName());
    }
}
