/*
 * Concrete Epoxy model for the offer row. Its setters guard each change with onMutation, and the
 * class supplies the layout and holder, runs optional bind and unbind callbacks, and checks that
 * the model was not altered after being added. Unlike the four bind and visibility listener
 * fields, the price and both click listeners are compared with equals, so they decide whether
 * Epoxy sees a changed row.
 */
package app.merchant.productcomparison;

import android.view.ViewParent;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.MerchantProductPrice;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MerchantProductPriceModel_ extends MerchantProductPriceModel
        implements com.airbnb.epoxy.GeneratedModel<MerchantProductPriceModel.MerchantProductPriceHolder>, MerchantProductPriceModelBuilder {
    /**
     * Counted in equals and hashCode only by whether they are set.
     */
    public OnModelBoundListener<MerchantProductPriceModel_, MerchantProductPriceHolder> onBind;
    public OnModelUnboundListener<MerchantProductPriceModel_, MerchantProductPriceHolder> onUnbind;
    public OnModelVisibilityStateChangedListener<MerchantProductPriceModel_, MerchantProductPriceHolder> onVisibilityChanged;
    public OnModelVisibilityChangedListener<MerchantProductPriceModel_, MerchantProductPriceHolder> onVisibilityStateChanged;

    /**
     * Both id overloads return this for chaining.
     */
    @Override
    public MerchantProductPriceModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public MerchantProductPriceModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * onMutation runs before the field is written, so Epoxy can reject a change to a model that
     * has already been added to a controller; the two listener setters follow the same order.
     */
    @Override
    public MerchantProductPriceModel_ merchantProductPrice(MerchantProductPrice merchantProductPrice) {
        onMutation();
        super.setMerchantProductPrice(merchantProductPrice);
        return this;
    }

    @Override
    public MerchantProductPriceModel_ merchantClickListener(Function1<? super Merchant, Unit> listener) {
        onMutation();
        super.setMerchantClickListener(listener);
        return this;
    }

    @Override
    public MerchantProductPriceModel_ priceClickListener(Function1<? super MerchantProductPrice, Unit> listener) {
        onMutation();
        super.setPriceClickListener(listener);
        return this;
    }

    /**
     * The layout Epoxy inflates for this row.
     */
    @Override
    public int getDefaultLayout() {
        return R.layout.item_product_by_merchant;
    }

    @Override
    public MerchantProductPriceHolder createNewHolder(ViewParent viewParent) {
        return new MerchantProductPriceHolder();
    }

    /**
     * Notifies onBind, then checks that neither bind nor the callback changed the model.
     */
    @Override
    public void handlePostBind(MerchantProductPriceHolder merchantProductPriceHolder, int position) {
        OnModelBoundListener<MerchantProductPriceModel_, MerchantProductPriceHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.onModelBound(this, merchantProductPriceHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks that the model was not changed between addTo and binding.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, MerchantProductPriceHolder merchantProductPriceHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The superclass unbind runs before onUnbind is notified.
     */
    @Override
    public void unbind(MerchantProductPriceHolder merchantProductPriceHolder) {
        super.unbind(merchantProductPriceHolder);
        OnModelUnboundListener<MerchantProductPriceModel_, MerchantProductPriceHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, merchantProductPriceHolder);
        }
    }

    /**
     * Records the model's state for the pre-bind and post-bind checks.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Click listeners use their own equals. Function1 objects that don't override it compare by
     * identity, so creating new listener objects on each build makes the models unequal and the
     * row rebinds.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MerchantProductPriceModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MerchantProductPriceModel_ merchantProductPriceModel_ = (MerchantProductPriceModel_) obj;
        if ((this.onBind == null) != (merchantProductPriceModel_.onBind == null)) {
            return false;
        }
        if ((this.onUnbind == null) != (merchantProductPriceModel_.onUnbind == null)) {
            return false;
        }
        if ((this.onVisibilityChanged == null) != (merchantProductPriceModel_.onVisibilityChanged == null)) {
            return false;
        }
        if ((this.onVisibilityStateChanged == null) != (merchantProductPriceModel_.onVisibilityStateChanged == null)) {
            return false;
        }
        if (getMerchantProductPrice() == null ? merchantProductPriceModel_.getMerchantProductPrice() != null : !getMerchantProductPrice().equals(merchantProductPriceModel_.getMerchantProductPrice())) {
            return false;
        }
        if (getPriceClickListener() == null ? merchantProductPriceModel_.getPriceClickListener() != null : !getPriceClickListener().equals(merchantProductPriceModel_.getPriceClickListener())) {
            return false;
        }
        if (getMerchantClickListener() == null ? merchantProductPriceModel_.getMerchantClickListener() != null : !getMerchantClickListener().equals(merchantProductPriceModel_.getMerchantClickListener())) {
            return false;
        }
        return true;
    }

    /**
     * Follows equals field by field, adding each term before the next *31. With super hash h and
     * everything null, the result is h*31^7 in wrapping int arithmetic; setting onBind alone adds
     * 887503681, which is 31^6.
     */
    @Override
    public int hashCode() {
        return (((((((((((((super.hashCode() * 31) + (this.onBind != null ? 1 : 0)) * 31) + (this.onUnbind != null ? 1 : 0)) * 31) + (this.onVisibilityChanged != null ? 1 : 0)) * 31) + (this.onVisibilityStateChanged != null ? 1 : 0)) * 31) + (getMerchantProductPrice() != null ? getMerchantProductPrice().hashCode() : 0)) * 31) + (getPriceClickListener() != null ? getPriceClickListener().hashCode() : 0)) * 31) + (getMerchantClickListener() != null ? getMerchantClickListener().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Leaves out the listeners and prints only merchantProductPrice before the superclass
        // text.
        return "MerchantProductPriceModel_{merchantProductPrice=" + getMerchantProductPrice() + "}" + super.toString();
    }
}
