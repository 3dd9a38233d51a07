/*
 * Concrete Epoxy model for the all-stores/all-categories row, adding chainable builder setters,
 * optional bind and unbind listeners, and state checks around binding to the base model. Each
 * setter calls onMutation before writing, so Epoxy can reject changes to a model already added to
 * a controller. addTo records the model's state, and the pre-bind and post-bind checks compare the
 * current state against that record. equals and hashCode cover the two click callbacks and only
 * the presence of each listener, and these are what the checks and Epoxy's diffing see.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AllStoreCategoryModel extends AllStoreCategoryBaseModel
        implements GeneratedModel<AllStoreCategoryModel.AllStoreCategoryHolder>,
        AllStoreCategoryModelBuilder {
  /**
   * Listeners count in equals and hashCode only by whether they are null, so swapping one listener
   * for another leaves the model equal.
   */
  public OnModelBoundListener<AllStoreCategoryModel, AllStoreCategoryHolder> bindListener;

  public OnModelUnboundListener<AllStoreCategoryModel, AllStoreCategoryHolder> unbindListener;

  public OnModelVisibilityStateChangedListener<AllStoreCategoryModel, AllStoreCategoryHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<AllStoreCategoryModel, AllStoreCategoryHolder> visibilityChangedListener;

  @Override
  public void handlePostBind(AllStoreCategoryHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel, AllStoreCategoryHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AllStoreCategoryModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AllStoreCategoryModel setIdentifier(CharSequence identifier) {
    super.id(identifier);
    return this;
  }

  @Override
  public AllStoreCategoryModel setOnAllCategoryClickListener(Function0<Unit> function0) {
    // onMutation comes before the write, so a rejected change leaves the stored callback
    // untouched.
    onMutation();
    super.setOnAllCategoryClick(function0);
    return this;
  }

  @Override
  public AllStoreCategoryModel setOnAllStoreClickListener(Function0<Unit> function0) {
    onMutation();
    super.setOnAllStoreClick(function0);
    return this;
  }

  @Override
  public void unbind(AllStoreCategoryHolder holder) {
    // The base unbind runs first, then the optional unbind listener gets this model and the
    // holder.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController holder) {
    // super.addTo adds the model to the controller, then addWithDebugValidation records its state
    // for the bind checks.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AllStoreCategoryModel)) return false;
    if (!super.equals(o)) return false;
    AllStoreCategoryModel that = (AllStoreCategoryModel) o;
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
    // Callbacks compare through their own equals, so whether a freshly created lambda matches the
    // previous one depends on that equals, and a mismatch makes the row differ.
    if (getOnAllStoreClick() != null ? !getOnAllStoreClick().equals(that.getOnAllStoreClick()) : that.getOnAllStoreClick() != null) {
      return false;
    }
    if (getOnAllCategoryClick() != null ? !getOnAllCategoryClick().equals(that.getOnAllCategoryClick()) : that.getOnAllCategoryClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with no listeners and both callbacks null, every added term is 0, so the result is
    // super.hashCode() times 31^6.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getOnAllStoreClick() != null ? getOnAllStoreClick().hashCode() : 0);
    result = 31 * result + (getOnAllCategoryClick() != null ? getOnAllCategoryClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists no fields of its own, only an empty brace pair before the base text.
    return "AllStoreCategoryModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_all_store_all_category;
  }

  @Override
  public AllStoreCategoryHolder createNewHolder(ViewParent parent) {
    return new AllStoreCategoryHolder();
  }
}
