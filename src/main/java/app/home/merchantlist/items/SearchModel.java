/*
 * Epoxy model for the search button row, built on SearchButtonModel, which keeps the click
 * callback. onClick marks a mutation and stores the callback, while text passes its argument to
 * the base id(CharSequence), so it sets the model's id and stores no text. The usual Epoxy order
 * applies: a SearchButtonHolder is created, onBind fires after the bind and the hash is rechecked,
 * and unbind runs the base first and then onUnbind. equals and hashCode add the callback and
 * listener presence to the base model's fields.
 */
package app.home.merchantlist.items;

import android.view.ViewParent;

import com.socialgood_foundation.sg_app_android.R;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;

public class SearchModel extends SearchButtonModel
        implements com.airbnb.epoxy.GeneratedModel<SearchButtonModel.SearchButtonHolder>, SearchButtonModelBuilder {

    /**
     * Public listener fields with no setter in this class; they affect equality only by being null
     * or not.
     */
    public com.airbnb.epoxy.OnModelBoundListener<SearchModel, SearchButtonHolder> onBind;

    public com.airbnb.epoxy.OnModelUnboundListener<SearchModel, SearchButtonHolder> onUnbind;

    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SearchModel, SearchButtonHolder> onVisibilityStateChanged;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<SearchModel, SearchButtonHolder> onVisibilityChanged;

    @Override
    public SearchButtonHolder createNewHolder(ViewParent parent) {
        return new SearchButtonHolder();
    }

    @Override
    public void handlePostBind(SearchButtonHolder object, int position) {
        // A local copy keeps the null check and the call on the same listener.
        com.airbnb.epoxy.OnModelBoundListener<SearchModel, SearchButtonHolder> onBind = this.onBind;
        if (onBind != null) {
            onBind.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, SearchButtonHolder object, int position) {
        // Detects a change made between addTo and bind by comparing against the hash recorded when
        // the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SearchModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchModel text(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchModel onClick(kotlin.jvm.functions.Function0<Unit> onClick) {
        // onClick calls i1 before writing. id(long) and text do not.
        onMutation();
        super.setOnClick(onClick);
        return this;
    }

    @Override
    public void unbind(SearchButtonHolder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<SearchModel, SearchButtonHolder> onUnbind = this.onUnbind;
        if (onUnbind != null) {
            onUnbind.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash that the two validate calls compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchModel)) return false;
        if (!super.equals(o)) return false;
        SearchModel that = (SearchModel) o;
        if ((onBind == null) != (that.onBind == null)) {
            return false;
        }
        if ((onUnbind == null) != (that.onUnbind == null)) {
            return false;
        }
        if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) {
            return false;
        }
        if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) {
            return false;
        }
        // Apart from listener presence and the base fields, only the click callback is compared,
        // so two rows with different callback instances are not equal.
        if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBind != null ? 1 : 0);
        result = 31 * result + (onUnbind != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
        result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
        result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        // No field is printed inside the braces; only the base model's text follows them.
        return "SearchModel_{" +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // The layout for the search row when no other layout is set on the model.
        return R.layout.item_search;
    }
}
