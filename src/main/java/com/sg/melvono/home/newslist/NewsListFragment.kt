/*
 * Hosts the notification center. The view model's uiState drives the controller's items and paging
 * flags, along with the visibility of the shimmer, the list and the empty view. The controller's
 * load-more and click callbacks go back to the view model. Page 1 is requested again whenever the
 * fragment becomes visible and whenever FlagStore's flag emits. Deep links from messages open a
 * purchase detail or a web page, and opening the screen resets the stored notification flag and
 * count.
 */
package com.sg.melvono.home.newslist

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sg.melvono.base.BaseFragment
import app.ui.binding.NewsListBinding as FragmentNewsListBinding
import com.sg.melvono.model.Purchase
import app.common.AdjustTracker
import app.common.FlagStore
import app.common.PreferencesStore
import app.common.areNotificationsEnabled
import app.common.getAppString
import app.common.setToolbarTitleRes
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsListFragment :
    Hilt_NewsListFragment<NewsListViewModel, FragmentNewsListBinding>() {

    val controller: NewsListController by lazy {
        NewsListController(
            onLoadMore = { viewModel.loadNewsPage(it) },
            onClickNews = { viewModel.onNewsClicked(it) }
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.common_notification_center)
        binding.layoutToolbar.tvToolbarTitle.gravity = Gravity.LEFT
        // Any toolbar menu item clears the back stack and reports the click as handled.
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener {
            navigationListener.clearBackStack()
            true
        }

        binding.rvNewsListtList.setController(controller)

        viewModel.uiState.observe(viewLifecycleOwner) {
            controller.hasMoreData = it.hasMoreData
            controller.isLoading = it.isLoadingMoreData
            binding.shimmerLayout.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            binding.rvNewsListtList.visibility = if (it.isLoading) View.GONE else View.VISIBLE

            val newsList = it.newsLists ?: arrayListOf()
            // The empty view appears only when loading has finished and the list is empty; a null
            // list counts as empty.
            binding.layoutEmptyList.root.visibility = if (it.isLoading.or(newsList.isNotEmpty())) View.GONE else View.VISIBLE

            binding.layoutEmptyList.tvEmptyMessage.text = getAppString(R.string.common_no_result)

            controller.newsLists = newsList
        }

        //    Check notification permissions
        if (areNotificationsEnabled(requireContext()).not()) {
            navigationListener.profileView.requestNotificationPermission()
        }

        observeNotificationCount()

        // Only non-null, non-empty deep links are routed.
        viewModel.messageLiveData.observe(viewLifecycleOwner) { deepLink ->
            if (!deepLink.isNullOrEmpty()) {
                handleDeepLink(deepLink)
            }
        }
        // Each emission reloads page 1, including a value the flag already holds when observation
        // starts.
        FlagStore.instance.getFlag().observe(viewLifecycleOwner) {
            reloadFirstPage()
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible)
            // Becoming visible always requests page 1 again.
            reloadFirstPage()
        super.onVisibilityChanged(isVisible)
    }

    override fun onResume() {
        super.onResume()
        // The new-notification flag is cleared every time the screen resumes.
        PreferencesStore.put("NEW_NOTIFICATON", false)
    }

    /**
     * Only the socialgoodappnav scheme is acted on. Other schemes, unknown screen names and any
     * exception thrown while parsing or navigating end without effect.
     */
    fun handleDeepLink(deepLink: String) {
        try {
            val uri = Uri.parse(deepLink)
            val scheme = uri?.scheme
            if (scheme == "socialgoodappnav") {
                val screenName = uri.getQueryParameter("screenName")
                val id = uri.getQueryParameter("id")

                // A purchaseDetail link needs a non-empty id. A non-integer id such as "abc" is
                // passed as a null purchase id.
                if (screenName == "purchaseDetail" && id.isNullOrEmpty().not()) {
                    navigationListener.referralView.openPurchaseDetail(Purchase(id = id?.toIntOrNull()))
                } else if (screenName == "screenshotCampaign") {
                    // A missing id becomes the text "null" in the campaign_id parameter.
                    val campaign_id = "$id"
                    val language = getString(R.string.language_code)
                    val url =
                        "https://api.shop.example/screenshot/guide/main?campaign_id=" + campaign_id + "&language=" + language
                    navigationListener.webView.openUrl(
                        url
                    )
                    AdjustTracker.instance.trackEvent("goi4o4")
                }
            }
        } catch (_: Exception) {
        }
    }


    fun reloadFirstPage() {
        viewModel.loadNewsPage(1)
    }

    fun observeNotificationCount() {
        viewModel.notPreviewedCountLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Each non-null not-previewed count is stored under COUNT_NOTIFICATION.
                PreferencesStore.put(
                    "COUNT_NOTIFICATION",
                    it,
                )
            }
        }
        // The flag and the count are reset when the screen opens, and then the view model is asked
        // to mark all items as previewed.
        PreferencesStore.put("NEW_NOTIFICATON", false)
        PreferencesStore.put("COUNT_NOTIFICATION", 0)
        viewModel.previewAllStatus()

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewsListBinding =
        FragmentNewsListBinding::inflate

    override val viewModelClass: Class<NewsListViewModel> = NewsListViewModel::class.java

}
