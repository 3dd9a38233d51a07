/*
 * Concrete Epoxy model for the asset header row, built on the header base model. Each builder
 * setter calls onMutation before writing its field, so Epoxy can refuse edits to a model that has
 * already been added. The bind hooks check that the model stayed unchanged from adding to binding
 * and during bind itself. equals and hashCode cover the right color, both texts, the icon, the
 * three flags, the icon callback and whether each listener field is set. Together they decide for
 * Epoxy's diffing whether a row is rebound.
 */
package wallet.keyvalue;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class HeaderAssetModel extends BaseHeaderAssetModel
    implements GeneratedModel<BaseHeaderAssetModel.HeaderAssetHolder>, HeaderAssetModelBuilder {
  /**
   * Each listener field takes part in equality only through being null or not.
   */
  public OnModelBoundListener<HeaderAssetModel, HeaderAssetHolder> _epoxyGeneratedModelBuilderCallback_unused_;
  public OnModelUnboundListener<HeaderAssetModel, HeaderAssetHolder> _epoxyGeneratedModelBuilderCallback1_unused_;
  public OnModelVisibilityStateChangedListener<HeaderAssetModel, HeaderAssetHolder> _epoxyGeneratedModelBuilderCallback2_unused_;
  public OnModelVisibilityChangedListener<HeaderAssetModel, HeaderAssetHolder> _epoxyGeneratedModelBuilderCallback3_unused_;

  @Override
  public HeaderAssetModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController arg0) {
    super.addTo(arg0);
    addWithDebugValidation(arg0);
  }

  @Override
  public HeaderAssetModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderAssetModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderAssetModel leftHeaderParam(
      String leftHeader) {
    onMutation();
    super.setLeftHeader(leftHeader);
    return this;
  }

  @Override
  public HeaderAssetModel rightHeaderParam(
      String rightHeader) {
    onMutation();
    super.setRightHeader(rightHeader);
    return this;
  }

  @Override
  public HeaderAssetModel rightColorParam(int rightColor) {
    onMutation();
    super.setRightColor(rightColor);
    return this;
  }

  @Override
  public HeaderAssetModel dividerParam(boolean divider) {
    onMutation();
    super.setDivider(divider);
    return this;
  }

  @Override
  public HeaderAssetModel textRightBoldParam(boolean textRightBold) {
    onMutation();
    super.setTextRightBold(textRightBold);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Layout whose views the holder looks up by id.
    return R.layout.item_header_asset;
  }

  @Override
  public void handlePostBind(HeaderAssetHolder object, int position) {
    // The bound listener runs before the validation, so any change it makes is reported.
    if (_epoxyGeneratedModelBuilderCallback_unused_ != null) {
      _epoxyGeneratedModelBuilderCallback_unused_.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder arg0, HeaderAssetHolder arg1,
      int arg2) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", arg2);
  }

  @Override
  public void unbind(HeaderAssetHolder object) {
    super.unbind(object);
    // The base unbind runs first, then the unbound listener if one is set.
    if (_epoxyGeneratedModelBuilderCallback1_unused_ != null) {
      _epoxyGeneratedModelBuilderCallback1_unused_.onModelUnbound(this, object);
    }
  }

  @Override
  public HeaderAssetHolder createNewHolder(ViewParent parent) {
    return new HeaderAssetHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderAssetModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderAssetModel that = (HeaderAssetModel) o;
    if ((_epoxyGeneratedModelBuilderCallback_unused_ == null) != (that._epoxyGeneratedModelBuilderCallback_unused_
        == null)) {
      return false;
    }
    if ((_epoxyGeneratedModelBuilderCallback1_unused_ == null) != (that._epoxyGeneratedModelBuilderCallback1_unused_
        == null)) {
      return false;
    }
    if ((_epoxyGeneratedModelBuilderCallback2_unused_ == null) != (that._epoxyGeneratedModelBuilderCallback2_unused_
        == null)) {
      return false;
    }
    if ((_epoxyGeneratedModelBuilderCallback3_unused_ == null) != (that._epoxyGeneratedModelBuilderCallback3_unused_
        == null)) {
      return false;
    }
    if (getRightColor() != that.getRightColor()) {
      return false;
    }
    if (getLeftHeader() != null ? !getLeftHeader().equals(that.getLeftHeader())
        : that.getLeftHeader() != null) {
      return false;
    }
    // The icon is a boxed Integer, so it is compared with equals rather than ==; two separately
    // boxed equal ids still match.
    if (getLeftHeaderRightIcon() != null ? !getLeftHeaderRightIcon()
        .equals(that.getLeftHeaderRightIcon()) : that.getLeftHeaderRightIcon() != null) {
      return false;
    }
    if (getRightHeader() != null ? !getRightHeader().equals(that.getRightHeader())
        : that.getRightHeader() != null) {
      return false;
    }
    if (isDivider() != that.isDivider()) {
      return false;
    }
    if (isTextRightBold() != that.isTextRightBold()) {
      return false;
    }
    if (isFormatHeight() != that.isFormatHeight()) {
      return false;
    }
    // A fresh callback instance with identity equality makes the models unequal, which forces a
    // rebind.
    if (getOnHeaderIconClick() != null ? !getOnHeaderIconClick()
        .equals(that.getOnHeaderIconClick()) : that.getOnHeaderIconClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (_epoxyGeneratedModelBuilderCallback_unused_ != null ? 1 : 0);
    result = 31 * result + (_epoxyGeneratedModelBuilderCallback1_unused_ != null ? 1 : 0);
    result = 31 * result + (_epoxyGeneratedModelBuilderCallback2_unused_ != null ? 1 : 0);
    result = 31 * result + (_epoxyGeneratedModelBuilderCallback3_unused_ != null ? 1 : 0);
    // rightColor is mixed in directly as an int, while each boolean adds 1 or 0.
    result = 31 * result + getRightColor();
    result = 31 * result + (getLeftHeader() != null ? getLeftHeader().hashCode() : 0);
    result = 31 * result + (getLeftHeaderRightIcon() != null ? getLeftHeaderRightIcon().hashCode()
        : 0);
    result = 31 * result + (getRightHeader() != null ? getRightHeader().hashCode() : 0);
    result = 31 * result + (isDivider() ? 1 : 0);
    result = 31 * result + (isTextRightBold() ? 1 : 0);
    result = 31 * result + (isFormatHeight() ? 1 : 0);
    result = 31 * result + (getOnHeaderIconClick() != null ? getOnHeaderIconClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the row's data fields but leaves out the callback and the listeners.
    return "HeaderAssetModel_{"
        + "rightColor=" + getRightColor()
        + ", leftHeader=" + getLeftHeader()
        + ", leftHeaderRightIcon=" + getLeftHeaderRightIcon()
        + ", rightHeader=" + getRightHeader()
        + ", divider=" + isDivider()
        + ", textRightBold=" + isTextRightBold()
        + ", formatHeight=" + isFormatHeight()
        + "}" + super.toString();
  }
}
