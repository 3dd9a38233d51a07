/*
 * Builds the account detail screen as an Epoxy list. buildModels adds, in a fixed order, spacer
 * rows, profile rows, settings, history links, help pages, sign-out and the app version. Each
 * tappable row reports its own UserDetailMenuItem through the onClick callback, and the host
 * decides what to do with it. Only assigning userInfo triggers a rebuild. isNewNotification and
 * referral are plain fields read during the build, so changes to them appear only once the next
 * build runs.
 */
package com.sg.melvono.home.userdetail

import android.content.Context
import android.graphics.Color
import com.airbnb.epoxy.EpoxyController
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.model.Referral
import com.sg.melvono.model.UserInfo
import app.common.KeyValueLevel1Model
import app.common.getAppString
import app.common.versionName
import app.home.merchantlist.items.SpaceModel
import app.userdetail.ItemIconModelImpl
import app.userdetail.UserDetailMenuItem
import app.userdetail.VersionItemModelImpl

/**
 * context resolves most string resources; onClick is the single exit for every row tap.
 */
class ListUserDetailController(
    val context: Context,
    private val onClick: (UserDetailMenuItem) -> Unit
) : EpoxyController() {

    /**
     * The setter requests a model build on every assignment, even when the same value is assigned
     * again.
     */
    var userInfo: UserInfo? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * Read only inside buildModels to set the Notification Center row's enabledState; assigning it
     * does not rebuild.
     */
    var isNewNotification: Boolean = false
    /**
     * Decides whether the Refer & Earn row is added and which text size the Notification Center
     * row gets. Like isNewNotification, it is read only at build time.
     */
    var referral: Referral? = null

    /**
     * Every model gets a fixed string id that Epoxy uses to match rows across rebuilds. The ids
     * must stay unique within one build; the optional referral row has its own id, so adding or
     * dropping it keeps them unique.
     */
    override fun buildModels() {
        SpaceModel().apply {
            id("sp1")
            height(24)
            addTo(this@ListUserDetailController)
        }

        KeyValueLevel1Model().apply {
            id("user name")
            title(context.getString(R.string.user_detail_name))
            // Prefers userInfo.name; otherwise it joins firstName and lastName with a single
            // space.
            subtitle(userInfo?.name ?: "${userInfo?.firstName} ${userInfo?.lastName}")
            visible(false)
            clickable(true)
            bold(true)
            textSizeSp(0)
        }.addTo(this@ListUserDetailController)

        ItemIconModelImpl().apply {
            id("user rank")
            key(context.getString(R.string.user_detail_membership_rank))
            value(userInfo?.memberRankStatus)
            urlIcon(userInfo?.memberRankIcon)
            // Tapping the rank row reports CONNECT_WALLET.
            clickItem {
                onClick(UserDetailMenuItem.CONNECT_WALLET)
            }
        }.addTo(this@ListUserDetailController)

        SpaceModel().apply {
            id("sp2")
            height(24)
            addTo(this@ListUserDetailController)
        }

        KeyValueLevel1Model().apply {
            id("Shopping Region")
            title(context.getString(R.string.common_shopping_region))
            subtitle(userInfo?.regionName)
            onBonusClick {
                onClick(UserDetailMenuItem.SHOPPING_REGION)
            }
            showTitle(true)
            bold(true)
            visible(true)
            clickable(true)
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("Phone Number")
            title(context.getString(R.string.common_phone_number))
            // A missing phone number, like a missing email below, shows "--".
            subtitle(userInfo?.telephoneNumber ?: "--")
            onBonusClick {
                onClick(UserDetailMenuItem.PHONE_NUMBER)
            }
            showTitle(true)
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("Email Address")
            title(context.getString(R.string.common_email_address))
            subtitle(userInfo?.email ?: "--")
            onBonusClick {
                onClick(UserDetailMenuItem.EMAIL_ADDRESS)
            }
            showTitle(true)
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("Login Password")
            title(context.getString(R.string.user_detail_login_password))
            // isPasswordSet must be exactly true. False, null, or a null userInfo all show the
            // not-set label.
            subtitle(
                if (userInfo?.isPasswordSet == true)
                    context.getString(R.string.user_detail_set)
                else
                    context.getString(R.string.user_detail_not_set)
            )
            onBonusClick {
                onClick(UserDetailMenuItem.CHANGE_PASSWORD)
            }
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("Notification Settings")
            title(context.getString(R.string.user_detail_push_notification))
            textSizeSp(0)
            onBonusClick {
                onClick(UserDetailMenuItem.NOTIFICATION_SETTING)
            }
        }.addTo(this@ListUserDetailController)

        SpaceModel().apply {
            id("sp7")
            height(24)
            addTo(this@ListUserDetailController)
        }

        KeyValueLevel1Model().apply {
            id("Notification Center")
            title(context.getString(R.string.common_notification_center))
            textSizeSp(0)
            // Reflects isNewNotification as it stood when this build ran.
            enabledState(isNewNotification)
            bold(true)
            onBonusClick {
                onClick(UserDetailMenuItem.NOTIFICATION_CENTER)
            }
            // Text size becomes 16 only when the campaign row below will be added. Otherwise it is
            // 0, the same value passed a few lines above.
            if (referral?.isCampaignAvailable == true) {
                textSizeSp(16)
            } else {
                textSizeSp(0)
            }
        }.addTo(this@ListUserDetailController)

        // The Refer & Earn row exists only when isCampaignAvailable is exactly true.
        if (referral?.isCampaignAvailable == true) {
            KeyValueLevel1Model().apply {
                id("Refer & Earn")
                // When fiatAmountText is present, it is formatted into the campaign title.
                // Otherwise the plain campaign string is used.
                if (referral?.fiatAmountText != null) {
                    title(
                        context.getString(R.string.user_detail_referral_campaign_with_amount,
                            referral?.fiatAmountText
                        )
                    )
                } else {
                    title(context.getString(R.string.user_detail_referral_campaign))
                }
                textSizeSp(0)

                onBonusClick {
                    onClick(UserDetailMenuItem.REFER_EARN)
                }
            }.addTo(this@ListUserDetailController)
        }

        SpaceModel().apply {
            id("sp3")
            height(24)
            addTo(this@ListUserDetailController)
        }

        KeyValueLevel1Model().apply {
            id("Shopping History")
            title(context.getString(R.string.common_shopping_history))
            onBonusClick {
                onClick(UserDetailMenuItem.SHOPPING_HISTORY)
            }
            bold(true)
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("Referral History")
            title(context.getString(R.string.common_referral_history))
            onBonusClick {
                onClick(UserDetailMenuItem.REFERRAL_HISTORY)
            }
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("Market Value Sales History")
            // These two history titles come from getAppString rather than the controller's
            // context.
            title(getAppString(R.string.common_market_transfer_history))
            onBonusClick {
                onClick(UserDetailMenuItem.MARKET_VALUE_SALES_HISTORY)
            }
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("Guaranteed Value Sales History")
            title(getAppString(R.string.common_guaranteed_transfer_history))
            onBonusClick {
                onClick(UserDetailMenuItem.GUARANTEED_HISTORY)
            }
            textSizeSp(0)
        }.addTo(this@ListUserDetailController)

        SpaceModel().apply {
            id("sp4")
            height(24)
            addTo(this@ListUserDetailController)
        }

        KeyValueLevel1Model().apply {
            id("How To Use This App")
            title(context.getString(R.string.user_detail_onboarding))
            bold(true)
            onBonusClick {
                onClick(UserDetailMenuItem.HOW_TO_USE_THIS_APP)
            }
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("FAQ")
            title(context.getString(R.string.user_detail_faq))
            onBonusClick {
                onClick(UserDetailMenuItem.FAQ)
            }
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("Terms & Conditions")
            title(context.getString(R.string.common_terms_and_conditions))
            onBonusClick {
                onClick(UserDetailMenuItem.TERMS_AND_CONDITIONS)
            }
        }.addTo(this@ListUserDetailController)

        KeyValueLevel1Model().apply {
            id("Privacy Policy")
            title(context.getString(R.string.common_privacy_policy))
            textSizeSp(0)
            onBonusClick {
                onClick(UserDetailMenuItem.PRIVACY_POLICY)
            }
        }.addTo(this@ListUserDetailController)

        SpaceModel().apply {
            id("sp5")
            height(24)
            addTo(this@ListUserDetailController)
        }

        KeyValueLevel1Model().apply {
            id("Sign Out")
            title(context.getString(R.string.user_detail_sign_out))
            iconRes(Color.RED)
            textSizeSp(0)
            bold(true)
            onBonusClick {
                onClick(UserDetailMenuItem.LOGOUT)
            }
        }.addTo(this@ListUserDetailController)

        // The version string is formatted into user_detail_version with a leading space before
        // versionName.
        VersionItemModelImpl().apply {
            id("version")
            version(
                context.getString(
                    R.string.user_detail_version, " $versionName"
                )
            )
        }.addTo(this@ListUserDetailController)

        SpaceModel().apply {
            id("sp6")
            height(24)
            addTo(this@ListUserDetailController)
        }
    }
}
