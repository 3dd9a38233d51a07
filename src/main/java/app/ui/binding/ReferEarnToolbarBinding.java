/*
 * Binds the toolbar layout used on the home screen, whose root view is itself a MaterialToolbar
 * holding rank, user, logo and refer images and a refer-and-earn container. The class offers only
 * bind and has no inflate, so callers pass it a view that is already inflated, such as an included
 * toolbar found by a parent binding. bind checks five child ids in order, then reuses the root as
 * the toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.socialgood_foundation.sg_app_android.R;

import androidx.viewbinding.ViewBinding;

public final class ReferEarnToolbarBinding implements ViewBinding {
  /**
   * This field holds the same object as toolbar, because bind passes the root view for both.
   */
  public final MaterialToolbar rootToolbar;

  public final ImageView imgRank;

  public final ImageView imgUser;

  public final LinearLayout layoutReferEarn;

  public final ImageView logoImage;

  public final ImageView referImage;

  public final MaterialToolbar toolbar;

  public ReferEarnToolbarBinding(MaterialToolbar rootToolbar,
      ImageView rankImage, ImageView userImage,
      LinearLayout referEarnLayout, ImageView logoImage,
      ImageView referImage, MaterialToolbar toolbar) {
    this.rootToolbar = rootToolbar;
    this.imgRank = rankImage;
    this.imgUser = userImage;
    this.layoutReferEarn = referEarnLayout;
    this.logoImage = logoImage;
    this.referImage = referImage;
    this.toolbar = toolbar;
  }

  @Override
  public MaterialToolbar getRoot() {
    return rootToolbar;
  }

  /**
   * The root must be a MaterialToolbar. The cast runs only after all five children are found, so a
   * missing child is reported before any ClassCastException.
   */
  public static ReferEarnToolbarBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id set to the id being searched for, for example
    // logo if only that image is absent.
    missingId: {
      id = R.id.imgRank;
      ImageView rankImage = rootView.findViewById(id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.layoutReferEarn;
      LinearLayout referEarnLayout = rootView.findViewById(id);
      if (referEarnLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.refer;
      ImageView referImage = rootView.findViewById(id);
      if (referImage == null) {
        break missingId;
      }

      // The root view is itself the toolbar.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      // rootView is passed twice: once as the root returned by getRoot and once as the toolbar
      // field.
      return new ReferEarnToolbarBinding((MaterialToolbar) rootView, rankImage, userImage,
          referEarnLayout, logoImage, referImage, toolbar);
    }
    // The message carries the full resource name of the absent child, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
