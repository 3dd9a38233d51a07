/*
 * Builds the Epoxy row list for a merchant detail screen from a Merchant and its fetched detail
 * response. Setting merchant, responseMerchantDetail or isLoading stores the value and asks Epoxy
 * for a rebuild, so buildModels always reads the latest mix of all three. A merchant card comes
 * first whenever a merchant is set. While loading, a shimmer row follows it. Otherwise the
 * response supplies a translate button, notification text, departments, special conditions,
 * coupons, a store summary and a bottom space. User actions leave through the constructor
 * callbacks.
 */
package com.sg.melvono.home.merchantlist.merchantdetail

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ResponseMerchantDetail
import app.common.KeyValueLevel1Model
import app.home.merchantlist.items.DividerFullModel
import app.home.merchantlist.items.HeaderModel
import app.home.merchantlist.items.SpaceModel
import com.sg.melvono.ui.home.items.height
import app.merchant.detail.epoxy.CouponModel
import app.merchant.detail.epoxy.MerchantDetailModel
import app.merchant.detail.epoxy.MerchantDetailShimmerModel
import app.merchant.detail.epoxy.TranslateMerchantModel
import java.util.Locale

/**
 * onClickShop fires from the merchant card, but only when not loading, and from every coupon.
 * onClickTranslate and onClickShowOriginal are wired to the translate button depending on its
 * state. onClickValue receives the current response from the departments "more" row.
 */
