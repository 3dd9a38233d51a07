/*
 * Binds an unauthorized-state view: a ConstraintLayout root with a continue button, a logo and two
 * text views. Only bind exists, so it takes an already inflated view, looks up four child IDs in
 * order, and either returns the binding or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class UnauthorizedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView authorizationText;

  @NonNull
  public final TextView socialGoodText;

  public UnauthorizedBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton continueButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView logo, @NonNull TextView authorizationText,
      @NonNull TextView socialGoodText) {
    this.root = root;
    this.continueButton = continueButton;
    this.contentLayout = contentLayout;
    this.logo = logo;
    this.authorizationText = authorizationText;
    this.socialGoodText = socialGoodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. The early cast for contentLayout throws
   * ClassCastException before the logo lookup if it is not.
   */
  @NonNull
  public static UnauthorizedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // contentLayout is the root view itself, so it needs no lookup, and root and contentLayout
      // refer to the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imLogoBitmartUnauth;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvAuthorization;
      TextView authorizationText = rootView.findViewById(id);
      if (authorizationText == null) {
        break missingId;
      }

      id = R.id.tvSocialGood;
      TextView socialGoodText = rootView.findViewById(id);
      if (socialGoodText == null) {
        break missingId;
      }

      return new UnauthorizedBinding((ConstraintLayout) rootView, continueButton, contentLayout,
          logo, authorizationText, socialGoodText);
    }
    // id still holds the failed lookup. For example, if tvAuthorization is missing, the message
    // ends with its full resource name and tvSocialGood is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
