/*
 * Chainable setters for a keyword header model, each returning the builder. KeywordHeaderBetaModel
 * implements them, and its text sets the model id.
 */
package app.home.keywordsearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface KeywordHeaderModelBuilder {
    KeywordHeaderModelBuilder leftHeader(String str);

    KeywordHeaderModelBuilder onClick(Function0<Unit> function0);

    KeywordHeaderModelBuilder rightHeader(String str);

    KeywordHeaderModelBuilder text(CharSequence charSequence);
}
