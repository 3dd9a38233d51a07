/*
 * Holds typed references to the views of the account_registration layout so callers can reach them
 * without looking them up again. inflate builds the view tree and passes its root to bind. bind
 * finds each required id under that root, wraps the included toolbar and pin-code layouts in their
 * own binding classes, and hands the results to the constructor. The fields are final, so one
 * instance stays tied to one inflated tree, and getRoot returns that same root every time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

/**
 * Every field is non-null once an instance exists through bind, because bind only calls the
 * constructor after all seven lookups succeed.
 */
public final class AccountRegistrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnResend;

  /**
   * A nested binding over an included layout rather than a plain view, so the toolbar's children
   * are reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final PinCodeBinding layoutVerificationCode;

  /**
   * The four text fields are bound from ids whose names differ from the field names, for example
   * checkYourEmailText comes from tvCheckYourEmail and emailDescriptionText from tvDesEmail, so
   * search bind for the id when tracing a field back to the layout.
   */
  @NonNull
  public final TextView checkYourEmailText;

  @NonNull
  public final TextView emailDescriptionText;

  @NonNull
  public final TextView didNotReceiveCodeText;

  @NonNull
  public final TextView yourEmailText;

  public AccountRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnResend, @NonNull ToolbarBinding layoutToolbar,
      @NonNull PinCodeBinding layoutVerificationCode, @NonNull TextView checkYourEmailText,
      @NonNull TextView emailDescriptionText, @NonNull TextView didNotReceiveCodeText,
      @NonNull TextView yourEmailText) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.layoutToolbar = layoutToolbar;
    this.layoutVerificationCode = layoutVerificationCode;
    this.checkYourEmailText = checkYourEmailText;
    this.emailDescriptionText = emailDescriptionText;
    this.didNotReceiveCodeText = didNotReceiveCodeText;
    this.yourEmailText = yourEmailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout parameters for the
    // root, and attaching happens separately below; a caller passing attachToParent true must also
    // pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.account_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout missing a required
    // view fails here at creation time.
    return bind(root);
  }

  @NonNull
  public static AccountRegistrationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, while id
    // still holds the id that was being searched; the return is reached only when all seven
    // lookups succeed.
    missingId: {
      id = R.id.btnResend;
      AppCompatButton btnResend = (AppCompatButton) rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included toolbar root goes to ToolbarBinding.bind before the remaining outer lookups
      // run, so any failure raised inside that call comes ahead of a later missing outer view.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.layoutVerificationCode;
      View layoutVerificationCode = rootView.findViewById(id);
      if (layoutVerificationCode == null) {
        break missingId;
      }
      PinCodeBinding binding_layoutVerificationCode = PinCodeBinding.bind(layoutVerificationCode);

      id = R.id.tvCheckYourEmail;
      TextView checkYourEmailText = (TextView) rootView.findViewById(id);
      if (checkYourEmailText == null) {
        break missingId;
      }

      id = R.id.tvDesEmail;
      TextView emailDescriptionText = (TextView) rootView.findViewById(id);
      if (emailDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvDidNotRecevieCode;
      TextView didNotReceiveCodeText = (TextView) rootView.findViewById(id);
      if (didNotReceiveCodeText == null) {
        break missingId;
      }

      id = R.id.tvYourEmail;
      TextView yourEmailText = (TextView) rootView.findViewById(id);
      if (yourEmailText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new AccountRegistrationBinding((ConstraintLayout) rootView, btnResend,
          binding_layoutToolbar, binding_layoutVerificationCode, checkYourEmailText,
          emailDescriptionText, didNotReceiveCodeText, yourEmailText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tvYourEmail, for example, gives a message ending in id/tvYourEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
