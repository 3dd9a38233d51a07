/*
 * Concrete Epoxy model that shows a MerchantDetailItem in the item_staking_key layout, adding
 * listener hooks, fluent builder setters and value equality. The three builder setters map onto
 * differently named base setters: key to label, key click listener to onClick, and the right-arrow
 * flag to arrow visibility. Each setter calls onMutation first, so edits to a model that is
 * already added are caught. addTo records the state checked by the pre-bind and post-bind hooks.
 * equals and hashCode cover every base getter they read, so Epoxy rebinds the row when any of
 * those values changes.
 */
package app.home.textwallet;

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

/**
 * Epoxy model for MerchantDetailItem
 */
public class KeyItemModel extends MerchantDetailItem implements GeneratedModel<MerchantDetailItem.MerchantDetailHolder>, KeyItemModelBuilder {
    /**
     * Public listener hooks. Only the bound and unbound hooks are invoked here, and all four count
     * in equals and hashCode only by whether they are set.
     */
    public OnModelBoundListener<KeyItemModel, MerchantDetailItem.MerchantDetailHolder> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<KeyItemModel, MerchantDetailItem.MerchantDetailHolder> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<KeyItemModel, MerchantDetailItem.MerchantDetailHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<KeyItemModel, MerchantDetailItem.MerchantDetailHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


    public int getDefaultLayout() {
        return R.layout.item_staking_key;
    }

    public MerchantDetailHolder createNewHolder(ViewParent parent) {
        // The parent is unused; each call returns a new MerchantDetailHolder.
        return new MerchantDetailHolder();
    }
    @Override
    public void handlePostBind(MerchantDetailItem.MerchantDetailHolder holder, int position) {
        // The listener runs first and validation second, so changes the listener makes during bind
        // are reported for this position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MerchantDetailHolder holder, int position) {
        // Catches edits made between adding the model to the controller and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public KeyItemModel id(long id) {
        // The return type is narrowed so chained calls stay on KeyItemModel.
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state after super.addTo; the bind hooks later compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public KeyItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public KeyItemModel setOnKeyClickListener(Function0<Unit> onKeyClickListener) {
        // The callback is stored as the base model's onClick, which is the value equals later
        // compares.
        onMutation();
        super.setOnClick(onKeyClickListener);
        return this;
    }

    @Override
    public KeyItemModel setKey(String key) {
        onMutation();
        // The key text is stored as the base label, so getLabel returns it.
        super.setLabel(key);
        return this;
    }

    @Override
    public KeyItemModel setShowRightArrow(boolean showRightArrow) {
        onMutation();
        // Stored as the base arrow-visibility flag that isArrowVisible reads.
        super.setArrowVisible(showRightArrow);
        return this;
    }


    @Override
    public void unbind(MerchantDetailHolder holder) {
        // Base cleanup runs first, then the unbound listener.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyItemModel)) return false;
        if (!super.equals(o)) return false;

        KeyItemModel that = (KeyItemModel) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Null-safe label comparison: two null labels are equal.
        if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null)
            return false;
        // Colors and line counts are plain ints compared by value, so any change, including one to
        // 0, makes the models different.
        if (getLabelColor() != that.getLabelColor()) return false;
        if (getValueColor() != that.getValueColor()) return false;
        if (getMaxLines() != that.getMaxLines()) return false;
        if (getMinLines() != that.getMinLines()) return false;
        if (isArrowVisible() != that.isArrowVisible()) return false;
        if (isShowHint() != that.isShowHint()) return false;
        // The click callback compares through its own equals, so a new callback object counts as a
        // change unless its class defines equality.
        if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null)
            return false;
        if (isWeighted() != that.isWeighted()) return false;
        if (isDivided() != that.isDivided()) return false;
        // The merchant detail compares through its own equals and is null-safe.
        if (getMerchantDetail() != null ? !getMerchantDetail().equals(that.getMerchantDetail()) : that.getMerchantDetail() != null)
            return false;

        return true;
    }


    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        // Int fields join the hash directly. Example: with a super hash of 0, no listeners, a null
        // label and labelColor 5, the step before gives 0 and this step gives 5, before the
        // remaining fields are added.
        result = 31 * result + getLabelColor();
        result = 31 * result + getValueColor();
        result = 31 * result + getMaxLines();
        result = 31 * result + getMinLines();
        result = 31 * result + (isArrowVisible() ? 1 : 0);
        result = 31 * result + (isShowHint() ? 1 : 0);
        result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
        result = 31 * result + (isWeighted() ? 1 : 0);
        result = 31 * result + (isDivided() ? 1 : 0);
        result = 31 * result + (getMerchantDetail() != null ? getMerchantDetail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed labels do not match the getter names; each label is followed by the value of
        // the getter on its line. Callbacks are left out.
        return "KeyItemModel_{" +
                "key=" + getLabel() +
                ", keyColor=" + getLabelColor() +
                ", valueColor=" + getValueColor() +
                ", maxLineKey=" + getMaxLines() +
                ", maxLineValue=" + getMinLines() +
                ", showRightArrow=" + isArrowVisible() +
                ", showNewNotification=" + isShowHint() +
                ", keyDisplayFull=" + isWeighted() +
                ", goneView=" + isDivided() +
                ", responseMerchantDetail=" + getMerchantDetail() +
                "}" + super.toString();
    }
}
