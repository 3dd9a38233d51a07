/*
 * Shows a searchable list of regions for picking a phone-number region or a shopping region, hands
 * the chosen entry to onRegionSelected and then clears the back stack. Build it through
 * Factory.create so that regionType and the callback are set before setupViews first reads the
 * lazy controller, which keeps the regionType it was built with. Typing, Cancel, focus changes and
 * the search key write to the view model's LiveData and call searchRegions. The view model's
 * uiState flows back through renderState into the toolbar, shimmer, empty view and controller.
 * Further pages are requested by the controller's loading row, which reuses the stored keyword.
 */
package com.sg.melvono.home.userdetail.region

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.sg.melvono.base.showError
import app.common.DebouncedClickListener
import app.common.addClearButton
import app.common.CommonUtilsKt.getSearchKeywordError
import app.common.hideKeyboardFromView
import app.common.setToolbarTitle
import app.common.setToolbarTitleRes
import app.ui.binding.AllRegionBinding as FragmentAllRegionBinding
import app.home.region.AllRegionRule
import app.home.region.RegionType
import com.sg.melvono.model.Category
import com.sg.melvono.model.PhoneRegionInfo
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllPhoneRegionFragment : Hilt_AllPhoneRegionFragment() {
    var regionType: RegionType = RegionType.PHONENUMBER_REGION
    var category: Category? = null
    var onRegionSelected: ((PhoneRegionInfo) -> Unit)? = null

    /**
     * Lazy, so the controller is built on first use in setupViews, after create has assigned
     * regionType.
     */
    private val controller by lazy {
        AllPhoneController(regionType, {
            requireViewModel().searchRegions(requireViewModel().searchKeyword.value, it)
        }, {
            // A null entry is not reported, but the back stack is still cleared.
            if (it != null) {
                onRegionSelected?.invoke(it)
            }
            navigationListener.clearBackStack()
        })
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentAllRegionBinding
        get() = FragmentAllRegionBinding::inflate

    override val viewModelClass: Class<AllRegionViewModel>
        get() = AllRegionViewModel::class.java

    override val fragmentName: String
        get() {
            // Any other region type falls back to the base fragment name.
            return when (regionType) {
                RegionType.SHOPPING_REGION -> "ShoppingRegion"
                RegionType.PHONENUMBER_REGION -> "PhoneRegionSelection"
                else -> super.fragmentName
            }
        }

    override fun setupViews(savedInstanceState: Bundle?) {
        requireBinding().layoutToolbar.toolbar.background = null
        category?.let {
            requireBinding().layoutToolbar.toolbar.setToolbarTitle(it.name ?: "")
        }
        // The resource title is only applied when no category title was set.
        if (category == null) requireBinding().layoutToolbar.toolbar.setToolbarTitleRes(
            if (regionType == RegionType.PHONENUMBER_REGION) R.string.common_phone_number else R.string.common_shopping_region
        )
        requireBinding().rvPhoneRegion.setController(controller)
        // Clicks within 800 ms are dropped; clearing the text triggers afterTextChanged, which
        // resets the keyword to empty and posts initialLoading.
        requireBinding().tvCancel.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                requireBinding().edtSearch.hideKeyboardFromView()
                requireViewModel().lastPageReached.postValue(false)
                requireBinding().edtSearch.setText(null)
            }
        })

        requireBinding().edtSearch.addClearButton()

        requireBinding().edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only an emptied field updates the keyword here; non-empty text is committed only
                // by the search key in onSearchEditorAction.
                if (s.toString().isEmpty()) {
                    requireViewModel().searchKeyword.postValue(s.toString())
                    requireViewModel().initialLoading.postValue(true)
                }
            }

        })

        requireBinding().edtSearch.setOnFocusChangeListener { v, hasFocus ->
            onSearchFocusChanged(v, hasFocus)
        }

        requireBinding().edtSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }

        requireViewModel().uiState.observe(viewLifecycleOwner) {
            renderState(it)
        }

        // The first load requests page 1 with whatever keyword the view model already holds.
        requireViewModel().searchRegions(requireViewModel().searchKeyword.value,1)
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Focus posts lastPageReached true, while Cancel posts it back to false.
            requireViewModel().lastPageReached.postValue(true)
        }
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val keyword = requireBinding().edtSearch.text.toString()
        // A validation error is shown for any editor action, and the method returns true in every
        // branch, so the action is always consumed.
        val error = getSearchKeywordError(keyword)
        if (error.isNotEmpty()) {
            showError(error)
        } else {
            when (actionId) {
                // Searching with an empty keyword does nothing; an empty field is handled by
                // afterTextChanged instead.
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (keyword.isNotEmpty()) {
                        requireViewModel().searchKeyword.postValue(keyword)
                        requireBinding().edtSearch.hideKeyboardFromView()
                        requireViewModel().searchRegions(keyword,1)
                    }
                }
            }
        }
        return true
    }

    private fun renderState(state: AllRegionRule) {
        // In search mode the toolbar is hidden and Cancel is shown, and the reverse otherwise.
        requireBinding().layoutToolbar.toolbar.visibility = if (!state.isSearch) View.VISIBLE else View.GONE
        requireBinding().tvCancel.visibility = if (state.isSearch) View.VISIBLE else View.GONE
        // Each controller property setter requests its own rebuild, so one state render asks for
        // three builds.
        controller.hasMoreData = state.hasMoreData
        controller.isLoading = state.isLoadingMoreData
        requireBinding().shimmerLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        requireBinding().rvPhoneRegion.visibility = if (!state.isLoading) View.VISIBLE else View.GONE
        // An empty or null keyword shows phoneRegionsOld and any other keyword shows phoneRegions;
        // a null list becomes empty.
        val displayRegions = if (state.keyword.isNullOrEmpty())
            state.phoneRegionsOld ?: mutableListOf()
        else
            state.phoneRegions ?: mutableListOf()
        // The empty view stays hidden while loading, so it never appears together with the
        // shimmer.
        requireBinding().layoutEmptyList.root.visibility =
            if (displayRegions.isEmpty() && !state.isLoading) View.VISIBLE else View.GONE
        controller.allRegions = displayRegions
    }

    companion object Factory {
        fun create(
            regionType: RegionType,
            onRegionSelected: ((PhoneRegionInfo) -> Unit)?
        ) = AllPhoneRegionFragment().apply {
            // Both are plain properties set on the new instance, so they must be assigned before
            // the fragment's views are set up.
            this.regionType = regionType
            this.onRegionSelected = onRegionSelected
        }
    }
}
