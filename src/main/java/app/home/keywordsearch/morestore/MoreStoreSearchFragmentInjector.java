/*
 * Single-method interface whose inject takes a more-store search fragment and returns nothing.
 */
package app.home.keywordsearch.morestore;

import com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs.MoreStoreSearchFragment;

public interface MoreStoreSearchFragmentInjector {
    void inject(MoreStoreSearchFragment moreStoreSearchFragment);
}
