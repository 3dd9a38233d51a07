/*
 * Chainable setters for a search button model: onClick sets the click function, and text takes a
 * char sequence.
 */
package app.home.merchantlist.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SearchButtonModelBuilder {
    SearchButtonModelBuilder onClick(Function0<Unit> function0);

    SearchButtonModelBuilder text(CharSequence charSequence);
}
