/*
 * Set of wallet-screen actions; allActions returns every constant in declaration order.
 */
package app.home.textwallet;

/**
 * Wallet actions
 */
public enum WalletAction {
    FAQ_EXCHANGE_ACCOUNT_SETUP,
    LOGIN,
    CONNECT_WALLET, 
    DISCONNECT_WALLET, 
    OPEN_ASSET_DETAILS,
    OPEN_ASSET_STAKE_DETAILS,
    FAQ_STAKING,
    FAQ_HOW_TO_CONNECT_WALLET;

    /**
     * Builds a new array on each call, so callers may change it freely. A new constant must also
     * be added to this list.
     */
    public static final WalletAction[] allActions() {
        return new WalletAction[]{FAQ_EXCHANGE_ACCOUNT_SETUP, LOGIN, CONNECT_WALLET, DISCONNECT_WALLET, OPEN_ASSET_DETAILS, OPEN_ASSET_STAKE_DETAILS, FAQ_STAKING, FAQ_HOW_TO_CONNECT_WALLET};
    }
}
