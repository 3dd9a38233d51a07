/*
 * Shows the user's purchase history as a paged list by connecting PurchaseController to
 * PurchaseViewModel. Row clicks open the purchase detail through navigationListener, and load-more
 * requests go back to the view model with a page number. Each uiState update sets the shimmer,
 * list and empty view, and feeds the controller. setupViews then requests page 1.
 */
package com.sg.melvono.home.userdetail.purchase.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setToolbarTitleRes
import app.ui.binding.PurchaseHistoryBinding as FragmentPurchaseHistoryBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchaseHistoryFragment : Hilt_PurchaseHistoryFragment<PurchaseViewModel, FragmentPurchaseHistoryBinding>() {

    /**
     * The controller is created on first use in setupViews.
     */
    private val purchaseController: PurchaseController by lazy {
        PurchaseController(
            onClickPurchase = { purchase ->
                navigationListener.referralView.showPurchaseDetail(purchase)
            },
            onLoadMore = { page ->
                viewModel.getPurchaseHistory(pageNumber = page)
            })
    }

    override val viewModelClass: Class<PurchaseViewModel>
        get() = PurchaseViewModel::class.java

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentPurchaseHistoryBinding
        get() = FragmentPurchaseHistoryBinding::inflate

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitleRes(R.string.common_shopping_history) // set toolbar title

        with(binding) {
            recyclerView.setController(purchaseController)
        }

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { rule ->
            purchaseController.hasMoreData = rule.hasMoreData
            // Each assignment triggers its own model rebuild in the controller.
            purchaseController.isLoading = rule.isLoadingMoreData
            with(binding) {
                shimmerLayout.visibility = if (rule.isLoading) View.VISIBLE else View.GONE
                // The shimmer and the list are never visible at the same time.
                recyclerView.visibility = if (rule.isLoading.not()) View.VISIBLE else View.GONE
                // A null purchase list is treated as empty, so the empty view shows once loading
                // ends.
                val purchases = rule.purchases ?: mutableListOf()
                val emptyList = emptyList.root
                // The empty view shows only after the initial load finishes with no purchases.
                emptyList.visibility =
                    if (rule.isLoading.not() && purchases.isEmpty()) View.VISIBLE else View.GONE
                // Assigned last, so the rebuild already sees the updated hasMoreData and isLoading
                // flags.
                purchaseController.purchases = purchases
            }
        }

        // init load
        viewModel.getPurchaseHistory(pageNumber = 1)
    }
}
