/*
 * Single-method interface whose inject takes a keyword search fragment and returns nothing.
 */
package app.home.keywordsearch;

import com.sg.melvono.home.merchantlist.keywordsearch.KeywordSearchFragment;

public interface KeywordSearchFragmentInjector {
    void inject(KeywordSearchFragment keywordSearchFragment);
}
