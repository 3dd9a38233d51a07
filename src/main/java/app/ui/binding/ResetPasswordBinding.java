/*
 * Binds the password reset screen: an update button, two password text fields, the input layout
 * around the first field, a description label and an included toolbar. inflate creates the layout
 * and calls bind. bind checks six ids in order, wraps the toolbar include in its own binding as
 * soon as it is found, and throws on the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socialgood_foundation.sg_app_android.R;

import androidx.viewbinding.ViewBinding;

public final class ResetPasswordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton updateButton;

  /**
   * This field and confirmPasswordInput share a type, so it is the constructor order alone that
   * decides which field holds edtPassword and which holds edtPasswordConfirm.
   */
  public final TextInputEditText passwordInput;

  public final TextInputEditText confirmPasswordInput;

  /**
   * Only one input layout is bound, the one with id layoutPassword; no wrapping layout for the
   * confirmation field is looked up here.
   */
  public final TextInputLayout passwordLayout;

  public final ToolbarBinding toolbar;

  public final TextView passwordDescription;

  /**
   * The second and third text-field arguments must be passed in the order password, then
   * confirmation. Swapping them compiles without error.
   */
  public ResetPasswordBinding(LinearLayout rootView,
      AppCompatButton updateButton, TextInputEditText passwordInput,
      TextInputEditText confirmPasswordInput, TextInputLayout passwordLayout,
      ToolbarBinding toolbar, TextView passwordDescription) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
    this.passwordDescription = passwordDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is appended to parent, which therefore must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResetPasswordBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in this order: btnUpdate, edtPassword, edtPasswordConfirm, layoutPassword,
    // layoutToolbar, tvDesPassword. The first null result ends the block.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.edtPasswordConfirm;
      TextInputEditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested ToolbarBinding is created before tvDesPassword is checked, so a failure inside
      // the toolbar is reported ahead of a missing description.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.tvDesPassword;
      TextView passwordDescription = rootView.findViewById(id);
      if (passwordDescription == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. All six found views are passed in constructor order.
      return new ResetPasswordBinding((LinearLayout) rootView, updateButton, passwordInput,
          confirmPasswordInput, passwordLayout, binding_layoutToolbar, passwordDescription);
    }
    // getResourceName gives the textual id of the failed lookup, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
