package app.home.assets.wallet;

/**
 * One of the screen interfaces CompositeBase combines; no screen in the code calls it, so it holds no member.
 */
public interface WalletInjector {
}
