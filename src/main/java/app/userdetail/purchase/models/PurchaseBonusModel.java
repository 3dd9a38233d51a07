package app.userdetail.purchase.models;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;
import f.a.a.q;
import f.a.a.x;
import f.a.a.y;

/**
 * Concrete bonus model. Setters call i1() before writing. equals and hashCode cover the four
 * values plus which listeners are set.
 */
public class PurchaseBonusModel extends app.userdetail.purchase.models.PurchaseBonusBaseModel implements
    y<app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder>, app.userdetail.purchase.models.PurchaseBonusBuilder {
  public j0<app.userdetail.purchase.models.PurchaseBonusModel, app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder> onBindListener;
  public l0<app.userdetail.purchase.models.PurchaseBonusModel, app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder> onUnbindListener;
  public n0<app.userdetail.purchase.models.PurchaseBonusModel, app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder> onVisibilityChangedListener;
  public m0<app.userdetail.purchase.models.PurchaseBonusModel, app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder> onVisibilityStateChangedListener;

  @Override
  public PurchaseBonusModel setBonusLinkText(String bonusLinkText) {
    // i1() runs before the field is written. The same order holds in every setter of this class.
    i1();
    super.setBonusLinkText3(bonusLinkText);
    return this;
  }

  @Override
  public PurchaseBonusModel setBonusTitle(String bonusTitle) {
    i1();
    super.setBonusTitle2(bonusTitle);
    return this;
  }

  @Override
  public app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder s1(ViewParent parent) {
    // Returns a new holder on every call. The parent argument is not used.
    return new app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder();
  }

  @Override
  public PurchaseBonusModel setEligibleAmountText(String eligibleAmountText) {
    i1();
    super.setEligibleAmountText2(eligibleAmountText);
    return this;
  }

  @Override
  public void I(app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder object,
      int position) {
    if (onBindListener != null) {
      onBindListener.a(this, object, position);
    }
    // o1 runs after the bind listener. Its message names a model change made during the bind call.
    o1("The model was changed during the bind call.", position);
  }

  @Override
  public void J0(x controller,
      app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder object,
      int position) {
    o1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public app.userdetail.purchase.models.PurchaseBonusModel d1(long id) {
    super.d1(id);
    return this;
  }

  @Override
  public app.userdetail.purchase.models.PurchaseBonusModel id(CharSequence id) {
    super.e1(id);
    return this;
  }

  @Override
  public app.userdetail.purchase.models.PurchaseBonusModel setBonusLinkClickListener(j.t.c.a<j.n_2> bonusListener) {
    i1();
    super.setBonusLinkClickListener2(bonusListener);
    return this;
  }

  @Override public void n1(app.userdetail.purchase.models.PurchaseBonusBaseModel.PurchaseBonusHolder object) {
    super.n1(object);
    if (onUnbindListener != null) {
      onUnbindListener.a(this, object);
    }
  }

  @Override
  public void Q0(q controller) {
    super.Q0(controller);
    // Keep this order: super.Q0 first, then R0, both with the same controller.
    R0(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof app.userdetail.purchase.models.PurchaseBonusModel)) return false;
    if (!super.equals(o)) return false;
    app.userdetail.purchase.models.PurchaseBonusModel that = (app.userdetail.purchase.models.PurchaseBonusModel) o;
    // These four listeners count only by whether they are set, not by identity.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (getEligibleAmountText() != null ? !getEligibleAmountText().equals(that.getEligibleAmountText()) : that.getEligibleAmountText() != null) {
      return false;
    }
    if (getBonusTitle() != null ? !getBonusTitle().equals(that.getBonusTitle()) : that.getBonusTitle() != null) {
      return false;
    }
    if (getBonusLinkText() != null ? !getBonusLinkText().equals(that.getBonusLinkText()) : that.getBonusLinkText() != null) {
      return false;
    }
    // The bonus callback is compared with its own equals, so it can make two otherwise equal
    // models differ.
    if (getBonusLinkClickListener() != null ? !getBonusLinkClickListener().equals(that.getBonusLinkClickListener()) : that.getBonusLinkClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: listeners add 1 or 0, and a null value field adds 0.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getEligibleAmountText() != null ? getEligibleAmountText().hashCode() : 0);
    result = 31 * result + (getBonusTitle() != null ? getBonusTitle().hashCode() : 0);
    result = 31 * result + (getBonusLinkText() != null ? getBonusLinkText().hashCode() : 0);
    result = 31 * result + (getBonusLinkClickListener() != null ? getBonusLinkClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click callback and the listeners are not printed.
    return "PurchaseBonusModel_{"
        + "eligibleAmountText=" + getEligibleAmountText()
        + ", bonusTitle=" + getBonusTitle()
        + ", bonusLinkText=" + getBonusLinkText()
        + "}" + super.toString();
  }

  @Override
  public int W0() {
    // The holder looks up tvBonusTitle, tvBonusDes and tvFaq, so this layout is expected to
    // provide them.
    return R.layout.item_purchase_bonus;
  }
}
