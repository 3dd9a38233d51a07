/*
 * Returns NewsListViewModelName's string, rejecting null through Dagger's
 * checkNotNullFromProvides.
 */
package app.home.newslist;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(NewsListViewModelName.getName());
    }
}
