/*
 * Binds the fragment_user_detail layout: a LinearLayout root with an included toolbar and an
 * EpoxyRecyclerView. inflate builds the tree, and bind resolves the toolbar first, wrapping it in
 * ToolbarBinding, then the list, before constructing this holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.socialgood_foundation.sg_app_android.R;

public final class FragmentUserDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final EpoxyRecyclerView rvUserDetail;

  public FragmentUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding layoutToolbar, @NonNull EpoxyRecyclerView rvUserDetail) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rvUserDetail = rvUserDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; when attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A missing id jumps past the return to the throw with id still holding that id, so a layout
    // lacking both views reports layoutToolbar.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rvUserDetail;
      EpoxyRecyclerView rvUserDetail = (EpoxyRecyclerView) rootView.findViewById(id);
      if (rvUserDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // instead.
      return new FragmentUserDetailBinding((LinearLayout) rootView, binding_layoutToolbar,
          rvUserDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
