/*
 * Returns that class-name string through Dagger's null check, which throws on null. The constant
 * passed here is never null.
 */
package app.home.keywordsearch.morestore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreStoreSearchViewModelClassResolver {
    public static String resolveKey() {
        return Preconditions.checkNotNullFromProvides(MoreStoreSearchViewModelClass.getClassName());
    }
}
