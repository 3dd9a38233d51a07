/*
 * Binds the exchange-account list screen: a ConstraintLayout root with a nested toolbar binding, a
 * RecyclerView and a header TextView. inflate builds the tree from a layout resource and passes it
 * to bind. bind resolves each child by ID and either returns the binding or throws naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class ExchangeAccountListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView exchangeList;

  @NonNull
  public final TextView headerText;

  public ExchangeAccountListBinding(@NonNull ConstraintLayout root,
      @NonNull ToolbarBinding toolbar, @NonNull RecyclerView exchangeList,
      @NonNull TextView headerText) {
    this.root = root;
    this.toolbar = toolbar;
    this.exchangeList = exchangeList;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters
    // without adding the view yet. The view is added in the next step, and only if asked. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exchange_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeAccountListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      // The toolbar is found as a plain View and then handed to ToolbarBinding.bind. An exception
      // thrown inside that call propagates out of this method and bypasses the missingId message.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rvListExchange;
      RecyclerView exchangeList = rootView.findViewById(id);
      if (exchangeList == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      return new ExchangeAccountListBinding((ConstraintLayout) rootView, binding_toolbar,
          exchangeList, headerText);
    }
    // id holds whichever lookup returned null, for example rvListExchange when the list view is
    // absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
