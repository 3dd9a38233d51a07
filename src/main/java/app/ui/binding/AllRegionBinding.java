/*
 * Gives typed access to the fragment_all_region layout. It has a ConstraintLayout root with a
 * search row (edit field, divider, cancel text), a phone region list, a shimmer placeholder, and
 * included empty-list and toolbar layouts held as child bindings. inflate builds the tree and
 * calls bind. bind resolves each view by id in alphabetical order and either returns a binding
 * with every field set or throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

public final class AllRegionBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EmptyListBinding layoutEmptyList;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Filled from the constructor parameter named toolbar, so both names refer to the same binding.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final EpoxyRecyclerView rvPhoneRegion;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Arguments are positional and bind passes them in declaration order; a caller building this
   * directly must pass the toolbar binding sixth, after layoutSearch.
   */
  public AllRegionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View dividerSearch, @NonNull final EditText edtSearch,
      @NonNull final EmptyListBinding layoutEmptyList, @NonNull final LinearLayout layoutSearch,
      @NonNull final ToolbarBinding toolbar, @NonNull final EpoxyRecyclerView rvPhoneRegion,
      @NonNull final ShimmerFrameLayout shimmerLayout, @NonNull final TextView tvCancel) {
    this.rootView = rootView;
    this.dividerSearch = dividerSearch;
    this.edtSearch = edtSearch;
    this.layoutEmptyList = layoutEmptyList;
    this.layoutSearch = layoutSearch;
    this.layoutToolbar = toolbar;
    this.rvPhoneRegion = rvPhoneRegion;
    this.shimmerLayout = shimmerLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllRegionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_all_region, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is invoked on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllRegionBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    // Lookups run alphabetically by id name, so if edtSearch and tvCancel are both absent, the
    // message names edtSearch.
    missingId: {
      id = R.id.dividerSearch;
      View dividerSearch = rootView.findViewById(id);
      if (dividerSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layoutEmptyList;
      View layoutEmptyList = rootView.findViewById(id);
      if (layoutEmptyList == null) {
        break missingId;
      }
      // Binding the included layout right after finding its root keeps its nested lookups on the
      // same failure path; an exception from EmptyListBinding.bind skips all later ids.
      EmptyListBinding binding_layoutEmptyList = EmptyListBinding.bind(layoutEmptyList);

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include's id is layoutToolbar, while the local binding and constructor
      // parameter use the name toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rvPhoneRegion;
      EpoxyRecyclerView rvPhoneRegion = rootView.findViewById(id);
      if (rvPhoneRegion == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; the same object is what getRoot returns.
      return new AllRegionBinding((ConstraintLayout) rootView, dividerSearch, edtSearch,
          binding_layoutEmptyList, layoutSearch, binding_toolbar, rvPhoneRegion, shimmerLayout,
          tvCancel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
