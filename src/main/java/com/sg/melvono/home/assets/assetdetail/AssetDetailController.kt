/*
 * Builds the asset detail list from a single BalanceHistory by turning its earned, staking and
 * guaranteed-value figures into Epoxy header, key-value, spacer and button models. The hosting
 * screen sets asset and isWalletConnected, and each assignment triggers a rebuild. buildModels
 * reads both values to decide which rows appear. Taps on the staked SG row, the FAQ row and the
 * connect-wallet button are passed back through the onClick callback as a WalletSection value, and
 * the host chooses where to navigate.
 */
package com.sg.melvono.home.assets.assetdetail

import android.content.Context
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import app.common.KeyValueLevel1Model
import app.common.SessionStore
import app.common.formatBigDecimal
import com.sg.melvono.common.formatFiatValue
import app.common.getAppString
import app.home.merchantlist.items.SpaceModel
import wallet.keyvalue.ConnectWalletModel as ButtonModel
import wallet.keyvalue.HeaderAssetModel as HeaderModel
import wallet.keyvalue.WalletSection
import com.sg.melvono.model.BalanceHistory
import com.socialgood_foundation.sg_app_android.R

/**
 * The context is used for every string and colour lookup while models are built. The onClick
 * callback receives only the three WalletSection values emitted below.
 */
