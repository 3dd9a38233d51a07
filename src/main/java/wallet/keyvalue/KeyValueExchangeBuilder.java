package wallet.keyvalue;

/**
 * Fluent setters for the key, value and exchange row (KeyValueExchangeModel). Each returns the builder.
 */
public interface KeyValueExchangeBuilder {

  KeyValueExchangeBuilder valueKey(String valueKey);

  KeyValueExchangeBuilder valueValue(String valueValue);

  KeyValueExchangeBuilder valueExchange(String valueExchange);

  KeyValueExchangeBuilder id(CharSequence key);
}
