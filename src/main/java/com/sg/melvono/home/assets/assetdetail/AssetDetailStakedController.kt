/*
 * Builds the staked SG breakdown list for an asset: a total header, three rows for where the
 * staked SG comes from, and a FAQ row. A connect-wallet action and spacer appear only while no
 * wallet is connected, and a connected-wallet header with a disconnect row appears only once one
 * is. Setting any of the three properties below rebuilds the models, so callers only assign data
 * and never build by hand. Clicks are not handled here: each one becomes a StakedAction passed to
 * the constructor's onClick, and the host decides what happens.
 */
package com.sg.melvono.home.assets.assetdetail

import android.content.Context
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.sg.melvono.model.BalanceHistory
import com.sg.melvono.model.ResponseConnectedWallet
import com.socialgood_foundation.sg_app_android.R
import app.common.KeyValueLevel1Model
import app.common.PreferencesStore
import app.common.SessionStore
import app.common.formatBigDecimal
import app.common.getAppString
import app.home.merchantlist.items.SpaceModel
import wallet.keyvalue.ConnectWalletModel as KeyValueActionModel
import wallet.keyvalue.KeyValueExchangeModel
import wallet.keyvalue.HeaderAssetModel as KeyValueHeaderModel

/**
 * Controller that shows the staked SG breakdown of an asset.
 */
