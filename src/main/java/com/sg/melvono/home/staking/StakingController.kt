/*
 * Builds the staking guide list as Epoxy models: an instruction text and illustration, exchange
 * links laid out two per row, an exchange FAQ entry, a wallet block chosen from the login and
 * wallet state in SessionStore, and a staking-rewards entry. No click is handled here; each is
 * passed out through onClick with a WalletAction or through onClickExchanges with an exchange URL.
 * buildModels reads SessionStore only while it builds, so the wallet block changes only when a
 * rebuild is requested, which reloadController's setter does.
 */
package com.sg.melvono.home.staking

import android.content.Context
import android.view.Gravity
import app.common.SessionStore
import app.common.getAppString
import app.home.merchantlist.items.DividerModel
import app.home.merchantlist.items.HeaderModel
import app.home.merchantlist.items.SpaceModel
import app.home.textwallet.ConnectedWalletModel
import app.home.textwallet.ExchangeItemObject
import app.home.textwallet.ItemExchangeTwoSideModel
import app.home.textwallet.KeyItemModel
import app.home.textwallet.StakingFAQModel
import app.home.textwallet.StakingIllustrationModel
import app.home.textwallet.TextModel
import app.home.textwallet.WalletAction
import app.home.textwallet.WalletSignInModel
import com.airbnb.epoxy.EpoxyController
import com.socialgood_foundation.sg_app_android.R
import java.util.ArrayList

