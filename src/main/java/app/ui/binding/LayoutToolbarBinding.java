/*
 * Wraps a view that must itself be a MaterialToolbar and that holds a title TextView. It has no
 * inflate method; only bind creates it, from an existing view, and the layout bindings above call
 * it for their included toolbars. root and toolbar end up as the same object, the passed view cast
 * once for each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for a toolbar layout with a title.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class LayoutToolbarBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar root;

    // This field holds the same object as root; both come from casting rootView.
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    public LayoutToolbarBinding(@NonNull MaterialToolbar root, @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvToolbarTitle) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return root;
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // The cast comes before any id is set, so a wrong root type throws ClassCastException
            // here instead of the missing-view exception.
            MaterialToolbar toolbar = (MaterialToolbar) rootView;

            id = R.id.tvToolbarTitle;
            // findViewById searches rootView and its descendants, so the title must sit inside the
            // toolbar.
            TextView tvToolbarTitle = rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            return new LayoutToolbarBinding((MaterialToolbar) rootView, toolbar, tvToolbarTitle);
        }
        // Control reaches here only when the title lookup fails, and id then holds
        // R.id.tvToolbarTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
