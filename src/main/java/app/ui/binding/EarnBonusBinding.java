/*
 * Wraps an already inflated LinearLayout that holds a gift image and a bonus text. Only bind is
 * provided, so the caller supplies the root view; bind checks for both children before building
 * the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class EarnBonusBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imGift;

  @NonNull
  public final TextView tvEarnBonus;

  public EarnBonusBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView imGift,
      @NonNull final TextView tvEarnBonus) {
    this.rootView = rootView;
    this.imGift = imGift;
    this.tvEarnBonus = tvEarnBonus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks imGift before tvEarnBonus; the first missing one ends the search and is named in the
   * exception.
   */
  @NonNull
  public static EarnBonusBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.imGift;
      ImageView imGift = rootView.findViewById(id);
      if (imGift == null) {
        break missingId;
      }

      id = R.id.tvEarnBonus;
      TextView tvEarnBonus = rootView.findViewById(id);
      if (tvEarnBonus == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout; that same object is kept as
      // rootView.
      return new EarnBonusBinding((LinearLayout) rootView, imGift, tvEarnBonus);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
