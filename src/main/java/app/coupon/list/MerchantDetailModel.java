/*
 * Epoxy model class for the merchant detail row, extending AbstractMerchantDetailModel with
 * optional bind, unbind and visibility listeners. Its chained setters call onMutation before
 * storing the merchant or tag list through setMerchant7 and setPromotionalTagsItems2. equals and
 * hashCode cover those two values. The row is inflated from item_merchant_detail; Epoxy's diffing
 * uses equals to decide whether to bind it again, and the validate calls check that the hashed
 * state hasn't moved since addTo.
 */
package app.coupon.list;

import android.view.ViewParent;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.PromotionalTagsItem;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

public class MerchantDetailModel extends AbstractMerchantDetailModel implements GeneratedModel<AbstractMerchantDetailModel.MerchantDetailHolder>, MerchantDetailModelBuilder {
  /**
   * Only whether each of these four listeners is set counts in equals and hashCode.
   */
  public OnModelBoundListener<MerchantDetailModel, AbstractMerchantDetailModel.MerchantDetailHolder> onBindListener_Epoxy_GeneratedModel;

  public OnModelUnboundListener<MerchantDetailModel, AbstractMerchantDetailModel.MerchantDetailHolder> onUnbindListener_Epoxy_GeneratedModel;

  public OnModelVisibilityStateChangedListener<MerchantDetailModel, AbstractMerchantDetailModel.MerchantDetailHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;

  public OnModelVisibilityChangedListener<MerchantDetailModel, AbstractMerchantDetailModel.MerchantDetailHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

  @Override
  public AbstractMerchantDetailModel.MerchantDetailHolder createNewHolder(ViewParent parent) {
    // Returns a new holder each time; the parent argument is ignored.
    return new AbstractMerchantDetailModel.MerchantDetailHolder();
  }

  @Override
  public void I(AbstractMerchantDetailModel.MerchantDetailHolder holder, int position) {
    // When set, the bind listener runs with the position before the state check, so a change it
    // makes to the model fails that check.
    OnModelBoundListener<MerchantDetailModel, AbstractMerchantDetailModel.MerchantDetailHolder> listener = this.onBindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, AbstractMerchantDetailModel.MerchantDetailHolder holder, int position) {
    // Compares against the state recorded at addTo before bind pushes any value into the views.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MerchantDetailModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MerchantDetailModel setDescription(CharSequence description) {
    // Stores nothing; the description only becomes the model id.
    super.id(description);
    return this;
  }

  @Override
  public MerchantDetailModel setMerchant(Merchant merchant) {
    // Calling onMutation first lets a change to a model already added to a controller be flagged
    // before the merchant is replaced.
    onMutation();
    super.setMerchant7(merchant);
    return this;
  }

  @Override
  public MerchantDetailModel setPromotionalTagsItems(List<PromotionalTagsItem> models) {
    onMutation();
    // The list is stored as given; bind later makes its own copy for the adapter.
    super.setPromotionalTagsItems2(models);
    return this;
  }

  @Override
  public void unbind(AbstractMerchantDetailModel.MerchantDetailHolder holder) {
    // The listener runs after the base unbind.
    super.unbind(holder);
    OnModelUnboundListener<MerchantDetailModel, AbstractMerchantDetailModel.MerchantDetailHolder> listener = this.onUnbindListener_Epoxy_GeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController previouslyBoundModel) {
    super.addTo(previouslyBoundModel);
    addWithDebugValidation(previouslyBoundModel);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_merchant_detail;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MerchantDetailModel)) return false;
    if (!super.equals(o)) return false;
    MerchantDetailModel that = (MerchantDetailModel) o;
    if ((onBindListener_Epoxy_GeneratedModel == null) != (that.onBindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_Epoxy_GeneratedModel == null) != (that.onUnbindListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    // Merchant and tag list are compared with null-safe equals, so two models holding equal
    // merchants and equal lists are equal even when they are different objects, and Epoxy can skip
    // rebinding.
    if (getMerchant() != null ? !getMerchant().equals(that.getMerchant()) : that.getMerchant() != null) {
      return false;
    }
    if (getPromotionalTagsItems() != null ? !getPromotionalTagsItems().equals(that.getPromotionalTagsItems()) : that.getPromotionalTagsItems() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (getMerchant() != null ? getMerchant().hashCode() : 0);
    // A null list adds 0; otherwise List.hashCode depends only on the elements in order, which
    // matches the equals check above.
    result = 31 * result + (getPromotionalTagsItems() != null ? getPromotionalTagsItems().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MerchantDetailModel_{"
        + "merchant=" + getMerchant()
        + ", promotionalTagsItems=" + getPromotionalTagsItems()
        + "}"
        + super.toString();
  }
}
