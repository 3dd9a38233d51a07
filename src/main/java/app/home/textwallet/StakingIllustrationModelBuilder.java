/*
 * Chained setters for the id and the illustration resource id of an illustration model.
 */
package app.home.textwallet;

public interface StakingIllustrationModelBuilder {
  StakingIllustrationModelBuilder id(CharSequence id);

  StakingIllustrationModelBuilder illustrationResId(Integer illustrationResId);
}
