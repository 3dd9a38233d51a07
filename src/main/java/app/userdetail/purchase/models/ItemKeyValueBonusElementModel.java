/*
 * Epoxy model that places the key and value bonus row in a controller. Callers chain id and the
 * five data setters, then addTo registers the model. Epoxy then runs createNewHolder,
 * handlePreBind, bind and handlePostBind, and later unbind. equals and hashCode cover every data
 * field and whether each listener is present. That lets Epoxy skip rebinding unchanged rows and
 * detect edits made after the model was added.
 */
package app.userdetail.purchase.models;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ItemKeyValueBonusElementModel extends app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel implements
    GeneratedModel<app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder>, app.userdetail.purchase.models.ItemKeyValueBonusElementBuilder {
  /**
   * Optional Epoxy lifecycle callbacks; equals and hashCode look only at whether each is null, not
   * at which listener it is.
   */
  public OnModelBoundListener<app.userdetail.purchase.models.ItemKeyValueBonusElementModel, app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder> onBindListener;
  public OnModelUnboundListener<app.userdetail.purchase.models.ItemKeyValueBonusElementModel, app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder> onUnbindListener;
  public OnModelVisibilityStateChangedListener<app.userdetail.purchase.models.ItemKeyValueBonusElementModel, app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder> onVisibilityChangedListener;
  public OnModelVisibilityChangedListener<app.userdetail.purchase.models.ItemKeyValueBonusElementModel, app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder> onVisibilityStateChangedListener;

  /**
   * Each of the five data setters follows the same order: onMutation first so an edit after adding
   * can be flagged, then the base class's plain setter, then return this for chaining.
   */
  @Override
  public ItemKeyValueBonusElementModel setNeedShowFaq(Boolean needShowFaq) {
    onMutation();
    super.setNeedShowFaq2(needShowFaq);
    return this;
  }

  @Override
  public ItemKeyValueBonusElementModel setBonusLinkText(String bonusLinkText) {
    onMutation();
    super.setBonusLinkText2(bonusLinkText);
    return this;
  }

  @Override
  public ItemKeyValueBonusElementModel setFaqClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> faqClickListener) {
    onMutation();
    super.setFaqClickListener2(faqClickListener);
    return this;
  }

  @Override
  public ItemKeyValueBonusElementModel setValueKey(String valueKey) {
    onMutation();
    super.setValueKey2(valueKey);
    return this;
  }

  @Override
  public ItemKeyValueBonusElementModel setValueValue(String valueValue) {
    onMutation();
    super.setValueValue2(valueValue);
    return this;
  }

  /**
   * Returns a new, empty holder for each view Epoxy creates; the parent argument is not used.
   */
  @Override
  public app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder createNewHolder(ViewParent parent) {
    return new app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder();
  }

  /**
   * Runs after bind: notifies onBindListener if set, then re-checks the state so a change made
   * during bind or in the listener is reported.
   */
  @Override
  public void handlePostBind(app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder object,
      int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before bind and checks that the model was not changed between addTo and binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder
          object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Both id overloads only narrow the return type so chained calls can reach this class's setters.
   */
  @Override
  public app.userdetail.purchase.models.ItemKeyValueBonusElementModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public app.userdetail.purchase.models.ItemKeyValueBonusElementModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Superclass unbind runs first, then onUnbindListener, if set, is told the model left the
   * holder.
   */
  @Override public void unbind(app.userdetail.purchase.models.ItemKeyValueBonusElementBaseModel.ItemKeyValueBonusElementHolder object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  /**
   * addWithDebugValidation records the state at add time that handlePreBind and handlePostBind
   * compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Epoxy's diffing uses this to decide whether the row needs rebinding. Both models must be this
   * class with matching superclass state and the same listeners present. The five data fields must
   * also be equal, checked null-safely so two nulls match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof app.userdetail.purchase.models.ItemKeyValueBonusElementModel)) return false;
    if (!super.equals(o)) return false;
    app.userdetail.purchase.models.ItemKeyValueBonusElementModel that = (app.userdetail.purchase.models.ItemKeyValueBonusElementModel) o;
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
    if (getValueKey() != null ? !getValueKey().equals(that.getValueKey()) : that.getValueKey() != null) {
      return false;
    }
    if (getValueValue() != null ? !getValueValue().equals(that.getValueValue()) : that.getValueValue() != null) {
      return false;
    }
    if (getBonusLinkText() != null ? !getBonusLinkText().equals(that.getBonusLinkText()) : that.getBonusLinkText() != null) {
      return false;
    }
    if (getNeedShowFaq() != null ? !getNeedShowFaq().equals(that.getNeedShowFaq()) : that.getNeedShowFaq() != null) {
      return false;
    }
    // The FAQ callback is compared with its own equals, unlike the Epoxy listeners above, which
    // count only by presence.
    if (getFaqClickListener() != null ? !getFaqClickListener().equals(that.getFaqClickListener()) : that.getFaqClickListener() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals with a multiplier of 31 and wrapping int arithmetic. Example: with
   * super.hashCode() 0, no listeners, null texts, needShowFaq FALSE (hash 1237) and no FAQ
   * callback, the last two steps give 1237 and then 38347.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getValueKey() != null ? getValueKey().hashCode() : 0);
    result = 31 * result + (getValueValue() != null ? getValueValue().hashCode() : 0);
    result = 31 * result + (getBonusLinkText() != null ? getBonusLinkText().hashCode() : 0);
    result = 31 * result + (getNeedShowFaq() != null ? getNeedShowFaq().hashCode() : 0);
    result = 31 * result + (getFaqClickListener() != null ? getFaqClickListener().hashCode() : 0);
    return result;
  }

  /**
   * Debug text of the four plain values; the FAQ callback and listeners are left out.
   */
  @Override
  public String toString() {
    return "ItemKeyValueBonusElementModel_{"
        + "valueKey=" + getValueKey()
        + ", valueValue=" + getValueValue()
        + ", bonusLinkText=" + getBonusLinkText()
        + ", needShowFAQ=" + getNeedShowFaq()
        + "}" + super.toString();
  }

  /**
   * Layout resource Epoxy inflates for this row.
   */
  @Override
  public int getDefaultLayout() {
    return R.layout.item_key_value_bonus_element;
  }
}
