/*
 * Fluent setters for a FAQ row model: title text, Epoxy id and click callback.
 */
package app.home.textwallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for FaqItemModel
 */
public interface FaqItemModelBuilder {
    FaqItemModelBuilder title(String title);
    FaqItemModelBuilder id(CharSequence id);
    FaqItemModelBuilder onClick(Function0<Unit> onClick);
}
