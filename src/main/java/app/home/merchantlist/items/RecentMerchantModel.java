/*
 * Configures a recent-merchant tile for Epoxy lists on top of MerchantItemModel, using the
 * item_recent_merchant layout. Chained setters for id, merchant and onMerchantClick call
 * onMutation before storing values, and addTo records the model for debug validation. Bind is
 * wrapped by state checks before and after, plus the optional bound listener, and unbind adds the
 * optional unbound listener. equals and hashCode combine the base model, which listeners are set,
 * the merchant and the click function.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.sg.melvono.model.Merchant;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecentMerchantModel extends MerchantItemModel implements GeneratedModel<MerchantItemModel.MerchantItemHolder> {
    /**
     * These listener fields count in equals and hashCode only by being null or not.
     */
    public OnModelBoundListener<RecentMerchantModel, MerchantItemHolder> boundListener;
    public OnModelUnboundListener<RecentMerchantModel, MerchantItemHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<RecentMerchantModel, MerchantItemHolder> visibilityChangedListener;
    public OnModelVisibilityChangedListener<RecentMerchantModel, MerchantItemHolder> visibilityStateChangedListener;

    @Override
    public MerchantItemHolder createNewHolder(ViewParent viewParent) {
        return new MerchantItemHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MerchantItemHolder merchantItemHolder, int position) {
        // Reports this message if the model's state changed after addTo and before bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(MerchantItemHolder merchantItemHolder, int position) {
        // The bound listener receives the holder after the inherited bind has filled it. The check
        // that follows catches any change the listener makes.
        OnModelBoundListener<RecentMerchantModel, MerchantItemHolder> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, merchantItemHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public RecentMerchantModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Overload that takes a char sequence id and returns this model so that setters can be
     * chained.
     */
    public RecentMerchantModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public RecentMerchantModel merchant(Merchant merchant) {
        // Calling onMutation before the setter lets Epoxy reject changes to a model already added
        // to a controller.
        onMutation();
        super.setMerchant(merchant);
        return this;
    }

    public RecentMerchantModel onMerchantClick(Function1<? super Merchant, Unit> onMerchantClick) {
        onMutation();
        super.setOnMerchantClick(onMerchantClick);
        return this;
    }

    @Override
    public void unbind(MerchantItemHolder merchantItemHolder) {
        // The base unbind runs first, then the optional unbound listener; there is no state check
        // on this path.
        super.unbind(merchantItemHolder);
        OnModelUnboundListener<RecentMerchantModel, MerchantItemHolder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, merchantItemHolder);
        }
    }

    @Override
    public void addTo(EpoxyController layout) {
        super.addTo(layout);
        // Called after super.addTo so that the model is recorded for the bind-time state checks.
        addWithDebugValidation(layout);
    }

    @Override
    public int getDefaultLayout() {
        // The layout inflated for this tile. The holder binds imgMerchant and tvDiscountValue from
        // its view.
        return R.layout.item_recent_merchant;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecentMerchantModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecentMerchantModel m = (RecentMerchantModel) o;
        if ((this.boundListener == null) != (m.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (m.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (m.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (m.visibilityStateChangedListener == null)) {
            return false;
        }
        // Merchants compare null-safely with Merchant.equals: two nulls match, but a null never
        // matches a merchant.
        if (getMerchant() == null ? m.getMerchant() != null : !getMerchant().equals(m.getMerchant())) {
            return false;
        }
        // The click function is compared with its own equals rather than only by whether it is
        // present.
        return getOnMerchantClick() == null ? m.getOnMerchantClick() == null : getOnMerchantClick().equals(m.getOnMerchantClick());
    }

    @Override
    public int hashCode() {
        // With super.hashCode() of 3 and every other value null, the result is 3 * 31^6 =
        // 2662511043, which wraps in int arithmetic to -1632456253.
        return (((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (getMerchant() != null ? getMerchant().hashCode() : 0)) * 31) + (getOnMerchantClick() != null ? getOnMerchantClick().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Shows only the merchant, followed by the base model's text. The click function and
        // listeners are left out.
        return "RecentMerchantModel_{merchant=" + getMerchant() + "}" + super.toString();
    }
}
