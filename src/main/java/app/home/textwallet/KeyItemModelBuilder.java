/*
 * Fluent setters for a key row model: Epoxy id, click callback, key text and right-arrow
 * visibility.
 */
package app.home.textwallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for key item
 */
public interface KeyItemModelBuilder {
    KeyItemModelBuilder id(CharSequence id);
    KeyItemModelBuilder setOnKeyClickListener(Function0<Unit> onKeyClickListener);
    KeyItemModelBuilder setKey(String key);
    KeyItemModelBuilder setShowRightArrow(boolean showRightArrow);
}
