/*
 * Chainable setters for the header row's texts, right color, divider and bold flag, plus a text
 * id.
 */
package wallet.keyvalue;

public interface HeaderAssetModelBuilder {

  HeaderAssetModelBuilder leftHeaderParam(String leftHeader);

  HeaderAssetModelBuilder rightHeaderParam(String rightHeader);

  HeaderAssetModelBuilder rightColorParam(int rightColor);

  HeaderAssetModelBuilder dividerParam(boolean divider);

  HeaderAssetModelBuilder textRightBoldParam(boolean textRightBold);

  HeaderAssetModelBuilder withId(CharSequence id);
}