class AssetDetailController(
    private val context: Context,
    private val onClick: (WalletSection) -> Unit
) : EpoxyController() {

    /**
     * Setting this value, including back to null, schedules a new model build. The list is
     * therefore rebuilt from the current balance each time.
     */
    var asset: BalanceHistory? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The starting value is true only when user info exists, the session is logged in and the
     * stored user reports a connected wallet. A missing user gives false, because the first check
     * stops there.
     */
    var isWalletConnected = (SessionStore.instance.getUserInfo() != null) &&
            SessionStore.instance.isLoggedIn() &&
            SessionStore.instance.getUserInfo()?.isWalletConnected == true
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * When asset is null, no models are added, so the list stays empty until a balance is
     * assigned. The string ids passed to id() must stay unique within one build, because Epoxy
     * matches them between builds to work out what changed.
     */
    override fun buildModels() {
        if (asset != null) {
            // The first section shows the total earned SG in the header. Its approved and pending
            // parts follow as plain rows.
            HeaderModel()
                .id("header earned")
                .title(getAppString(R.string.common_earned_sg))
                .subtitle(context.getString(R.string.common_sg_data, asset?.totalEarnedSgBalance?.formatBigDecimal() ))
                .color(ContextCompat.getColor(context, R.color.blue_70))
                .sectionHeader(true)
                .showBottomDivider(true)
                .addTo(this)

            KeyValueLevel1Model()
                .id("Approved SG")
                .title(context.getString(R.string.staked_sg_detail_from_approved_sg_label))
                .subtitle(context.getString(R.string.common_sg_data, asset?.approvedSgBalance?.formatBigDecimal() ))
                .maxLines2(ContextCompat.getColor(context, R.color.text_normal))
                .iconRes(ContextCompat.getColor(context, R.color.text_normal))
                .marginRes(2)
                .visible(false)
                .clickable(true)
                .centerAligned(true)
                .showSubtitle(true)
                .addTo(this)


            KeyValueLevel1Model()
                .id("Pending SG")
                .title(context.getString(R.string.asset_detail_pending_sg_field_label))
                .subtitle(context.getString(R.string.common_sg_data, asset?.pendingSgBalance?.formatBigDecimal() ))
                .maxLines2(ContextCompat.getColor(context, R.color.text_normal))
                .iconRes(ContextCompat.getColor(context, R.color.text_normal))
                .marginRes(2)
                .visible(false)
                .clickable(true)
                .centerAligned(true)
                .showSubtitle(true)
                .addTo(this)

            // The 24 passed to height is handed to SpaceModel as is. Its unit is decided by that
            // model.
            SpaceModel()
                .id("sp3")
                .height(24)
                .addTo(this)

            // The second section shows the staking reward total. The bonus rate is shown as
            // ready-made text, not formatted here.
            HeaderModel()
                .id("header rewards")
                .title(getAppString(R.string.common_staking_rewards))
                .subtitle(context.getString(R.string.common_sg_data, asset?.stakingReward?.formatBigDecimal() ))
                .color(ContextCompat.getColor(context, R.color.green_bar))
                .sectionHeader(true)
                .showBottomDivider(true)
                .addTo(this)

            KeyValueLevel1Model()
                .id("Bonus Rate")
                .title(context.getString(R.string.asset_detail_bonus_rate_label))
                .subtitle(asset?.stakingBonusRateText)
                .maxLines2(ContextCompat.getColor(context, R.color.text_normal))
                .iconRes(ContextCompat.getColor(context, R.color.text_normal))
                .marginRes(2)
                .visible(false)
                .clickable(true)
                .centerAligned(true)
                .showSubtitle(true)
                .addTo(this)

            // This is the only row in this section wired to a callback. Tapping it reports
            // STAKED_SG, and the fragment opens the balance detail for the current asset.
            KeyValueLevel1Model()
                .id("Staked SG")
                .title(context.getString(R.string.common_total_staked_sg))
                .subtitle(context.getString(R.string.common_sg_data, asset?.totalStakedSg?.formatBigDecimal() ))
                .maxLines2(ContextCompat.getColor(context, R.color.text_normal))
                .iconRes(ContextCompat.getColor(context, R.color.text_normal))
                .marginRes(2)
                .visible(true)
                .centerAligned(true)
                .showSubtitle(true)
                .onBonusClick { onClick(WalletSection.STAKED_SG) }
                .addTo(this)

            // The connect-wallet button and the row after it appear only while no wallet is
            // connected. Setting isWalletConnected to true removes both on the next build.
            if (!isWalletConnected) {
                ButtonModel()
                    .id("connect wallet")
                    .onClick { onClick(WalletSection.CONNECT_WALLET) }
                    .addTo(this)

                // This row has no title or subtitle. It only adds vertical room below the button.
                KeyValueLevel1Model()
                    .id("space vertical")
                    .showSubtitle(true)
                    .visible(false)
                    .clickable(true)
                    .selectable(true)
                    .addTo(this)
            }

            // The FAQ row is built whatever the wallet state is, and taps on it report
            // FAQ_STAKING.
            KeyValueLevel1Model()
                .id("FAQ about staking")
                .title(context.getString(R.string.common_faq_staking_label))
                .maxLines2(ContextCompat.getColor(context, R.color.text_normal))
                .iconRes(ContextCompat.getColor(context, R.color.text_normal))
                .marginRes(2)
                .visible(true)
                .showSubtitle(true)
                .onBonusClick { onClick(WalletSection.FAQ_STAKING) }
                .addTo(this)

            SpaceModel()
                .id("sp4")
                .height(24)
                .addTo(this)

            // The third section shows fiat values. The nullable amount and the asset's currency
            // code are handed straight to formatFiatValue, so a null asset field still reaches
            // that formatter.
            HeaderModel()
                .id("Guaranteed header value")
                .title(getAppString(R.string.common_guaranteed_value))
                .sectionHeader(true)
                .subtitle(
                    asset?.totalFiatBalanceGuaranteedValue.formatFiatValue(
                        asset?.currencyCode
                    )
                )
                .color(ContextCompat.getColor(context, R.color.text_normal))
                .showBottomDivider(true)
                .addTo(this)

            // These two rows reuse the approved and pending labels of the SG section. They show
            // the guaranteed fiat value of each part.
            KeyValueLevel1Model()
                .id("Guaranteed Approved SG")
                .title(context.getString(R.string.staked_sg_detail_from_approved_sg_label))
                .subtitle(
                    asset?.approvedFiatBalanceGuaranteedValue.formatFiatValue(
                        asset?.currencyCode
                    )
                )
                .maxLines2(ContextCompat.getColor(context, R.color.text_normal))
                .iconRes(ContextCompat.getColor(context, R.color.text_normal))
                .marginRes(2)
                .visible(false)
                .clickable(true)
                .centerAligned(true)
                .showSubtitle(true)
                .addTo(this)


            KeyValueLevel1Model()
                .id("Guaranteed Pending SG")
                .title(context.getString(R.string.asset_detail_pending_sg_field_label))
                .subtitle(
                    asset?.pendingFiatBalanceGuaranteedValue.formatFiatValue(
                        asset?.currencyCode
                    )
                )
                .maxLines2(ContextCompat.getColor(context, R.color.text_normal))
                .iconRes(ContextCompat.getColor(context, R.color.text_normal))
                .marginRes(2)
                .visible(false)
                .clickable(true)
                .centerAligned(true)
                .showSubtitle(true)
                .addTo(this)
        }
    }
}
