/*
 * Binds the fragment_deposit_address_confirmation layout, which holds two address sections named
 * for the authorized and unauthorized cases, plus a toolbar and a ProgressBar under a LinearLayout
 * root. Three of the four lookups find an include root and delegate it to that section's own
 * binding class. bind checks them in field order and throws naming the first missing id, so both
 * sections must be present in the layout for binding to succeed. inflate produces the tree and
 * feeds it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

public final class DepositAddressConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AddressConfirmBinding layoutDepositAddressAuthorized;

  @NonNull
  public final UnauthorizedBinding layoutDepositAddressUnauthorized;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameters authorizedAddress and unauthorizedAddress fill the
   * layoutDepositAddressAuthorized and layoutDepositAddressUnauthorized fields respectively.
   */
  public DepositAddressConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AddressConfirmBinding authorizedAddress,
      @NonNull UnauthorizedBinding unauthorizedAddress, @NonNull LayoutToolbarBinding toolbar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layoutDepositAddressAuthorized = authorizedAddress;
    this.layoutDepositAddressUnauthorized = unauthorizedAddress;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_deposit_address_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositAddressConfirmationBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.layoutDepositAddressAuthorized;
      View layoutDepositAddressAuthorized = rootView.findViewById(id);
      if (layoutDepositAddressAuthorized == null) {
        break missingId;
      }
      // Each sub-binding is created as soon as its include is found, so an earlier section is
      // already bound when a later id turns out to be missing; those partial objects are simply
      // dropped when the exception is thrown.
      AddressConfirmBinding authorizedAddress = AddressConfirmBinding.bind(layoutDepositAddressAuthorized);

      id = R.id.layoutDepositAddressUnauthorized;
      View layoutDepositAddressUnauthorized = rootView.findViewById(id);
      if (layoutDepositAddressUnauthorized == null) {
        break missingId;
      }
      UnauthorizedBinding unauthorizedAddress = UnauthorizedBinding.bind(layoutDepositAddressUnauthorized);

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DepositAddressConfirmationBinding((LinearLayout) rootView, authorizedAddress,
          unauthorizedAddress, toolbar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
