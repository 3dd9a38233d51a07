/*
 * Chainable setters for a row's id, key and value, each returning the builder.
 */
package app.common;

public interface KeyValueLevel2Builder {

    app.common.KeyValueLevel2Builder setId(CharSequence charSequence);

    app.common.KeyValueLevel2Builder setKey(String key);

    app.common.KeyValueLevel2Builder setValue(String value);
}
