/*
 * Builder for the description step; only an id can be set.
 */
package app.home.coinbaseguide;

public interface CoinbaseGuideDescriptionBuilder {

    CoinbaseGuideDescriptionBuilder id(CharSequence key);

}
