/*
 * Single-value enum; all() builds a fresh array on each call.
 */
package app.home.coinbaseguide;

public enum CoinbaseDownloadType {
    DOWNLOAD_COINBASE;

    public static final CoinbaseDownloadType[] all() {
        return new CoinbaseDownloadType[]{DOWNLOAD_COINBASE};
    }
}