class StakingController(
    private val context: Context,
    private val onClick: (actionType: WalletAction) -> Unit,
    private val onClickExchanges: (webUrl:String?) -> Unit
) : EpoxyController() {
    /**
     * The stored value is never read; every assignment, even of the same value or null, calls
     * requestModelBuild so the list is rebuilt from the current session state.
     */
    var reloadController: Boolean? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Each model id must be unique within one build, since Epoxy matches models between builds
        // by id.
        SpaceModel().id("sp1").setHeight(16).addTo(this)
        TextModel()
            .id("textStakingGuide")
            .content(context.getString(R.string.staking_guide_rewards_instruction_full_sentence))
            .gravity(Gravity.CENTER_HORIZONTAL)
            .addTo(this)

        SpaceModel().id("sp1b").setHeight(16).addTo(this)
        StakingIllustrationModel()
            .id("staking illustration")
            .illustrationResId(R.drawable.staking_guide)
            .addTo(this)

        SpaceModel().id("sp2").setHeight(16).addTo(this)
        DividerModel().id("divide staking illustration").addTo(this)

        // Buy SG from exchanges
        SpaceModel().id("sp3").setHeight(16).addTo(this)
        HeaderModel()
            .id("header buy from exchanges")
            .title(getAppString(R.string.staking_guide_buy_from_exchange_header))
            .addTo(this)

        // The element type is nullable; a null entry is skipped by the pairing loop and takes no
        // side of a row.
        val listExchangeItems : ArrayList<ExchangeItemObject?> = ArrayList()
        listExchangeItems.add(ExchangeItemObject(
            R.drawable.bittrex_logo_long,
            "https://global.bittrex.com/Market/Index?MarketName=USDT-SG",
            true)
        )
        listExchangeItems.add(ExchangeItemObject(
            R.drawable.uniswap_logo_long,
            "https://app.uniswap.org/#/swap?inputCurrency=0xdac17f958d2ee523a2206206994597c13d831ec7&outputCurrency=0xddf7fd345d54ff4b40079579d4c4670415dbfd0a&use=V2",
            true)
        )
        listExchangeItems.add(ExchangeItemObject(
            R.drawable.bitmart_logo_long,
            "https://www.bitmart.com/trade/en?layout=basic&symbol=SG_USDT",
            true)
        )

        // A blank entry with no logo and no URL, appended after the three exchanges so the list
        // holds four entries and every row gets two sides.
        val exchangeInit = ExchangeItemObject(null, null, false)
        listExchangeItems.add(exchangeInit)

        // Items are shown in pairs; item1 holds the index of a pending left-side item
        var item1: Int? = null
        // Trace for the four entries: index 0 becomes pending, index 1 closes row (0,1) with id
        // itemExchangeTwoSide1, index 2 becomes pending, index 3 closes row (2,3) with the blank
        // entry on the right, id itemExchangeTwoSide3.
        listExchangeItems.forEachIndexed { index, itemData ->
            if (itemData != null) {
                if (item1 == null) {
                    item1 = index
                    // Reached only when the last entry of the list lands on the left side, as with
                    // an odd number of non-null entries; the right side is empty and a tap on it
                    // sends a null URL.
                    if (index == listExchangeItems.size - 1) { // final item without a partner
                        val urlItem1 = itemData.urlExchange
                        ItemExchangeTwoSideModel()
                            .id("itemExchangeTwoSide"+index)
                            .exchangeItem1(itemData)
                            .exchangeItem2(null)
                            .onItem1Click {
                                onClickExchanges(urlItem1)
                            }
                            .onItem2Click {
                                onClickExchanges(null)
                            }
                            .addTo(this)
                    }
                } else {
                    // item1 is set in this branch because the null case was handled by the if
                    // above, and the entry it indexes was non-null when stored.
                    val itemData1 = listExchangeItems[item1!!]
                    val urlItem1 = itemData1?.urlExchange
                    // A tap on the blank right-hand entry passes its null URL to onClickExchanges.
                    val urlItem2 = itemData.urlExchange
                    ItemExchangeTwoSideModel()
                        .id("itemExchangeTwoSide"+index)
                        .exchangeItem1(itemData1)
                        .exchangeItem2(itemData)
                        .onItem1Click {
                            onClickExchanges(urlItem1)
                        }
                        .onItem2Click {
                            onClickExchanges(urlItem2)
                        }
                        .addTo(this)
                    // Clearing the pending index makes the next non-null entry start a new row.
                    item1 = null
                }
            }
        }

        StakingFAQModel()
            .id("FAQ About Buying SG From Exchanges")
            .title(context.getString(R.string.common_faq_buy_sg))
            .onClick { onClick(WalletAction.FAQ_EXCHANGE_ACCOUNT_SETUP) }
            .addTo(this)
        DividerModel().id("divide FAQ About Exchange Account Setup").addTo(this)

        // Connect wallet
        SpaceModel().id("sp5").setHeight(8).addTo(this)
        // The three branches are exclusive: logged out shows sign-in, logged in with user info but
        // no wallet address shows connect, and a non-empty address shows the connected wallet.
        // When logged in but userInfo is null, no branch runs and only the spacer above appears.
        if (!SessionStore.instance.isLoggedIn()) {
            WalletSignInModel()
                .id("Sign in to connect wallet")
                .signIn(false)
                .onButtonClick { onClick(WalletAction.LOGIN) }
                .addTo(this)
            // The ids sp6 and FAQ about connect wallet repeat in the next branch, which keeps ids
            // unique because only one branch runs per build.
            SpaceModel().id("sp6").setHeight(12).addTo(this)
            StakingFAQModel()
                .id("FAQ about connect wallet")
                .title(context.getString(R.string.common_faq_connecting_wallet))
                .onClick { onClick(WalletAction.FAQ_HOW_TO_CONNECT_WALLET) }
                .addTo(this)

            DividerModel().id("divide Sign in to connect wallet").addTo(this)
        } else if (SessionStore.instance.userInfo != null && SessionStore.instance.userInfo?.walletAddress.isNullOrEmpty()) {
            WalletSignInModel()
                .id("Connect wallet")
                .signIn(true)
                .onButtonClick { onClick(WalletAction.CONNECT_WALLET) }
                .addTo(this)

            SpaceModel().id("sp6").setHeight(12).addTo(this)
            StakingFAQModel()
                .id("FAQ about connect wallet")
                .title(context.getString(R.string.common_faq_connecting_wallet))
                .onClick { onClick(WalletAction.FAQ_HOW_TO_CONNECT_WALLET) }
                .addTo(this)

            DividerModel().id("divide Connect wallet").addTo(this)
        } else if (SessionStore.instance.userInfo != null && !SessionStore.instance.userInfo?.walletAddress.isNullOrEmpty()) {
            ConnectedWalletModel()
                .id("connected wallet")
                .walletAddress(SessionStore.instance.userInfo?.walletAddress)
                .addTo(this)

            SpaceModel().id("sp6").setHeight(12).addTo(this)
            StakingFAQModel()
                .id("FAQ wallet balance setting")
                .title(context.getString(R.string.staking_guide_wallet_balance_and_setting_title))
                .onClick { onClick(WalletAction.OPEN_ASSET_STAKE_DETAILS)}
                .addTo(this)

            DividerModel().id("divide Disconnect Wallet").addTo(this)
        }

        // Get staking rewards
        SpaceModel().id("sp7").setHeight(8).addTo(this)

        HeaderModel()
            .id("header get staking rewards")
            .title(getAppString(R.string.staking_guide_get_staking_rewards_header))
            .addTo(this)

        // Tapping this row sends OPEN_ASSET_DETAILS, a different action from
        // OPEN_ASSET_STAKE_DETAILS used by the connected-wallet entry above.
        KeyItemModel()
            .id("FAQ About Staking")
            .setKey(context.getString(R.string.staking_guide_check_my_staking_rewards_label))
            .setShowRightArrow(true)
            .setOnKeyClickListener { onClick(WalletAction.OPEN_ASSET_DETAILS)}
            .addTo(this)
        DividerModel().id("divide FAQ About Staking").addTo(this)

        SpaceModel().id("sp bottom").setHeight(30).addTo(this)
    }

}