class MerchantDetailController(
    val context: Context,
    private val onClickShop: () -> Unit,
    private val onClickTranslate: () -> Unit,
    private val onClickShowOriginal: () -> Unit,
    private val onClickValue: (ResponseMerchantDetail?) -> Unit
) : EpoxyController() {

    /**
     * The merchant card depends only on this being non-null and is built whether or not loading
     * has finished.
     */
    var merchant: Merchant? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var responseMerchantDetail: ResponseMerchantDetail? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Starts true, so the first build shows the shimmer, and a response set before this turns
     * false stays hidden until then.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        merchant?.let {
            add(MerchantDetailModel().apply {
                id("merchant detail")
                merchant(it)
                promotionalTags(responseMerchantDetail?.promotionalTags)
                // Taps are swallowed while loading, so the shop callback can fire from the card
                // only after the detail has loaded.
                onMerchantClick { _ ->
                    if (isLoading) return@onMerchantClick
                    onClickShop.invoke()
                }
            })
        }

        // During loading the response rows are left out entirely, even if an earlier response is
        // still stored.
        if (isLoading) {
            add(MerchantDetailShimmerModel().apply {
                id("loading merchant detail")
            })
        } else {
            // If loading ends with no response, only the merchant card remains, without even the
            // bottom space.
            responseMerchantDetail?.let {
                // The translate buttons are only offered when the device language is not English
                if (Locale.getDefault().language != "en") {
                    // The explicit comparisons treat null flags as neither true nor false. A null
                    // shouldShowButton or isContentTranslated therefore yields no button from this
                    // branch.
                    if (it.shouldShowButton == true && it.isContentTranslated == false) {
                        add(TranslateMerchantModel().apply {
                            id("translate to button")
                            translated(false)
                            text(it.translateToLanguageTitle)
                            onTranslateClick(onClickTranslate)
                        })
                    } else if (it.isContentTranslated == true) {
                        // This branch ignores shouldShowButton, so translated content always
                        // offers the way back to the original.
                        add(TranslateMerchantModel().apply {
                            id("translate to original button")
                            translated(true)
                            text(it.translateToLanguageTitle)
                            onTranslateClick(onClickShowOriginal)
                        })
                    }
                }

                if (!it.notificationDescription.isNullOrEmpty()) {
                    add(KeyValueLevel1Model().apply {
                        id("notificationDescription")
                        title(it.notificationDescription)
                        margin(1000)
                        subtitleVisible(false)
                        // textColor gets 0 when no department rows follow and 16 when they do, the
                        // same 0/16 choice used for the last department row below.
                        textColor(if (it.productDepartments.isNullOrEmpty()) 0 else 16)
                    })
                }

                val departments = it.productDepartments
                    if (!departments.isNullOrEmpty()) {
                    add(KeyValueLevel1Model().apply {
                        id("Product Departments")
                        title(context.getString(R.string.common_product_departments))
                        margin(1000)
                        subtitleVisible(false)
                    })

                    // Example with 6 departments: rows for indices 0 to 3 are added, then at index
                    // 3 the "more" row reports 6 − 4 = 2 and the loop breaks. With exactly 4
                    // departments no "more" row appears.
                    for (index in departments.indices) {
                        add(KeyValueLevel1Model().apply {
                            id("Product Departments $index")
                            title(departments[index]?.name)
                            subtitle(departments[index]?.displayMiningRateText)
                            subtitleColor(Color.RED)
                            subtitleVisible(false)
                            // Only the true last element gets 0. When the list is cut at 4 of 6,
                            // the fourth row gets 16 and the "more" row supplies the 0 instead.
                            textColor(if (index == departments.size - 1)
                                0 else
                                16)
                            margin(1)
                            subtitleMaxLines(1)
                        })

                        // Only the first four departments are listed, the rest are summed up in a "more" row
                        if (index == 3 && departments.size > 4) {
                            add(KeyValueLevel1Model().apply {
                                id("Product Departments more")
                                title("+ ${context.getString(R.string.product_departments_list_other_number,
                                    (departments.size - 4).toString())}")
                                subtitle(context.getString(R.string.common_more))
                                subtitleColor(ContextCompat.getColor(context, R.color.blue_color))
                                subtitleVisible(false)
                                margin(1000)
                                textColor(0)
                                // Reads the controller property at click time, so the callback
                                // gets whatever response is stored then, not the one this row was
                                // built from.
                                onMerchantClick { _ ->
                                    onClickValue.invoke(this@MerchantDetailController.responseMerchantDetail)
                                }
                            })
                            // Without the break, the remaining departments would be added after
                            // the "more" row.
                            break
                        }
                    }
                }

                if (!it.conditionalDescription.isNullOrEmpty()) {
                    // Each titled section uses the same sequence: a 22 space, a header, a 6 space,
                    // a full divider, then its content. The ids carry the section name so they
                    // stay unique within one build.
                    add(SpaceModel().apply {
                        id("space header Special Conditions")
                        height(22)
                    })
                    add(HeaderModel().apply {
                        id("header Special Conditions")
                        title(context.getString(R.string.merchant_detail_special))
                    })
                    add(SpaceModel().apply {
                        id("space Special Conditions ")
                        height(6)
                    })
                    add(DividerFullModel().apply {
                        id("divide Special Conditions")
                    })

                    add(KeyValueLevel1Model().apply {
                        id("conditionalDescription")
                        title(it.conditionalDescription)
                        margin(1000)
                        subtitleVisible(false)
                        textColor(0)
                    })
                }

                val couponList = it.coupons
                if (!couponList.isNullOrEmpty()) {
                    add(SpaceModel().apply {
                        id("space header coupons")
                        height(22)
                    })
                    add(HeaderModel().apply {
                        id("header coupons")
                        title(context.getString(R.string.merchant_detail_coupons))
                    })
                    add(SpaceModel().apply {
                        // The trailing space keeps this id distinct from "space header coupons"
                        // above. Epoxy needs unique ids in a build, and without it the two would
                        // clash.
                        id("space header coupons ")
                        height(6)
                    })
                    add(DividerFullModel().apply {
                        id("divide header coupons")
                    })

                    // Coupon ids use the list position, and the last coupon gets marginDivider 0
                    // where the others get 16.
                    couponList.forEachIndexed { index, couponsItem ->
                        add(CouponModel().apply {
                            id("coupon $index")
                            couponsItem(couponsItem)
                            marginDivider(if (index == couponList.size - 1)
                                0 else
                                16)
                            // Unlike the merchant card, coupon taps are not checked against
                            // isLoading, though coupons are only built once loading is false.
                            onCouponClick { _ ->
                                onClickShop.invoke()
                            }
                        })
                    }
                }

                if (!it.generalDescription.isNullOrEmpty()) {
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
                    add(DividerFullModel().apply {
                        id("divide Store Summary")
                    })

                    add(KeyValueLevel1Model().apply {
                        id("generalDescription")
                        title(it.generalDescription)
                        margin(1000)
                        subtitleVisible(false)
                        textColor(0)
                    })
                }

                // Added whenever a response exists and loading is done, even if every section
                // above was empty.
                add(SpaceModel().apply {
                    id("space bottom")
                    height(24)
                })
            }
        }
    }

}
