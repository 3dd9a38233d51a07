/*
 * Three section values; all() returns them in declaration order in a new array on each call.
 */
package wallet.keyvalue;

public enum WalletSection {
    CONNECT_WALLET, STAKED_SG, FAQ_STAKING;

    public static final WalletSection[] all() {
        return new WalletSection[]{CONNECT_WALLET, STAKED_SG, FAQ_STAKING};
    }
}
