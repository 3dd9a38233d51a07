/*
 * Binds the fragment_purchase_history layout under a ConstraintLayout root: an empty-list section
 * bound through EmptyMessageBinding, a toolbar sub-binding, an EpoxyRecyclerView and a
 * ShimmerFrameLayout. inflate creates the tree and passes it to bind. bind looks up the four ids
 * in order and delegates the two include roots to their own bind methods. Any missing view ends
 * binding with an exception naming its id, so callers never receive a partly filled instance.
 */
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

public final class PurchaseHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyMessageBinding emptyList;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public PurchaseHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyMessageBinding emptyList, @NonNull LayoutToolbarBinding toolbar,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.layoutEmptyList;
      View layoutEmptyList = rootView.findViewById(id);
      if (layoutEmptyList == null) {
        break missingId;
      }
      // EmptyMessageBinding.bind casts the found include root to LinearLayout and requires a
      // tvMessageEmpty inside it. If that inner view is missing, its own exception names
      // tvMessageEmpty before the toolbar is even checked.
      EmptyMessageBinding emptyList = EmptyMessageBinding.bind(layoutEmptyList);

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rvPurchase;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // rvPurchase fills recyclerView. The root must be a ConstraintLayout for the cast.
      return new PurchaseHistoryBinding((ConstraintLayout) rootView, emptyList, toolbar, recyclerView,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
