package app.coupon.list;

import j.t.c.Function0;
import j.Unit;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface TranslateModelBuilder {
  TranslateModelBuilder setId(CharSequence id);

  TranslateModelBuilder onTranslateClick(Function0<Unit> onTranslateClick);

  TranslateModelBuilder text(String text);

  TranslateModelBuilder showTranslatedBadge(boolean showTranslatedBadge);
}
