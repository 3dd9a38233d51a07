/*
 * Wraps an address-confirmation view tree, a ConstraintLayout root holding an address, its labels,
 * a logo and two buttons, so callers reach each child through a final field instead of repeated
 * lookups. This class has no inflate method, so a caller must pass an already inflated view to
 * bind. bind resolves the children in a fixed order and then either builds the binding or throws
 * an exception that names the first child it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

/**
 * Each field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the view tree it was built from.
 */
public final class AddressConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton useAnotherAddressButton;

  @NonNull
  public final AppCompatButton useThisAddressButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView confirmAddressText;

  @NonNull
  public final TextView socialGoodText;

  /**
   * Stores the given views exactly as passed and does no lookups of its own. A caller using it
   * directly is responsible for supplying the right views.
   */
  public AddressConfirmBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton useAnotherAddressButton,
      @NonNull AppCompatButton useThisAddressButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView logo, @NonNull TextView addressLabel, @NonNull LinearLayout addressLayout,
      @NonNull TextView addressText, @NonNull TextView confirmAddressText,
      @NonNull TextView socialGoodText) {
    this.root = root;
    this.useAnotherAddressButton = useAnotherAddressButton;
    this.useThisAddressButton = useThisAddressButton;
    this.contentLayout = contentLayout;
    this.logo = logo;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.confirmAddressText = confirmAddressText;
    this.socialGoodText = socialGoodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because it is cast both for contentLayout
   * and for the root. A view of another class fails with ClassCastException at the first cast, not
   * with the missing-view message.
   */
  @NonNull
  public static AddressConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // A null lookup breaks out of this labeled block to the throw below. Reaching the return means
    // all eight ID lookups found a view.
    missingId: {
      id = R.id.btnUseAnotherAddress;
      AppCompatButton useAnotherAddressButton = rootView.findViewById(id);
      if (useAnotherAddressButton == null) {
        break missingId;
      }

      id = R.id.btnUseThisAddress;
      AppCompatButton useThisAddressButton = rootView.findViewById(id);
      if (useThisAddressButton == null) {
        break missingId;
      }

      // contentLayout is the root view itself, not a child. That is why it needs no lookup or null
      // check, and why root and contentLayout end up as the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imLogoBitmart;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      TextView addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvComfirmAddress;
      TextView confirmAddressText = rootView.findViewById(id);
      if (confirmAddressText == null) {
        break missingId;
      }

      id = R.id.tvSocialGoodOnEC;
      TextView socialGoodText = rootView.findViewById(id);
      if (socialGoodText == null) {
        break missingId;
      }

      return new AddressConfirmBinding((ConstraintLayout) rootView, useAnotherAddressButton,
          useThisAddressButton, contentLayout, logo, addressLabel, addressLayout, addressText,
          confirmAddressText, socialGoodText);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // labelAddress is absent, the message ends with that resource's full name in the form
    // "<package>:id/labelAddress". The checks run in order, so when several views are missing only
    // the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
