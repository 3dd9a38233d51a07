package app.userdetail.purchase.models;

import android.view.View;
import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import f.a.a.w;

import j.t.d.k_2;
import j.t.d.o_2;
import j.t.d.v;
import j.x.f_2;

/**
 * Key/value row with an optional FAQ link whose visibility is driven by needShowFaq.
 */
public abstract class ItemKeyValueBonusElementBaseModel
    extends w<ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder> {
  public String valueKey;
  public String valueValue;
  public j.t.c.a<j.n_2> faqClickListener;
  public String bonusLinkText;
  /**
   * Defaults to FALSE, so the link stays hidden until a setter turns it on.
   */
  public Boolean needShowFaq = Boolean.FALSE;

  @Override public void S0(ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder holder){
    super.S0(holder);
    holder.getTvKey().setText(valueKey);
    holder.getTvValue().setText(valueValue);
    // Only a value that k_2.a matches with TRUE shows the link. Anything else hides it with GONE,
    // which also frees its layout space.
    if(k_2.a(needShowFaq, Boolean.TRUE)){
      holder.getTvBonusFaq().setVisibility(View.VISIBLE);
      // Text is set only in the visible branch, so a hidden link keeps whatever text it had.
      holder.getTvBonusFaq().setText(bonusLinkText);
    }else{
      holder.getTvBonusFaq().setVisibility(View.GONE);
    }
    if (faqClickListener!=null){
      // The listener is attached only when a callback is set. It reads faqClickListener from this
      // model at click time, with 800 ms as the interval given to DebouncedClickListener.
      holder.getTvBonusFaq().setOnClickListener(new ThrottleFaqClickListener(800L, this));
    }
  }

  public final j.t.c.a<j.n_2> getFaqClickListener() {
    return this.faqClickListener;
  }

  public final String getValueKey() {
    return this.valueKey;
  }

  public final String getValueValue() {
    return this.valueValue;
  }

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

  public final void setFaqClickListener2(j.t.c.a<j.n_2> value){
    this.faqClickListener = value;
  }

  public final void setValueKey2(String value) {
    this.valueKey = value;
  }

  public final void setValueValue2(String value) {
    this.valueValue = value;
  }

  public static final class ItemKeyValueBonusElementHolder extends ViewHolderBase {
    /**
     * Order matters: indices 0, 1 and 2 are read by getTvKey, getTvValue and getTvBonusFaq.
     */
    public static final f_2<Object>[] propertyDelegates =
        new f_2[] {
            v.d(
                new o_2(
                    app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder.class, "tvKey", "getTvKey()Landroid/widget/TextView;", 0)),
            v.d(
                new o_2(
                    app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder.class, "tvValue", "getTvValue()Landroid/widget/TextView;", 0)),
            v.d(
                new o_2(
                    app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder.class, "tvBonusFAQ", "getTvBonusFAQ()Landroid/widget/TextView;", 0))
        };
    public final j.u.a tvKeyDelegate = bindView(R.id.tvKey);
    public final j.u.a tvValueDelegate = bindView(R.id.tvValue);
    public final j.u.a tvBonusFaqDelegate = bindView(R.id.tvBonusFaq);

    public final TextView getTvKey() {
      return (TextView) tvKeyDelegate.a(this, propertyDelegates[0]);
    }

    public final TextView getTvValue() {
      return (TextView) tvValueDelegate.a(this, propertyDelegates[1]);
    }

    public final TextView getTvBonusFaq() {
      return (TextView) tvBonusFaqDelegate.a(this, propertyDelegates[2]);
    }
  }
}
