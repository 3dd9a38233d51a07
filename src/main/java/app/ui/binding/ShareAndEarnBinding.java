/*
 * Binds the share-and-earn screen: a continue button, a demo image, three text labels, a generic
 * view and an included toolbar, all under a ConstraintLayout root. inflate uses the
 * share_and_earn_fragment layout and delegates to bind. bind resolves seven ids in a fixed order,
 * wraps the toolbar include in ToolbarBinding right after finding it, and throws on the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class ShareAndEarnBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton continueButton;

  public final ImageView demoImage;

  public final ToolbarBinding layoutToolbar;

  /**
   * The field keeps the layout id's name textView4 as it stands.
   */
  public final TextView textView4;

  public final TextView messageText;

  public final TextView tvMoreDetails;

  /**
   * This field holds the view with id view. It is typed as a plain View, so any widget type under
   * that id is accepted.
   */
  public final View contentView;

  /**
   * Three TextView parameters sit next to each other, so their order alone decides which label
   * lands in textView4, messageText and tvMoreDetails. The moreDetailsText parameter is stored in
   * the tvMoreDetails field.
   */
  public ShareAndEarnBinding(ConstraintLayout rootView,
      AppCompatButton continueButton, ImageView demoImage,
      ToolbarBinding toolbar, TextView textView4, TextView messageText,
      TextView moreDetailsText, View contentView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.demoImage = demoImage;
    this.layoutToolbar = toolbar;
    this.textView4 = textView4;
    this.messageText = messageText;
    this.tvMoreDetails = moreDetailsText;
    this.contentView = contentView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShareAndEarnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.share_and_earn_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareAndEarnBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ids are checked in this order: btnContinue, imgDemo, layoutToolbar, textView4,
    // tvMessage, tvMoreDetails, view. Only the first absent one is reported.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imgDemo;
      ImageView demoImage = rootView.findViewById(id);
      if (demoImage == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // An exception thrown inside ToolbarBinding.bind ends this method before textView4 is looked
      // up.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvMoreDetails;
      TextView moreDetailsText = rootView.findViewById(id);
      if (moreDetailsText == null) {
        break missingId;
      }

      // This lookup is typed as View rather than a widget class, so nothing is assumed about what
      // the view is.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The last argument is the
      // generic view found under the id view.
      return new ShareAndEarnBinding((ConstraintLayout) rootView, continueButton, demoImage,
          binding_layoutToolbar, textView4, messageText, moreDetailsText, view);
    }
    // The failing id is resolved to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
