/*
 * Epoxy model for the translate row drawn from item_translate, adding builder setters and Epoxy
 * lifecycle handling to TranslateMerchantBase. Each setter calls onMutation before storing the
 * value through the parent's update method, and four short aliases forward to those setters. addTo
 * records the state, and the pre-bind and post-bind hooks compare against it, so a change after
 * adding, or inside the bound listener, is reported. equals and hashCode compare the text, the
 * translated flag and the click function by value, and the four listeners by presence only.
 */
package app.merchant.detail.epoxy;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TranslateMerchantModel extends TranslateMerchantBase implements GeneratedModel<TranslateMerchantBase.TranslateHolder>, TranslateModelBuilder {
    /**
     * Invoked by handlePostBind after binding. In equals and hashCode, this listener and the
     * others count only as set or not set.
     */
    public OnModelBoundListener<TranslateMerchantModel, TranslateMerchantBase.TranslateHolder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<TranslateMerchantModel, TranslateMerchantBase.TranslateHolder> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<TranslateMerchantModel, TranslateMerchantBase.TranslateHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<TranslateMerchantModel, TranslateMerchantBase.TranslateHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public TranslateHolder createNewHolder(ViewParent viewParent) {
        return new TranslateHolder();
    }

    @Override
    public void handlePostBind(TranslateHolder translateHolder, int i) {
        OnModelBoundListener<TranslateMerchantModel, TranslateMerchantBase.TranslateHolder> handler = this.onBindListener_epoxyGeneratedModel;
        if (handler != null) {
            handler.onModelBound(this, translateHolder, i);
        }
        // Runs after the listener, so a change it makes during bind is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TranslateHolder translateHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public TranslateMerchantModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TranslateMerchantModel setModelKey(CharSequence key) {
        // Uses the CharSequence overload of id, which hashes the key into the numeric id.
        super.id(key);
        return this;
    }

    @Override
    public TranslateMerchantModel setOnTranslateClick(Function0<Unit> onTranslateClick) {
        // Called before storing, so changing a model already added to a controller is caught.
        this.onMutation();
        super.updateOnTranslateClick(onTranslateClick);
        return this;
    }

    @Override
    public TranslateMerchantModel setText(String text) {
        this.onMutation();
        super.updateText(text);
        return this;
    }

    @Override
    public TranslateMerchantModel setTranslated(boolean translated) {
        // The flag decides the icon's visibility in bind and takes part in equals and hashCode, so
        // flipping it makes Epoxy rebind the row.
        this.onMutation();
        super.updateTranslated(translated);
        return this;
    }

    // The attribute names the controllers set.
    public TranslateMerchantModel onTranslateClick(Function0<Unit> onTranslateClick) { return setOnTranslateClick(onTranslateClick); }

    public TranslateMerchantModel text(String text) { return setText(text); }

    public TranslateMerchantModel translated(boolean translated) { return setTranslated(translated); }

    /**
     * Writes the same flag as translated, so whichever of the two is called last wins.
     */
    public TranslateMerchantModel showTranslatedBadge(boolean translated) { return setTranslated(translated); }

    @Override
    public void unbind(TranslateHolder translateHolder) {
        // The parent's unbind runs before the unbind listener is told.
        super.unbind(translateHolder);
        OnModelUnboundListener<TranslateMerchantModel, TranslateMerchantBase.TranslateHolder> listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, translateHolder);
        }
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TranslateMerchantModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TranslateMerchantModel that = (TranslateMerchantModel)o;
            if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                // Texts are compared null-safely: two nulls match, but a null against a non-null
                // does not. The click function likewise uses its own equals, which is identity
                // unless its class overrides it.
                if (this.getText() != null) {
                    if (!this.getText().equals(that.getText())) {
                        return false;
                    }
                } else if (that.getText() != null) {
                    return false;
                }

                if (this.isTranslated() != that.isTranslated()) {
                    return false;
                } else {
                    if (this.getOnTranslateClick() != null) {
                        if (!this.getOnTranslateClick().equals(that.getOnTranslateClick())) {
                            return false;
                        }
                    } else if (that.getOnTranslateClick() != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: with every listener, the text and the click function null and translated true,
        // the result is super.hashCode() × 31^7 + 31, wrapping on int overflow.
        int result = super.hashCode();
        result = (result * 31 + (onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        result = (result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        result = (result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        result = (result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        result = (result + (getText() != null ? getText().hashCode() : 0)) * 31;
        result = (result + (isTranslated() ? 1 : 0)) * 31;
        return result + (getOnTranslateClick() != null ? getOnTranslateClick().hashCode() : 0);
    }

    @Override
    public String toString() {
        // The click function and the listeners are left out of the printed text.
        return "TranslateMerchantToModel_{textTranslateTo=" + getText() + ", translated=" + isTranslated() + "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_translate;
    }
}
