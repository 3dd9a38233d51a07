/*
 * Chained setters for a copy-URL guide step, implemented by CoinbaseGuideCopyUrlModel, each
 * returning a builder for chaining.
 */
package app.home.coinbaseguide;

import android.content.Context;

public interface CoinbaseGuideCopyUrlBuilder {

    CoinbaseGuideCopyUrlBuilder context(Context context);


    CoinbaseGuideCopyUrlBuilder url(String url);


    CoinbaseGuideCopyUrlBuilder guideIndex(Integer guideIndex);


    CoinbaseGuideCopyUrlBuilder id(CharSequence key);

}
