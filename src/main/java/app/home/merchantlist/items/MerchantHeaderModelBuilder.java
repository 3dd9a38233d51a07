/*
 * Chainable setters for a merchant header model, each returning the builder so that calls can be
 * strung together. The id can be set either from a char sequence through id or from a long through
 * withId.
 */
package app.home.merchantlist.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MerchantHeaderModelBuilder {
    MerchantHeaderModelBuilder title(String str);

    MerchantHeaderModelBuilder onClickHeaderModel(Function0<Unit> function0);

    MerchantHeaderModelBuilder textViewMore(String str);

    MerchantHeaderModelBuilder id(CharSequence charSequence);

    MerchantHeaderModelBuilder withId(long id);
}
