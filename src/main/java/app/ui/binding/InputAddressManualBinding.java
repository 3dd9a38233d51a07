/*
 * Binds the manual address entry screen: a confirm button, an address text field with its wrapping
 * input layout, and an included toolbar. inflate creates the layout and delegates to bind. bind
 * checks the four ids in order and stops at the first one that is absent, reporting it by resource
 * name. The ToolbarBinding for the include is created only after the include itself has been
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.socialgood_foundation.sg_app_android.R;

import androidx.viewbinding.ViewBinding;

public final class InputAddressManualBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton useAddressButton;

  public final TextInputEditText ercAddressInput;

  public final TextInputLayout addressInputLayout;

  public final ToolbarBinding toolbar;

  public InputAddressManualBinding(LinearLayout rootView,
      AppCompatButton useAddressButton, TextInputEditText ercAddressInput,
      TextInputLayout addressInputLayout, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.useAddressButton = useAddressButton;
    this.ercAddressInput = ercAddressInput;
    this.addressInputLayout = addressInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is only touched when attachToParent is true, so a null parent is acceptable only in the
   * detached case.
   */
  public static InputAddressManualBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_address_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first absent id is reported. For example, if both edtErcAddress and layoutToolbar are
   * missing, the message names edtErcAddress, and layoutToolbar is never looked up.
   */
  public static InputAddressManualBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnUseThisAddress;
      AppCompatButton useAddressButton = rootView.findViewById(id);
      if (useAddressButton == null) {
        break missingId;
      }

      id = R.id.edtErcAddress;
      TextInputEditText ercAddressInput = rootView.findViewById(id);
      if (ercAddressInput == null) {
        break missingId;
      }

      id = R.id.layoutInputAddress;
      TextInputLayout addressInputLayout = rootView.findViewById(id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Any failure inside the nested toolbar bind propagates out of this method unchanged.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      // The arguments are positional and pass straight into the same-named fields. The cast
      // assumes the layout's root is a LinearLayout.
      return new InputAddressManualBinding((LinearLayout) rootView, useAddressButton, ercAddressInput,
          addressInputLayout, binding_layoutToolbar);
    }
    // id still holds the value set just before the failing findViewById, so this resolves the name
    // of the view that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
