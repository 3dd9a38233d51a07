/*
 * Binds the shopping condition screen: an included toolbar above a list view, under a LinearLayout
 * root. inflate builds the layout and calls bind. bind finds the toolbar include first and wraps
 * it in ToolbarBinding, then finds the list, throwing with the resource name of whichever id is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;

import androidx.viewbinding.ViewBinding;

public final class ShoppingConditionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ToolbarBinding layoutToolbar;

  /**
   * This field holds the view with id rvShoppingCondition.
   */
  public final EpoxyRecyclerView shoppingConditionList;

  public ShoppingConditionBinding(LinearLayout rootView, ToolbarBinding toolbar,
      EpoxyRecyclerView shoppingConditionList) {
    this.rootView = rootView;
    this.layoutToolbar = toolbar;
    this.shoppingConditionList = shoppingConditionList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShoppingConditionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only when attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.shopping_condition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShoppingConditionBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because the toolbar is checked first, a layout missing both views reports layoutToolbar.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // A failure inside the nested toolbar bind propagates out before the list is looked up.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rvShoppingCondition;
      EpoxyRecyclerView shoppingConditionList = rootView.findViewById(id);
      if (shoppingConditionList == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. The constructor order is the root, then the toolbar
      // binding, then the list.
      return new ShoppingConditionBinding((LinearLayout) rootView, binding_layoutToolbar,
          shoppingConditionList);
    }
    // The message names the resource whose lookup returned null, taken from the last value stored
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
