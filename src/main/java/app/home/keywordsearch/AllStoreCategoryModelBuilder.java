/*
 * Chainable setup for the all-stores/all-categories row. Each call sets one of the two click
 * callbacks or the identifier and returns the builder.
 */
package app.home.keywordsearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AllStoreCategoryModelBuilder {

    AllStoreCategoryModelBuilder setOnAllCategoryClickListener(Function0<Unit> function0);

    AllStoreCategoryModelBuilder setOnAllStoreClickListener(Function0<Unit> function0);

    AllStoreCategoryModelBuilder setIdentifier(CharSequence charSequence);
}
