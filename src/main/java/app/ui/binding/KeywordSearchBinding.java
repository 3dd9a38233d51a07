/*
 * Binds the keyword search screen: a search field, a store list, a shimmer placeholder and a
 * cancel label, all placed directly under a ConstraintLayout root. inflate creates the layout and
 * hands it to bind. bind resolves the four ids in a fixed order and throws on the first id that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.socialgood_foundation.sg_app_android.R;

import androidx.viewbinding.ViewBinding;

public final class KeywordSearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText edtSearch;

  public final EpoxyRecyclerView storesList;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView cancelText;

  /**
   * The searchInput parameter is stored in the edtSearch field. The field keeps the layout id's
   * name while the parameter does not.
   */
  public KeywordSearchBinding(ConstraintLayout rootView, EditText searchInput,
      EpoxyRecyclerView storesList, ShimmerFrameLayout shimmerLayout,
      TextView cancelText) {
    this.rootView = rootView;
    this.edtSearch = searchInput;
    this.storesList = storesList;
    this.shimmerLayout = shimmerLayout;
    this.cancelText = cancelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static KeywordSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always
    // receives the bare root, whichever flag is passed.
    View root = inflater.inflate(R.layout.fragment_keyword_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KeywordSearchBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order: edtSearch, rvStores, shimmerLayout, tvCancel. Reordering them
    // changes which id is named when several are missing.
    missingId: {
      id = R.id.edtSearch;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The layout id rvStores maps to the storesList field.
      id = R.id.rvStores;
      EpoxyRecyclerView storesList = rootView.findViewById(id);
      if (storesList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // No nested bindings are built here, so every field refers to a view found directly under
      // the ConstraintLayout root.
      return new KeywordSearchBinding((ConstraintLayout) rootView, searchInput, storesList,
          shimmerLayout, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