class AssetDetailStakedController(
    private val context: Context,
    private val onClick: (StakedAction) -> Unit
) : EpoxyController() {

    /**
     * Actions the host must handle; the list itself only reports them.
     */
    enum class StakedAction {
        CONNECT_WALLET,
        DISCONNECT_WALLET,
        FAQ_STAKING
    }

    /**
     * The asset in balance history.
     */
    var asset: BalanceHistory? = null
        set(value) {
            // Store the value first, because the build that follows reads the field.
            field = value
            requestModelBuild()
        }

    /**
     * The connected wallet response.
     */
    var responseConnectedWallet: ResponseConnectedWallet? = null
        set(value) {
            // A new response only changes the connected-wallet header, but the whole list is
            // rebuilt.
            field = value
            requestModelBuild()
        }

    /**
     * The flag that indicates the user's wallet is connected.
     */
    var isWalletConnected: Boolean = SessionStore.instance.getUserInfo() != null
        && SessionStore.instance.isLoggedIn()
        && SessionStore.instance.getUserInfo()?.isWalletConnected == true
        set(value) {
            // Flipping this swaps the connect-wallet block for the connected-wallet block on the
            // next build.
            field = value
            requestModelBuild()
        }

    /**
     * Rows are added in screen order, and each id must stay unique among the models added in one
     * build. The total and the three source rows come from asset through safe calls, so a null
     * asset still builds every row.
     */
    override fun buildModels() {
        // Header section.
        KeyValueHeaderModel().apply {
            id("header staked")
            setTitle(getAppString(R.string.common_total_staked_sg))
            setValue(context.getString(R.string.common_sg_data, asset?.totalStakedSg?.formatBigDecimal()))
            setValueColor(ContextCompat.getColor(context, R.color.text_normal))
            setBold(true)
            setDivider(true)
            add(this)
        }

        // Approved SG to SG
        KeyValueExchangeModel().apply {
            id("from approved sg")
            valueValue(context.getString(R.string.staked_sg_detail_from_approved_sg_label))
            valueExchange(
                context.getString(
                    R.string.common_sg_data,
                    asset?.stakedSgFromApprovedSg?.formatBigDecimal()
                )
            )
            // The multiplier text goes straight from the asset into the key slot without
            // formatting.
            valueKey(asset?.approvedSGMultiplierText)
            add(this)
        }

        // Staking rewards
        KeyValueLevel1Model().apply {
            id("staking rewards")
            setTitle(context.getString(R.string.staked_sg_detail_from_staking_rewards_label))
            setSubtitle(
                context.getString(
                    R.string.common_sg_data,
                    asset?.stakedSgFromStakingReward?.formatBigDecimal()
                )
            )
            setMaxLines2(ContextCompat.getColor(context, R.color.text_normal))
            setIconRes(ContextCompat.getColor(context, R.color.text_normal))
            setMarginRes(2)
            setVisible(false)
            setCenterAligned(true)
            setShowSubtitle(true)
            setClickable(true)
            add(this)
        }

        // From Connected wallet
        KeyValueLevel1Model().apply {
            id("from connected wallet")
            setTitle(context.getString(R.string.staked_sg_detail_from_connected_wallet_label))
            setSubtitle(
                context.getString(
                    R.string.common_sg_data,
                    asset?.stakedSgFromConnectedWallet?.formatBigDecimal()
                )
            )
            setMaxLines2(ContextCompat.getColor(context, R.color.text_normal))
            setIconRes(ContextCompat.getColor(context, R.color.text_normal))
            setMarginRes(2)
            setVisible(false)
            setCenterAligned(true)
            setShowSubtitle(true)
            setClickable(true)
            add(this)
        }

        // Not connected, whether logged out or without a wallet: offer the connect action and add
        // an extra row after it.
        if (isWalletConnected.not()) {
            // Connect wallet button.
            KeyValueActionModel().apply {
                id("connect wallet")
                // Only reports the action; the host opens the wallet choice.
                setOnClick { onClick(StakedAction.CONNECT_WALLET) }
                add(this)
            }

            KeyValueLevel1Model().apply {
                id("space vertical")
                setShowSubtitle(true)
                setVisible(false)
                setSelectable(true)
                add(this)
            }
        }

        // FAQ about staking
        KeyValueLevel1Model().apply {
            id("FAQ about staking")
            setTitle(context.getString(R.string.common_faq_staking_label))
            setMaxLines2(ContextCompat.getColor(context, R.color.text_normal))
            setIconRes(ContextCompat.getColor(context, R.color.text_normal))
            setMarginRes(2)
            setVisible(true)
            setShowSubtitle(true)
            // FAQ is shown in both connection states.
            setOnBonusClick { onClick(StakedAction.FAQ_STAKING) }
            add(this)
        }

        // Connected Wallet Section
        SpaceModel().apply {
            id("sp3")
            // Fixed gap between the staking rows and the wallet section, present whatever the
            // connection state.
            setHeight(24)
            add(this)
        }

        // Mirrors the block at the top: exactly one of the two wallet blocks is built on each
        // pass.
        if (isWalletConnected) {
            // Section Header
            KeyValueHeaderModel().apply {
                id("disconnected wallet")
                setTitle(getAppString(R.string.staked_sg_detail_connected_wallet_label))
                setValue(
                    context.getString(
                        R.string.common_sg_data,
                        responseConnectedWallet?.connectedWalletBalance?.formatBigDecimal() ?: "0,0"
                    )
                )
                setValueColor(ContextCompat.getColor(context, R.color.text_normal))
                setBold(true)
                setDivider(true)
                add(this)
            }

            // Disconnect the connected wallet.
            KeyValueLevel1Model().apply {
                id("disconnect wallet")
                setTitle(context.getString(R.string.staked_sg_detail_disconnect_wallet_label))
                setMaxLines2(ContextCompat.getColor(context, R.color.text_normal))
                setIconRes(ContextCompat.getColor(context, R.color.text_normal))
                setMarginRes(2)
                setVisible(true)
                setShowSubtitle(true)
                setOnBonusClick {
                    // The stored flag is reset before the action reaches the host, so it is
                    // already false whatever the host then does.
                    PreferencesStore.put("WAS_SHOWED_DIALOG_CONNECTED_WALLET", false)
                    onClick(StakedAction.DISCONNECT_WALLET)
                }
                add(this)
            }
        }
    }
}
