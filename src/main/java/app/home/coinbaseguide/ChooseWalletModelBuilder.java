/*
 * Chained setters for a wallet row, implemented by ChooseWalletModel; each returns a builder so
 * calls can be joined.
 */
package app.home.coinbaseguide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ChooseWalletModelBuilder {

    ChooseWalletModelBuilder iconResId(Integer imgSource);


    ChooseWalletModelBuilder walletName(String wallName);


    ChooseWalletModelBuilder onClickAction(Function0<Unit> onClickAction);


    ChooseWalletModelBuilder id(CharSequence key);

}
