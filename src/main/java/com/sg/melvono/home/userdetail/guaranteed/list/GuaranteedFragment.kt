/*
 * Shows the guaranteed-value sales history. setupViews attaches the controller, observes the view
 * model's combined state and requests page 1. Each state emission goes into the controller and
 * switches between the shimmer, the list and the empty message. The controller's load-more
 * callback calls back into the view model for the next page.
 */
package com.sg.melvono.home.userdetail.guaranteed.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sg.melvono.base.BaseFragment
import app.common.getAppString
import app.common.setToolbarTitle
import app.ui.binding.FragmentGuaranteedListBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuaranteedFragment : Hilt_GuaranteedFragment<GuaranteedViewModel, FragmentGuaranteedListBinding>() {

    /**
     * Created on first access, which happens in setupViews.
     */
    val controller by lazy {
        GuaranteedController(
            onClickGuaranteedValue = {
                navigationListener.referralView.showSalesDetail(it)
            },
            onLoadMore = {
                viewModel.loadDataGuaranteedValueSalesHistory(it)
            }
        )
    }

    override val viewModelClass: Class<GuaranteedViewModel>
        get() = GuaranteedViewModel::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuaranteedListBinding
        get() = FragmentGuaranteedListBinding::inflate
    override val fragmentName: String
        get() = "GuaranteedTransferHistory"

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.layoutToolbar.toolbar.setToolbarTitle(getString(R.string.common_guaranteed_transfer_history))
        binding.rvGuaranteedHistory.setController(controller)
        viewModel.state.observe(viewLifecycleOwner, ::applyLoadState)
        viewModel.loadDataGuaranteedValueSalesHistory(1)
    }

    private fun applyLoadState(
        state: GuaranteedRule
    ) {
        controller.hasMoreData = state.hasMoreData
        // isLoadingMoreData, not isLoading, decides whether the loading row may request another
        // page. isLoading is the first-page refresh, which shows the shimmer instead of the list.
        controller.isLoading = state.isLoadingMoreData
        binding.shimmerLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding.rvGuaranteedHistory.visibility = if (state.isLoading.not()) View.VISIBLE else View.GONE
        // A null list is treated as empty, so the empty message appears once the first load
        // finishes with no items.
        val sales = state.guaranteed ?: mutableListOf()
        binding.layoutEmptyList.root.visibility =
            if (state.isLoading.not() && sales.isEmpty()) View.VISIBLE else View.GONE
        binding.layoutEmptyList.messageText.text = getAppString(R.string.transfer_history_no_data)
        // Assigned last. Each controller setter requests a model build.
        controller.guaranteed = sales
    }

    companion object
}
