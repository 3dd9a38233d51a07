/*
 * Epoxy model for the copy-URL guide step, inflating item_coinbase_guide_copy_url. Its setters for
 * context, URL and step index call onMutation, then store the value on CoinbaseGuideCopyUrlBase,
 * whose bind shows it. addTo stores the model's hash, and handlePreBind and handlePostBind check
 * it again, so any field that bind or the click listener reads must stay in equals and hashCode.
 * The four listener fields count only by whether each is set.
 */
package app.home.coinbaseguide;

import android.content.Context;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CoinbaseGuideCopyUrlModel extends CoinbaseGuideCopyUrlBase implements GeneratedModel<CoinbaseGuideCopyUrlBase.CoinbaseGuideCopyUrlHolder>, CoinbaseGuideCopyUrlBuilder {
  public OnModelBoundListener<CoinbaseGuideCopyUrlModel, CoinbaseGuideCopyUrlBase.CoinbaseGuideCopyUrlHolder> onBindListener;

  public OnModelUnboundListener<CoinbaseGuideCopyUrlModel, CoinbaseGuideCopyUrlBase.CoinbaseGuideCopyUrlHolder> onUnbindListener;

  public OnModelVisibilityStateChangedListener<CoinbaseGuideCopyUrlModel, CoinbaseGuideCopyUrlBase.CoinbaseGuideCopyUrlHolder> onVisibilityChangedListener;

  public OnModelVisibilityChangedListener<CoinbaseGuideCopyUrlModel, CoinbaseGuideCopyUrlBase.CoinbaseGuideCopyUrlHolder> onVisibilityStateChangedListener;

  @Override
  public CoinbaseGuideCopyUrlHolder createNewHolder(ViewParent parent) {
    return new CoinbaseGuideCopyUrlHolder();
  }

  @Override
  public void handlePostBind(CoinbaseGuideCopyUrlHolder holder, int position) {
    if (onBindListener != null) {
      // The listener runs before the post-bind check, so that check reports a bound listener that
      // edits the model.
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      CoinbaseGuideCopyUrlHolder holder, int position) {
    // With debug validation on, this reports a setter called between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CoinbaseGuideCopyUrlModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CoinbaseGuideCopyUrlModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CoinbaseGuideCopyUrlModel context(Context context) {
    // Calling onMutation before the write lets Epoxy refuse, with debug validation on, a change to
    // a model already added to a controller.
    onMutation();
    super.setContext(context);
    return this;
  }

  @Override
  public void unbind(CoinbaseGuideCopyUrlHolder holder) {
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public CoinbaseGuideCopyUrlModel url(String url) {
    onMutation();
    super.setUrl(url);
    return this;
  }

  @Override
  public CoinbaseGuideCopyUrlModel guideIndex(Integer guideIndex) {
    onMutation();
    super.setGuideIndex(guideIndex);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the hash that the two bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coinbase_guide_copy_url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CoinbaseGuideCopyUrlModel)) return false;
    if (!super.equals(o)) return false;
    CoinbaseGuideCopyUrlModel that = (CoinbaseGuideCopyUrlModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    // The Context is part of equality, so swapping it makes the model count as changed whenever
    // the two Context objects are not equal.
    if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) return false;
    if (getGuideIndex() != null ? !getGuideIndex().equals(that.getGuideIndex()) : that.getGuideIndex() != null) return false;
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with every listener and field null, the result is the base hash times 31^7 with int
    // wrap-around. Setting only onUnbindListener adds 31^5 = 28629151.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
    result = 31 * result + (getGuideIndex() != null ? getGuideIndex().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CoinBaseGuideCopyURLModel_{" +
        "context=" + getContext() +
        ", index=" + getGuideIndex() +
        ", url=" + getUrl() +
        "}" + super.toString();
  }
}
