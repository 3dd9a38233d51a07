/*
 * Binds the fragment_back_warning layout: a FrameLayout root holding a dialog body, an overlay
 * view, a return button, an icon and five text views. inflate creates the tree from the layout and
 * passes it to bind. bind resolves nine ids in a fixed order and builds the instance only when all
 * of them are found; otherwise it throws with the resource name of the first one absent. Callers
 * reach the views through public final fields, which are set once in the constructor and cannot be
 * reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

public final class BackWarningBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bodyDialog;

  @NonNull
  public final AppCompatButton btnReturn;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvCautionBodyBack;

  @NonNull
  public final TextView tvCautionBodyExits;

  @NonNull
  public final TextView tvCautionBodyWarning;

  @NonNull
  public final TextView tvStayHere;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View found under the viewOverlay id, so a view of any type carrying that id satisfies
   * the lookup.
   */
  @NonNull
  public final View overlay;

  /**
   * Parameter names differ from the fields they fill: returnButton is stored as btnReturn,
   * iconImage as imgIcon and the text views under their tv names. The argument order must match
   * the order in which bind passes them.
   */
  public BackWarningBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bodyDialog,
      @NonNull AppCompatButton returnButton, @NonNull ImageView iconImage,
      @NonNull TextView backText, @NonNull TextView exitsText, @NonNull TextView warningText,
      @NonNull TextView stayHereText, @NonNull TextView titleText, @NonNull View overlay) {
    this.rootView = rootView;
    this.bodyDialog = bodyDialog;
    this.btnReturn = returnButton;
    this.imgIcon = iconImage;
    this.tvCautionBodyBack = backText;
    this.tvCautionBodyExits = exitsText;
    this.tvCautionBodyWarning = warningText;
    this.tvStayHere = stayHereText;
    this.tvTitle = titleText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand means the same bind path runs whether or
    // not the view is attached; a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_back_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackWarningBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    // Lookups run in the same order as the constructor arguments. If both btnReturn and tvTitle
    // were missing, only btnReturn would be named in the exception.
    missingId: {
      id = R.id.bodyDialog;
      LinearLayout bodyDialog = rootView.findViewById(id);
      if (bodyDialog == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      AppCompatButton returnButton = rootView.findViewById(id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvCautionBodyBack;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tvCautionBodyExits;
      TextView exitsText = rootView.findViewById(id);
      if (exitsText == null) {
        break missingId;
      }

      id = R.id.tvCautionBodyWarning;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.tvStayHere;
      TextView stayHereText = rootView.findViewById(id);
      if (stayHereText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new BackWarningBinding((FrameLayout) rootView, bodyDialog, returnButton, iconImage,
          backText, exitsText, warningText, stayHereText, titleText, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
