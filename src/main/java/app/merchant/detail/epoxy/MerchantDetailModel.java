/*
 * Epoxy model for the merchant detail row drawn from item_merchant_detail, holding a merchant, a
 * click function and a list of promotional tags on top of MerchantPromoModel. Each setter calls
 * onMutation, passes the value to the matching update method of the parent and returns this for
 * chaining. addTo records the state with addWithDebugValidation, and handlePreBind and
 * handlePostBind compare against it, so a change after adding or during the bound listener is
 * reported. equals and hashCode decide in Epoxy's diffing whether the row is rebound.
 */
package app.merchant.detail.epoxy;

import android.view.ViewParent;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.PromotionalTagsItem;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MerchantDetailModel
    extends MerchantPromoModel
    implements GeneratedModel<MerchantPromoModel.MerchantPromoHolder>, MerchantDetailModelBuilder {
    /**
     * Run by handlePostBind after binding. This listener and the three below count in equals and
     * hashCode only by being null or not.
     */
    public OnModelBoundListener<MerchantDetailModel, MerchantPromoModel.MerchantPromoHolder> onBindListener;
    public OnModelUnboundListener<MerchantDetailModel, MerchantPromoModel.MerchantPromoHolder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<MerchantDetailModel, MerchantPromoModel.MerchantPromoHolder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<MerchantDetailModel, MerchantPromoModel.MerchantPromoHolder> onVisibilityChangedListener;


    @Override
    public MerchantDetailModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MerchantDetailModel setModelKey(CharSequence key) {
        // Uses the CharSequence overload of id, which hashes the key into the numeric id, so two
        // models given the same key get the same id.
        super.id(key);
        return this;
    }

    /**
     * Set a merchant {@link Merchant}.
     * @param merchant The merchant.
     */
    @Override
    public MerchantDetailModel merchant(
        Merchant merchant) {
        onMutation();
        super.updateMerchant(merchant);
        return this;
    }

    /**
     * Set upon click listener.
     * @param onMerchantClick A click listener.
     */
    @Override
    public MerchantDetailModel onMerchantClick(
        Function1<? super Merchant, Unit> onMerchantClick) {
        onMutation();
        super.updateOnMerchantClick(onMerchantClick);
        return this;
    }

    /**
     * Set the list of promotional tags {@link PromotionalTagsItem}.
     * @param promotionalTags The list of promotional tags.
     */
    @Override
    public MerchantDetailModel promotionalTags(
            List<PromotionalTagsItem> promotionalTags) {
        // List equality decides the diffing. Two lists with equal elements in the same order count
        // as the same, and an empty list does not equal null.
        onMutation();
        super.updatePromotionalTags(promotionalTags);
        return this;
    }

    @Override
    public MerchantPromoHolder createNewHolder(ViewParent viewParent) {
        return new MerchantPromoHolder();
    }

    @Override
    public void handlePostBind(MerchantPromoHolder holder, int position) {
        OnModelBoundListener<MerchantDetailModel, MerchantPromoHolder> listener = onBindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Runs after the listener so that a listener changing the model during bind is caught with
        // this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MerchantPromoHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(MerchantPromoHolder holder) {
        // The parent's unbind runs before the unbind listener is told.
        super.unbind(holder);
        OnModelUnboundListener<MerchantDetailModel, MerchantPromoHolder> listener = onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_merchant_detail;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MerchantDetailModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MerchantDetailModel that = (MerchantDetailModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Null-safe comparison: two null merchants match, but a null and a non-null do not. The
        // click function uses its own equals, which is identity unless its class overrides it.
        if (getMerchant() != null ? !getMerchant().equals(that.getMerchant()) : that.getMerchant() != null) {
            return false;
        }
        if (getOnMerchantClick() != null ? !getOnMerchantClick().equals(that.getOnMerchantClick()) : that.getOnMerchantClick() != null) {
            return false;
        }
        return getPromotionalTags() != null ? getPromotionalTags().equals(that.getPromotionalTags()) : that.getPromotionalTags() == null;
    }

    @Override
    public int hashCode() {
        // Each part is folded in with the usual multiplier of 31. With all listeners and fields
        // null, the result is super.hashCode() × 31^7, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getMerchant() != null ? getMerchant().hashCode() : 0);
        result = 31 * result + (getOnMerchantClick() != null ? getOnMerchantClick().hashCode() : 0);
        result = 31 * result + (getPromotionalTags() != null ? getPromotionalTags().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the merchant and the tag list are printed; the click function and the listeners are
        // not.
        return "MerchantDetailModel_{"
            + "merchant=" + getMerchant()
            + ", promotionalTagsItems=" + getPromotionalTags()
            + "}" + super.toString();
    }
}
