/*
 * Gives typed access to the fragment_product_departments layout, a LinearLayout root with an
 * included toolbar and a department list. inflate builds the tree and calls bind. bind finds the
 * toolbar include, wraps it in a ToolbarBinding, then finds the list, and returns the binding or
 * throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;

public final class ProductDepartmentsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the view whose id is layoutToolbar; its inner views are reached through the
   * ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EpoxyRecyclerView rvProductDepartment;

  public ProductDepartmentsBinding(@NonNull final LinearLayout rootView,
      @NonNull final ToolbarBinding toolbar,
      @NonNull final EpoxyRecyclerView rvProductDepartment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvProductDepartment = rvProductDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDepartmentsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach false, inflate returns the layout's own root, which bind then casts to
    // LinearLayout.
    final View root = inflater.inflate(R.layout.fragment_product_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDepartmentsBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    missingId: {
      // The toolbar is checked before the list, so if both are absent the message names
      // layoutToolbar.
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rvProductDepartment;
      EpoxyRecyclerView rvProductDepartment = rootView.findViewById(id);
      if (rvProductDepartment == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ProductDepartmentsBinding((LinearLayout) rootView, binding_toolbar,
          rvProductDepartment);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
