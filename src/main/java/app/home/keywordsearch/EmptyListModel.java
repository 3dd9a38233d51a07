/*
 * Concrete Epoxy model for the empty-list message row, adding a chainable message setter, optional
 * bind and unbind listeners, and checks that the model was not changed after being added. equals
 * and hashCode include the message text and only the presence of each listener. That state is what
 * the add-time record and the bind checks compare, so the message must be set before the model is
 * added.
 */
package app.home.keywordsearch;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.socialgood_foundation.sg_app_android.R;

public class EmptyListModel extends EmptyListBaseModel
        implements GeneratedModel<EmptyListModel.EmptyListHolder>,
        EmptyListModelBuilder {
  /**
   * Listeners count in equality only by being null or not, and this file calls only the bind and
   * unbind ones.
   */
  public OnModelBoundListener<EmptyListModel, EmptyListHolder> bindListener;

  public OnModelUnboundListener<EmptyListModel, EmptyListHolder> unbindListener;

  public OnModelVisibilityStateChangedListener<EmptyListModel, EmptyListHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<EmptyListModel, EmptyListHolder> visibilityChangedListener;

  @Override
  public void handlePostBind(EmptyListHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // This check runs after the bind listener, so a listener that edits the model is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel, EmptyListHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EmptyListModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyListModel setIdentifier(CharSequence identifier) {
    // The text identifier becomes the Epoxy id, so rows with the same identifier are treated as
    // the same item when the list is diffed.
    super.id(identifier);
    return this;
  }

  @Override
  public EmptyListModel message(String message) {
    // onMutation runs first, so an edit to an already added model is rejected before the message
    // changes.
    onMutation();
    super.setMessage(message);
    return this;
  }

  @Override
  public void unbind(EmptyListHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // addWithDebugValidation follows the base add and stores the state the bind checks compare
    // against.
    addWithDebugValidation(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyListModel)) return false;
    if (!super.equals(o)) return false;
    EmptyListModel that = (EmptyListModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Messages compare with String.equals, and two nulls count as equal.
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Example: with no listeners and the message "ab" (hash 3105), the result is super.hashCode()
    // * 31^5 + 3105.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the message is listed before the base text.
    return "EmptyListModel_{"
        + "message=" + getMessage()
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.layout_empty_list;
  }

  @Override
  public EmptyListHolder createNewHolder(ViewParent parent) {
    return new EmptyListHolder();
  }
}
