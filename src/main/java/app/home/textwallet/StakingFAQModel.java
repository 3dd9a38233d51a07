/*
 * Epoxy model for one FAQ row. It adds to FaqItemBaseModel chained setters for the title and the
 * click action, hooks for bound and unbound listeners, and the change checks Epoxy runs around
 * binding. Each setter calls onMutation before it stores its value. addTo records the model's
 * state when the model joins a controller, and handlePreBind and handlePostBind compare against
 * that state, so title and onClick must be set before addTo. equals and hashCode cover the same
 * fields, and those checks rely on them.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StakingFAQModel extends FaqItemBaseModel
    implements GeneratedModel<FaqItemBaseModel.FaqItemHolder>, FaqItemModelBuilder {
  /**
   * The four listener fields count in equals and hashCode only by whether they are set, not by
   * which object they hold.
   */
  public OnModelBoundListener<StakingFAQModel, FaqItemBaseModel.FaqItemHolder> onModelBoundListener;
  public OnModelUnboundListener<StakingFAQModel, FaqItemBaseModel.FaqItemHolder> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<StakingFAQModel, FaqItemBaseModel.FaqItemHolder> onModelVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<StakingFAQModel, FaqItemBaseModel.FaqItemHolder> onModelVisibilityChangedListener;

  @Override
  public FaqItemBaseModel.FaqItemHolder createNewHolder(ViewParent parent) {
    // The holder starts empty; Epoxy fills in its views from the inflated layout before the first
    // bind.
    return new FaqItemBaseModel.FaqItemHolder();
  }

  @Override
  public StakingFAQModel title(String faqTitle) {
    // onMutation runs before the value is stored, so Epoxy can reject a change to a model that is
    // already added to a controller.
    onMutation();
    super.setTitle2(faqTitle);
    return this;
  }

  @Override
  public void handlePostBind(FaqItemBaseModel.FaqItemHolder holder, int position) {
    // The bound listener fires first, then the state check runs, so a change that the listener or
    // the bind made to this model is still caught.
    OnModelBoundListener<StakingFAQModel, FaqItemBaseModel.FaqItemHolder> onModelBoundListener = this.onModelBoundListener;
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, FaqItemBaseModel.FaqItemHolder holder, int position) {
    // Fails if the model changed between addTo and this bind, using the state that
    // addWithDebugValidation recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StakingFAQModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StakingFAQModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public StakingFAQModel onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick2(onClick);
    return this;
  }

  @Override
  public void unbind(FaqItemBaseModel.FaqItemHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<StakingFAQModel, FaqItemBaseModel.FaqItemHolder> onModelUnboundListener = this.onModelUnboundListener;
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's current state for the bind-time checks, after super.addTo has added the
    // model to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StakingFAQModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StakingFAQModel that = (StakingFAQModel) o;
    // Only presence is compared, so two models that hold different bound listener objects are
    // still equal.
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
    if (getFaqTitle() != null ? !getFaqTitle().equals(that.getFaqTitle()) : that.getFaqTitle() != null) {
      return false;
    }
    if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, and each listener adds 1 if it is set. Example: with no
    // listeners, no title and no click action, the result is super.hashCode() times 31^6, which is
    // 887503681, wrapping on int overflow.
    return (((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
        + (onModelUnboundListener != null ? 1 : 0)) * 31 + (onModelVisibilityStateChangedListener != null ? 1 : 0))
        * 31 + (onModelVisibilityChangedListener == null ? 0 : 1)) * 31
        + (getFaqTitle() != null ? getFaqTitle().hashCode() : 0)) * 31
        + (getOnClick() != null ? getOnClick().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "StakingFAQModel_{faqTitle=" + getFaqTitle() + "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Layout that Epoxy inflates for this model unless another layout is set on it.
    return R.layout.item_staking_faq;
  }
}
