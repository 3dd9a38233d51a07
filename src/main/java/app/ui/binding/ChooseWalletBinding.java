/*
 * Binds the fragment_choose_your_wallet layout, exposing a toolbar sub-binding, an
 * EpoxyRecyclerView for the wallet list and a ScrollView under a LinearLayout root. inflate
 * produces the tree and bind resolves the three ids in turn. bind returns an instance only when
 * every lookup succeeds; otherwise it throws with the name of the first missing id.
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

public final class ChooseWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final EpoxyRecyclerView walletList;

  @NonNull
  public final ScrollView scrollView;

  public ChooseWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull EpoxyRecyclerView walletList,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.walletList = walletList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it; with false,
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_choose_your_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseWalletBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Only the include's own id is checked here; the views inside it are left to
      // LayoutToolbarBinding.bind, which runs before the list and scroll view are looked up.
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_choose_wallet;
      EpoxyRecyclerView walletList = rootView.findViewById(id);
      if (walletList == null) {
        break missingId;
      }

      id = R.id.scrollViewMethodList;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Field names differ from the ids: rv_choose_wallet becomes walletList and
      // scrollViewMethodList becomes scrollView. The root must be a LinearLayout for the cast.
      return new ChooseWalletBinding((LinearLayout) rootView, toolbar, walletList, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
