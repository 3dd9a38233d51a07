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

public class MerchantDetailShimmerModel extends ShimmerModelBase implements GeneratedModel<ShimmerModelBase.ShimmerHolder>, ShimmerModelBuilder {
  public OnModelBoundListener<MerchantDetailShimmerModel, ShimmerModelBase.ShimmerHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<MerchantDetailShimmerModel, ShimmerModelBase.ShimmerHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<MerchantDetailShimmerModel, ShimmerModelBase.ShimmerHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<MerchantDetailShimmerModel, ShimmerModelBase.ShimmerHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public int getDefaultLayout() {
    return R.layout.item_merchant_detail_shimmer;
  }

  /**
   * Runs after a bind with the holder and position. The bound listener, if set, sees the holder
   * first, and the validation runs after it, so any change the listener makes to the model falls
   * within the during-bind check.
   */
  @Override
  public void I(ShimmerModelBase.ShimmerHolder object, int index) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  /**
   * Runs before bind. Neither holder is read; only the position is passed, with the validation
   * message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ShimmerModelBase.ShimmerHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Overrides id(long) only to return the concrete type, so chained calls keep this class's
   * methods.
   */
  @Override
  public MerchantDetailShimmerModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builder-facing name for the base id(CharSequence). It returns this so calls can be chained.
   */
  @Override
  public MerchantDetailShimmerModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Calls the base unbind first, then the unbound listener if one is set, so the listener runs
   * after the base unbind has finished.
   */
  @Override
  public void unbind(ShimmerModelBase.ShimmerHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Adds the model through the base first, then calls addWithDebugValidation on the same
   * controller, so the debug step always follows the add.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The instanceof check and super.equals come first. After that, listeners are compared only by
   * whether each is null on both sides, so two models holding different non-null listeners are
   * still equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MerchantDetailShimmerModel)) return false;
    if (!super.equals(o)) return false;
    MerchantDetailShimmerModel that = (MerchantDetailShimmerModel) o;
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
    return true;
  }

  /**
   * Mirrors equals: each listener step multiplies by 31 and adds 1 if the listener is set, 0 if
   * not. Example: with a base hash of 0 and only the bound listener set, the steps give 1, 31,
   * 961, then 29791.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MerchantDetailShimmerModel_{}" + super.toString();
  }

  /**
   * The parent is not used. Each call returns a new holder whose views are reached through its
   * bindView delegates.
   */
  @Override
  public ShimmerModelBase.ShimmerHolder createNewHolder(ViewParent parent) {
    return new ShimmerModelBase.ShimmerHolder();
  }
}
