package app.merchant.detail.epoxy;

import android.view.ViewParent;

import com.sg.melvono.model.Merchant;
import com.sg.melvono.model.PromotionalTagsItem;
import com.socialgood_foundation.sg_app_android.R;

import f.a.a.j0;
import f.a.a.l0;
import f.a.a.m0;
import f.a.a.n0;
import f.a.a.x;
import f.a.a.y;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merchant detail row built on MerchantPromoModel. It has chaining setters and value equality over
 * the merchant, the click listener and the promotional tags.
 */
public class MerchantDetailModel
    extends MerchantPromoModel
    implements y<MerchantPromoModel.MerchantPromoHolder>, MerchantDetailModelBuilder {
    /**
     * These listener fields take part in equality only through null checks, not identity.
     */
    public j0<MerchantDetailModel, MerchantPromoModel.MerchantPromoHolder> onBindListener;
    public l0<MerchantDetailModel, MerchantPromoModel.MerchantPromoHolder> onUnbindListener;
    public n0<MerchantDetailModel, MerchantPromoModel.MerchantPromoHolder> onVisibilityStateChangedListener;
    public m0<MerchantDetailModel, MerchantPromoModel.MerchantPromoHolder> onVisibilityChangedListener;


    @Override
    public MerchantDetailModel d1(long id) {
        // Returns this typed as MerchantDetailModel so chains keep the concrete type.
        super.d1(id);
        return this;
    }

    @Override
    public MerchantDetailModel setModelKey(CharSequence key) {
        super.e1(key);
        return this;
    }

    /**
     * Set a merchant {@link Merchant}.
     * @param merchant The merchant.
     */
    @Override
    public MerchantDetailModel setMerchant(
        Merchant merchant) {
        // i1() runs before each state change, as in the other setters.
        i1();
        super.updateMerchant(merchant);
        return this;
    }

    /**
     * Set upon click listener.
     * @param onMerchantClick A click listener.
     */
    @Override
    public MerchantDetailModel setOnMerchantClick(
        Function1<? super Merchant, Unit> onMerchantClick) {
        i1();
        super.updateOnMerchantClick(onMerchantClick);
        return this;
    }

    /**
     * Set the list of promotional tags {@link PromotionalTagsItem}.
     * @param promotionalTags The list of promotional tags.
     */
    @Override
    public MerchantDetailModel setPromotionalTags(
            List<PromotionalTagsItem> promotionalTags) {
        // equals compares the tags with List.equals. The same items in a different order make the
        // models unequal.
        i1();
        super.updatePromotionalTags(promotionalTags);
        return this;
    }

    @Override
    public MerchantPromoHolder s1(ViewParent viewParent) {
        return new MerchantPromoHolder();
    }

    @Override
    public void I(MerchantPromoHolder holder, int position) {
        j0<MerchantDetailModel, MerchantPromoHolder> listener = onBindListener;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        o1("The model was changed during the bind call.", position);
    }

    @Override
    public void J0(x viewHolder, MerchantPromoHolder holder, int position) {
        o1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void n1(MerchantPromoHolder holder) {
        super.n1(holder);
        l0<MerchantDetailModel, MerchantPromoHolder> listener = onUnbindListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    @Override
    public void Q0(f.a.a.q controller) {
        super.Q0(controller);
        R0(controller);
    }

    @Override
    public int W0() {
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
        // A null merchant or click listener matches only null on the other side.
        if (getMerchant() != null ? !getMerchant().equals(that.getMerchant()) : that.getMerchant() != null) {
            return false;
        }
        if (getOnMerchantClick() != null ? !getOnMerchantClick().equals(that.getOnMerchantClick()) : that.getOnMerchantClick() != null) {
            return false;
        }
        // The tag check comes last, and it is mirrored last in hashCode.
        return getPromotionalTags() != null ? getPromotionalTags().equals(that.getPromotionalTags()) : that.getPromotionalTags() == null;
    }

    @Override
    public int hashCode() {
        // Example: super hash 2, no listeners set, and merchant, click listener and tags all null
        // gives 2·31^7 = 55025228222, which wraps to the int -809346626.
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
        // toString leaves out the click listener.
        return "MerchantDetailModel_{"
            + "merchant=" + getMerchant()
            + ", promotionalTagsItems=" + getPromotionalTags()
            + "}" + super.toString();
    }
}
