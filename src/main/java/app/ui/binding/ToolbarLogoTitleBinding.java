/*
 * Wraps a view that must itself be a MaterialToolbar and that contains a logo ImageView and a
 * title TextView. It has no inflate method; bind builds it from an existing view. bind checks the
 * logo, casts the root, then checks the title, and a missing child leads to a NullPointerException
 * naming that id. root and toolbar are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for a toolbar layout with a logo and a title.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ToolbarLogoTitleBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar root;

    @NonNull
    public final ImageView logo;

    // This field is the same object as root; both come from casting rootView.
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvLogoTitle;

    public ToolbarLogoTitleBinding(@NonNull MaterialToolbar root, @NonNull ImageView logo,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvLogoTitle) {
        this.root = root;
        this.logo = logo;
        this.toolbar = toolbar;
        this.tvLogoTitle = tvLogoTitle;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarLogoTitleBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // The logo is checked first, so if both children are absent the message names
            // R.id.logo.
            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            // The cast sits between the two lookups, so a present logo with a wrong root type
            // throws ClassCastException before the title is checked.
            MaterialToolbar toolbar = (MaterialToolbar) rootView;

            // id moves to R.id.tvLogoTitle only here, so a break at the next check reports the
            // title.
            id = R.id.tvLogoTitle;
            TextView tvLogoTitle = rootView.findViewById(id);
            if (tvLogoTitle == null) {
                break missingId;
            }

            // This is reached only after both lookups and the cast succeed.
            return new ToolbarLogoTitleBinding((MaterialToolbar) rootView, logo, toolbar,
                    tvLogoTitle);
        }
        // The failed id, either the logo or the title, is expanded to package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
