/*
 * Base for a list item showing one line of text with an optional badge. bind writes text to
 * tv_translate_to, shows or hides the ivTranslatedByGoogle image from showTranslatedBadge, and
 * sets a TranslateClickListener on the whole item view. The three public fields are filled through
 * the setters, which TranslateMerchantModel calls from its builder methods. On click, the listener
 * reads onTranslateClick back from this model.
 */
package app.coupon.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import f.a.a.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class TranslateModelBase extends EpoxyModelWithHolder<TranslateModelBase.TranslateHolder> {

  public static final class TranslateHolder extends ViewHolderBase {

    /**
     * getTvTranslateTo reads index 0 and getIvTranslatedByGoogle reads index 1, so reordering the
     * array would pair each delegate with the wrong property.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {
      Reflection.property1(new PropertyReference1Impl(TranslateHolder.class, "tvTranslateTo", "getTvTranslateTo()Landroid/widget/TextView;", 0)),
      Reflection.property1(new PropertyReference1Impl(TranslateHolder.class, "ivTranslatedByGoogle", "getIvTranslatedByGoogle()Landroid/widget/ImageView;", 0)),
    };

    public final ReadOnlyProperty tvTranslateTo$delegate = bindView(R.id.tv_translate_to);

    public final ReadOnlyProperty ivTranslatedByGoogle$delegate = bindView(R.id.ivTranslatedByGoogle);

    public final ImageView getIvTranslatedByGoogle() {
      return (ImageView)ivTranslatedByGoogle$delegate.a(this, $$delegatedProperties[1]);
    }

    public final TextView getTvTranslateTo() {
      return (TextView)tvTranslateTo$delegate.a(this, $$delegatedProperties[0]);
    }

  }

  /**
   * Read by TranslateClickListener at click time. When it is null, clicks do nothing.
   */
  public Function0<Unit> onTranslateClick;

  /**
   * Shown as it is by bind. Null is accepted.
   */
  public String text;

  public boolean showTranslatedBadge;

  @Override
  public void bind(TranslateHolder holder) {
    // A null holder is rejected before the base bind runs.
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.bind(holder);
    holder.getTvTranslateTo().setText(text);
    // The badge is hidden (GONE) unless the text is translated
    holder.getIvTranslatedByGoogle().setVisibility(((showTranslatedBadge ^ true) ? true : false) ? 8 : 0);
    // A new listener with an interval of 800 is set on every bind. It holds this model, not a copy
    // of the callback.
    holder.getView().setOnClickListener(new TranslateClickListener(800L, this));
  }

  public final Function0<Unit> getOnTranslateClick() {
    return onTranslateClick;
  }

  public final String getText() {
    return text;
  }

  public final boolean isShowTranslatedBadge() {
    return showTranslatedBadge;
  }

  public final void setOnTranslateClick(Function0<Unit> onTranslateClick) {
    this.onTranslateClick = onTranslateClick;
  }

  public final void setText(String text) {
    this.text = text;
  }

  public final void setShowTranslatedBadge(boolean showTranslatedBadge) {
    this.showTranslatedBadge = showTranslatedBadge;
  }

}
