/*
 * Concrete Epoxy model for the two-sided exchange row. It ties the base model to the
 * item_exchanges_list_item layout and adds listener hooks, fluent setters and value equality. Each
 * builder setter calls onMutation before writing through the base setters, so changes made after
 * the model is added to a controller are caught. addTo records the state that handlePreBind and
 * handlePostBind later check. equals and hashCode cover both items and both callbacks, so Epoxy
 * rebinds the row when any of them changes.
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
 * Epoxy model for ItemExchangeTwoSideBaseModel
 */
public class ItemExchangeTwoSideModel extends ItemExchangeTwoSideBaseModel
        implements GeneratedModel<ItemExchangeTwoSideBaseModel.ItemExchangeTwoSideHolder>, ItemExchangeTwoSideModelBuilder {
    /**
     * Public listener hooks. The bound and unbound hooks are invoked here, and all four count in
     * equals and hashCode only by whether they are set.
     */
    public OnModelBoundListener<ItemExchangeTwoSideModel, ItemExchangeTwoSideBaseModel.ItemExchangeTwoSideHolder> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ItemExchangeTwoSideModel, ItemExchangeTwoSideBaseModel.ItemExchangeTwoSideHolder> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ItemExchangeTwoSideModel, ItemExchangeTwoSideBaseModel.ItemExchangeTwoSideHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ItemExchangeTwoSideModel, ItemExchangeTwoSideBaseModel.ItemExchangeTwoSideHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


    public int getDefaultLayout() {
        return R.layout.item_exchanges_list_item;
    }

    public ItemExchangeTwoSideHolder createNewHolder(ViewParent parent) {
        // The parent is ignored; every call returns a new holder whose views resolve lazily.
        return new ItemExchangeTwoSideHolder();
    }

    @Override
    public ItemExchangeTwoSideModel exchangeItem1(ExchangeItemObject exchangeItem1) {
        // Calling onMutation before the write means a rejected change leaves the field untouched.
        onMutation();
        super.setExchangeItem12(exchangeItem1);
        return this;
    }

    @Override
    public ItemExchangeTwoSideModel exchangeItem2(ExchangeItemObject exchangeItem2) {
        onMutation();
        super.setExchangeItem22(exchangeItem2);
        return this;
    }

    @Override
    public ItemExchangeTwoSideModel onItem1Click(Function0<Unit> onItem1Click) {
        onMutation();
        super.setOnItem1Click2(onItem1Click);
        return this;
    }

    @Override
    public ItemExchangeTwoSideModel onItem2Click(Function0<Unit> onItem2Click) {
        // The same check as the other setters, so all four fields follow one rule.
        this.onMutation();
        super.setOnItem2Click2(onItem2Click);
        return this;
    }
    @Override
    public void handlePostBind(ItemExchangeTwoSideHolder holder, int position) {
        // Runs after the base bind and then validates, so a bound listener that changes the model
        // is reported for this position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ItemExchangeTwoSideHolder holder, int position) {
        // Compares the current state with what addWithDebugValidation recorded, catching edits
        // made between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ItemExchangeTwoSideModel id(long id) {
        // Narrows the return type so chained calls keep ItemExchangeTwoSideModel.
        super.id(id);
        return this;
    }

    @Override
    public ItemExchangeTwoSideModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void unbind(ItemExchangeTwoSideHolder holder) {
        // Base cleanup runs first, then the unbound listener.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This must follow super.addTo, so the recorded state matches the model as it was added.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemExchangeTwoSideModel)) return false;
        if (!super.equals(o)) return false;

        ItemExchangeTwoSideModel that = (ItemExchangeTwoSideModel) o;

        // Listeners count only by whether they are set, so replacing one listener with another
        // leaves the models equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Items compare through ExchangeItemObject.equals, so two separately built items with the
        // same logo, URL and flag are equal.
        if (getExchangeItem1() != null ? !getExchangeItem1().equals(that.getExchangeItem1()) : that.getExchangeItem1() != null)
            return false;
        if (getExchangeItem2() != null ? !getExchangeItem2().equals(that.getExchangeItem2()) : that.getExchangeItem2() != null)
            return false;
        // Callbacks compare through their own equals. Two distinct callback objects count as
        // different unless their class defines equality, and that difference makes Epoxy rebind
        // the row.
        if (getOnItem1Click() != null ? !getOnItem1Click().equals(that.getOnItem1Click()) : that.getOnItem1Click() != null)
            return false;
        if (getOnItem2Click() != null ? !getOnItem2Click().equals(that.getOnItem2Click()) : that.getOnItem2Click() != null)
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
        result = 31 * result + (getExchangeItem1() != null ? getExchangeItem1().hashCode() : 0);
        result = 31 * result + (getExchangeItem2() != null ? getExchangeItem2().hashCode() : 0);
        // Callbacks contribute their own hashCode, matching how equals treats them.
        result = 31 * result + (getOnItem1Click() != null ? getOnItem1Click().hashCode() : 0);
        result = 31 * result + (getOnItem2Click() != null ? getOnItem2Click().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Callbacks are left out of the text; the items print through ExchangeItemObject.toString.
        return "ItemExchangeTwoSideModel_{" +
                "exchangeItem1=" + getExchangeItem1() +
                ", exchangeItem2=" + getExchangeItem2() +
                "}" + super.toString();
    }


}
