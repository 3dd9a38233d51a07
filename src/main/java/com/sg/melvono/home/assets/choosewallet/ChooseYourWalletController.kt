/*
 * Builds a static Epoxy list for picking a wallet: a 16-high spacer, a centered instruction line,
 * then WalletConnect, MetaMask and Coinbase rows, each with its icon and localized name. A tap on
 * a row reports the matching WalletProvider through the constructor callback, so the host decides
 * what happens next. The content depends only on the context strings, so one requestModelBuild is
 * enough to fill the list.
 */
package com.sg.melvono.home.assets.choosewallet

import android.content.Context
import android.view.Gravity
import com.sg.melvono.home.merchantlist.items.spaceModel
import com.sg.melvono.home.textwallet.textModel
import app.home.coinbaseguide.WalletProvider
import com.sg.melvono.home.wallet.coinbaseguide.chooseWalletModel
import com.socialgood_foundation.sg_app_android.R
import com.airbnb.epoxy.EpoxyController

class ChooseYourWalletController(
    private val context: Context,
    private val onClickChooseWallet: (WalletProvider) -> Unit
) : EpoxyController() {

    override fun buildModels() {
        spaceModel {
            id("sp1")
            height(16)
        }

        textModel {
            id("textStakingGuide")
            content(context.getString(R.string.wallet_kind_selection_instruction))
            gravity(Gravity.CENTER_HORIZONTAL)
        }

        chooseWalletModel {
            // Epoxy tells models apart by id, so each row needs a distinct string id within one
            // build.
            id("Wallet Connect")
            iconResId(R.drawable.ic_wallet_connect)
            walletName(context.getString(R.string.wallet_kind_selection_walletconnect))
            onClickAction {
                onClickChooseWallet(WalletProvider.CHOOSE_WALLET_WALLET_CONNECT)
            }
        }

        chooseWalletModel {
            id("Wallet Metamask")
            iconResId(R.drawable.ic_meta_mask)
            walletName(context.getString(R.string.wallet_kind_selection_metamask))
            onClickAction {
                onClickChooseWallet(WalletProvider.CHOOSE_WALLET_METAMASK)
            }
        }

        chooseWalletModel {
            id("Wallet CoinBase")
            iconResId(R.drawable.ic_coinbase_wallet)
            walletName(context.getString(R.string.wallet_kind_selection_coinbase))
            onClickAction {
                onClickChooseWallet(WalletProvider.CHOOSE_WALLET_COINBASE)
            }
        }
    }
}
