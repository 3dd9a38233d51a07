/*
 * List model for one merchant row. Builder setters store the merchant, a shop-visibility flag, a
 * start margin, and row and action click callbacks in the MerchantCardModel base, each after an
 * onMutation check. Epoxy calls addTo when the model enters a controller, then handlePreBind, the
 * base bind and handlePostBind, and both hooks check that the state has not changed since it was
 * added. equals and hashCode cover the stored state and which lifecycle callbacks are set, so a
 * change to any of them marks the row as changed.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.sg.melvono.model.Merchant;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MerchantModel extends MerchantCardModel implements com.airbnb.epoxy.GeneratedModel<MerchantCardModel.MerchantCardHolder>, MerchantModelBuilder {
    /**
     * Bind callback with the row position. equals and hashCode count only whether it is set.
     */
    public com.airbnb.epoxy.OnModelBoundListener<MerchantModel, MerchantCardModel.MerchantCardHolder> onBindListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelUnboundListener<MerchantModel, MerchantCardModel.MerchantCardHolder> onUnbindListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MerchantModel, MerchantCardModel.MerchantCardHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<MerchantModel, MerchantCardModel.MerchantCardHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public MerchantModel setCanShop(boolean canShop) {
        // The mutation check comes first, so if it throws, the stored flag is left as it was.
        onMutation();
        // The builder's canShop value is kept as the base's shop-visible flag, which equals,
        // hashCode and toString read back.
        super.setShopVisible(canShop);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_merchant;
    }

    @Override
    public MerchantModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MerchantModel setId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MerchantModel setPosition(int marginDivider) {
        onMutation();
        super.setMarginStart(marginDivider);
        return this;
    }

    @Override
    public MerchantModel setMerchant(Merchant merchant) {
        onMutation();
        // Stored in the base. equals uses Merchant.equals, so whether a new merchant object counts
        // as a change depends on that method.
        super.setMerchant5(merchant);
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCache) {
        super.addTo(modelCache);
        addWithDebugValidation(modelCache);
    }

    @Override
    public MerchantModel setOnMerchantClick(Function1<? super Merchant, Unit> mClickListener) {
        onMutation();
        // The merchant click callback is stored as the base action click. It is compared with its
        // own equals, so a new function object may count as a change.
        super.setOnActionClick(mClickListener);
        return this;
    }

    @Override
    public MerchantModel setOnMerchantLongClick(Function1<? super Merchant, Unit> mLongClickListener) {
        onMutation();
        // The long-click callback is stored as the base row click, not the action click.
        super.setOnRowClick(mLongClickListener);
        return this;
    }

    @Override
    public void unbind(MerchantCardModel.MerchantCardHolder holder) {
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MerchantModel)) return false;
        if (!super.equals(o)) return false;
        MerchantModel that = (MerchantModel) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, while one null counts as different.
        if (getMerchant() != null ? !getMerchant().equals(that.getMerchant()) : that.getMerchant() != null) {
            return false;
        }
        // The shop-visible flags must match exactly.
        if (isShopVisible() != that.isShopVisible()) {
            return false;
        }
        if (getOnRowClick() != null ? !getOnRowClick().equals(that.getOnRowClick()) : that.getOnRowClick() != null) {
            return false;
        }
        if (getOnActionClick() != null ? !getOnActionClick().equals(that.getOnActionClick()) : that.getOnActionClick() != null) {
            return false;
        }
        // The last check compares the primitive start margins.
        return getMarginStart() == that.getMarginStart();
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Each attribute is folded in with the 31 multiplier; a null merchant adds 0.
        _result = 31 * _result + (getMerchant() != null ? getMerchant().hashCode() : 0);
        _result = 31 * _result + (isShopVisible() ? 1 : 0);
        _result = 31 * _result + (getOnRowClick() != null ? getOnRowClick().hashCode() : 0);
        _result = 31 * _result + (getOnActionClick() != null ? getOnActionClick().hashCode() : 0);
        // The margin is added raw. With a running total of 0 and a margin of 16, this step gives
        // 16. Large values wrap on int overflow.
        _result = 31 * _result + getMarginStart();
        return _result;
    }

    @Override
    public String toString() {
        // Listeners are left out of the text. The canShop and marginDivider labels show the
        // builder names of the shop-visible flag and the start margin.
        return "MerchantModel_{merchant=" + getMerchant() + ", canShop=" + isShopVisible() + ", marginDivider=" + getMarginStart() + "}" + super.toString();
    }

    @Override
    public MerchantCardHolder createNewHolder(ViewParent parent) {
        // Returns a new empty holder on every call; the parent is unused.
        return new MerchantCardHolder();
    }

    @Override
    public void handlePostBind(MerchantCardModel.MerchantCardHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Validation runs after the listener, so a listener that mutates the model is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, MerchantCardModel.MerchantCardHolder previousModel, int position) {
        // Fails when the model was changed after being added but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
