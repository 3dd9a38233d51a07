/*
 * Gives typed access to the views of the shopping mining rate layout. bind looks up eight children
 * by id under a RelativeLayout root and hands them, with the root itself, to the constructor. The
 * class offers only bind, so the caller must already hold the inflated hierarchy. A missing child
 * makes bind throw a NullPointerException naming that id, and nothing is looked up again after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.socialgood_foundation.sg_app_android.R;

public final class ShoppingMiningRateBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout activatedLayout;

    public final ImageView imageMiningRateQuestion;

    /**
     * bind fills this by casting the root rather than by an id lookup, so when built through bind
     * it is always the same object as rootView.
     */
    public final RelativeLayout container;

    public final ImageView logo;

    public final LinearLayout miningRateLabel;

    public final LinearLayout shoppingNameLayout;

    public final MaterialToolbar toolbarShopping;

    public final TextView tvMiningRate;

    public final TextView tvShopName;

    /**
     * Stores references without checking them; only bind guarantees that every field is non-null.
     */
    public ShoppingMiningRateBinding(RelativeLayout rootView, LinearLayout activatedLayout,
            ImageView imageMiningRateQuestion, RelativeLayout container, ImageView logo,
            LinearLayout miningRateLabel, LinearLayout shoppingNameLayout,
            MaterialToolbar toolbarShopping, TextView tvMiningRate, TextView tvShopName) {
        this.rootView = rootView;
        this.activatedLayout = activatedLayout;
        this.imageMiningRateQuestion = imageMiningRateQuestion;
        this.container = container;
        this.logo = logo;
        this.miningRateLabel = miningRateLabel;
        this.shoppingNameLayout = shoppingNameLayout;
        this.toolbarShopping = toolbarShopping;
        this.tvMiningRate = tvMiningRate;
        this.tvShopName = tvShopName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ShoppingMiningRateBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each lookup sets id first, so after a break id still holds the id that came back null;
        // for example, a missing logo leaves id at R.id.logo and the message names that resource.
        missingId: {
            id = R.id.activatedLayout;
            LinearLayout activatedLayout = rootView.findViewById(id);
            if (activatedLayout == null) {
                break missingId;
            }

            id = R.id.imageMiningRateQuestion;
            ImageView imageMiningRateQuestion = rootView.findViewById(id);
            if (imageMiningRateQuestion == null) {
                break missingId;
            }

            // This cast runs after two lookups have passed, so a root that is not a RelativeLayout
            // throws ClassCastException here, before logo and the later views are checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.miningRateLabel;
            LinearLayout miningRateLabel = rootView.findViewById(id);
            if (miningRateLabel == null) {
                break missingId;
            }

            id = R.id.shoppingNameLayout;
            LinearLayout shoppingNameLayout = rootView.findViewById(id);
            if (shoppingNameLayout == null) {
                break missingId;
            }

            id = R.id.toolbarShopping;
            MaterialToolbar toolbarShopping = rootView.findViewById(id);
            if (toolbarShopping == null) {
                break missingId;
            }

            id = R.id.tvMiningRate;
            TextView tvMiningRate = rootView.findViewById(id);
            if (tvMiningRate == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = rootView.findViewById(id);
            if (tvShopName == null) {
                break missingId;
            }

            return new ShoppingMiningRateBinding((RelativeLayout) rootView, activatedLayout,
                    imageMiningRateQuestion, container, logo, miningRateLabel, shoppingNameLayout,
                    toolbarShopping, tvMiningRate, tvShopName);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
