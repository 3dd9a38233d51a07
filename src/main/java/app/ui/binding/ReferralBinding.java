/*
 * Binds the referral screen: a LinearLayout root with three share rows, two images, several link
 * layouts, a nested toolbar binding and six text views. inflate builds the tree from a layout
 * resource and passes it to bind. bind resolves sixteen IDs in a fixed order and builds the
 * binding only when every lookup finds a view; the first null lookup ends the search and is named
 * in the thrown exception. The fields are final and set once, so the binding stays tied to one
 * view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class ReferralBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The share entries are LinearLayouts, not Button views, so any click handling is set on the
   * layouts themselves.
   */
  @NonNull
  public final LinearLayout shareEmailButton;

  @NonNull
  public final LinearLayout shareTelegramButton;

  @NonNull
  public final LinearLayout shareTwitterButton;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout referralHistoryLayout;

  @NonNull
  public final LinearLayout referralRewardsFaqLayout;

  @NonNull
  public final LinearLayout termsLayout;

  /**
   * Holds a nested binding built from the layoutToolbar view rather than a raw View, giving access
   * to the toolbar's own children.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout urlLayout;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView longDescriptionText;

  /**
   * Filled from the constructor parameter referralCodeText. Unlike the other fields, its name
   * matches the layout ID rather than the parameter.
   */
  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView invitationText;

  /**
   * Many parameters share the types LinearLayout and TextView. Passing two of them in swapped
   * order still compiles but binds the wrong views, so the argument order in bind must match this
   * list.
   */
  public ReferralBinding(@NonNull LinearLayout root, @NonNull LinearLayout shareEmailButton,
      @NonNull LinearLayout shareTelegramButton, @NonNull LinearLayout shareTwitterButton,
      @NonNull ImageView rightArrow, @NonNull ImageView shareImage,
      @NonNull LinearLayout referralHistoryLayout,
      @NonNull LinearLayout referralRewardsFaqLayout, @NonNull LinearLayout termsLayout,
      @NonNull ToolbarBinding toolbar, @NonNull LinearLayout urlLayout,
      @NonNull TextView bonusText, @NonNull TextView descriptionText, @NonNull TextView keyText,
      @NonNull TextView longDescriptionText, @NonNull TextView referralCodeText,
      @NonNull TextView invitationText) {
    this.root = root;
    this.shareEmailButton = shareEmailButton;
    this.shareTelegramButton = shareTelegramButton;
    this.shareTwitterButton = shareTwitterButton;
    this.rightArrow = rightArrow;
    this.shareImage = shareImage;
    this.referralHistoryLayout = referralHistoryLayout;
    this.referralRewardsFaqLayout = referralRewardsFaqLayout;
    this.termsLayout = termsLayout;
    this.toolbar = toolbar;
    this.urlLayout = urlLayout;
    this.bonusText = bonusText;
    this.descriptionText = descriptionText;
    this.keyText = keyText;
    this.longDescriptionText = longDescriptionText;
    this.tvReferralCode = referralCodeText;
    this.invitationText = invitationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. When attachToParent is true, addView needs a
    // non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Any break lands on the throw below, with id set to the lookup that failed. Later lookups are
    // skipped.
    missingId: {
      // Lookups follow the constructor's parameter order. This makes it easy to check that each
      // found view reaches the right field.
      id = R.id.btnShareEmail;
      LinearLayout shareEmailButton = rootView.findViewById(id);
      if (shareEmailButton == null) {
        break missingId;
      }

      id = R.id.btnShareTelegram;
      LinearLayout shareTelegramButton = rootView.findViewById(id);
      if (shareTelegramButton == null) {
        break missingId;
      }

      id = R.id.btnShareTwitter;
      LinearLayout shareTwitterButton = rootView.findViewById(id);
      if (shareTwitterButton == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.layoutReferralHistory;
      LinearLayout referralHistoryLayout = rootView.findViewById(id);
      if (referralHistoryLayout == null) {
        break missingId;
      }

      id = R.id.layoutReferralRewardsFAQ;
      LinearLayout referralRewardsFaqLayout = rootView.findViewById(id);
      if (referralRewardsFaqLayout == null) {
        break missingId;
      }

      id = R.id.layoutTermAndConditions;
      LinearLayout termsLayout = rootView.findViewById(id);
      if (termsLayout == null) {
        break missingId;
      }

      // The toolbar comes ninth in the sequence. A failure inside ToolbarBinding.bind therefore
      // stops the method before layoutUrl and the text views are looked up.
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates as thrown and bypasses the missing-view
      // message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.layoutUrl;
      LinearLayout urlLayout = rootView.findViewById(id);
      if (urlLayout == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView bonusText = rootView.findViewById(id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView keyText = rootView.findViewById(id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.tvLongDes;
      TextView longDescriptionText = rootView.findViewById(id);
      if (longDescriptionText == null) {
        break missingId;
      }

      // This view becomes the tvReferralCode field.
      id = R.id.tvReferralCode;
      TextView referralCodeText = rootView.findViewById(id);
      if (referralCodeText == null) {
        break missingId;
      }

      id = R.id.tvTextInvitation;
      TextView invitationText = rootView.findViewById(id);
      if (invitationText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast here fails with ClassCastException only after
      // all sixteen lookups have passed.
      return new ReferralBinding((LinearLayout) rootView, shareEmailButton, shareTelegramButton,
          shareTwitterButton, rightArrow, shareImage, referralHistoryLayout,
          referralRewardsFaqLayout, termsLayout, binding_toolbar, urlLayout, bonusText,
          descriptionText, keyText, longDescriptionText, referralCodeText, invitationText);
    }
    // For example, if only tvKey is missing, the ten lookups before it succeed and the message
    // ends with the full resource name of tvKey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
