/*
 * Renders news items and, when more pages may exist, a trailing loading row whose bind asks for
 * the next page through onLoadMore. Each setter triggers a rebuild, so the list, hasMoreData and
 * isLoading can be updated independently.
 */
package com.sg.melvono.home.newslist

import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.model.NewsList
import app.home.merchantlist.items.LoadingModel as LoadingModel_
import app.home.newslist.NewsListModel as NewsListModel_

class NewsListController(
    val onLoadMore: (page: Int) -> Unit,
    private val onClickNews: (news: NewsList) -> Unit
) : EpoxyController() {
    var newsLists: List<NewsList> = arrayListOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreData: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {

        newsLists.forEachIndexed { index, list ->
            NewsListModel_().id("newsList $index")
                    .newsList(list)
                    .onItemClick { onClickNews.invoke(it) }
                    .addTo(this)
        }

        // Pages are taken to hold 10 items. With 20 items the loader is shown and requests page 3;
        // with 25 items it is omitted, since a partial page means the end.
        if (hasMoreData && newsLists.size % 10 == 0) {
            LoadingModel_()
                    .setId("loading")
                    .setOnBind { _, _, _ ->
                        if (!isLoading)
                            // The request is skipped while a load is in progress, so rebinding the
                            // loader does not ask for the same page again.
                            onLoadMore.invoke((newsLists.size / 10) + 1)
                    }
                    .addTo(this)
        }
    }
}
