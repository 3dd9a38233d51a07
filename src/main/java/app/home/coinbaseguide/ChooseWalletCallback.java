/*
 * Callback contract that hands a ChooseYourWalletFragment to an implementer through
 * attachFragment.
 */
package app.home.coinbaseguide;

import com.sg.melvono.home.assets.choosewallet.ChooseYourWalletFragment;

public interface ChooseWalletCallback {
    void attachFragment(ChooseYourWalletFragment fragment);
}
