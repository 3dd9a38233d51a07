/*
 * Concrete Epoxy model for the second-level key/value row, built on KeyValueBaseModel and its
 * KeyValueHolder. Screens set the id, key and value through the builder methods or their short
 * aliases. setKey and setValue call i1 first, so changes after adding are rejected. Binding
 * happens in the base class. This class adds the layout, holder creation, listener hooks and debug
 * checks around bind. It also adds equality over key, value, FAQ link text, FAQ flag and the bonus
 * callback.
 */
package app.common;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class KeyValueLevel2Model extends KeyValueBaseModel implements com.airbnb.epoxy.GeneratedModel<app.common.KeyValueBaseModel.KeyValueHolder>, app.common.KeyValueLevel2Builder {
    /**
     * Optional Epoxy callbacks; equals and hashCode look only at whether each is set.
     */
    public OnModelBoundListener<app.common.KeyValueLevel2Model, app.common.KeyValueBaseModel.KeyValueHolder> boundListener;
    public OnModelUnboundListener<app.common.KeyValueLevel2Model, app.common.KeyValueBaseModel.KeyValueHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<app.common.KeyValueLevel2Model, app.common.KeyValueBaseModel.KeyValueHolder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<app.common.KeyValueLevel2Model, app.common.KeyValueBaseModel.KeyValueHolder> visibilityChangedListener;

    @Override
    public KeyValueLevel2Model id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Both id(CharSequence) and this method pass the id to Epoxy without the mutation check.
     */
    @Override
    public KeyValueLevel2Model setId(CharSequence key) {
        super.id(key);
        return this;
    }


    /**
     * i1 runs before the write, so a model that is already added fails before its key changes.
     */
    @Override
    public KeyValueLevel2Model setKey(String key) {
        this.i1();
        super.setKey2(key);
        return this;
    }

    @Override
    public KeyValueLevel2Model setValue(String value) {
        this.i1();
        super.setValue2(value);
        return this;
    }

    // The attribute names the detail screens set.
    public KeyValueLevel2Model key(String key) { return setKey(key); }

    /**
     * key and value only forward to the setters, so the mutation check still runs.
     */
    public KeyValueLevel2Model value(String value) { return setValue(value); }

    @Override
    public KeyValueLevel2Model id(CharSequence id) { return setId(id); }

    @Override
    public int getDefaultLayout() {
        // Uses the same holder as the base bind, so this layout needs views tvKey, tvValue and
        // tvBonusFaq.
        return R.layout.item_key_value_level2;
    }

    @Override
    public KeyValueBaseModel.KeyValueHolder createNewHolder(ViewParent parent) {
        return new KeyValueBaseModel.KeyValueHolder();
    }

    @Override
    public void handlePostBind(KeyValueBaseModel.KeyValueHolder object, int position) {
        // The listener runs first and the check second, so a listener that changes the model is
        // caught.
        OnModelBoundListener<app.common.KeyValueLevel2Model, app.common.KeyValueBaseModel.KeyValueHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyModel, KeyValueBaseModel.KeyValueHolder object, int position) {
        // Fails when the model's state no longer matches what addTo recorded.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(KeyValueBaseModel.KeyValueHolder object) {
        super.unbind(object);
        OnModelUnboundListener<app.common.KeyValueLevel2Model, app.common.KeyValueBaseModel.KeyValueHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Records the state that the bind checks compare against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // bonusLinkText and needShowFAQ are printed with the key and value; the bonus callback is
        // not.
        return "ItemKeyValueLevel2Model_{valueKey=" + this.getKey() + ", valueValue=" + this.getValue() + ", bonusLinkText=" + this.getBonusLinkText() + ", needShowFAQ=" + this.getNeedShowFAQ() + "}" + super.toString();
    }

    /**
     * Compares key, value, link text, FAQ flag and bonus callback, and only presence for the
     * listeners. needShowFAQ uses Boolean.equals, so null differs from false even though bind
     * displays both the same way.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof app.common.KeyValueLevel2Model)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            app.common.KeyValueLevel2Model that = (app.common.KeyValueLevel2Model)o;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if (this.getKey() != null) {
                if (!this.getKey().equals(that.getKey())) {
                    return false;
                }
            } else if (that.getKey() != null) {
                return false;
            }

            if (this.getValue() != null) {
                if (!this.getValue().equals(that.getValue())) {
                    return false;
                }
            } else if (that.getValue() != null) {
                return false;
            }

            if (this.getBonusLinkText() != null) {
                if (!this.getBonusLinkText().equals(that.getBonusLinkText())) {
                    return false;
                }
            } else if (that.getBonusLinkText() != null) {
                return false;
            }

            if (this.getNeedShowFAQ() != null) {
                if (!this.getNeedShowFAQ().equals(that.getNeedShowFAQ())) {
                    return false;
                }
            } else if (that.getNeedShowFAQ() != null) {
                return false;
            }

            // The bonus callback is compared with its own equals, which is identity for a lambda,
            // so a new lambda on each build makes the row rebind.
            if (this.getOnBonusClick() != null) {
                if (!this.getOnBonusClick().equals(that.getOnBonusClick())) {
                    return false;
                }
            } else if (that.getOnBonusClick() != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds in the same fields as equals, each with the factor 31. Null adds 0, so a null
        // field and an object whose hash is 0 contribute the same.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.getKey() != null ? this.getKey().hashCode() : 0);
        result = 31 * result + (this.getValue() != null ? this.getValue().hashCode() : 0);
        result = 31 * result + (this.getBonusLinkText() != null ? this.getBonusLinkText().hashCode() : 0);
        result = 31 * result + (this.getNeedShowFAQ() != null ? this.getNeedShowFAQ().hashCode() : 0);
        result = 31 * result + (this.getOnBonusClick() != null ? this.getOnBonusClick().hashCode() : 0);
        return result;
    }
}
