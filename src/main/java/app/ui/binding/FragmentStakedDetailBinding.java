/*
 * Holds typed references to the views of the fragment_staked_detail layout: a LinearLayout root,
 * an included toolbar and a list view. inflate creates the view tree, and bind looks up the two
 * children in order, binding the toolbar include through its own class. bind then builds the
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource {@code fragment_staked_detail.xml}.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentStakedDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    // The toolbar include is held as a nested binding, so its title view is reached as
    // layoutToolbar.tvToolbarTitle.
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;

    @NonNull
    public final EpoxyRecyclerView rvStakedDetail;

    public FragmentStakedDetailBinding(@NonNull LinearLayout root,
            @NonNull LayoutToolbarBinding layoutToolbar,
            @NonNull EpoxyRecyclerView rvStakedDetail) {
        this.root = root;
        this.layoutToolbar = layoutToolbar;
        this.rvStakedDetail = rvStakedDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStakedDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects, not
        // parent.
        View root = inflater.inflate(R.layout.fragment_staked_detail, parent, false);
        // This requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStakedDetailBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Because id is updated before each lookup, a break leaves the failing id available to the
        // code after the block.
        missingId: {
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // LayoutToolbarBinding.bind casts the found view to MaterialToolbar and checks its
            // title, so an error inside the include is raised before rvStakedDetail is looked up.
            LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

            id = R.id.rvStakedDetail;
            EpoxyRecyclerView rvStakedDetail = rootView.findViewById(id);
            if (rvStakedDetail == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentStakedDetailBinding((LinearLayout) rootView, binding_layoutToolbar,
                    rvStakedDetail);
        }
        // The failed id is expanded to package:id/entry so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
