/*
 * Builds the shopping-condition list for the merchant detail screen from three inputs: merchant,
 * responseMerchantDetail and isLoading. Each of their setters stores the value and requests a
 * rebuild, so they can be set in any order. The merchant card comes first whenever a merchant is
 * set. Below it, a shimmer model stands in while loading; otherwise the detail response yields the
 * translation toggle, notification text, a capped product department list, special conditions,
 * coupons, store summary and a bottom spacer. User actions leave only through the three
 * constructor callbacks.
 */
package com.sg.melvono.home.merchantlist.shoppingcondition

import android.content.Context
import android.graphics.Color
import com.airbnb.epoxy.EpoxyController
import com.socialgood_foundation.sg_app_android.R
import app.common.KeyValueLevel1Model
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ResponseMerchantDetail
import app.home.merchantlist.items.DividerFullModel as DividerFullModel_
import app.home.merchantlist.items.HeaderModel
import app.home.merchantlist.items.SpaceModel
import com.sg.melvono.ui.home.items.height
import app.merchant.detail.epoxy.CouponModel as CouponModel_
import app.merchant.detail.epoxy.MerchantDetailModel as MerchantDetailModel_
import app.merchant.detail.epoxy.MerchantDetailShimmerModel as MerchantDetailShimmerModel_
import app.merchant.detail.epoxy.TranslateMerchantModel as TranslateMerchantModel_

