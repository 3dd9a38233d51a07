/*
 * Binds the login_password_input layout under a ConstraintLayout root: an authenticate button, a
 * password TextInputEditText, a TextInputLayout, a logo toolbar sub-binding and two text views.
 * inflate creates the tree and bind resolves six ids in a fixed order, throwing with the resource
 * name of the first one not found. Callers therefore either get every field set or no instance at
 * all.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

public final class LoginPasswordInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton authenticateButton;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * Found under the layoutEmail id; the field holds whichever TextInputLayout carries that id in
   * this layout.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Unlike most screens in this package, the toolbar here is a ToolbarLogoBinding rather than a
   * LayoutToolbarBinding.
   */
  @NonNull
  public final ToolbarLogoBinding toolbar;

  /**
   * Filled from the tvDes id.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView forgotPasswordText;

  public LoginPasswordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton authenticateButton, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout emailLayout, @NonNull ToolbarLogoBinding toolbar,
      @NonNull TextView descriptionText, @NonNull TextView forgotPasswordText) {
    this.rootView = rootView;
    this.authenticateButton = authenticateButton;
    this.passwordInput = passwordInput;
    this.emailLayout = emailLayout;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.forgotPasswordText = forgotPasswordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.login_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPasswordInputBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.btnAuthenticate;
      AppCompatButton authenticateButton = rootView.findViewById(id);
      if (authenticateButton == null) {
        break missingId;
      }

      id = R.id.edtLoginPassword;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Only the include's own id is checked here; the views inside it are left to
      // ToolbarLogoBinding.bind.
      ToolbarLogoBinding toolbar = ToolbarLogoBinding.bind(layoutToolbar);

      id = R.id.tvDes;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvForgotYourPassword;
      TextView forgotPasswordText = rootView.findViewById(id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // Argument order mirrors the lookup order, and the root must be a ConstraintLayout for the
      // cast.
      return new LoginPasswordInputBinding((ConstraintLayout) rootView, authenticateButton,
          passwordInput, emailLayout, toolbar, descriptionText, forgotPasswordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
