/*
 * Builds the home screen's store list as Epoxy models, top to bottom: a search box, an optional
 * banner carousel, a recently viewed carousel, recommended stores and recommended products. Every
 * public property setter stores its value and calls requestModelBuild, so assigning any of them
 * makes Epoxy run buildModels again from the current state. Row clicks are passed to the
 * constructor lambdas, so the host decides what happens next. Recent merchants are read from
 * RecentMerchantStore during each build, so changes there show up only on the next rebuild.
 */
package com.sg.melvono.home.merchantlist.main

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import app.common.RecentMerchantStore
import app.home.merchantlist.items.DividerModel
import app.home.merchantlist.items.HeaderModel
import app.home.merchantlist.items.ImageBannerModel
import app.home.merchantlist.items.MerchantListShimmerModel
import app.home.merchantlist.items.MerchantModel
import app.home.merchantlist.items.ProductRecommendedModel
import app.home.merchantlist.items.RecentMerchantModel
import app.home.merchantlist.items.SearchModel
import app.home.merchantlist.items.SpaceModel
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail
import com.sg.melvono.model.PromotionalBanner
import com.sg.melvono.model.Referral
import com.socialgood_foundation.sg_app_android.R

class MerchantListController(
    private val context: Context,
    private val onSearchStore: () -> Unit,
    private val onClickAllStore: () -> Unit,
    private val onClickAllCategory: () -> Unit,
    private val onClickMoreRecentMerchant: () -> Unit,
    private val onClickMerchantDetail: (Merchant) -> Unit,
    private val onClickMerchantShop: (Merchant) -> Unit,
    private val onClickSignIn: () -> Unit,
    private val onClickBanner: (deepLink: String?) -> Unit,
    private val onClickReferralCampaign: (referral: Referral) -> Unit,
    private val onClickProduct: (ProductDetail) -> Unit,
    private val onClickMoreRecommended: () -> Unit,
    private val onClickMoreProductItems: (List<ProductDetail>) -> Unit,
    private val onClickInfoProduct: (Merchant) -> Unit,
) : EpoxyController() {
    var loadingMerchant = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var loadingProducts = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMoreData = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var referral: Referral? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * This is the last index, not a count: the loops below run 0..MAX_ITEM, so each section adds
     * at most five rows (indices 0 to 4).
     */
    private var MAX_ITEM = 4

    var merchantsRecommend: List<Merchant> = mutableListOf()
        set(value) {
            field = value
            requestModelBuild()
        }
    var productDetails: List<ProductDetail> = mutableListOf()
        set(value) {
            field = value
            requestModelBuild()
        }
    var listImageBanner: List<PromotionalBanner?> = mutableListOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Looks up the model with this Epoxy id in the adapter's current list and returns its
     * position. If no model has the id, it returns 0, which is the same as the first row's
     * position.
     */
    fun getPositionById(id: Long): Int {
        val model: EpoxyModel<*>? = adapter.getModelById(id)
        if (model != null) {
            return adapter.getModelPosition(model)
        }
        return 0
    }

    /**
     * Each model id must be unique within one build. Keeping ids stable from build to build lets
     * Epoxy diff the new list against the old one and update only the rows that changed.
     */
    override fun buildModels() {
        add(SpaceModel().apply { id("sp1"); heightDp(16) })
        add(SearchModel().apply {
            id("search stores")
            onClick { onSearchStore() }
        })
        // If there are no banners, the whole banner block, including its spacer and divider, is
        // left out.
        if (listImageBanner.isNotEmpty()) {
            add(CarouselModel_().apply {
                id("list image banner")
                padding(Carousel.Padding.dp(28, 16, 28, 16, 12))
                // A value of 1.05 shows one full banner plus a sliver of the next one, which hints
                // that the carousel scrolls.
                numViewsToShowOnScreen(1.05f)
                // Banner ids come from the list index, so a banner keeps its id only while its
                // position stays the same.
                models(this@MerchantListController.listImageBanner.mapIndexed { i, banner ->
                    ImageBannerModel()
                        .id("recent image $i")
                        .banner(banner)
                        .clickListener {
                            // The banner itself may be null, so the host can receive a null deep
                            // link.
                            this@MerchantListController.onClickBanner(banner?.deepLinkBanner)
                        }
                })
                // Reset the carousel to its first banner whenever it is bound
                onBind { _, carousel, _ -> carousel.scrollToPosition(0) }
            })
            add(SpaceModel().apply { id("sp11");heightDp(17) })
            add(DividerModel().apply {
                id("divide imageBanner")
            })

        }
        // Read fresh on every build, because no setter here rebuilds the list when the store
        // changes.
        var listRecentMerchant = RecentMerchantStore.INSTANCE.getRecentMerchants()
        if (listRecentMerchant.isNotEmpty()) {
            if (listRecentMerchant.size > 4) {
                // subList keeps only the first four entries. That matches the four views the
                // carousel fits on screen below.
                listRecentMerchant = listRecentMerchant.subList(0, 4)
            }
            add(SpaceModel().apply { id("sp4");heightDp(12) })
            add(HeaderModel().apply {
                id("Recently Viewed")
                title(context.getString(R.string.common_recently_viewed))
                textViewMore(context.getString(R.string.common_more))
                onClickHeaderModel { onClickMoreRecentMerchant() }
            })
            add(CarouselModel_().apply {
                id("list recent")
                numViewsToShowOnScreen(4f)
                models(listRecentMerchant.mapIndexed { i, merchant ->
                    RecentMerchantModel()
                        .id("recent merchant $i ")
                        .merchant(merchant)
                        .onMerchantClick {
                            this@MerchantListController.onClickMerchantShop(it)
                        }
                })
            })
            add(SpaceModel().apply { id("sp411");heightDp(10) })
            add(DividerModel().apply {
                id("divide recent")
            })
        }
        add(SpaceModel().apply { id("sp5");heightDp(13) })
        if (merchantsRecommend.isNotEmpty()) {
            add(HeaderModel().apply {
                // This header is the only model given a numeric id (100L), not a string.
                id(100L)
                title(context.getString(R.string.common_recommended_stores))
                textViewMore(context.getString(R.string.common_more))
                onClickHeaderModel { onClickMoreRecommended() }
            })
            add(SpaceModel().apply { id("sp6");heightDp(4) })
            // The loop stops early once the last merchant is added. With 3 merchants, it adds i =
            // 0, 1, 2 and breaks at 2, and that row gets 16 because it is the last one. With 10
            // merchants, it adds i = 0 to 4, and row 4 gets 16 because it equals MAX_ITEM.
            for (i in 0..MAX_ITEM) {
                add(MerchantModel().apply {
                    id("merchant $i")
                    setMerchant(merchantsRecommend[i])
                    setOnMerchantLongClick {
                        onClickMerchantShop(it)
                    }
                    setOnMerchantClick {
                        onClickMerchantDetail(it)

                    }
                    setPosition(if (i == MAX_ITEM || i == merchantsRecommend.size - 1) 16 else 0)
                })
                if (i >= merchantsRecommend.size - 1)
                    break
            }
        } else {
            // While no recommended stores are set, a header without a "more" label and a shimmer
            // placeholder take the section's place.
            add(HeaderModel().apply {
                id("trending stores")
                title(context.getString(R.string.common_recommended_stores))
                onClickHeaderModel { onClickMoreRecommended() }
            })
            add(SpaceModel().apply { id("sp60");heightDp(4) })
            add(MerchantListShimmerModel().apply {
                id("merchant list shimmer")
            })
        }

        add(SpaceModel().apply { id("sp52");heightDp(13) })
        // With no products, the section is skipped entirely; unlike stores, it has no placeholder.
        if (productDetails.isNotEmpty()) {
            add(HeaderModel().apply {
                id("trending products ")
                title(context.getString(R.string.common_recommended_products))
                textViewMore(context.getString(R.string.common_more))
                // The full product list is passed here, not just the five rows shown.
                onClickHeaderModel { onClickMoreProductItems(productDetails) }
            })
            add(SpaceModel().apply { id("sp61");heightDp(4) })
            // This uses the same early break as the store loop, so at most five product rows are
            // added.
            for (i in 0..MAX_ITEM) {
                add(ProductRecommendedModel().apply {
                    id("productDetail $i")
                    setProductDetail(productDetails[i])
                    setOnProductDetailClick {
                        onClickProduct(it)
                    }
                    setOnMerchantClick {
                        onClickInfoProduct(it)
                    }
                    // Only the fifth row gets 16. With fewer than five products, no row in this
                    // section calls setPosition.
                    if (i == MAX_ITEM)
                        setPosition(16)
                })
                if (i >= productDetails.size - 1)
                    break
            }
        }

        // Adds trailing space after the last section so the final rows do not sit against the
        // bottom edge.
        add(SpaceModel().apply { id("sp7");heightDp(20) })

    }
}
