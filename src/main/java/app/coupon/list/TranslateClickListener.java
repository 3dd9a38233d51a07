/*
 * Click handler for translate items. The interval goes to DebouncedClickListener. Each click that
 * reaches onDebouncedClick reads the model's current onTranslateClick, so a callback set after
 * binding is still used.
 */
package app.coupon.list;

import android.view.View;

import app.common.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateClickListener extends DebouncedClickListener {

  private final long clickInterval;
  private final TranslateModelBase translateModel;

  public TranslateClickListener(long interval, TranslateModelBase translateModelBase) {
    super(interval);
    this.clickInterval = interval;
    this.translateModel = translateModelBase;
  }

  /**
   * A null callback makes the click do nothing. The view is checked for null but not otherwise
   * read.
   */
  @Override
  public void onDebouncedClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    Function0<Unit> onTranslateClick = this.translateModel.getOnTranslateClick();
    if (onTranslateClick != null) {
      onTranslateClick.invoke();
    }
  }

}
