package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource {@code fragment_guaranteed_list.xml}.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentGuaranteedListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmptyMessageBinding layoutEmptyList;

    @NonNull
    public final LayoutToolbarBinding layoutToolbar;

    @NonNull
    public final EpoxyRecyclerView rvGuaranteedHistory;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public FragmentGuaranteedListBinding(@NonNull ConstraintLayout root,
            @NonNull EmptyMessageBinding layoutEmptyList,
            @NonNull LayoutToolbarBinding layoutToolbar,
            @NonNull EpoxyRecyclerView rvGuaranteedHistory,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.layoutEmptyList = layoutEmptyList;
        this.layoutToolbar = layoutToolbar;
        this.rvGuaranteedHistory = rvGuaranteedHistory;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    // With attachToParent true, parent must be non-null; parent is passed to the inflater either
    // way so the root gets layout params from it.
    @NonNull
    public static FragmentGuaranteedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_guaranteed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuaranteedListBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // The empty-state include is checked first, so a layout missing several views reports
            // layoutEmptyList before the toolbar or list.
            id = R.id.layoutEmptyList;
            View layoutEmptyList = rootView.findViewById(id);
            if (layoutEmptyList == null) {
                break missingId;
            }
            // EmptyMessageBinding.bind does its own checks; a failure there throws from that
            // binding, not from this block.
            EmptyMessageBinding binding_layoutEmptyList = EmptyMessageBinding.bind(layoutEmptyList);

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // Both nested bindings are built before rvGuaranteedHistory is looked up, so their
            // exceptions come first.
            LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

            id = R.id.rvGuaranteedHistory;
            EpoxyRecyclerView rvGuaranteedHistory = rootView.findViewById(id);
            if (rvGuaranteedHistory == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            // findViewById is generic, so a view of another class under this id throws
            // ClassCastException at this assignment rather than giving null.
            ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout and runs only after all four lookups
            // succeed.
            return new FragmentGuaranteedListBinding((ConstraintLayout) rootView,
                    binding_layoutEmptyList, binding_layoutToolbar, rvGuaranteedHistory,
                    shimmerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
