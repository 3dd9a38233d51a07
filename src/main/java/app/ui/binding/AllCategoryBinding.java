/*
 * Gives typed access to the fragment_all_category layout: a ConstraintLayout root with a category
 * list, a shimmer placeholder and two included sub-layouts, an empty-list view and a toolbar, each
 * wrapped in its own binding. inflate creates the tree and calls bind. bind finds each child by id
 * and binds each included layout as soon as its root is found. It then returns the finished
 * binding or throws, naming the first id that is absent.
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

public final class AllCategoryBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Exposed as a child binding rather than a raw view, so the views inside the included layout are
   * reached through that binding's own fields.
   */
  @NonNull
  public final EmptyListBinding layoutEmptyList;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final EpoxyRecyclerView rvCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public AllCategoryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EmptyListBinding layoutEmptyList, @NonNull final ToolbarBinding layoutToolbar,
      @NonNull final EpoxyRecyclerView rvCategory,
      @NonNull final ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutToolbar = layoutToolbar;
    this.rvCategory = rvCategory;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllCategoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated unattached and added below only on request, so bind always receives the
    // layout's own root rather than the parent.
    final View root = inflater.inflate(R.layout.fragment_all_category, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCategoryBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.layoutEmptyList;
      View layoutEmptyList = rootView.findViewById(id);
      if (layoutEmptyList == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root was found here; if it throws, the
      // exception leaves this method before the later ids are checked.
      EmptyListBinding binding_layoutEmptyList = EmptyListBinding.bind(layoutEmptyList);

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rvCategory;
      EpoxyRecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      // shimmerLayout is checked last, so it is named only when every earlier view was found.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the same object is later returned by getRoot.
      return new AllCategoryBinding((ConstraintLayout) rootView, binding_layoutEmptyList,
          binding_layoutToolbar, rvCategory, shimmerLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
