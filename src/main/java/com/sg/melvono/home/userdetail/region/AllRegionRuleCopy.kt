package com.sg.melvono.home.userdetail.region

import app.home.region.AllRegionRule

import com.sg.melvono.model.PhoneRegionInfo

/** The data-class copy with named arguments, as the view model writes it. */
fun AllRegionRule.copy(
    keyword: String? = this.keyword,
    phoneRegionsOld: List<PhoneRegionInfo>? = this.phoneRegionsOld,
    phoneRegions: List<PhoneRegionInfo>? = this.phoneRegions,
    isLoading: Boolean = this.isLoading,
    isLoadingMoreData: Boolean = this.isLoadingMoreData,
    hasMoreData: Boolean = this.hasMoreData,
    isSearch: Boolean = this.isSearch
): AllRegionRule = copy(keyword, phoneRegionsOld, phoneRegions, isLoading, isLoadingMoreData, hasMoreData, isSearch)
