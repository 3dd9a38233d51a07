/*
 * Configures a header row for Epoxy lists on top of KeywordHeaderModel. Chained setters call
 * onMutation and then store values in the inherited fields, and addTo registers the model with a
 * controller under debug validation. Binding is wrapped: handlePreBind checks state before the
 * inherited bind, and handlePostBind runs the optional bound listener and checks again. unbind
 * notifies the optional unbound listener after the base unbind. equals and hashCode, which Epoxy
 * uses to decide whether a row must be rebound, combine the base model's values with the headers,
 * the click function and which listeners are set.
 */
package app.home.keywordsearch;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class KeywordHeaderBetaModel extends KeywordHeaderModel implements GeneratedModel<KeywordHeaderModel.KeywordHeaderHolder>, KeywordHeaderModelBuilder {
    /**
     * The four listener fields count in equals and hashCode only as null or non-null. Replacing
     * one non-null listener with another leaves the model equal to what it was.
     */
    public OnModelBoundListener<KeywordHeaderBetaModel, KeywordHeaderHolder> boundListener;
    public OnModelUnboundListener<KeywordHeaderBetaModel, KeywordHeaderHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<KeywordHeaderBetaModel, KeywordHeaderHolder> visibilityChangedListener;
    public OnModelVisibilityChangedListener<KeywordHeaderBetaModel, KeywordHeaderHolder> visibilityStateChangedListener;

    @Override
    public KeywordHeaderHolder createNewHolder(ViewParent viewParent) {
        return new KeywordHeaderHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, KeywordHeaderHolder keywordHeaderHolder, int position) {
        // Runs before the inherited bind. Epoxy's check fails with this message if the model's
        // hashCode differs from the one recorded when it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(KeywordHeaderHolder keywordHeaderHolder, int position) {
        // Reading the field once keeps the null check and the call on the same reference.
        OnModelBoundListener<KeywordHeaderBetaModel, KeywordHeaderHolder> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, keywordHeaderHolder, position);
        }
        // Checked again after the bound listener, so a change made by the listener or by bind is
        // reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public KeywordHeaderBetaModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public KeywordHeaderBetaModel text(CharSequence charSequence) {
        // Sets the model id from the char sequence and stores no text. text("a") gives the model
        // the same id that id("a") would.
        super.id(charSequence);
        return this;
    }

    @Override
    public KeywordHeaderBetaModel leftHeader(String leftHeader) {
        // onMutation comes before every property setter so Epoxy can reject a change to a model
        // that has already been added to a controller.
        onMutation();
        super.setLeftHeader(leftHeader);
        return this;
    }

    @Override
    public KeywordHeaderBetaModel rightHeader(String rightHeader) {
        onMutation();
        super.setRightHeader(rightHeader);
        return this;
    }

    @Override
    public KeywordHeaderBetaModel onClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        onMutation();
        super.setOnClick(onClick);
        return this;
    }

    @Override
    public void unbind(KeywordHeaderHolder keywordHeaderHolder) {
        // No state check happens on unbind. The base unbind runs first, and only then is the
        // optional listener told.
        super.unbind(keywordHeaderHolder);
        OnModelUnboundListener<KeywordHeaderBetaModel, KeywordHeaderHolder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, keywordHeaderHolder);
        }
    }

    @Override
    public void addTo(EpoxyController layout) {
        super.addTo(layout);
        // Must follow super.addTo so that the model is recorded for the bind-time state checks.
        addWithDebugValidation(layout);
    }

    @Override
    public int getDefaultLayout() {
        // The layout inflated for this row. The holder binds tvLeftHeader and tvRightHeader from
        // this row's view.
        return R.layout.item_header_beta;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KeywordHeaderBetaModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        KeywordHeaderBetaModel m = (KeywordHeaderBetaModel) o;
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
        // Headers compare null-safely: two nulls match, but a null never matches a string.
        if (getLeftHeader() == null ? m.getLeftHeader() != null : !getLeftHeader().equals(m.getLeftHeader())) {
            return false;
        }
        if (getRightHeader() == null ? m.getRightHeader() != null : !getRightHeader().equals(m.getRightHeader())) {
            return false;
        }
        // The click function is compared with its own equals, unlike the listeners above, which
        // count only as present or absent.
        return getOnClick() == null ? m.getOnClick() == null : getOnClick().equals(m.getOnClick());
    }

    @Override
    public int hashCode() {
        // Folds the base hash and seven values by multiplying by 31, with each listener counted as
        // 1 or 0. With super.hashCode() of 1 and every value null, the result is 31^7 =
        // 27512614111, which wraps in int arithmetic to 1742810335.
        return (((((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (getLeftHeader() != null ? getLeftHeader().hashCode() : 0)) * 31) + (getRightHeader() != null ? getRightHeader().hashCode() : 0)) * 31) + (getOnClick() != null ? getOnClick().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Shows only the two headers, followed by the base model's text. Listeners and the click
        // function are left out.
        return "HeaderBetaModel_{leftHeader=" + getLeftHeader() + ", rightHeader=" + getRightHeader() + "}" + super.toString();
    }
}
