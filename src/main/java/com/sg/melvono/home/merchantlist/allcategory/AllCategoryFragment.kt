/*
 * Shows every category in a list. It hands the controller to the recycler view, copies each
 * view-model state into the shimmer, the empty view and the controller, and loads page 1 only if
 * no categories are held yet. Tapping a category opens the merchant view filtered by it. The
 * controller's load-more callback goes back to loadCategories.
 */
package com.sg.melvono.home.merchantlist.allcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setToolbarTitleRes
import app.ui.binding.AllCategoryBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * All search categories of master data; a category opens the stores of that category.
 */
@AndroidEntryPoint
class AllCategoryFragment : Hilt_AllCategoryFragment<AllCategoryViewModel, AllCategoryBinding>() {

    private val controller by lazy {
        AllCategoryController(
            onLoadMore = { page -> viewModel.loadCategories(page) },
            onClickCategory = { category -> navigator.merchantView.clearFilter(category) }
        )
    }

    override val viewModelClass: Class<AllCategoryViewModel>
        get() = AllCategoryViewModel::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AllCategoryBinding
        get() = AllCategoryBinding::inflate

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.ui_all_categories)
        binding.rvCategory.setController(controller)

        viewModel.state.observe(viewLifecycleOwner) {
            val categories = it.categories.orEmpty()
            // The shimmer covers only a first load with nothing shown; while a later page loads,
            // the existing rows stay.
            val showShimmer = it.isLoading && categories.isEmpty()
            binding.shimmerLayout.visibility = if (showShimmer) View.VISIBLE else View.GONE
            // The empty view appears only when loading has ended with no categories.
            binding.layoutEmptyList.root.visibility =
                if (showShimmer || it.isLoading || categories.isNotEmpty()) View.GONE else View.VISIBLE
            // The flags go in before categories, whose setter rebuilds, so the rebuild and the
            // loading row's bind read current values.
            controller.isLoadingMoreData = it.isLoadingMoreData
            controller.hasMoreData = it.hasMoreData
            controller.categories = categories
        }
        // A view recreated over a view model that already holds categories skips reloading page 1.
        if (viewModel.state.value?.categories.isNullOrEmpty()) viewModel.loadCategories(1)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        // The shimmer animates only while the fragment is visible.
        if (isVisible) binding.shimmerLayout.startShimmer() else binding.shimmerLayout.stopShimmer()
    }
}
