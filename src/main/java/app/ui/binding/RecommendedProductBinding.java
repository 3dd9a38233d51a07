/*
 * Binds a recommended-products screen: a ConstraintLayout root with a nested toolbar binding and
 * an EpoxyRecyclerView list. inflate builds the tree from a layout resource and passes it to bind.
 * bind finds the toolbar, then the list, and throws naming the first ID that returned null.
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

public final class RecommendedProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EpoxyRecyclerView moreRecommendedProducts;

  public RecommendedProductBinding(@NonNull ConstraintLayout root,
      @NonNull ToolbarBinding toolbar, @NonNull EpoxyRecyclerView moreRecommendedProducts) {
    this.root = root;
    this.toolbar = toolbar;
    this.moreRecommendedProducts = moreRecommendedProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the caller's choice controls the add. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_recommended_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // The toolbar container is looked up as a plain View, then wrapped by ToolbarBinding.bind.
      // An exception from that call propagates unchanged.
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rvMoreRecommendedProduct;
      // findViewById is generic, so if the view under this ID is not an EpoxyRecyclerView, this
      // assignment throws ClassCastException instead of returning null.
      EpoxyRecyclerView moreRecommendedProducts = rootView.findViewById(id);
      if (moreRecommendedProducts == null) {
        break missingId;
      }

      return new RecommendedProductBinding((ConstraintLayout) rootView, binding_toolbar,
          moreRecommendedProducts);
    }
    // Reached only after a break. For example, with the toolbar present but
    // rvMoreRecommendedProduct absent, the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
