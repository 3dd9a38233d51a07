/*
 * Chained setters for a guide text row: an id, the index number and the content.
 */
package app.home.coinbaseguide;

public interface CoinBaseGuideTextModelBuilder {

   CoinBaseGuideTextModelBuilder id(CharSequence id);

   CoinBaseGuideTextModelBuilder index(Integer index);

   CoinBaseGuideTextModelBuilder content(String content);
}
