/*
 * Epoxy model for the fixed description step of the guide, inflating
 * item_coinbase_guide_description. It has no data fields, so its equality and hash come from the
 * base class plus whether each of the four listener fields is set. addTo stores that hash, and
 * handlePreBind and handlePostBind check that it has not changed, which here comes down to base
 * state and listener presence.
 */
package app.home.coinbaseguide;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CoinbaseGuideDescriptionModel extends CoinbaseGuideDescriptionBase implements GeneratedModel<CoinbaseGuideDescriptionBase.CoinbaseGuideDescriptionHolder>, CoinbaseGuideDescriptionBuilder {
  public OnModelBoundListener<CoinbaseGuideDescriptionModel, CoinbaseGuideDescriptionBase.CoinbaseGuideDescriptionHolder> onBindListener;

  public OnModelUnboundListener<CoinbaseGuideDescriptionModel, CoinbaseGuideDescriptionBase.CoinbaseGuideDescriptionHolder> onUnbindListener;

  public OnModelVisibilityStateChangedListener<CoinbaseGuideDescriptionModel, CoinbaseGuideDescriptionBase.CoinbaseGuideDescriptionHolder> onVisibilityChangedListener;

  public OnModelVisibilityChangedListener<CoinbaseGuideDescriptionModel, CoinbaseGuideDescriptionBase.CoinbaseGuideDescriptionHolder> onVisibilityStateChangedListener;

  @Override
  public CoinbaseGuideDescriptionHolder createNewHolder(ViewParent parent) {
    // Ignores the parent and returns a holder with no view fields.
    return new CoinbaseGuideDescriptionHolder();
  }

  @Override
  public void handlePostBind(CoinbaseGuideDescriptionHolder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    // The bind listener runs first, so this check catches any model change it makes.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      CoinbaseGuideDescriptionHolder holder, int position) {
    // With debug validation on, this catches changes made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CoinbaseGuideDescriptionModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CoinbaseGuideDescriptionModel id(CharSequence key) {
    super.id(key);
    // Only this id overload is on the builder; it returns this model for chaining.
    return this;
  }

  @Override
  public void unbind(CoinbaseGuideDescriptionHolder holder) {
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the hash that the bind-time checks compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coinbase_guide_description;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CoinbaseGuideDescriptionModel)) return false;
    if (!super.equals(o)) return false;
    CoinbaseGuideDescriptionModel that = (CoinbaseGuideDescriptionModel) o;
    // Only the presence of each listener counts, not which listener it is.
    if ((onBindListener == null) != (that.onBindListener == null)) return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with base hash h and no listeners, the result is h times 31^4 = 923521 times h with
    // int wrap-around. Adding only onBindListener adds 31^3 = 29791.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CoinBaseGuideDescriptionModel_{}" + super.toString();
  }
}
