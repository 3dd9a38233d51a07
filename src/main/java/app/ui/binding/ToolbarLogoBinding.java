/*
 * Wraps a view that must itself be a MaterialToolbar and that contains an ImageView with id logo.
 * It has no inflate method; bind creates it from an existing view, and FragmentLoginBinding.bind
 * calls it for its included toolbar. root and toolbar are the same object, cast from the passed
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for a toolbar layout with a logo.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ToolbarLogoBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar root;

    @NonNull
    public final ImageView logo;

    // This field is the same object as root; both are rootView cast to MaterialToolbar.
    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarLogoBinding(@NonNull MaterialToolbar root, @NonNull ImageView logo,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.logo = logo;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarLogoBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // The logo is looked up before the cast, so a missing logo is reported by id even when
            // the root type would also be wrong.
            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            // A non-MaterialToolbar root throws ClassCastException here; no id lookup is involved.
            MaterialToolbar toolbar = (MaterialToolbar) rootView;

            return new ToolbarLogoBinding((MaterialToolbar) rootView, logo, toolbar);
        }
        // Only a missing logo leads here, so the message always names R.id.logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
