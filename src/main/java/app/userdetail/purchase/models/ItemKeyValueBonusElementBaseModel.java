/*
 * Epoxy row model for a key and value line with an optional FAQ link under it. bind writes the key
 * and value text and shows the link text only when needShowFaq is TRUE. It also attaches a
 * ThrottleFaqClickListener, which reads faqClickListener back from this model when tapped.
 * ItemKeyValueBonusElementModel supplies the chainable setters, which call onMutation before the
 * plain setters here. ItemKeyValueBonusElementHolder resolves the three TextViews through property
 * delegates.
 */
package app.userdetail.purchase.models;

import android.view.View;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class ItemKeyValueBonusElementBaseModel
    extends EpoxyModelWithHolder<ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder> {
  public String valueKey;
  public String valueValue;
  /**
   * Callback run on a throttled tap of the FAQ text; when it is null, bind clears the view's click
   * listener.
   */
  public kotlin.jvm.functions.Function0<kotlin.Unit> faqClickListener;
  public String bonusLinkText;
  /**
   * Boxed, so it may be null; bind treats null like FALSE because only Boolean.TRUE passes its
   * equality test.
   */
  public Boolean needShowFaq = Boolean.FALSE;

  @Override public void bind(ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder holder){
    super.bind(holder);
    holder.getTvKey().setText(valueKey);
    holder.getTvValue().setText(valueValue);
    if(Intrinsics.areEqual(needShowFaq, Boolean.TRUE)){
      // The link text is written only in the visible branch; in the hidden branch the view keeps
      // whatever text it had.
      holder.getTvBonusFaq().setVisibility(View.VISIBLE);
      holder.getTvBonusFaq().setText(bonusLinkText);
    }else{
      // GONE rather than INVISIBLE, so the hidden link takes no space in the row.
      holder.getTvBonusFaq().setVisibility(View.GONE);
    }
    // Both branches set the click listener because Epoxy reuses views: without the null branch, a
    // reused row would keep the previous model's listener. The listener is attached even when the
    // link is hidden, and it uses an interval of 800 ms.
    if (faqClickListener!=null){
      holder.getTvBonusFaq().setOnClickListener(new ThrottleFaqClickListener(800L, this));
    }else{
      holder.getTvBonusFaq().setOnClickListener(null);
    }
  }

  public final kotlin.jvm.functions.Function0<kotlin.Unit> getFaqClickListener() {
    return this.faqClickListener;
  }

  public final String getValueKey() {
    return this.valueKey;
  }

  public final String getValueValue() {
    return this.valueValue;
  }

  /**
   * Setters whose names end in 2 store without Epoxy's mutation check;
   * ItemKeyValueBonusElementModel calls them after onMutation.
   */
  public final void setBonusLinkText2(String value){
    this.bonusLinkText = value;
  }

  public final String getBonusLinkText() {
    return this.bonusLinkText;
  }

  public final Boolean getNeedShowFaq(){
    return this.needShowFaq;
  }

  public final void setNeedShowFaq2(Boolean value){
    this.needShowFaq = value;
  }

  public final void setFaqClickListener2(kotlin.jvm.functions.Function0<kotlin.Unit> value){
    this.faqClickListener = value;
  }

  public final void setValueKey2(String value) {
    this.valueKey = value;
  }

  public final void setValueValue2(String value) {
    this.valueValue = value;
  }

  /**
   * Each getter casts its delegate's value to TextView, passing the KProperty at the matching
   * index of propertyDelegates. The array's order (key, value, FAQ) must therefore match the
   * getters.
   */
  public static final class ItemKeyValueBonusElementHolder extends ViewHolderBase {
    /**
     * Static, so one array serves every holder instance.
     */
    public static final KProperty<Object>[] propertyDelegates =
        new KProperty[] {
            Reflection.property1(
                new PropertyReference1Impl(
                    app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder.class, "tvKey", "getTvKey()Landroid/widget/TextView;", 0)),
            Reflection.property1(
                new PropertyReference1Impl(
                    app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder.class, "tvValue", "getTvValue()Landroid/widget/TextView;", 0)),
            Reflection.property1(
                new PropertyReference1Impl(
                    app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder.class, "tvBonusFAQ", "getTvBonusFAQ()Landroid/widget/TextView;", 0))
        };
    public final kotlin.properties.ReadOnlyProperty tvKeyDelegate = bindView(R.id.tvKey);
    public final kotlin.properties.ReadOnlyProperty tvValueDelegate = bindView(R.id.tvValue);
    public final kotlin.properties.ReadOnlyProperty tvBonusFaqDelegate = bindView(R.id.tvBonusFaq);

    public final TextView getTvKey() {
      return (TextView) tvKeyDelegate.getValue(this, propertyDelegates[0]);
    }

    public final TextView getTvValue() {
      return (TextView) tvValueDelegate.getValue(this, propertyDelegates[1]);
    }

    public final TextView getTvBonusFaq() {
      return (TextView) tvBonusFaqDelegate.getValue(this, propertyDelegates[2]);
    }
  }
}
