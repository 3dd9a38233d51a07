/*
 * Binds the product-description screen: a LinearLayout root, a nested toolbar binding and one
 * description TextView. inflate creates the tree from a layout resource and passes it to bind.
 * bind resolves the toolbar first and then the text, throwing on the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class ProductDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView descriptionText;

  public ProductDescriptionBinding(@NonNull LinearLayout root, @NonNull ToolbarBinding toolbar,
      @NonNull TextView descriptionText) {
    this.root = root;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view joins it through addView, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_description_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDescriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // The toolbar is resolved before the description. If layoutToolbar is missing,
      // tvProductDescription is never looked up.
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Failures inside ToolbarBinding.bind propagate as thrown there, not through the missingId
      // path.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.tvProductDescription;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ProductDescriptionBinding((LinearLayout) rootView, binding_toolbar,
          descriptionText);
    }
    // id still names the failed lookup, either layoutToolbar or tvProductDescription, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
