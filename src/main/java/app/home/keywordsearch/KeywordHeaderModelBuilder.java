package app.home.keywordsearch;

import j.n_2;
import j.t.c.a;

/**
 * Chainable setters. Each returns the builder so calls can be strung together.
 */
public interface KeywordHeaderModelBuilder {
    KeywordHeaderModelBuilder leftHeader(String str);

    KeywordHeaderModelBuilder onClick(a<n_2> function0);

    KeywordHeaderModelBuilder rightHeader(String str);

    KeywordHeaderModelBuilder text(CharSequence charSequence);
}
