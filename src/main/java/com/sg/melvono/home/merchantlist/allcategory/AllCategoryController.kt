/*
 * Builds one category row per loaded category. When more data may follow, it also adds a trailing
 * loading row whose binding asks for the next page through onLoadMore. Setting categories or
 * hasMoreData rebuilds the models. isLoadingMoreData triggers no rebuild and is read only when the
 * loading row binds.
 */
package com.sg.melvono.home.merchantlist.allcategory

import app.home.allcategory.CategoryModel2
import app.home.merchantlist.items.LoadingModel
import app.home.merchantlist.items.onBind
import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.model.Category

class AllCategoryController(
    private val onLoadMore: (page: Int) -> Unit,
    private val onClickCategory: (Category) -> Unit
) : EpoxyController() {

    var categories: List<Category> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreData = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Setting this does not call requestModelBuild, so it must be set before a setter that does;
     * the fragment sets it first.
     */
    var isLoadingMoreData = false

    override fun buildModels() {
        // Ids come from the list position, so the row at a given index keeps its id when later
        // pages are appended.
        categories.forEachIndexed { index, category ->
            CategoryModel2()
                .id("category $index")
                .category(category)
                .clickListener { it?.let(onClickCategory) }
                .addTo(this)
        }
        // Binding the loading row asks for the next page
        if (hasMoreData && categories.isNotEmpty() && categories.size % AllCategoryViewModel.PAGE_SIZE == 0) {
            // Asks for the page after the loaded ones: with PAGE_SIZE 20 and 40 categories,
            // binding requests page 3. A size that is not a multiple of 20 (say 47) means the last
            // page was short, so no loading row is added.
            LoadingModel().apply {
                id("loading")
                onBind { _, _, _ ->
                    if (!isLoadingMoreData) onLoadMore(categories.size / AllCategoryViewModel.PAGE_SIZE + 1)
                }
                addTo(this@AllCategoryController)
            }
        }
    }
}
