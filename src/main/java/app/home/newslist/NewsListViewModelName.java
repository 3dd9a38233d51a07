package app.home.newslist;

/**
 * Full class name of the news list view model.
 */
public final class NewsListViewModelName {
    public static String getName() {
        // The key class derives its key from this exact string.
        return "com.sg.melvono.home.newslist.NewsListViewModel";
    }
}
