/*
 * Shows the paged sales history screen. Controller row clicks go to the navigation listener, and
 * load-more requests go to the view model. The fragment observes the view model's combined state
 * and starts loading page 1 once the views are set up. Each state update is pushed into the
 * controller and switches between shimmer, list and empty message.
 */
package com.sg.melvono.home.userdetail.marketvaluesaleshistory.list

import android.os.Bundle
import androidx.core.view.isVisible
import app.common.getAppString
import app.common.setToolbarTitle
import app.ui.binding.FragmentMarketValueHistoryBinding
import app.marketvalue.list.MarketValueSalesHistoryRule
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketValueSalesHistoryFragment :
    Hilt_MarketValueSalesHistoryFragment<MarketValueSalesHistoryModel, FragmentMarketValueHistoryBinding>() {

    /**
     * Built on first access, which happens in setupViews when the controller is attached to the
     * list.
     */
    private val controller: MarketValueSalesHistoryController by lazy {
        MarketValueSalesHistoryController(
            { sales -> navigationListener.referralView.showSalesDetail(sales) },
            { page -> viewModel.loadPage(page) }
        )
    }

    override val bindingInflater = FragmentMarketValueHistoryBinding::inflate

    override val viewModelClass = MarketValueSalesHistoryModel::class.java

    override val fragmentName: String
        get() = "MarketTransferHistory"

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.layoutToolbar.toolbar.setToolbarTitle(getString(R.string.common_market_transfer_history))
        binding.rvMarketValueHistory.setController(controller)

        viewModel.uiState.observe(viewLifecycleOwner) {
            bindState(it)
        }
        // Every call asks for page 1, which the view model treats as a reload that replaces the
        // accumulated list.
        viewModel.loadPage(1)
    }

    /**
     * The flags are set before marketValues, so the build requested by the last assignment sees
     * the current hasMoreData and isLoading.
     */
    private fun bindState(state: MarketValueSalesHistoryRule) {
        controller.hasMoreData = state.hasMoreData
        controller.isLoading = state.loadingMoreData

        binding.shimmerLayout.isVisible = state.loading
        binding.rvMarketValueHistory.isVisible = !state.loading

        val dataList = state.marketValueSales ?: arrayListOf()
        // The empty message appears only after the initial load finishes with a null or empty
        // list.
        binding.layoutEmptyList.root.isVisible = !state.loading && dataList.isEmpty()

        binding.layoutEmptyList.messageText.setText(getAppString(R.string.transfer_history_no_data))

        controller.marketValues = dataList
    }

    companion object
}
