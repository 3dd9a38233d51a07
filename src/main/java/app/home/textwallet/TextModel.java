/*
 * Epoxy model for a single text row drawn with the item_text layout. It layers the fluent
 * TextModelBuilder setters, the lifecycle hooks and value equality on top of TextModelBase, which
 * holds content and gravity and applies them in bind. Each setter calls onMutation first, so Epoxy
 * can reject changes to a model already added to a controller. addTo records the hashCode that the
 * pre- and post-bind hooks compare against. equals and hashCode cover content, gravity and which
 * listeners are set, and Epoxy's diffing uses them to decide whether a row must be rebound.
 */
package app.home.textwallet;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Generated model class for {@link TextModelBase}. */
public class TextModel extends TextModelBase implements com.airbnb.epoxy.GeneratedModel<TextModelBase.TextViewHolder>, TextModelBuilder {
  /**
   * Called after each bind when set; equals and hashCode count only whether it is null.
   */
  public OnModelBoundListener<TextModel, TextModelBase.TextViewHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<TextModel, TextModelBase.TextViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<TextModel, TextModelBase.TextViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<TextModel, TextModelBase.TextViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public TextModelBase.TextViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; Epoxy hands the holder its views once the item view exists.
    return new TextModelBase.TextViewHolder();
  }

  @Override
  public void handlePostBind(TextModelBase.TextViewHolder holder, int position) {
    // The listener runs before the state check, so a change it makes is caught on the next line.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // When Epoxy debug validation is on, this throws if hashCode no longer matches the value
    // recorded by addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, TextModelBase.TextViewHolder object, final int i) {
    // Catches changes made between addTo and the start of bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public TextModel id(long id) {
    // Returns this typed as TextModel so chained builder calls keep the subtype.
    super.id(id);
    return this;
  }

  @Override
  public TextModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextModel content(String value) {
    // onMutation runs before the write so Epoxy can refuse it on an added model while the old
    // value is still in place.
    onMutation();
    super.setContent(value);
    return this;
  }

  @Override
  public TextModel gravity(int value) {
    // Any int is stored unchanged and later passed to TextView.setGravity in bind, so it is
    // expected to be a Gravity constant or a combination of them.
    onMutation();
    super.setGravity(value);
    return this;
  }

  @Override
  public void unbind(TextModelBase.TextViewHolder holder) {
    // Superclass unbind runs before the unbound listener is notified.
    super.unbind(holder);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // Registers the model, then records its hashCode for the bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TextModel)) {
      return false;
    }
    // The base EpoxyModel state must match before the field checks run.
    if (!super.equals(o)) {
      return false;
    }
    TextModel that = (TextModel) o;
    // Listeners are compared only by null-ness, which keeps equals consistent with hashCode's 1 or
    // 0 terms.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe string comparison: two nulls are equal.
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    // gravity is a primitive int, so == compares values.
    if (getGravity() != that.getGravity()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step is result * 31 plus the next term, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    // gravity is added raw as the last term, so two models that differ only in gravity have hashes
    // that differ by exactly the difference of their gravity values.
    result = 31 * result + getGravity();
    return result;
  }

  @Override
  public String toString() {
    // Prints content and gravity, followed by the superclass string; listeners are omitted.
    return "TextModel_{"
        + "content=" + getContent()
        + ", gravity=" + getGravity()
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy inflates this layout unless the model is given another one.
    return R.layout.item_text;
  }
}
