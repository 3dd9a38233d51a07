/*
 * Binds the fragment_news_list layout to an included empty-list layout and an included toolbar,
 * each wrapped in its own binding, plus an EpoxyRecyclerView and a ShimmerFrameLayout. inflate
 * creates the layout, optionally adds it to a parent, and hands it to bind. bind resolves the two
 * includes first and binds each as soon as it is found, then checks the list and the shimmer view.
 * The first id that is not found raises a NullPointerException with that id's name.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

public final class NewsListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the binding of the view under id layoutEmptyList, built by EmptyListBinding.bind.
     */
    @NonNull
    public final EmptyListBinding layoutEmptyList;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    /**
     * The field and id rvNewsListtList are spelled the same way, so any rename must change both
     * together with the layout.
     */
    @NonNull
    public final EpoxyRecyclerView rvNewsListtList;

    /**
     * The shimmer view is a direct child lookup typed as the Shimmer library's ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public NewsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyListBinding layoutEmptyList, @NonNull ToolbarBinding layoutToolbar,
            @NonNull EpoxyRecyclerView rvNewsListtList,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.layoutEmptyList = layoutEmptyList;
        this.layoutToolbar = layoutToolbar;
        this.rvNewsListtList = rvNewsListtList;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides only layout params here. This layout's own root is returned for
        // bind, and a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before it looks the view up, so a break leaves the failed id in place
        // for the message.
        missingId:
        {
            id = R.id.layoutEmptyList;
            View layoutEmptyList = rootView.findViewById(id);
            if (layoutEmptyList == null) {
                break missingId;
            }
            // The empty-list include is bound before the toolbar is looked up, so the nested
            // binding runs in layout lookup order.
            EmptyListBinding binding_layoutEmptyList = EmptyListBinding.bind(layoutEmptyList);

            id = R.id.layoutToolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.rvNewsListtList;
            // The generic findViewById call casts its result to EpoxyRecyclerView at this
            // assignment.
            EpoxyRecyclerView rvNewsListtList = rootView.findViewById(id);
            if (rvNewsListtList == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Both nested bindings are passed ahead of the
            // two direct views, matching the constructor's parameter order.
            return new NewsListBinding((ConstraintLayout) rootView, binding_layoutEmptyList,
                    binding_layoutToolbar, rvNewsListtList, shimmerLayout);
        }
        // The missing id is given by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
