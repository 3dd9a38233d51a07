/*
 * Epoxy model for a detail row that adds chainable setters, alias builders, bind listeners and
 * value equality on top of DetailRowModel. Controllers chain setters or their aliases, and each
 * property setter calls i1 first so Epoxy rejects changes once the model is added. addTo registers
 * the model with debug validation. After that, handlePreBind and handlePostBind check around each
 * bind that the state, as measured by hashCode, has not changed. equals and hashCode cover the
 * same fields, which Epoxy's diffing relies on to decide whether a row must be rebound.
 */
package app.common;

import android.view.ViewParent;

import com.sg.melvono.model.ResponseMerchantDetail;
import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class KeyValueLevel1Model extends app.common.DetailRowModel implements com.airbnb.epoxy.GeneratedModel<app.common.DetailRowModel.DetailRowHolder>, app.common.ItemModelBuilder {
    /**
     * Optional Epoxy callbacks; equals and hashCode compare them only by whether each is set,
     * never by identity.
     */
    public OnModelBoundListener<app.common.KeyValueLevel1Model, app.common.DetailRowModel.DetailRowHolder> boundListener;
    public OnModelUnboundListener<app.common.KeyValueLevel1Model, app.common.DetailRowModel.DetailRowHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<app.common.KeyValueLevel1Model, app.common.DetailRowModel.DetailRowHolder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<app.common.KeyValueLevel1Model, app.common.DetailRowModel.DetailRowHolder> visibilityChangedListener;

    /**
     * Every setter in this block calls onMutation() before the super setter. Keep that order when adding
     * one. Each setter writes the property named in its super call: setEnabledState, for example,
     * stores showNewNotification.
     */
    @Override
    public KeyValueLevel1Model setEnabledState(boolean showNewNotification) {
        this.i1();
        super.setShowNewNotification(showNewNotification);
        return this;
    }

    @Override
    public KeyValueLevel1Model setVisible(boolean showArrow) {
        this.i1();
        super.setShowArrow(showArrow);
        return this;
    }

    @Override
    public KeyValueLevel1Model setBold(boolean showDividerTop) {
        this.i1();
        super.setShowDividerTop(showDividerTop);
        return this;
    }

    /**
     * setCenterAligned, not setBold, is the setter that stores bold; setBold stores
     * showDividerTop.
     */
    @Override
    public KeyValueLevel1Model setCenterAligned(boolean bold) {
        this.i1();
        super.setBold2(bold);
        return this;
    }

    @Override
    public KeyValueLevel1Model setSubtitle(String value) {
        this.i1();
        super.setValue(value);
        return this;
    }

    @Override
    public KeyValueLevel1Model setMaxLines2(int valueColor) {
        this.i1();
        super.setValueColor(valueColor);
        return this;
    }

    /**
     * Stores the font resource id, whatever the parameter name says.
     */
    @Override
    public KeyValueLevel1Model setPaddingRes(int marginStart) {
        this.i1();
        super.setFontResId(marginStart);
        return this;
    }

    @Override
    public KeyValueLevel1Model setShowSubtitle(boolean valueDisplayFull) {
        this.i1();
        super.setIndented(valueDisplayFull);
        return this;
    }

    @Override
    public KeyValueLevel1Model setClickable(boolean showFormat) {
        this.i1();
        super.setShowFormat(showFormat);
        return this;
    }

    /**
     * setSelectable stores compact and has no shorter alias below.
     */
    @Override
    public KeyValueLevel1Model setSelectable(boolean compact) {
        this.i1();
        super.setCompact(compact);
        return this;
    }

    @Override
    public KeyValueLevel1Model setTitle(String key) {
        this.i1();
        super.setKey(key);
        return this;
    }

    @Override
    public KeyValueLevel1Model setIconRes(int keyColor) {
        this.i1();
        super.setKeyColor(keyColor);
        return this;
    }

    @Override
    public KeyValueLevel1Model setShowTitle(boolean horizontalLayout) {
        this.i1();
        super.setHorizontalLayout(horizontalLayout);
        return this;
    }

    @Override
    public KeyValueLevel1Model setTextRes(int marginStart2) {
        this.i1();
        super.setMarginStart2(marginStart2);
        return this;
    }

    @Override
    public KeyValueLevel1Model setMarginRes(int keyMaxLines) {
        this.i1();
        super.setKeyMaxLines(keyMaxLines);
        return this;
    }

    @Override
    public KeyValueLevel1Model setColorRes(int valueMaxLines) {
        this.i1();
        super.setValueMaxLines(valueMaxLines);
        return this;
    }

    /**
     * Stores DetailRowModel's onClick callback, which equals and hashCode include.
     */
    @Override
    public KeyValueLevel1Model setOnBonusClick(Function0<Unit> onClick) {
        this.i1();
        super.setOnClick(onClick);
        return this;
    }

    @Override
    public KeyValueLevel1Model setOnMerchantSelected(Function1<? super ResponseMerchantDetail, Unit> onDetailClick) {
        this.i1();
        super.setOnDetailClick(onDetailClick);
        return this;
    }

    // The attribute names the controllers set (two naming schemes), each storing what its setter stores.
    public KeyValueLevel1Model title(String key) { return setTitle(key); }

    public KeyValueLevel1Model subtitle(String value) { return setSubtitle(value); }

    /**
     * subtitleColor, maxLines2 and maxLines all reach setMaxLines2 and store valueColor.
     */
    public KeyValueLevel1Model subtitleColor(int valueColor) { return setMaxLines2(valueColor); }

    public KeyValueLevel1Model maxLines2(int valueColor) { return setMaxLines2(valueColor); }

    /**
     * Both subtitleVisible and showTitle store horizontalLayout.
     */
    public KeyValueLevel1Model subtitleVisible(boolean horizontalLayout) { return setShowTitle(horizontalLayout); }

    public KeyValueLevel1Model showTitle(boolean horizontalLayout) { return setShowTitle(horizontalLayout); }

    /**
     * textColor, textRes and textSizeSp all store marginStart2 through setTextRes.
     */
    public KeyValueLevel1Model textColor(int marginStart) { return setTextRes(marginStart); }

    public KeyValueLevel1Model textRes(int marginStart) { return setTextRes(marginStart); }

    /**
     * margin and marginRes store keyMaxLines; subtitleMaxLines and colorRes store valueMaxLines.
     */
    public KeyValueLevel1Model margin(int keyMaxLines) { return setMarginRes(keyMaxLines); }

    public KeyValueLevel1Model marginRes(int keyMaxLines) { return setMarginRes(keyMaxLines); }

    public KeyValueLevel1Model subtitleMaxLines(int valueMaxLines) { return setColorRes(valueMaxLines); }

    public KeyValueLevel1Model colorRes(int valueMaxLines) { return setColorRes(valueMaxLines); }

    /**
     * Stores indented through setShowSubtitle.
     */
    public KeyValueLevel1Model isSubItem(boolean indented) { return setShowSubtitle(indented); }

    /**
     * Both names store onDetailClick, the callback that takes a ResponseMerchantDetail.
     */
    public KeyValueLevel1Model onMerchantClick(Function1<? super ResponseMerchantDetail, Unit> onDetailClick) { return setOnMerchantSelected(onDetailClick); }

    public KeyValueLevel1Model onMerchantSelected(Function1<? super ResponseMerchantDetail, Unit> onDetailClick) { return setOnMerchantSelected(onDetailClick); }

    /**
     * visible and isVisible both store showArrow.
     */
    public KeyValueLevel1Model visible(boolean showArrow) { return setVisible(showArrow); }

    public KeyValueLevel1Model isVisible(boolean showArrow) { return setVisible(showArrow); }

    public KeyValueLevel1Model maxLines(int valueColor) { return setMaxLines2(valueColor); }

    public KeyValueLevel1Model iconRes(int keyColor) { return setIconRes(keyColor); }

    /**
     * Stores fontResId through setPaddingRes.
     */
    public KeyValueLevel1Model paddingRes(int fontResId) { return setPaddingRes(fontResId); }

    public KeyValueLevel1Model textSizeSp(int marginStart) { return setTextRes(marginStart); }

    /**
     * Stores showDividerTop through setBold.
     */
    public KeyValueLevel1Model bold(boolean showDividerTop) { return setBold(showDividerTop); }

    /**
     * enabledState stores showNewNotification, clickable stores showFormat and onBonusClick stores
     * onClick.
     */
    public KeyValueLevel1Model enabledState(boolean showNewNotification) { return setEnabledState(showNewNotification); }

    public KeyValueLevel1Model clickable(boolean showFormat) { return setClickable(showFormat); }

    public KeyValueLevel1Model onBonusClick(Function0<Unit> onClick) { return setOnBonusClick(onClick); }

    /**
     * A CharSequence id goes through setText2 to Epoxy's id(CharSequence).
     */
    @Override
    public KeyValueLevel1Model id(CharSequence id) { return setText2(id); }

    @Override
    public int getDefaultLayout() {
        // Row layout for this model; the Level2 model uses a different layout with a different
        // holder.
        return R.layout.item_key_value;
    }

    /**
     * Unlike the property setters, id(long) and setText2 do not call onMutation(). They pass the id on and
     * return this, typed for chaining.
     */
    @Override
    public KeyValueLevel1Model id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public KeyValueLevel1Model setText2(CharSequence value) {
        super.id(value);
        return this;
    }

    /**
     * Returns a new DetailRowHolder on each call; the parent is not passed on.
     */
    @Override
    public app.common.DetailRowModel.DetailRowHolder createNewHolder(ViewParent parent) {
        return new app.common.DetailRowModel.DetailRowHolder();
    }

    @Override
    public void handlePostBind(app.common.DetailRowModel.DetailRowHolder object, int position) {
        // The bound listener runs before the check, so a listener that changes the model is
        // reported as a change during bind.
        OnModelBoundListener<app.common.KeyValueLevel1Model, app.common.DetailRowModel.DetailRowHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyModel, app.common.DetailRowModel.DetailRowHolder object, int position) {
        // Compares the current state with the state recorded at addTo. Any difference before this
        // bind is reported with the given message.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(app.common.DetailRowModel.DetailRowHolder object) {
        // The unbound listener runs only after the base unbind.
        super.unbind(object);
        OnModelUnboundListener<app.common.KeyValueLevel1Model, app.common.DetailRowModel.DetailRowHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // addWithDebugValidation records the state that the later pre-bind and post-bind checks
        // compare against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Labels are fixed strings rather than getter names: for example, getIndented prints as
        // dividerSecond and getCompact as goneView.
        return "ItemKeyValueLevel1Model_{mContext=" + this.getDisplayContext() + ", key=" + this.getKey() + ", value=" + this.getValue() + ", keyColor=" + this.getKeyColor() + ", valueColor=" + this.getValueColor() + ", maxLineKey=" + this.getKeyMaxLines() + ", maxLineValue=" + this.getValueMaxLines() + ", showRightArrow=" + this.getShowArrow() + ", showNewNotification=" + this.getShowNewNotification() + ", showdividerTop=" + this.getShowDividerTop() + ", textValueBold=" + this.getBold() + ", dividerSecond=" + this.getIndented() + ", marginDivider=" + this.getMarginStart() + ", valueFont=" + this.getFontResId() + ", keyDisplayFull=" + this.getHorizontalLayout() + ", goneView=" + this.getCompact() + ", formatHeight=" + this.getShowFormat() + ", responseMerchantDetail=" + this.getMerchantDetail() + "}" + super.toString();
    }

    /**
     * Checks the type first, then super.equals, then listener presence and every row field.
     * Nullable fields are equal when both are null. Any field added here must also go into
     * hashCode, or equal models could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof app.common.KeyValueLevel1Model)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            app.common.KeyValueLevel1Model that = (app.common.KeyValueLevel1Model)o;
            // Listener fields match when both are set or both are null; which listener object is
            // set is not compared.
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if (this.getDisplayContext() != null) {
                if (!this.getDisplayContext().equals(that.getDisplayContext())) {
                    return false;
                }
            } else if (that.getDisplayContext() != null) {
                return false;
            }

            if (this.getKey() != null) {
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

            if (this.getKeyColor() != that.getKeyColor()) {
                return false;
            } else if (this.getValueColor() != that.getValueColor()) {
                return false;
            } else if (this.getKeyMaxLines() != that.getKeyMaxLines()) {
                return false;
            } else if (this.getValueMaxLines() != that.getValueMaxLines()) {
                return false;
            } else if (this.getShowArrow() != that.getShowArrow()) {
                return false;
            } else if (this.getShowNewNotification() != that.getShowNewNotification()) {
                return false;
            } else if (this.getShowDividerTop() != that.getShowDividerTop()) {
                return false;
            } else if (this.getBold() != that.getBold()) {
                return false;
            } else if (this.getIndented() != that.getIndented()) {
                return false;
            } else if (this.getMarginStart() != that.getMarginStart()) {
                // Callbacks are compared with their own equals, which for a lambda is identity.
                // Passing a fresh lambda on each build therefore makes the models unequal.
                return false;
            } else if (this.getOnClick() != null) {
                if (!this.getOnClick().equals(that.getOnClick())) {
                    return false;
                }
            } else if (that.getOnClick() != null) {
                return false;
            }

            if (this.getFontResId() != that.getFontResId()) {
                return false;
            } else if (this.getHorizontalLayout() != that.getHorizontalLayout()) {
                return false;
            } else if (this.getCompact() != that.getCompact()) {
                return false;
            } else if (this.getShowFormat() != that.getShowFormat()) {
                return false;
            } else if (this.getOnDetailClick() != null) {
                if (!this.getOnDetailClick().equals(that.getOnDetailClick())) {
                    return false;
                }
            } else if (that.getOnDetailClick() != null) {
                return false;
            }

            // The merchant detail's own equals decides whether a changed merchant makes the models
            // differ.
            if (this.getMerchantDetail() != null) {
                if (!this.getMerchantDetail().equals(that.getMerchantDetail())) {
                    return false;
                }
            } else if (that.getMerchantDetail() != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode and folds in each field with the factor 31; booleans and
        // listener presence count as 1 or 0. For example, a base hash of 7 with boundListener set
        // gives 31 * 7 + 1 = 218 after the first step.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.getDisplayContext() != null ? this.getDisplayContext().hashCode() : 0);
        result = 31 * result + (this.getKey() != null ? this.getKey().hashCode() : 0);
        result = 31 * result + (this.getValue() != null ? this.getValue().hashCode() : 0);
        // Int fields are added as they are; int overflow wraps, and the result is still a usable
        // hash.
        result = 31 * result + this.getKeyColor();
        result = 31 * result + this.getValueColor();
        result = 31 * result + this.getKeyMaxLines();
        result = 31 * result + this.getValueMaxLines();
        result = 31 * result + (this.getShowArrow() ? 1 : 0);
        result = 31 * result + (this.getShowNewNotification() ? 1 : 0);
        result = 31 * result + (this.getShowDividerTop() ? 1 : 0);
        result = 31 * result + (this.getBold() ? 1 : 0);
        result = 31 * result + (this.getIndented() ? 1 : 0);
        result = 31 * result + this.getMarginStart();
        result = 31 * result + (this.getOnClick() != null ? this.getOnClick().hashCode() : 0);
        result = 31 * result + this.getFontResId();
        result = 31 * result + (this.getHorizontalLayout() ? 1 : 0);
        result = 31 * result + (this.getCompact() ? 1 : 0);
        result = 31 * result + (this.getShowFormat() ? 1 : 0);
        result = 31 * result + (this.getOnDetailClick() != null ? this.getOnDetailClick().hashCode() : 0);
        result = 31 * result + (this.getMerchantDetail() != null ? this.getMerchantDetail().hashCode() : 0);
        return result;
    }
}
