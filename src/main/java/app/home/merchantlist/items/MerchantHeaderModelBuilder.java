package app.home.merchantlist.items;

import j.n_2;
import j.t.c.a;

/**
 * Chainable setters. Unlike KeywordHeaderModelBuilder, this one also offers withId.
 */
public interface MerchantHeaderModelBuilder {
    MerchantHeaderModelBuilder leftHeader(String str);

    MerchantHeaderModelBuilder onClick(a<n_2> function0);

    MerchantHeaderModelBuilder rightHeader(String str);

    MerchantHeaderModelBuilder text(CharSequence charSequence);

    MerchantHeaderModelBuilder withId(long id);
}
