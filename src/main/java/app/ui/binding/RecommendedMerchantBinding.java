/*
 * Binds the fragment_recommended_merchant layout: a toolbar sub-binding and an EpoxyRecyclerView
 * under a ConstraintLayout root. inflate produces the tree and bind resolves the two ids in order.
 * bind returns an instance only when both are found; otherwise it throws with the resource name of
 * the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

public final class RecommendedMerchantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public RecommendedMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it;
    // otherwise it only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_recommended_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedMerchantBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound before the list lookup, so this delegation runs even when
      // rvMoreRecommendedMerchant turns out to be absent.
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rvMoreRecommendedMerchant;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rvMoreRecommendedMerchant fills recyclerView. The root must be a ConstraintLayout for the
      // cast.
      return new RecommendedMerchantBinding((ConstraintLayout) rootView, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
