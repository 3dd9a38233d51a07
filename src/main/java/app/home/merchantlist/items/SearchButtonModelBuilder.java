package app.home.merchantlist.items;

import j.n_2;
import j.t.c.a;

/**
 * Chainable setters for the search button. Each returns the builder.
 */
public interface SearchButtonModelBuilder {
    SearchButtonModelBuilder onClick(a<n_2> function0);

    SearchButtonModelBuilder text(CharSequence charSequence);
}
