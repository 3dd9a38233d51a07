package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;

/**
 * Binding for fragment_guaranteed_detail: a toolbar include and an EpoxyRecyclerView under
 * a LinearLayout root.
 */
public final class FragmentGuaranteedDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ToolbarBinding layoutToolbar;

    public final EpoxyRecyclerView recyclerView;

    public FragmentGuaranteedDetailBinding(LinearLayout rootView, ToolbarBinding layoutToolbar,
            EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGuaranteedDetailBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The toolbar is checked first, so when both views are missing the error names
            // layoutToolbar.
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The field keeps the nested ToolbarBinding for the include, not the raw view.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentGuaranteedDetailBinding((LinearLayout) rootView, binding_layoutToolbar,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentGuaranteedDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root. parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_guaranteed_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
