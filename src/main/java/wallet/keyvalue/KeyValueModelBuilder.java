/*
 * Chainable setters for a key-value row: a left key, a right value, an exchange text and a text
 * id.
 */
package wallet.keyvalue;

public interface KeyValueModelBuilder {

  KeyValueModelBuilder leftKeyParam(String leftKey);

  KeyValueModelBuilder rightValueParam(String rightValue);

  KeyValueModelBuilder rightExchangeParam(String rightValue);

  KeyValueModelBuilder withId(CharSequence id);
}
