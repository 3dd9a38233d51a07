/*
 * Epoxy model that shows one Purchase in the item_purchase layout. It adds builder-style setters,
 * bind and unbind listener hooks, and Epoxy's state checks to PurchaseItem. A controller calls the
 * setters and then addTo; Epoxy later calls handlePreBind, PurchaseItem's bind, handlePostBind and
 * finally unbind. Each setter calls onMutation first, so the model must be fully configured before
 * it is added to a controller.
 */
package app.ui.purchase.list;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.sg.melvono.model.Purchase;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model for the PurchaseItem type.
 */
public class PurchaseModel extends PurchaseItem
    implements GeneratedModel<PurchaseItem.PurchaseViewHolder>,
    PurchaseModelBuilder {

  /**
   * Optional hooks that are skipped when null; equals and hashCode look only at whether each one
   * is set.
   */
  public OnModelBoundListener<PurchaseModel, PurchaseItem.PurchaseViewHolder> onModelBoundListener;
  public OnModelUnboundListener<PurchaseModel, PurchaseItem.PurchaseViewHolder> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<PurchaseModel, PurchaseItem.PurchaseViewHolder> onModelVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<PurchaseModel, PurchaseItem.PurchaseViewHolder> onModelVisibilityChangedListener;

  @Override
  public PurchaseItem.PurchaseViewHolder createNewHolder(final ViewParent parent) {
    // The parent is not used to build the holder.
    return new PurchaseItem.PurchaseViewHolder();
  }

  @Override
  public void handlePostBind(final PurchaseItem.PurchaseViewHolder holder, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the listener so that a listener which changes the model is caught: Epoxy compares
    // the current state with the state recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PurchaseItem.PurchaseViewHolder object, final int position) {
    // Catches changes made between addTo and binding, before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "CheckResult"})
  public PurchaseModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PurchaseModel withId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PurchaseModel clickListener(Function1<? super Purchase, Unit> onClick) {
    // onMutation rejects the change once the model has been added to a controller, which keeps the
    // state recorded at add time valid.
    onMutation();
    super.setOnItemClick(onClick);
    return this;
  }

  @Override
  public PurchaseModel withPurchase(Purchase purchase) {
    onMutation();
    super.setPurchase(purchase);
    return this;
  }

  @Override
  public void unbind(PurchaseItem.PurchaseViewHolder holder) {
    super.unbind(holder);

    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_purchase;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the later validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PurchaseModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PurchaseModel that = (PurchaseModel) o;
    // Listeners are compared by presence, not identity, so replacing one lambda with another does
    // not count as a changed model.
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
    // Purchase is compared with its own equals, so an equal purchase in a new instance leaves the
    // model equal.
    if (getPurchase() != null ? !getPurchase().equals(that.getPurchase()) : that.getPurchase() != null) {
      return false;
    }
    if (getOnItemClick() != null ? !getOnItemClick().equals(that.getOnItemClick()) : that.getOnItemClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when null, matching the presence check in equals so that
    // hash and equality agree.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getPurchase() != null ? getPurchase().hashCode() : 0);
    result = 31 * result + (getOnItemClick() != null ? getOnItemClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only purchase is listed; the click handler and listeners are left out.
    return "PurchaseModel_{"
        + "purchase=" + getPurchase()
        + "}"
        + super.toString();
  }
}
