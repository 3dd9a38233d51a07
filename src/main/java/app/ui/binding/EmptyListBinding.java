/*
 * Gives typed access to an already inflated empty-list layout: bind finds the message TextView
 * under the given root and wraps both, and callers then read the two fields or getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

/**
 * The empty-list message include (layout_empty_list) as the list screens' bindings name it.
 */
public final class EmptyListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvEmptyMessage;

    public EmptyListBinding(@NonNull LinearLayout root, @NonNull TextView tvEmptyMessage) {
        this.root = root;
        this.tvEmptyMessage = tvEmptyMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyListBinding bind(@NonNull View rootView) {
        // The id looked up is tvMessageEmpty even though the field is tvEmptyMessage; a missing
        // view throws with that id's resource name.
        TextView tvEmptyMessage = rootView.findViewById(R.id.tvMessageEmpty);
        if (tvEmptyMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMessageEmpty)));
        }
        // The cast runs after the check, so a root that is not a LinearLayout fails with
        // ClassCastException only when the message view exists.
        return new EmptyListBinding((LinearLayout) rootView, tvEmptyMessage);
    }
}
