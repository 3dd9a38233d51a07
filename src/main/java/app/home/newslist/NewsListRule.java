/*
 * Value holder for a news list's state, made of the loaded NewsList items, two loading flags, a
 * hasMoreData flag, a deep link string and a countNotPreviewed number. Every field except
 * countNotPreviewed is public and mutable. copy does not change this instance but builds a new one
 * from six explicit values. equals, hashCode and toString cover all six fields, so two instances
 * with the same values compare equal.
 */
package app.home.newslist;

import com.sg.melvono.model.NewsList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewsListRule {
    /**
     * Can be null, as it is after the no-argument constructor; equals and hashCode handle null
     * explicitly.
     */
    public List<NewsList> newsLists;
    public boolean isLoading;
    public boolean isLoadingMoreData;
    public boolean hasMoreData;
    public String deepLink;
    /**
     * The only final field, so a different count needs a new instance from copy or a constructor.
     */
    public final int countNotPreviewed;

    public NewsListRule(List<NewsList> newsLists, boolean isLoading, boolean isLoadingMoreData, boolean hasMoreData,
                        String deepLink, int countNotPreviewed) {
        this.newsLists = newsLists;
        this.isLoading = isLoading;
        this.isLoadingMoreData = isLoadingMoreData;
        this.hasMoreData = hasMoreData;
        this.deepLink = deepLink;
        this.countNotPreviewed = countNotPreviewed;
    }

    public NewsListRule() {
        // Defaults are a null list, all three flags false, an empty deep link and a count of 0.
        this(null, false, false, false, "", 0);
    }

    public final boolean getHasMoreData() {
        return hasMoreData;
    }

    public final List<NewsList> getNewsLists() {
        return newsLists;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final boolean isLoadingMoreData() {
        return isLoadingMoreData;
    }

    public final NewsListRule copy(List<NewsList> newsLists, boolean isLoading, boolean isLoadingMoreData,
                                   boolean hasMoreData, String deepLink, int countNotPreviewed) {
        // Every argument is required, so pass the current values for any fields that should stay
        // the same.
        return new NewsListRule(newsLists, isLoading, isLoadingMoreData, hasMoreData, deepLink, countNotPreviewed);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsListRule)) {
            return false;
        }
        NewsListRule that = (NewsListRule) o;
        // Kotlin's Intrinsics.areEqual is null-safe: two nulls are equal, otherwise the left
        // value's equals decides.
        if (!Intrinsics.areEqual(newsLists, that.newsLists)) {
            return false;
        }
        if (isLoading != that.isLoading) {
            return false;
        }
        if (isLoadingMoreData != that.isLoadingMoreData) {
            return false;
        }
        if (hasMoreData != that.hasMoreData) {
            return false;
        }
        if (!Intrinsics.areEqual(deepLink, that.deepLink)) {
            return false;
        }
        return countNotPreviewed == that.countNotPreviewed;
    }

    @Override
    public int hashCode() {
        // Worked example: null list, isLoading true, the other flags false, null deepLink and
        // count 2 give 0, 1, 31, 961, 29791, then 29791 * 31 + 2 = 923523.
        int result = newsLists == null ? 0 : newsLists.hashCode();
        result = result * 31 + (isLoading ? 1 : 0);
        result = result * 31 + (isLoadingMoreData ? 1 : 0);
        result = result * 31 + (hasMoreData ? 1 : 0);
        result = result * 31 + (deepLink != null ? deepLink.hashCode() : 0);
        return result * 31 + countNotPreviewed;
    }

    @Override
    public String toString() {
        return "NewsListRule(newslists=" + newsLists + ", isLoading=" + isLoading + ", isLoadingMoreData="
                + isLoadingMoreData + ", hasMoreData=" + hasMoreData + ", deepLink=" + deepLink
                + ", countNotPreviewed=" + countNotPreviewed + ")";
    }
}
