/*
 * Click listener for the bonus row's link: it passes its interval to DebouncedClickListener, and
 * in onDebouncedClick it reads bonusLinkClickListener from the model at that moment and runs it.
 * When that callback is null, the click does nothing.
 */
package app.userdetail.purchase.models;

import android.view.View;

import app.common.DebouncedClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottleBonusClickListener extends DebouncedClickListener {
  /**
   * Keeps the interval also handed to the superclass constructor.
   */
  public final long intervalMillis;
  public final PurchaseBonusBaseModel model;

  @Override
  public void onDebouncedClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    Function0<kotlin.Unit> function0 = this.model.getBonusLinkClickListener();
    if (function0 != null) {
      function0.invoke();
    }
  }

  public ThrottleBonusClickListener(long intervalMillis, PurchaseBonusBaseModel model) {
    super(intervalMillis);
    this.intervalMillis = intervalMillis;
    this.model = model;
  }
}
