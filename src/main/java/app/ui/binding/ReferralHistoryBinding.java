/*
 * Binds the referral-history screen: a ConstraintLayout root with a nested empty-list binding, a
 * nested toolbar binding, an EpoxyRecyclerView list and a ShimmerFrameLayout. inflate builds the
 * tree from a layout resource and passes it to bind. bind resolves the two nested layouts first,
 * then the list and the shimmer, throwing on the first missing ID. The list, the shimmer and the
 * empty-list layout are all kept, so a caller can switch between them.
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

public final class ReferralHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding built from the layoutEmptyList view, not the raw view.
   */
  @NonNull
  public final EmptyListBinding emptyListLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EpoxyRecyclerView historyList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ReferralHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull EmptyListBinding emptyListLayout, @NonNull ToolbarBinding toolbar,
      @NonNull EpoxyRecyclerView historyList, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.root = root;
    this.emptyListLayout = emptyListLayout;
    this.toolbar = toolbar;
    this.historyList = historyList;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReferralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attaching follows attachToParent alone. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_referral_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // The empty-list layout is resolved before the toolbar. If it is missing, the exception
      // names layoutEmptyList and no later lookup runs.
      id = R.id.layoutEmptyList;
      View layoutEmptyList = rootView.findViewById(id);
      if (layoutEmptyList == null) {
        break missingId;
      }
      // Exceptions from EmptyListBinding.bind propagate directly. Only null results from this
      // method's own lookups produce the missing-view message.
      EmptyListBinding binding_emptyListLayout = EmptyListBinding.bind(layoutEmptyList);

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rvReferralHistory;
      EpoxyRecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The generic findViewById casts the result to ShimmerFrameLayout. A view of another class
      // under this ID throws ClassCastException rather than returning null.
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ReferralHistoryBinding((ConstraintLayout) rootView, binding_emptyListLayout,
          binding_toolbar, historyList, shimmerLayout);
    }
    // id holds the first failed lookup of the four. For example, if rvReferralHistory is missing,
    // the message names that ID even when shimmerLayout is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
