/*
 * Returns the recent viewer view model's class name after passing it through Dagger's not-null
 * check for provided values.
 */
package app.merchant.recentviewer;

import javax.inject.Provider;

public final class RecentViewerViewModelNameProvider
   
{

    public static String getClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RecentViewerViewModelNames.getClassName());
    }
}
