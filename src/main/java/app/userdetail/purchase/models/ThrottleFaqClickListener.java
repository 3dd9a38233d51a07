package app.userdetail.purchase.models;

import android.view.View;

import app.common.DebouncedClickListener;

import j.t.c.a;
import j.t.d.k_2;

/**
 * Reads the model's FAQ callback on each click, so a callback set after binding is still used. A
 * null callback makes the click do nothing.
 */
public final class ThrottleFaqClickListener extends DebouncedClickListener {
  public final long intervalMillis;
  public final ItemKeyValueBonusElementBaseModel model;

  @Override
  public void onDebouncedClick(View view) {
    k_2.e(view, "view");
    a<j.n_2> function0 = this.model.getFaqClickListener();
    if (function0 != null) {
      function0.invoke();
    }
  }

  public ThrottleFaqClickListener(long intervalMillis, ItemKeyValueBonusElementBaseModel model) {
    super(intervalMillis);
    this.intervalMillis = intervalMillis;
    this.model = model;
  }
}
