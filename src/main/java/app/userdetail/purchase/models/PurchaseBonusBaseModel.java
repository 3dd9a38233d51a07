/*
 * Epoxy row model for a purchase bonus block with a title, a description taken from
 * eligibleAmountText, and a tappable link text. bind writes the three texts and attaches a
 * ThrottleBonusClickListener with an interval of 800 ms on every bind. That listener looks up
 * bonusLinkClickListener on this model at tap time and does nothing when it is null.
 * PurchaseBonusModel adds the chainable setters that call onMutation before the plain setters
 * here. PurchaseBonusHolder resolves the TextViews through property delegates.
 */
package app.userdetail.purchase.models;

import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class PurchaseBonusBaseModel
    extends EpoxyModelWithHolder<PurchaseBonusBaseModel.PurchaseBonusHolder> {
  public String eligibleAmountText;
  public String bonusTitle;
  public String bonusLinkText;
  /**
   * Read by ThrottleBonusClickListener at each tap rather than copied at bind, so the value held
   * when the tap happens is the one that runs.
   */
  public kotlin.jvm.functions.Function0<kotlin.Unit> bonusLinkClickListener;

  @Override public void bind(PurchaseBonusHolder holder){
    super.bind(holder);
    holder.getTvBonusTitle().setText(bonusTitle);
    holder.getTvBonusDes().setText(eligibleAmountText);
    holder.getTvFaq().setText(bonusLinkText);
    // A new listener object is set on every bind, replacing any left on the reused view, even when
    // bonusLinkClickListener is null.
    holder.getTvFaq().setOnClickListener(new ThrottleBonusClickListener(800L, this));
  }

  public final String getBonusTitle() {
    return this.bonusTitle;
  }

  public final String getBonusLinkText() {
    return this.bonusLinkText;
  }

  /**
   * Setters with numeric suffixes store with no mutation check; PurchaseBonusModel's setters call
   * onMutation before calling these.
   */
  public final void setBonusLinkText3(String value){
    this.bonusLinkText = value;
  }

  public final void setBonusTitle2(String value) {
    this.bonusTitle = value;
  }

  public final String getEligibleAmountText() {
    return this.eligibleAmountText;
  }

  public final void setEligibleAmountText2(String value) {
    this.eligibleAmountText = value;
  }

  public final kotlin.jvm.functions.Function0<kotlin.Unit> getBonusLinkClickListener() {
    return this.bonusLinkClickListener;
  }

  public final void setBonusLinkClickListener2(kotlin.jvm.functions.Function0<kotlin.Unit> value) {
    this.bonusLinkClickListener = value;
  }

  /**
   * Getters cast each delegate's value to TextView using the KProperty at index 0 (title), 1
   * (description) or 2 (link) of propertyDelegates.
   */
  public static final class PurchaseBonusHolder extends ViewHolderBase {
    public final kotlin.properties.ReadOnlyProperty tvBonusTitleDelegate = bindView(R.id.tvBonusTitle);
    public final kotlin.properties.ReadOnlyProperty tvBonusDesDelegate = bindView(R.id.tvBonusDes);
    public final kotlin.properties.ReadOnlyProperty tvFaqDelegate = bindView(R.id.tvFaq);
    public final TextView getTvFaq() {
      return (TextView) this.tvFaqDelegate.getValue(this, propertyDelegates[2]);
    }

    public final TextView getTvBonusDes() {
      return (TextView) this.tvBonusDesDelegate.getValue(this, propertyDelegates[1]);
    }

    public final TextView getTvBonusTitle() {
      return (TextView) this.tvBonusTitleDelegate.getValue(this, propertyDelegates[0]);
    }
    /**
     * Static and shared by all holders; although it is declared after the getters, it is set up
     * when the class loads, before any getter can run.
     */
    public static final KProperty<Object>[] propertyDelegates =
        new KProperty[] {
            Reflection.property1(
                new PropertyReference1Impl(
                    PurchaseBonusHolder.class, "tvBonusTitle", "getTvBonusTitle()Landroid/widget/TextView;", 0)),
            Reflection.property1(
                new PropertyReference1Impl(
                    PurchaseBonusHolder.class, "tvBonusDes", "getTvBonusDes()Landroid/widget/TextView;", 0)),
            Reflection.property1(
                new PropertyReference1Impl(
                    PurchaseBonusHolder.class, "tvFaq", "getTvFaq()Landroid/widget/TextView;", 0))
        };
  }
}
