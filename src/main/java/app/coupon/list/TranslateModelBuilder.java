/*
 * Builder contract for translate items: setId plus setters for the click callback, text and badge
 * flag. Each returns the builder so calls can be chained.
 */
package app.coupon.list;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface TranslateModelBuilder {
  TranslateModelBuilder setId(CharSequence id);

  TranslateModelBuilder onTranslateClick(Function0<Unit> onTranslateClick);

  TranslateModelBuilder text(String text);

  TranslateModelBuilder showTranslatedBadge(boolean showTranslatedBadge);
}
