/*
 * Concrete translate list item model. It supplies the item_translate layout and a new
 * TranslateHolder, and adds chainable setters for the click callback, text and badge flag; each
 * setter calls onMutation before storing into TranslateModelBase, whose bind writes the values to
 * the views. The bound and unbound listeners run around binding, and the inherited state
 * validation runs before and after bind. Equality and hashing compare the text, badge flag and
 * callback by value, but the listener fields only by whether they are set.
 */
package app.coupon.list;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import f.a.a.EpoxyController;
import f.a.a.EpoxyViewHolder;
import f.a.a.GeneratedModel;
import f.a.a.OnModelBoundListener;
import f.a.a.OnModelUnboundListener;
import f.a.a.OnModelVisibilityChangedListener;
import f.a.a.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TranslateMerchantModel extends TranslateModelBase implements GeneratedModel<TranslateModelBase.TranslateHolder>, TranslateModelBuilder {
  public OnModelBoundListener<TranslateMerchantModel, TranslateModelBase.TranslateHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<TranslateMerchantModel, TranslateModelBase.TranslateHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<TranslateMerchantModel, TranslateModelBase.TranslateHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<TranslateMerchantModel, TranslateModelBase.TranslateHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public int getDefaultLayout() {
    return R.layout.item_translate;
  }

  /**
   * After bind, the bound listener runs first and the validation second, so any model change made
   * by the listener falls inside the during-bind check.
   */
  @Override
  public void I(TranslateModelBase.TranslateHolder object, int index) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  /**
   * Before bind, only the position is used, for the validation message. The holders are not read.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, TranslateModelBase.TranslateHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns the concrete type so chained calls can go on to onTranslateClick, text and
   * showTranslatedBadge.
   */
  @Override
  public TranslateMerchantModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builder name for the base id(CharSequence). It returns this so calls can be chained.
   */
  @Override
  public TranslateMerchantModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Each setter in this class calls onMutation before writing the base field. The callback is only
   * stored here; TranslateClickListener invokes it on click.
   */
  @Override
  public TranslateMerchantModel onTranslateClick(
      Function0<Unit> onTranslateClick) {
    onMutation();
    super.setOnTranslateClick(onTranslateClick);
    return this;
  }

  /**
   * A null text is stored as it is, and bind then passes null to setText.
   */
  @Override
  public TranslateMerchantModel text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * At bind, false hides the badge image and true shows it.
   */
  @Override
  public TranslateMerchantModel showTranslatedBadge(boolean showTranslatedBadge) {
    onMutation();
    super.setShowTranslatedBadge(showTranslatedBadge);
    return this;
  }

  /**
   * Base unbind first, then the unbound listener if one is set.
   */
  @Override
  public void unbind(TranslateModelBase.TranslateHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Base add first, then addWithDebugValidation on the same controller.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Listener fields count only as null or non-null. Text and callback are compared with equals,
   * and two nulls count as equal. So a new callback instance counts as a change unless its own
   * equals treats the two as the same.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TranslateMerchantModel)) return false;
    if (!super.equals(o)) return false;
    TranslateMerchantModel that = (TranslateMerchantModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((getText() != null ? !getText().equals(that.getText()) : that.getText() != null)) {
      return false;
    }
    if (isShowTranslatedBadge() != that.isShowTranslatedBadge()) {
      return false;
    }
    if ((getOnTranslateClick() != null ? !getOnTranslateClick().equals(that.getOnTranslateClick()) : that.getOnTranslateClick() != null)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields as equals, each folded in as 31 * result + part. A null text or callback
   * adds 0, and a shown badge adds 1. Example: with a running value of 5 before the text step, a
   * null text gives 155, a shown badge gives 4806, and a null callback gives 148986.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (isShowTranslatedBadge() ? 1 : 0);
    result = 31 * result + (getOnTranslateClick() != null ? getOnTranslateClick().hashCode() : 0);
    return result;
  }

  /**
   * Reports the text and the badge flag but not the callback, followed by the base string.
   */
  @Override
  public String toString() {
    return "TranslateMerchantToModel_{"
        + "textTranslateTo=" + getText()
        + ", translated=" + isShowTranslatedBadge()
        + "}" + super.toString();
  }

  /**
   * The parent is ignored. A new holder is returned on each call.
   */
  @Override
  public TranslateModelBase.TranslateHolder createNewHolder(ViewParent parent) {
    return new TranslateModelBase.TranslateHolder();
  }
}
