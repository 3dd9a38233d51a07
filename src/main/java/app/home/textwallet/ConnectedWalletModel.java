/*
 * Epoxy list model for a connected-wallet row that adds bound, unbound and visibility listener
 * hooks, fluent setters and value equality to WalletAddressModelBase. A controller calls addTo,
 * which adds the model and records its state for debug validation. Binding then runs
 * handlePreBind, the base bind and handlePostBind, and both hooks check that the state recorded at
 * addTo has not changed. The walletAddress setter calls onMutation first, so Epoxy can reject
 * changes to a model that is already added. equals and hashCode feed Epoxy's diffing, so every
 * field they include decides whether a row is rebound.
 */
package app.home.textwallet;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.socialgood_foundation.sg_app_android.R;

public class ConnectedWalletModel extends WalletAddressModelBase implements GeneratedModel<WalletAddressModelBase.WalletAddressViewHolder>, WalletAddressModelBuilder {
    /**
     * These hooks are public for direct assignment. Only the bound and unbound hooks are invoked
     * in this class, and all four take part in equals and hashCode only by whether they are set.
     */
    public OnModelBoundListener<ConnectedWalletModel, WalletAddressModelBase.WalletAddressViewHolder> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ConnectedWalletModel, WalletAddressModelBase.WalletAddressViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ConnectedWalletModel, WalletAddressModelBase.WalletAddressViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ConnectedWalletModel, WalletAddressModelBase.WalletAddressViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public WalletAddressViewHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call returns a new holder.
        return new WalletAddressViewHolder();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_staking_connected_wallet;
    }

    @Override
    public void handlePostBind(WalletAddressModelBase.WalletAddressViewHolder holder, int position) {
        // The listener runs after the base bind, so it sees populated views. Validation comes
        // after the listener, so a listener that changes the model is reported for this position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, WalletAddressViewHolder holder, int position) {
        // Catches edits made after addTo but before this bind, by comparing the current state with
        // the state recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ConnectedWalletModel id(long id) {
        // This override only narrows the return type, so chained builder calls keep the concrete
        // model type.
        super.id(id);
        return this;
    }

    @Override
    public ConnectedWalletModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void unbind(WalletAddressModelBase.WalletAddressViewHolder holder) {
        // Base cleanup runs first, then the unbound listener, so the listener sees the holder
        // after that cleanup.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public ConnectedWalletModel walletAddress(String walletAddress) {
        // The mutation check must come before the write; if it came after, a rejected change would
        // already have altered the field.
        onMutation();
        super.setWalletAddress(walletAddress);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This must follow super.addTo, so the state recorded for the bind-time checks matches the
        // model as it was added.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectedWalletModel)) return false;
        if (!super.equals(o)) return false;

        ConnectedWalletModel that = (ConnectedWalletModel) o;

        // Listeners are compared only by whether they are set. Swapping one listener for another
        // leaves the models equal; only setting or clearing one makes them differ.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // Null-safe address comparison: two null addresses are equal, and null against non-null is
        // not.
        if (getWalletAddress() != null ? !getWalletAddress().equals(that.getWalletAddress()) : that.getWalletAddress() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with a super hash of 0, only the bound listener set and a null address, the
        // steps give 1, 31, 961, 29791 and finally 923521.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getWalletAddress() != null ? getWalletAddress().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The address is printed before the base model's own text; listeners are left out.
        return "ConnectedWalletModel_{" +
                "walletAddress=" + getWalletAddress() +
                "}" + super.toString();
    }
}
