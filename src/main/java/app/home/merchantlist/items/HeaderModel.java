/*
 * Epoxy model for the merchant list header row, built on MerchantHeaderModel, which stores the
 * left text, the right text and the click callback. The fluent setters title, textViewMore and
 * onClickHeaderModel each call onMutation, write the matching base field and return this so calls
 * chain. Epoxy creates a MerchantHeaderHolder and binds it, then handlePostBind fires the optional
 * onBind listener and rechecks the model's hash; unbind runs the base unbind first and onUnbind
 * after. equals and hashCode cover the three header fields plus whether each listener is set,
 * which is what Epoxy compares when diffing.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;

/**
 * Model for the merchant list header with a left and a right header text and a click action.
 */
public class HeaderModel extends MerchantHeaderModel
        implements com.airbnb.epoxy.GeneratedModel<MerchantHeaderModel.MerchantHeaderHolder>, MerchantHeaderModelBuilder {

    /**
     * The lifecycle listeners are public fields with no fluent setter in this class; equals and
     * hashCode look only at whether each is null, never at which instance is set.
     */
    public com.airbnb.epoxy.OnModelBoundListener<HeaderModel, MerchantHeaderHolder> onBind;

    public com.airbnb.epoxy.OnModelUnboundListener<HeaderModel, MerchantHeaderHolder> onUnbind;

    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener
            <HeaderModel, MerchantHeaderHolder> onVisibilityStateChanged;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener
            <HeaderModel, MerchantHeaderHolder> onVisibilityChanged;

    @Override
    public MerchantHeaderHolder createNewHolder(ViewParent parent) {
        return new MerchantHeaderHolder();
    }

    @Override
    public void handlePostBind(MerchantHeaderHolder object, int position) {
        // Copying the field into a local means the null check and the call see the same listener
        // even if the field is reassigned during the callback.
        com.airbnb.epoxy.OnModelBoundListener<HeaderModel, MerchantHeaderHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.onModelBound(this, object, position);
        }
        // This runs after the listener, so a listener that changes the model during bind is
        // caught: Epoxy compares the current hashCode with the one recorded when the model was
        // added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, MerchantHeaderHolder object, int position) {
        // Before binding, the same hash check catches changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public HeaderModel withId(long id) {
        // Sets the id through the base id(long) and returns this typed as HeaderModel, so chained
        // calls keep the subclass type.
        super.id(id);
        return this;
    }

    @Override
    public HeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HeaderModel title(String leftHeader) {
        // onMutation comes before the write so Epoxy can reject the change once the model has been
        // added to a controller.
        onMutation();
        super.setLeftHeader(leftHeader);
        return this;
    }

    @Override
    public HeaderModel onClickHeaderModel(kotlin.jvm.functions.Function0<Unit> onClick) {
        onMutation();
        super.setOnClick(onClick);
        return this;
    }

    @Override
    public HeaderModel textViewMore(String rightHeader) {
        onMutation();
        super.setRightHeader(rightHeader);
        return this;
    }

    @Override
    public void unbind(MerchantHeaderHolder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<HeaderModel, MerchantHeaderHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo adds the model, and addWithDebugValidation records its hash so the later
        // validate calls have a value to compare against.
        addWithDebugValidation(controller);
    }

    /**
     * id(long) forwards to withId, which calls the superclass id(long), so the two methods never call each
     * other in a loop.
     */
    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HeaderModel)) return false;
        if (!super.equals(o)) return false;
        HeaderModel that = (HeaderModel) o;
        if ((onBind == null) != (that.onBind == null)) {
            return false;
        }
        if ((onUnbind == null) != (that.onUnbind == null)) {
            return false;
        }
        if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) {
            return false;
        }
        if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) {
            return false;
        }
        // Null-safe comparison: two nulls match, and otherwise equals decides; the rightHeader and
        // onClick checks below use the same pattern.
        if (getLeftHeader() != null ? !getLeftHeader().equals(that.getLeftHeader()) : that.getLeftHeader() != null) {
            return false;
        }
        if (getRightHeader() != null ? !getRightHeader().equals(that.getRightHeader()) : that.getRightHeader() != null) {
            return false;
        }
        if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add 1 when set and 0 when null, matching equals; from a base hash h, this step
        // gives 31*h + 1 if onBind is set and 31*h if not.
        result = 31 * result + (onBind != null ? 1 : 0);
        result = 31 * result + (onUnbind != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
        result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
        result = 31 * result + (getLeftHeader() != null ? getLeftHeader().hashCode() : 0);
        result = 31 * result + (getRightHeader() != null ? getRightHeader().hashCode() : 0);
        result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the two header texts only, leaving out the click callback and the listeners, and
        // then appends the base model's text.
        return "HeaderModel_{"
                + "leftHeader=" + getLeftHeader()
                + ", rightHeader=" + getRightHeader()
                + "}"
                + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // The layout inflated for this row unless another layout is set on the model.
        return R.layout.item_merchant_header;
    }
}
