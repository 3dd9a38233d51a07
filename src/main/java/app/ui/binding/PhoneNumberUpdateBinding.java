/*
 * Gives typed access to the fragment_phone_number_update layout. It has a ConstraintLayout root
 * with three TextInputLayout wrappers, three TextInputEditText fields, a start button, a text view
 * and an included toolbar held as a ToolbarBinding. inflate builds the tree and calls bind. bind
 * resolves the nine child views by id in a fixed order and either returns a binding holding all of
 * them or throws, naming the first id that is missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socialgood_foundation.sg_app_android.R;

public final class PhoneNumberUpdateBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartVerification;

  @NonNull
  public final TextInputEditText edtAllPhoneRegion;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputLayout layoutCodeNumber;

  @NonNull
  public final TextInputLayout layoutPhoneNumber;

  @NonNull
  public final TextInputLayout layoutPhoneRegion;

  /**
   * Found in bind under the id layoutToolbar, not toolbar, and stored as the binding of that
   * included layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView textView3;

  /**
   * Held as a TextInputEditText, so the view with id tvCodeNumber must be that type or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText tvCodeNumber;

  /**
   * Three parameters share the type TextInputLayout and three share TextInputEditText, so swapping
   * arguments within either group compiles but wires the wrong views.
   */
  public PhoneNumberUpdateBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton btnStartVerification,
      @NonNull final TextInputEditText edtAllPhoneRegion,
      @NonNull final TextInputEditText edtPhoneNumber,
      @NonNull final TextInputLayout layoutCodeNumber,
      @NonNull final TextInputLayout layoutPhoneNumber,
      @NonNull final TextInputLayout layoutPhoneRegion, @NonNull final ToolbarBinding toolbar,
      @NonNull final TextView textView3, @NonNull final TextInputEditText tvCodeNumber) {
    this.rootView = rootView;
    this.btnStartVerification = btnStartVerification;
    this.edtAllPhoneRegion = edtAllPhoneRegion;
    this.edtPhoneNumber = edtPhoneNumber;
    this.layoutCodeNumber = layoutCodeNumber;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutPhoneRegion = layoutPhoneRegion;
    this.toolbar = toolbar;
    this.textView3 = textView3;
    this.tvCodeNumber = tvCodeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberUpdateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach false, inflate returns the layout's root instead of parent, which is the view
    // bind needs to search and cast.
    final View root = inflater.inflate(R.layout.fragment_phone_number_update, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberUpdateBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    // With btnStartVerification and tvCodeNumber both absent, only btnStartVerification is named,
    // since it is checked first.
    missingId: {
      id = R.id.btnStartVerification;
      AppCompatButton btnStartVerification = rootView.findViewById(id);
      if (btnStartVerification == null) {
        break missingId;
      }

      id = R.id.edtAllPhoneRegion;
      TextInputEditText edtAllPhoneRegion = rootView.findViewById(id);
      if (edtAllPhoneRegion == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      TextInputEditText edtPhoneNumber = rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutCodeNumber;
      TextInputLayout layoutCodeNumber = rootView.findViewById(id);
      if (layoutCodeNumber == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      TextInputLayout layoutPhoneNumber = rootView.findViewById(id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutPhoneRegion;
      TextInputLayout layoutPhoneRegion = rootView.findViewById(id);
      if (layoutPhoneRegion == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound only after its root exists; an exception from
      // ToolbarBinding.bind leaves before textView3 and tvCodeNumber are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCodeNumber;
      TextInputEditText tvCodeNumber = rootView.findViewById(id);
      if (tvCodeNumber == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list; the cast requires a
      // ConstraintLayout root.
      return new PhoneNumberUpdateBinding((ConstraintLayout) rootView, btnStartVerification,
          edtAllPhoneRegion, edtPhoneNumber, layoutCodeNumber, layoutPhoneNumber, layoutPhoneRegion,
          binding_toolbar, textView3, tvCodeNumber);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
