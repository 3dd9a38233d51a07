/*
 * Declares one void inject method that takes a NewsListFragment.
 */
package app.home.newslist;

import com.sg.melvono.home.newslist.NewsListFragment;

public interface NewsListInjector {
    void inject(NewsListFragment newsListFragment);
}
