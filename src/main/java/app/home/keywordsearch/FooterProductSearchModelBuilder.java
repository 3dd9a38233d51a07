/*
 * Chainable setup for the footer row: its text and an identifier.
 */
package app.home.keywordsearch;

public interface FooterProductSearchModelBuilder {

    FooterProductSearchModelBuilder footerProductSearch(String str);

    FooterProductSearchModelBuilder setIdentifier(CharSequence charSequence);
}
