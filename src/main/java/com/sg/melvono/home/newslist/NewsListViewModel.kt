package com.sg.melvono.home.newslist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.home.newslist.NewsListRule
import app.network.Resource
import app.repository.NewsListRepository
import com.sg.melvono.model.NewsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The news inbox: pages of 10 items, the count of items not previewed yet (the home badge), and
 * the deep link of a tapped item, which is marked read first.
 */
class NewsListViewModel(private val newsListRepository: NewsListRepository) : BaseViewModel() {

    val uiState = MutableLiveData(NewsListRule())
    val notPreviewedCountLiveData = MutableLiveData<Int?>()
    val messageLiveData = SingleLiveEvent<String?>()

    fun loadNewsPage(page: Int) {
        val current = uiState.value ?: NewsListRule()
        if (current.isLoadingMoreData) return
        viewModelScope.launch(Dispatchers.Main) {
            newsListRepository.getNewsList(page, PAGE_SIZE).collect {
                val state = uiState.value ?: NewsListRule()
                when (it) {
                    is Resource.ResourceLoading -> uiState.value = state.copy(state.newsLists, page == 1, page > 1,
                        state.hasMoreData, state.deepLink, state.countNotPreviewed)
                    is Resource.ResourceSuccess -> {
                        val paging = it.data.result
                        val items = paging?.items.orEmpty()
                        val list = if (page == 1) items else state.newsLists.orEmpty() + items
                        val hasMore = (paging?.currentPage ?: page) < (paging?.totalPage ?: 0)
                        uiState.value = state.copy(list, false, false, hasMore, state.deepLink, state.countNotPreviewed)
                    }
                    is Resource.ResourceError -> {
                        uiState.value = state.copy(state.newsLists, false, false, false, state.deepLink, state.countNotPreviewed)
                        handleError(it.error)
                    }
                }
            }
        }
    }

    fun getCountNotPreviewed() {
        viewModelScope.launch(Dispatchers.Main) {
            newsListRepository.getCountNotPreviewed().collect {
                if (it is Resource.ResourceSuccess) notPreviewedCountLiveData.value = it.data.result
            }
        }
    }

    /** Marks every item previewed; the count drops to zero. */
    fun previewAllStatus() {
        viewModelScope.launch(Dispatchers.Main) {
            newsListRepository.previewAllStatus().collect {
                if (it is Resource.ResourceSuccess) notPreviewedCountLiveData.value = 0
            }
        }
    }

    /** Marks the item read, shows it read in the list, and hands its deep link on. */
    fun onNewsClicked(news: NewsList) {
        viewModelScope.launch(Dispatchers.Main) {
            newsListRepository.updateReadNews(news.id).collect {
                if (it is Resource.ResourceSuccess) {
                    val state = uiState.value ?: NewsListRule()
                    val list = state.newsLists?.map { item -> if (item.id == news.id) item.copy(status = "read") else item }
                    uiState.value = state.copy(list, state.isLoading, state.isLoadingMoreData, state.hasMoreData,
                        state.deepLink, state.countNotPreviewed)
                }
            }
            messageLiveData.value = news.deepLink
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