class ShoppingConditionController(
    private val context: Context,
    private val onClickTranslate: () -> Unit,
    private val onClickShowOriginal: () -> Unit,
    private val onClickValue: (ResponseMerchantDetail?) -> Unit,
) :
    EpoxyController() {
    var responseMerchantDetail: ResponseMerchantDetail? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var merchant: Merchant? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Starts true, so the shimmer shows until the owner sets it false; the detail sections appear
     * only after that, and only when responseMerchantDetail is non-null.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        merchant?.let { item ->
            add(MerchantDetailModel_().apply {
                id("merchant detail")
                merchant(item)
                promotionalTags(responseMerchantDetail?.promotionalTags)
            })
        }

        // The shimmer replaces only the detail sections; the merchant card above stays visible
        // during loading.
        if (isLoading) {
            add(MerchantDetailShimmerModel_().apply {
                id("loading merchant detail")
            })
        } else {
            responseMerchantDetail?.let { item ->
                if (item.shouldShowButton == true && item.isContentTranslated == false) {
                    add(TranslateMerchantModel_().apply {
                        id("translate to button")
                        showTranslatedBadge(false)
                        text(item.translateToLanguageTitle)
                        onTranslateClick(onClickTranslate)
                    })
                } else if (item.isContentTranslated == true) {
                    add(TranslateMerchantModel_().apply {
                        id("translate to original button")
                        showTranslatedBadge(true)
                        text(item.translateToLanguageTitle)
                        onTranslateClick(onClickShowOriginal)
                    })
                }

                if (!item.notificationDescription.isNullOrEmpty()) {
                    add(KeyValueLevel1Model().apply {
                        id("notificationDescription")
                        title(item.notificationDescription)
                        marginRes(1000)
                        showTitle(false)
                        // Passes 0 when no product department rows follow and 16 when they do.
                        textRes(if (item.productDepartments.isNullOrEmpty()) 0 else 16)
                    })
                }

                // Product Departments
                if (!item.productDepartments.isNullOrEmpty()) {
                    add(KeyValueLevel1Model().apply {
                        id("Product Departments")
                        title(context.getString(R.string.common_product_departments))
                        marginRes(1000)
                        showTitle(false)
                    })

                    // Shows at most four departments: at index 3, when there are more than four, a
                    // summary row is added and the loop breaks. For seven departments, indices 0
                    // to 3 appear, followed by a row counting 3 others.
                    for (index in 0 until item.productDepartments.size) {
                        add(KeyValueLevel1Model().apply {
                            id("Product Departments $index")
                            title(item.productDepartments[index]?.name)
                            subtitle(item.productDepartments[index]?.displayMiningRateText)
                            maxLines2(Color.RED)
                            showTitle(false)
                            // Compares against the full list size, so in a truncated list the
                            // fourth row still gets 16; with exactly four departments, index 3 is
                            // last and gets 0.
                            textRes(if (index == item.productDepartments.size - 1) 0 else 16)
                            isSubItem(true)
                            marginRes(1)
                            colorRes(1)
                        })
                        if (index == 3 && item.productDepartments.size > 4) {
                            add(KeyValueLevel1Model().apply {
                                id("Product Departments more")
                                title("+ ${context.getString(R.string.product_departments_list_other_number,(item.productDepartments.size - 4).toString())}")
                                subtitle(context.getString(R.string.common_more))
                                maxLines2(Color.parseColor("#00ADFF"))
                                showTitle(false)
                                marginRes(1000)
                                textRes(0)
                                // Reads the property when tapped, not the item captured in this
                                // build, so the callback receives whatever response is current at
                                // that moment.
                                onMerchantSelected {
                                    onClickValue.invoke(responseMerchantDetail)
                                }
                            })
                            break
                        }
                    }
                }

                // Special Conditions
                if (!item.conditionalDescription.isNullOrEmpty()) {
                    // Each section below follows the same pattern of a 22 spacer, header, 6
                    // spacer, full divider and then content. A section is skipped entirely when
                    // its text or list is null or empty.
                    add(SpaceModel().apply {
                        id("space header Special Conditions")
                        height(22)
                    })

                    add(HeaderModel().apply {
                        id("header Special Conditions")
                        title(context.getString(R.string.merchant_detail_special))
                    })

                    add(SpaceModel().apply {
                        id("space divide header ")
                        height(6)
                    })
                    add(DividerFullModel_().apply {
                        id("divide header")
                    })

                    add(KeyValueLevel1Model().apply {
                        id("conditionalDescription")
                        title(item.conditionalDescription)
                        marginRes(1000)
                        showTitle(false)
                        textRes(0)
                    })
                }

                // Coupons
                if (!item.coupons.isNullOrEmpty()) {
                    add(SpaceModel().apply {
                        id("space header coupons")
                        height(22)
                    })

                    add(HeaderModel().apply {
                        id("header coupons")
                        title(context.getString(R.string.merchant_detail_coupons))
                    })

                    add(SpaceModel().apply {
                        id("space divide coupons ")
                        height(6)
                    })
                    add(DividerFullModel_().apply {
                        id("divide coupons")
                    })

                    item.coupons.forEachIndexed { index, couponsItem ->
                        add(CouponModel_().apply {
                            // Index-based ids keep coupon rows distinct for Epoxy's diffing; the
                            // last coupon gets divider margin 0 and all others 16.
                            id("coupon $index")
                            couponsItem(couponsItem)
                            marginDivider(if (index == item.coupons.size - 1) 0 else 16)
                        })
                    }
                }

                // Summary
                if (!item.generalDescription.isNullOrEmpty()) {
                    add(SpaceModel().apply {
                        id("space header Store Summary")
                        height(22)
                    })

                    add(HeaderModel().apply {
                        id("header Store Summary")
                        title(context.getString(R.string.merchant_detail_store_summary))
                    })

                    add(SpaceModel().apply {
                        id("space divide Store Summary ")
                        height(6)
                    })
                    add(DividerFullModel_().apply {
                        id("divide Store Summary")
                    })

                    add(KeyValueLevel1Model().apply {
                        id("generalDescription")
                        title(item.generalDescription)
                        marginRes(1000)
                        showTitle(false)
                        textRes(0)
                    })
                }

                // Added whenever the response is present and loading has finished, even if every
                // section above was skipped.
                add(SpaceModel().apply {
                    id("space bottom")
                    height(24)
                })
            }
        }
    }
}
