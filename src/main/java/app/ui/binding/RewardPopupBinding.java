/*
 * Wraps an already inflated ConstraintLayout popup with a close image and a reward text. bind
 * checks both children by id and also exposes the root itself as container, so callers reach the
 * same view through either rootView or container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class RewardPopupBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imClose;

  /**
   * Same object as rootView: bind assigns the root here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvReward;

  public RewardPopupBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imClose, @NonNull final ConstraintLayout container,
      @NonNull final TextView tvReward) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.container = container;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPopupBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    // imClose is checked before tvReward; the first one missing is named.
    missingId: {
      id = R.id.imClose;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      // No lookup happens, so this step cannot fail and id stays at R.id.imClose until tvReward is
      // checked.
      final ConstraintLayout container = (ConstraintLayout)rootView;

      id = R.id.tvReward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      return new RewardPopupBinding((ConstraintLayout) rootView, imClose, container, tvReward);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
