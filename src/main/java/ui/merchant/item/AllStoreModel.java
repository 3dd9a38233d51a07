/*
 * Concrete Epoxy model for a merchant row, built on MerchantModel and its MerchantHolder with the
 * item_all_store layout. Builder calls set the merchant and its click callback, each after
 * onMutation, and setKeyword turns the keyword text into the model id. Bind and unbind listeners
 * are optional, and the checks before and after bind compare the model with the state recorded in
 * addTo. equals and hashCode use the merchant, the click callback and only the presence of each
 * listener.
 */
package ui.merchant.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.sg.melvono.model.Merchant;
import com.socialgood_foundation.sg_app_android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AllStoreModel extends MerchantModel
        implements
        GeneratedModel<MerchantModel.MerchantHolder>,
        AllStoreModelBuilder {
  /**
   * Each of the four listeners counts in equals and hashCode only by whether it is null.
   */
  public OnModelBoundListener<AllStoreModel, MerchantModel.MerchantHolder> bindListener;

  public OnModelUnboundListener<AllStoreModel, MerchantHolder> unbindListener;

  public OnModelVisibilityStateChangedListener<AllStoreModel, MerchantModel.MerchantHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<AllStoreModel, MerchantModel.MerchantHolder> visibilityChangedListener;

  @Override
  public void handlePostBind(MerchantModel.MerchantHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // The check runs after the bind listener, so a listener that changes the merchant trips it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel, MerchantModel.MerchantHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AllStoreModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AllStoreModel setKeyword(CharSequence keyword) {
    // The keyword goes to the CharSequence id overload, which Epoxy hashes into the numeric id, so
    // two rows given the same keyword share one id.
    super.id(keyword);
    return this;
  }

  @Override
  public AllStoreModel merchant(Merchant merchant) {
    // onMutation comes before the write, so a rejected edit leaves the merchant unchanged.
    onMutation();
    super.setMerchant(merchant);
    return this;
  }

  @Override
  public AllStoreModel onMerchantClick(Function1<? super Merchant, Unit> onMerchantClick) {
    onMutation();
    super.setOnMerchantClick(onMerchantClick);
    return this;
  }

  @Override
  public void unbind(MerchantModel.MerchantHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AllStoreModel)) return false;
    if (!super.equals(o)) return false;
    AllStoreModel that = (AllStoreModel) o;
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
    // Merchants compare with Merchant.equals, so a new merchant object that equals the old one
    // keeps the row equal.
    if (getMerchant() != null ? !getMerchant().equals(that.getMerchant()) : that.getMerchant() != null) {
      return false;
    }
    if (getOnMerchantClick() != null ? !getOnMerchantClick().equals(that.getOnMerchantClick()) : that.getOnMerchantClick() != null) {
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
    // Example: with no listeners, merchant m and a null callback, the result is
    // super.hashCode()*31^6 + m.hashCode()*31.
    result = 31 * result + (getMerchant() != null ? getMerchant().hashCode() : 0);
    result = 31 * result + (getOnMerchantClick() != null ? getOnMerchantClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The merchant is shown, but the click callback is left out.
    return "AllStoreModel_{"
        + "merchant=" + getMerchant()
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_all_store;
  }

  @Override
  public MerchantHolder createNewHolder(ViewParent parent) {
    return new MerchantHolder();
  }
}
