/*
 * Shows a searchable, paged list of stores, optionally filtered by the category set on the
 * fragment. The view model's state LiveData drives the toolbar, the cancel button, the shimmer,
 * the empty view and the controller's data. Three triggers call searchMerchant with the region
 * code read from preferences: the IME search action, the controller's load-more callback and the
 * initial page-1 search at the end of setupViews. Clearing the search text resets the keyword and
 * hasMore and does not start a search itself.
 */
package com.sg.melvono.home.merchantlist.allstore

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.sg.melvono.model.Category
import com.socialgood_foundation.sg_app_android.R

import com.sg.melvono.base.showError
import app.common.DebouncedClickListener
import app.common.PreferencesStore
import app.common.addClearButton
import app.common.emptyIfBlank
import app.common.getSearchKeywordError
import app.common.hideKeyboardFromView as hideKeyboard
import app.common.setToolbarTitle
import app.common.setToolbarTitleRes
import app.ui.binding.AllStoreBinding as FragmentAllStoreBinding
import ui.merchant.item.defaultMerchants
import ui.merchant.item.hasMore
import ui.merchant.item.isSearching
import ui.merchant.item.showShimmer

class AllStoreFragment : Hilt_AllStoreFragment<AllStoreViewModel, FragmentAllStoreBinding>() {

    /**
     * Must be set before setupViews runs. Null means all merchants. It also selects fragmentName,
     * the toolbar title and the cat filter sent with every search.
     */
    var category: Category? = null

    /**
     * The region code and the current keyword are read again on each load-more call, so later
     * pages follow the active search.
     */
    private val controller: AllStoreController by lazy {
        AllStoreController(onLoadMore = { page ->
            val regionCode = PreferencesStore
                .get("CURRENT_REGION_CODE", String::class.java)
            viewModel.searchMerchant(
                keyword = viewModel.keyword.value,
                cat = category?.id,
                page = page,
                regionCode = regionCode.emptyIfBlank()
            )
        },
            onClickMerchantDetail = {
                navigator.merchantView.select(it)
            })
    }

    override val viewModelClass: Class<AllStoreViewModel>
        get() = AllStoreViewModel::class.java
    override val fragmentName: String
        get() = if (category == null) "AllMerchants" else "SearchCategoryMerchants"
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAllStoreBinding
        get() = FragmentAllStoreBinding::inflate

    override fun setupViews(savedInstanceState: Bundle?) {
        // The default title is set first, and a category's name then replaces it when a category
        // is present.
        binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.common_stores)
        binding.layoutToolbar.toolbar.background = null
        category?.let {
            binding.layoutToolbar.toolbar.setToolbarTitle(it.name.orEmpty())
        }

        binding.rvStores.setController(controller)

        // Setting the text to null fires afterTextChanged below with empty text, which clears the
        // keyword and sets hasMore back to true.
        binding.tvCancel.setOnClickListener(
            object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    binding.edtSearch.hideKeyboard()
                    viewModel.error.value = false
                    binding.edtSearch.setText(null)
                }
            }
        )

        binding.edtSearch.addClearButton()
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only empty text is acted on. Typing a keyword does not search until the IME
                // search action is used.
                if (s.toString().isEmpty()) {
                    viewModel.keyword.value = s.toString()
                    viewModel.hasMore.value = true
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        })
        binding.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focus sets error to true, and the cancel button sets it back to false.
                viewModel.error.value = true
            }
        }
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            val keyword = binding.edtSearch.text.toString()
            val message = getSearchKeywordError(keyword)

            // A validation message takes priority. Otherwise only the search action with a
            // non-empty keyword starts a search, and it starts from page 1.
            when {
                message.isNotEmpty() -> showError(message)
                actionId == EditorInfo.IME_ACTION_SEARCH && keyword.isNotEmpty() -> {
                    viewModel.keyword.value = keyword
                    binding.edtSearch.hideKeyboard()
                    val regionCode = PreferencesStore
                        .get("CURRENT_REGION_CODE", String::class.java)
                    viewModel.searchMerchant(keyword, category?.id, 1, regionCode.emptyIfBlank())
                }
            }
            // Returning true consumes every editor action, including ones that do nothing here.
            true
        }

        viewModel.state.observe(viewLifecycleOwner) {
            binding.layoutToolbar.toolbar.visibility = if (it.isSearching) View.GONE else View.VISIBLE
            binding.tvCancel.visibility = if (it.isSearching) View.VISIBLE else View.GONE

            // Each controller setter schedules a rebuild, so buildModels sees the updated hasMore
            // and loading flags along with the new list.
            controller.hasMoreData = it.hasMore
            controller.isLoading = it.loading

            binding.shimmerLayout.visibility = if (it.showShimmer) View.VISIBLE else View.GONE
            binding.rvStores.visibility = if (it.showShimmer) View.GONE else View.VISIBLE

            // An empty keyword shows defaultMerchants, and any other keyword shows merchants. A
            // null list becomes empty.
            val stores =
                if (it.keyword.isNullOrEmpty()) it.defaultMerchants ?: mutableListOf()
                else it.merchants ?: mutableListOf()
            // The empty view appears only when the shimmer is hidden and there are no stores to
            // show.
            binding.layoutEmptyList.root.visibility =
                if (it.showShimmer || stores.isNotEmpty()) View.GONE else View.VISIBLE

            controller.merchants = stores
        }

        // This first search uses whatever keyword the view model already holds and starts at page
        // 1.
        val regionCode = PreferencesStore
            .get("CURRENT_REGION_CODE", String::class.java)
        viewModel.searchMerchant(
            viewModel.keyword.value,
            category?.id,
            1,
            regionCode.emptyIfBlank()
        )
    }

    /**
     * The shimmer animation runs only while the fragment is visible and resumed, and stops
     * otherwise.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            binding.shimmerLayout?.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.shimmerLayout.stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        binding.shimmerLayout.startShimmer()
    }
}
