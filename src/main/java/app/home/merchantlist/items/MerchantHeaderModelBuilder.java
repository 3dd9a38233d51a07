package app.home.merchantlist.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chainable setters. Unlike KeywordHeaderModelBuilder, this one also offers withId.
 */
public interface MerchantHeaderModelBuilder {
    MerchantHeaderModelBuilder leftHeader(String str);

    MerchantHeaderModelBuilder onClick(Function0<Unit> function0);

    MerchantHeaderModelBuilder rightHeader(String str);

    MerchantHeaderModelBuilder text(CharSequence charSequence);

    MerchantHeaderModelBuilder withId(long id);
}
