/*
 * Gives typed access to the item_list_exchange_account layout, a ConstraintLayout row with a logo
 * image and two text views. inflate builds the row and calls bind. bind looks up the three
 * children by id and either returns a binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class ExchangeAccountItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLogoExchange;

  @NonNull
  public final TextView tvNameExchange;

  @NonNull
  public final TextView tvSocialGood;

  public ExchangeAccountItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imLogoExchange, @NonNull final TextView tvNameExchange,
      @NonNull final TextView tvSocialGood) {
    this.rootView = rootView;
    this.imLogoExchange = imLogoExchange;
    this.tvNameExchange = tvNameExchange;
    this.tvSocialGood = tvSocialGood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeAccountItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The row is inflated against parent for layout parameters but left detached, so the returned
    // view is the row itself.
    final View root = inflater.inflate(R.layout.item_list_exchange_account, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; calling with attachToParent true and a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeAccountItemBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    // Order is imLogoExchange, tvNameExchange, tvSocialGood; only the first absent one is
    // reported.
    missingId: {
      id = R.id.imLogoExchange;
      ImageView imLogoExchange = rootView.findViewById(id);
      if (imLogoExchange == null) {
        break missingId;
      }

      id = R.id.tvNameExchange;
      TextView tvNameExchange = rootView.findViewById(id);
      if (tvNameExchange == null) {
        break missingId;
      }

      id = R.id.tvSocialGood;
      TextView tvSocialGood = rootView.findViewById(id);
      if (tvSocialGood == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the row's root to be a
      // ConstraintLayout.
      return new ExchangeAccountItemBinding((ConstraintLayout) rootView, imLogoExchange,
          tvNameExchange, tvSocialGood);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
