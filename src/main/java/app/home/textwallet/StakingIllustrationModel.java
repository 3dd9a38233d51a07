/*
 * Epoxy model for one staking illustration row. It adds to StakingIllustrationBaseModel a chained
 * illustrationResId setter, hooks for bound and unbound listeners, and Epoxy's change checks.
 * addTo records the model's state through addWithDebugValidation, and handlePreBind and
 * handlePostBind compare against it, so illustrationResId must be set before the model is added.
 * equals and hashCode cover the resource id and whether each listener is set, and those checks
 * depend on them.
 */
package app.home.textwallet;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.socialgood_foundation.sg_app_android.R;

public class StakingIllustrationModel extends StakingIllustrationBaseModel
    implements GeneratedModel<StakingIllustrationBaseModel.IllustrationViewHolder>, StakingIllustrationModelBuilder {
  /**
   * Listeners count in equals and hashCode only by whether they are set.
   */
  public OnModelBoundListener<StakingIllustrationModel, StakingIllustrationBaseModel.IllustrationViewHolder> onModelBoundListener;
  public OnModelUnboundListener<StakingIllustrationModel, StakingIllustrationBaseModel.IllustrationViewHolder> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<StakingIllustrationModel, StakingIllustrationBaseModel.IllustrationViewHolder> onModelVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<StakingIllustrationModel, StakingIllustrationBaseModel.IllustrationViewHolder> onModelVisibilityChangedListener;

  @Override
  public StakingIllustrationBaseModel.IllustrationViewHolder createNewHolder(ViewParent parent) {
    // A new, empty holder for each created view; its ImageView is found through the delegate when
    // it is read.
    return new StakingIllustrationBaseModel.IllustrationViewHolder();
  }

  @Override
  public void handlePostBind(StakingIllustrationBaseModel.IllustrationViewHolder holder, int position) {
    // The bound listener fires before the state check, so a change that the listener makes to this
    // model is caught as well.
    OnModelBoundListener<StakingIllustrationModel, StakingIllustrationBaseModel.IllustrationViewHolder> onModelBoundListener = this.onModelBoundListener;
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, StakingIllustrationBaseModel.IllustrationViewHolder holder, int position) {
    // Fails if the model changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StakingIllustrationModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StakingIllustrationModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(StakingIllustrationBaseModel.IllustrationViewHolder holder) {
    // The base class unbinds before the unbound listener is told.
    super.unbind(holder);
    OnModelUnboundListener<StakingIllustrationModel, StakingIllustrationBaseModel.IllustrationViewHolder> onModelUnboundListener = this.onModelUnboundListener;
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public StakingIllustrationModel illustrationResId(Integer illustrationResId) {
    // Calling onMutation before storing the value lets Epoxy reject a change to a model that is
    // already in a controller.
    onMutation();
    super.setIllustrationResId(illustrationResId);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state for the bind-time checks, after super.addTo has added the model.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StakingIllustrationModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StakingIllustrationModel that = (StakingIllustrationModel) o;
    // A listener difference counts only when one model has the listener set and the other does
    // not.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Integer ids compare by value, and two nulls are equal.
    if (getIllustrationResId() != null ? !getIllustrationResId().equals(that.getIllustrationResId()) : that.getIllustrationResId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, and each listener adds 1 if it is set. Example: with no
    // listeners and id 5, the result is super.hashCode() times 31^5 plus 5, which is
    // super.hashCode() times 28629151 plus 5, wrapping on overflow.
    return ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
        + (onModelUnboundListener != null ? 1 : 0)) * 31 + (onModelVisibilityStateChangedListener != null ? 1 : 0))
        * 31 + (onModelVisibilityChangedListener == null ? 0 : 1)) * 31
        + (getIllustrationResId() != null ? getIllustrationResId().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "StakingIllustrationModel_{url=" + getIllustrationResId() + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Layout that Epoxy inflates for this model by default.
    return R.layout.item_staking_illustration;
  }
}
