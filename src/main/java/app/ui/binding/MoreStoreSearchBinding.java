/*
 * Binds the fragment_more_store_search layout to an included toolbar, wrapped as a ToolbarBinding,
 * and an EpoxyRecyclerView. inflate creates the layout and passes it to bind, which also works on
 * a tree that already exists. bind checks layoutToolbar and then rvMoreStoreSearch, throwing a
 * NullPointerException that names whichever is absent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;

public final class MoreStoreSearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the nested binding for the view under id layoutToolbar, not the view itself.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final EpoxyRecyclerView rvMoreStoreSearch;

    public MoreStoreSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding layoutToolbar,
            @NonNull EpoxyRecyclerView rvMoreStoreSearch) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.rvMoreStoreSearch = rvMoreStoreSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, addView below
        // needs that parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_more_store_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreStoreSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // ToolbarBinding.bind is reached only after the included view was found, and it runs
            // before the list lookup.
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.rvMoreStoreSearch;
            EpoxyRecyclerView rvMoreStoreSearch = rootView.findViewById(id);
            if (rvMoreStoreSearch == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new MoreStoreSearchBinding((ConstraintLayout) rootView, binding_layoutToolbar,
                    rvMoreStoreSearch);
        }
        // The name of the id that was not found is built into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
