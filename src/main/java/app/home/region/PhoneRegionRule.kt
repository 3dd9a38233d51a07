package app.home.region

import com.sg.melvono.model.PhoneRegionInfo

/**
 * State of the region picker (AllRegionRule.java is its decompiled form): the keyword, the regions
 * listed without a keyword (phoneRegionsOld) and with one (phoneRegions), and the loading flags.
 */
data class PhoneRegionRule(
    val keyword: String? = null,
    val phoneRegionsOld: List<PhoneRegionInfo>? = null,
    val phoneRegions: List<PhoneRegionInfo>? = null,
    val isLoading: Boolean = false,
    val isLoadingMoreData: Boolean = false,
    val hasMoreData: Boolean = false,
    val isSearch: Boolean = false
)
