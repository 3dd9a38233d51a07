package app.home.newslist;

import g.b.c_2;

import i.a.a;

public final class NewsListViewModelKey implements a {
    public static String getKey() {
        // Changing the name string in NewsListViewModelName changes this key too.
        return c_2.c(NewsListViewModelName.getName());
    }
}
