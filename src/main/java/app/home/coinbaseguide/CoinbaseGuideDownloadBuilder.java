/*
 * Chained setters for the download guide step's index, click action and id, each returning a
 * builder for chaining.
 */
package app.home.coinbaseguide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CoinbaseGuideDownloadBuilder {

    CoinbaseGuideDownloadBuilder guideIndex(Integer guideIndex);


    CoinbaseGuideDownloadBuilder onClickAction(Function0<Unit> onClickAction);


    CoinbaseGuideDownloadBuilder id(CharSequence key);

}
