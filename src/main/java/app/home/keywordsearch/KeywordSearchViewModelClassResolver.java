package app.home.keywordsearch;

import g.b.c_2;

import i.a.a;

/**
 * The key derives from the class-name string, so it follows any change made there.
 */
public final class KeywordSearchViewModelClassResolver implements a {
    public static String resolveKey() {
        return c_2.c(KeywordSearchViewModelClass.getClassName());
    }
}
