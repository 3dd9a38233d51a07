/*
 * Shows the referral history list by linking ReferralController to ReferralHistoryViewModel. Each
 * state emission pushes the paging flags and the list into the controller and switches between
 * shimmer, list and empty views. The controller's load-more callback asks the view model for the
 * next page. Page 1 is requested only after the observer is attached.
 */
package com.sg.melvono.home.userdetail.referralhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.common.setToolbarTitleRes
import app.ui.binding.ReferralHistoryBinding as FragmentReferralHistoryBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralHistoryFragment :
    Hilt_ReferralHistoryFragment<ReferralHistoryViewModel, FragmentReferralHistoryBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferralHistoryBinding =
        FragmentReferralHistoryBinding::inflate
    override val viewModelClass = ReferralHistoryViewModel::class.java

    /**
     * Created lazily because requireContext only works once the fragment is attached.
     */
    private val referralController by lazy {
        ReferralController(
            requireContext(),
            onClickReferral = {
                navigationListener.referralView.openReferral(it)
            },
            onLoadMore = { pageNumber ->
                viewModel.loadPage(pageNumber)
            }
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitleRes(R.string.common_referral_history)
        binding.historyList.setController(referralController)
        viewModel.state.observe(viewLifecycleOwner) { rule ->
            referralController.hasMoreData = rule.hasMoreData
            referralController.isLoading = rule.isLoadingMoreData
            binding.shimmerLayout.isVisible = rule.isLoading
            binding.historyList.isVisible = !rule.isLoading
            // A null list is treated as empty.
            val list = rule.referralList ?: mutableListOf()
            // The empty view waits until loading ends, so it does not flash during the first load.
            binding.emptyListLayout.root.isVisible = !rule.isLoading && list.isEmpty()
            referralController.referralList = list
        }

        // This runs after the observer is registered, so the loading state for page 1 reaches the
        // screen.
        viewModel.loadPage(1)
    }
}
