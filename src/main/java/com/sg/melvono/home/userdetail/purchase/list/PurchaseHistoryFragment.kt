package com.sg.melvono.home.userdetail.purchase.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sg.melvono.base.ViewBindingFragment
import com.sg.melvono.common.setToolbarTitleRes
import com.sg.melvono.databinding.FragmentPurchaseHistoryBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchaseHistoryFragment : ViewBindingFragment<FragmentPurchaseHistoryBinding, PurchaseViewModel>() {

    /**
     * Lazy, so it is built on first use in setupViews, once the view model and navigation listener
     * are available.
     */
    private val purchaseController: PurchaseController by lazy {
        PurchaseController(
            onClickPurchase = { purchase ->
                navigationListener.referralView.showPurchaseDetail(purchase)
            },
            onLoadMore = { page ->
                viewModel.loadPurchaseHistory(page = page)
            })
    }

    override val viewModelClass: Class<PurchaseViewModel>
        get() = PurchaseViewModel::class.java

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentPurchaseHistoryBinding
        get() = FragmentPurchaseHistoryBinding::inflate

    override fun setupViews(savedInstanceState: Bundle?) {
        setToolbarTitleRes(binding.layoutToolbar.toolbar, R.string.common_shopping_history) // set toolbar title

        with(binding) {
            rvPurchase.setController(purchaseController)
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { rule ->
            purchaseController.hasMoreData = rule.hasMoreData
            purchaseController.isLoading = rule.isLoadingMoreData
            with(binding) {
                // The shimmer and the list are never visible together.
                shimmerLayout.visibility = if (rule.isLoading) View.VISIBLE else View.GONE
                rvPurchase.visibility = if (rule.isLoading.not()) View.VISIBLE else View.GONE
                // A null list counts as empty, so the empty view can still show.
                val purchases = rule.purchases ?: mutableListOf()
                val emptyList = layoutEmptyList.root
                // The empty view shows only after loading has finished, not during the first load.
                emptyList.visibility =
                    if (rule.isLoading.not() && purchases.isEmpty()) View.VISIBLE else View.GONE
                purchaseController.purchases = purchases
            }
        }

        // init load
        viewModel.loadPurchaseHistory(page = 1)
    }
}
