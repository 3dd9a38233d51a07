package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.socialgood_foundation.sg_app_android.R;

/**
 * The screen toolbar include (layout_toolbar) as the screens' bindings name it.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar root;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    public ToolbarBinding(@NonNull MaterialToolbar root, @NonNull TextView tvToolbarTitle) {
        this.root = root;
        this.toolbar = root;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        TextView tvToolbarTitle = rootView.findViewById(R.id.tvToolbarTitle);
        if (tvToolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvToolbarTitle)));
        }
        return new ToolbarBinding((MaterialToolbar) rootView, tvToolbarTitle);
    }
}
