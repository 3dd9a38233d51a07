package app.guaranteed.list;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.sg.melvono.model.GuaranteedValueSales;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated model of PurchaseItem: one guaranteed-value transfer row.
 */
public class GuaranteedModel_ extends PurchaseItem
    implements GeneratedModel<PurchaseItem.PurchaseHolder> {

  /**
   * Listeners count in equals and hashCode only by being null or not, so replacing one with
   * another does not change equality.
   */
  public OnModelBoundListener<GuaranteedModel_, PurchaseItem.PurchaseHolder> onModelBoundListener;
  public OnModelUnboundListener<GuaranteedModel_, PurchaseItem.PurchaseHolder> onModelUnboundListener;
  public OnModelVisibilityStateChangedListener<GuaranteedModel_, PurchaseItem.PurchaseHolder> onModelVisibilityStateChangedListener;
  public OnModelVisibilityChangedListener<GuaranteedModel_, PurchaseItem.PurchaseHolder> onModelVisibilityChangedListener;

  @Override
  public PurchaseItem.PurchaseHolder createNewHolder(final ViewParent parent) {
    return new PurchaseItem.PurchaseHolder();
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model is reported as
   * a change during bind.
   */
  @Override
  public void handlePostBind(final PurchaseItem.PurchaseHolder holder, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Fails if a setter changed the model after addTo and before this bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PurchaseItem.PurchaseHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "CheckResult"})
  public GuaranteedModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GuaranteedModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation runs before the field changes, so Epoxy can reject edits to a model already added
   * to a controller.
   */
  public GuaranteedModel_ onClick(Function1<? super GuaranteedValueSales, Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public GuaranteedModel_ guaranteed(GuaranteedValueSales guaranteed) {
    onMutation();
    super.setSales(guaranteed);
    return this;
  }

  /**
   * The base unbind finishes before the unbound listener sees the holder.
   */
  @Override
  public void unbind(PurchaseItem.PurchaseHolder holder) {
    super.unbind(holder);

    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_purchase;
  }

  /**
   * Adds the model, then records its state for the validation checks in handlePreBind and
   * handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GuaranteedModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GuaranteedModel_ that = (GuaranteedModel_) o;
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
    if (getSales() != null ? !getSales().equals(that.getSales()) : that.getSales() != null) {
      return false;
    }
    if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
      return false;
    }
    return true;
  }

  /**
   * Kept in step with equals: listeners add 1 or 0, and the record and the click handler add
   * their own hash codes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getSales() != null ? getSales().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
    return result;
  }

  /**
   * Only the record is printed; the base class text follows.
   */
  @Override
  public String toString() {
    return "GuaranteedModel_{"
        + "guaranteed=" + getSales()
        + "}"
        + super.toString();
  }
}
