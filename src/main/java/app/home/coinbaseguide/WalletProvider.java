/*
 * Three wallet choices; all() returns them in declaration order in a new array on each call.
 */
package app.home.coinbaseguide;

public enum WalletProvider {
    CHOOSE_WALLET_METAMASK, CHOOSE_WALLET_WALLET_CONNECT, CHOOSE_WALLET_COINBASE;

    public static final WalletProvider[] all() {
        return new WalletProvider[]{CHOOSE_WALLET_METAMASK, CHOOSE_WALLET_WALLET_CONNECT, CHOOSE_WALLET_COINBASE};
    }
}
