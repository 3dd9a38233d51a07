/*
 * Concrete Epoxy model for the footer text row, adding a chainable text setter, optional bind and
 * unbind listeners, and checks that the model was not changed after it was added. equals and
 * hashCode use the footer text and only the presence of each listener. addTo records that state,
 * and the checks before and after binding compare against it, so the text must be final before the
 * model is added.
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

public class FooterProductSearchModel extends FooterProductSearchBaseModel
        implements GeneratedModel<FooterProductSearchModel.FooterProductSearchHolder>,
        FooterProductSearchModelBuilder {
  /**
   * Listeners affect equality only through being null or set, never through which listener they
   * are.
   */
  public OnModelBoundListener<FooterProductSearchModel, FooterProductSearchHolder> bindListener;

  public OnModelUnboundListener<FooterProductSearchModel, FooterProductSearchHolder> unbindListener;

  public OnModelVisibilityStateChangedListener<FooterProductSearchModel, FooterProductSearchHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<FooterProductSearchModel, FooterProductSearchHolder> visibilityChangedListener;

  @Override
  public void handlePostBind(FooterProductSearchHolder holder,
      int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // This check comes after the bind listener, so an edit made inside the listener trips it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel,
      FooterProductSearchHolder holder, int position) {
    // Catches changes made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FooterProductSearchModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterProductSearchModel setIdentifier(CharSequence identifier) {
    // The text identifier is hashed by Epoxy into the model id that diffing uses to match rows.
    super.id(identifier);
    return this;
  }

  @Override
  public FooterProductSearchModel footerProductSearch(String footerProductSearch) {
    // onMutation guards the write, so a model already added to a controller rejects the change
    // before the field is touched.
    onMutation();
    super.setFooterProductSearch(footerProductSearch);
    return this;
  }

  @Override
  public void unbind(FooterProductSearchHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // The base add runs first, then addWithDebugValidation records the state the bind checks use.
    addWithDebugValidation(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FooterProductSearchModel)) return false;
    if (!super.equals(o)) return false;
    FooterProductSearchModel that = (FooterProductSearchModel) o;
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
    // The texts compare with String.equals, and two nulls match.
    if (getFooterProductSearch() != null ? !getFooterProductSearch().equals(that.getFooterProductSearch()) : that.getFooterProductSearch() != null) {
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
    // Example: with all four listeners set and no text, the result is
    // ((((h*31+1)*31+1)*31+1)*31+1)*31, where h is super.hashCode().
    result = 31 * result + (getFooterProductSearch() != null ? getFooterProductSearch().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the footer text is shown before the base text.
    return "FooterProductSearchModel_{"
        + "footerProductSearch=" + getFooterProductSearch()
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_footer_product_search;
  }

  @Override
  public FooterProductSearchHolder createNewHolder(ViewParent parent) {
    return new FooterProductSearchHolder();
  }
}
