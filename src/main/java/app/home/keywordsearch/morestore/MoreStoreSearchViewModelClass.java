/*
 * Supplies a view-model class's fully qualified name as a constant string, with no other logic.
 */
package app.home.keywordsearch.morestore;

public final class MoreStoreSearchViewModelClass {
    public static String getClassName() {
        return "com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs.MoreStoreSearchViewModel";
    }
}
