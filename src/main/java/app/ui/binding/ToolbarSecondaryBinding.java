package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.socialgood_foundation.sg_app_android.R;

/**
 * The toolbar include (layout_toolbar) of the registration-completed screen.
 */
public final class ToolbarSecondaryBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar toolbarView;

    @NonNull
    public final TextView titleView;

    public ToolbarSecondaryBinding(@NonNull MaterialToolbar toolbarView, @NonNull TextView titleView) {
        this.toolbarView = toolbarView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return toolbarView;
    }

    @NonNull
    public static ToolbarSecondaryBinding bind(@NonNull View rootView) {
        TextView titleView = rootView.findViewById(R.id.tvToolbarTitle);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvToolbarTitle)));
        }
        return new ToolbarSecondaryBinding((MaterialToolbar) rootView, titleView);
    }
}
