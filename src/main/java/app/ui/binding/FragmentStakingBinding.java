/*
 * Holds typed references to the views of the fragment_staking layout: a FrameLayout root, a list
 * view and a ScrollView. inflate creates the tree, and bind looks up the two children in order.
 * bind then builds the instance or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource {@code fragment_staking.xml}.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentStakingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    // This field is filled from the id rv_staking_guide, written in snake case, while the field
    // name is camel case.
    @NonNull
    public final EpoxyRecyclerView rvStakingGuide;

    @NonNull
    public final ScrollView scrollViewMethodList;

    public FragmentStakingBinding(@NonNull FrameLayout root,
            @NonNull EpoxyRecyclerView rvStakingGuide, @NonNull ScrollView scrollViewMethodList) {
        this.root = root;
        this.rvStakingGuide = rvStakingGuide;
        this.scrollViewMethodList = scrollViewMethodList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStakingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated FrameLayout itself for bind; parent only provides
        // layout params.
        View root = inflater.inflate(R.layout.fragment_staking, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStakingBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // If rv_staking_guide is absent, the block exits before scrollViewMethodList is looked up,
        // and id still holds R.id.rv_staking_guide.
        missingId: {
            id = R.id.rv_staking_guide;
            EpoxyRecyclerView rvStakingGuide = rootView.findViewById(id);
            if (rvStakingGuide == null) {
                break missingId;
            }

            id = R.id.scrollViewMethodList;
            ScrollView scrollViewMethodList = rootView.findViewById(id);
            if (scrollViewMethodList == null) {
                break missingId;
            }

            // This is reached only when both lookups succeed; the root must be a FrameLayout or
            // this cast throws.
            return new FragmentStakingBinding((FrameLayout) rootView, rvStakingGuide,
                    scrollViewMethodList);
        }
        // getResourceName turns the remaining id into package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
