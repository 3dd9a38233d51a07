/*
 * Turns a list of phone or shopping regions into Epoxy rows, one row per entry, and can add a
 * trailing loading row that asks for the next page when it is bound. Setting any of the three
 * public properties requests a model rebuild, so the host only has to assign new values for the
 * list to redraw. The region type chosen at construction decides each row's text, and a row click
 * passes its entry back through onClickRegionDetail.
 */
package com.sg.melvono.home.userdetail.region

import com.airbnb.epoxy.EpoxyController
import app.home.merchantlist.items.LoadingModel
import app.home.region.GeneratedPhoneRegionItemModel
import app.home.region.RegionType
import com.sg.melvono.model.PhoneRegionInfo

class AllPhoneController(
    private val typeRegion: RegionType,
    private val onLoadMore: (Int) -> Unit,
    private val onClickRegionDetail: (PhoneRegionInfo?) -> Unit
) : EpoxyController() {
    var isLoading = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreData = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var allRegions: List<PhoneRegionInfo?> = mutableListOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        allRegions.forEachIndexed { index, item ->
            val nameRegion =
                if (typeRegion == RegionType.SHOPPING_REGION) item?.name else "${item?.name} (${item?.code})"
            val codeRegion =
                if (typeRegion == RegionType.SHOPPING_REGION) null else "${item?.countryCallingCode} (${item?.code})"
            GeneratedPhoneRegionItemModel().apply {
                // Ids come from list position, so a row at the same index keeps its id across
                // rebuilds.
                id("all region $index")
                nameRegion(nameRegion)
                codeRegion(codeRegion)
                clickListener { onClickRegionDetail(item) }
            }.also {
                add(it)
            }
        }

        // Page arithmetic example: with 40 regions loaded, 40 % 20 == 0 so the row is added and
        // binding requests page 40 / 20 + 1 = 3; a partial count such as 35 leaves the row out.
        if (hasMoreData && allRegions.size % 20 == 0) {
            LoadingModel().apply {
                id("loading")
                // Binding the loading row requests the next page of 20 items
                setOnBind { _, _, _ ->
                    if (!this@AllPhoneController.isLoading) {
                        onLoadMore.invoke((allRegions.size / 20) + 1)
                    }
                }
            }.also {
                add(it)
            }
        }
    }
}
