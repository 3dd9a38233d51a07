/*
 * Binds the fragment_coinbase_connecting_guide layout: a toolbar sub-binding, an EpoxyRecyclerView
 * and a ScrollView under a LinearLayout root. inflate creates the tree and forwards it to bind.
 * bind resolves the three ids in order and either returns a complete instance or throws with the
 * resource name of the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

public final class CoinbaseGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  public CoinbaseGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinbaseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent afterwards only when asked,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_coinbase_connecting_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinbaseGuideBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The found include root is handed to LayoutToolbarBinding.bind before the recycler and
      // scroll view are checked, so that call runs even if a later lookup fails.
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_coin_base_guide;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv_coinbase_guide;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // rv_coin_base_guide and sv_coinbase_guide land in recyclerView and scrollView. The root
      // must be a LinearLayout or this cast throws ClassCastException.
      return new CoinbaseGuideBinding((LinearLayout) rootView, toolbar, recyclerView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
