package app.userdetail.purchase.models;

import android.widget.TextView;

import com.socialgood_foundation.sg_app_android.R;

import app.base.ViewHolderBase;

import f.a.a.w;

import j.t.d.o_2;
import j.t.d.v;
import j.x.f_2;

/**
 * Bonus row with a title, an eligible-amount line and a link whose click goes to
 * bonusLinkClickListener.
 */
public abstract class PurchaseBonusBaseModel
    extends w<PurchaseBonusBaseModel.PurchaseBonusHolder> {
  public String eligibleAmountText;
  public String bonusTitle;
  public String bonusLinkText;
  public j.t.c.a<j.n_2> bonusLinkClickListener;

  @Override public void S0(PurchaseBonusHolder holder){
    super.S0(holder);
    holder.getTvBonusTitle().setText(bonusTitle);
    // eligibleAmountText is shown in tvBonusDes, not in a view of its own name.
    holder.getTvBonusDes().setText(eligibleAmountText);
    holder.getTvFaq().setText(bonusLinkText);
    // A new click listener is attached on every bind, even when bonusLinkClickListener is null.
    // The callback is read only when the link is clicked.
    holder.getTvFaq().setOnClickListener(new ThrottleBonusClickListener(800L, this));
  }

  public final String getBonusTitle() {
    return this.bonusTitle;
  }

  public final String getBonusLinkText() {
    return this.bonusLinkText;
  }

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

  public final j.t.c.a<j.n_2> getBonusLinkClickListener() {
    return this.bonusLinkClickListener;
  }

  public final void setBonusLinkClickListener2(j.t.c.a<j.n_2> value) {
    this.bonusLinkClickListener = value;
  }

  public static final class PurchaseBonusHolder extends ViewHolderBase {
    public final j.u.a tvBonusTitleDelegate = bindView(R.id.tvBonusTitle);
    public final j.u.a tvBonusDesDelegate = bindView(R.id.tvBonusDes);
    public final j.u.a tvFaqDelegate = bindView(R.id.tvFaq);
    public final TextView getTvFaq() {
      return (TextView) this.tvFaqDelegate.a(this, propertyDelegates[2]);
    }

    public final TextView getTvBonusDes() {
      return (TextView) this.tvBonusDesDelegate.a(this, propertyDelegates[1]);
    }

    public final TextView getTvBonusTitle() {
      return (TextView) this.tvBonusTitleDelegate.a(this, propertyDelegates[0]);
    }
    /**
     * Index order must match the getters: 0 is the title, 1 the description, 2 the FAQ link.
     */
    public static final f_2<Object>[] propertyDelegates =
        new f_2[] {
            v.d(
                new o_2(
                    PurchaseBonusHolder.class, "tvBonusTitle", "getTvBonusTitle()Landroid/widget/TextView;", 0)),
            v.d(
                new o_2(
                    PurchaseBonusHolder.class, "tvBonusDes", "getTvBonusDes()Landroid/widget/TextView;", 0)),
            v.d(
                new o_2(
                    PurchaseBonusHolder.class, "tvFaq", "getTvFaq()Landroid/widget/TextView;", 0))
        };
  }
}
