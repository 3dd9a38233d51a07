/*
 * Chainable id setter for a divider model; DividerModel returns itself from text.
 */
package app.home.merchantlist.items;

public interface DividerModelBuilder {
    DividerModelBuilder text(CharSequence charSequence);
}
