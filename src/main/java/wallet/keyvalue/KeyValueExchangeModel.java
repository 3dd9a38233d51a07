/*
 * Epoxy model for a row with a key, a value and an exchange text, inflating
 * item_key_value_exchange. Each chained setter calls onMutation, then hands the string to the
 * matching setter of KeyValueExchangeModelBase. addTo stores the model's hash, and handlePreBind
 * and handlePostBind check it again. Equality and hashing are therefore made up of the three
 * strings and whether each of the four listener fields is set.
 */
package wallet.keyvalue;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class KeyValueExchangeModel extends KeyValueExchangeModelBase implements GeneratedModel<KeyValueExchangeModelBase.KeyValueExchangeHolder>, KeyValueExchangeBuilder {
  public OnModelBoundListener<KeyValueExchangeModel, KeyValueExchangeModelBase.KeyValueExchangeHolder> onBindListener;

  public OnModelUnboundListener<KeyValueExchangeModel, KeyValueExchangeModelBase.KeyValueExchangeHolder> onUnbindListener;

  public OnModelVisibilityStateChangedListener<KeyValueExchangeModel, KeyValueExchangeModelBase.KeyValueExchangeHolder> onVisibilityChangedListener;

  public OnModelVisibilityChangedListener<KeyValueExchangeModel, KeyValueExchangeModelBase.KeyValueExchangeHolder> onVisibilityStateChangedListener;

  @Override
  public KeyValueExchangeHolder createNewHolder(ViewParent parent) {
    // The parent is ignored, and a fresh holder is made for each new view.
    return new KeyValueExchangeHolder();
  }

  @Override
  public void handlePostBind(KeyValueExchangeHolder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    // This check follows the bind listener, so it also reports a listener that changes a string.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, KeyValueExchangeHolder holder,
      int position) {
    // With debug validation on, this reports a setter called after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public KeyValueExchangeModel id(long id) {
    super.id(id);
    // These overrides return this type so chained calls keep access to the subclass setters.
    return this;
  }

  @Override
  public KeyValueExchangeModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(KeyValueExchangeHolder holder) {
    // The unbind listener sees the holder after the base unbind has run.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public KeyValueExchangeModel valueKey(String valueKey) {
    // Calling onMutation before the write lets Epoxy throw, with debug validation on, when the
    // model is already in a controller.
    onMutation();
    super.setValueKey(valueKey);
    return this;
  }

  @Override
  public KeyValueExchangeModel valueValue(String valueValue) {
    onMutation();
    super.setValueValue(valueValue);
    return this;
  }

  @Override
  public KeyValueExchangeModel valueExchange(String valueExchange) {
    onMutation();
    super.setValueExchange(valueExchange);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the hash that the two bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    // The layout also serves as the default view type, so rows share holders only with models of
    // this layout.
    return R.layout.item_key_value_exchange;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof KeyValueExchangeModel)) return false;
    if (!super.equals(o)) return false;
    KeyValueExchangeModel that = (KeyValueExchangeModel) o;
    // Listeners count only by presence, so swapping one listener for another leaves the models
    // equal.
    if ((onBindListener == null) != (that.onBindListener == null)) return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    // Strings compare by content, and null equals only null.
    if (getValueKey() != null ? !getValueKey().equals(that.getValueKey()) : that.getValueKey() != null) return false;
    if (getValueValue() != null ? !getValueValue().equals(that.getValueValue()) : that.getValueValue() != null) return false;
    if (getValueExchange() != null ? !getValueExchange().equals(that.getValueExchange()) : that.getValueExchange() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with base hash h and everything else null, the result is h times 31^7 with int
    // wrap-around. A valueKey with hash k adds k times 31^2 = 961 times k.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getValueKey() != null ? getValueKey().hashCode() : 0);
    result = 31 * result + (getValueValue() != null ? getValueValue().hashCode() : 0);
    result = 31 * result + (getValueExchange() != null ? getValueExchange().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemKeyValueExchangeModel_{" +
        "valueKey=" + getValueKey() +
        ", valueValue=" + getValueValue() +
        ", valueExchange=" + getValueExchange() +
        "}" + super.toString();
  }
}
