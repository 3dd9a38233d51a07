/*
 * Wraps an already inflated ConstraintLayout banner holding one image and three text views. Only
 * bind is offered, so the caller supplies the root view. bind looks up the four children by id in
 * a fixed order and returns a binding, or throws with the resource name of the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class UserJourneyBannerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUserJourneyBanner;

  @NonNull
  public final TextView tvJourneyCryptoBack;

  @NonNull
  public final TextView tvJourneyShop;

  @NonNull
  public final TextView tvJourneySignUp;

  public UserJourneyBannerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imgUserJourneyBanner,
      @NonNull final TextView tvJourneyCryptoBack, @NonNull final TextView tvJourneyShop,
      @NonNull final TextView tvJourneySignUp) {
    this.rootView = rootView;
    this.imgUserJourneyBanner = imgUserJourneyBanner;
    this.tvJourneyCryptoBack = tvJourneyCryptoBack;
    this.tvJourneyShop = tvJourneyShop;
    this.tvJourneySignUp = tvJourneySignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order is imgUserJourneyBanner, tvJourneyCryptoBack, tvJourneyShop, tvJourneySignUp; if
   * tvJourneyShop and tvJourneySignUp are both missing, the message names tvJourneyShop.
   */
  @NonNull
  public static UserJourneyBannerBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.imgUserJourneyBanner;
      ImageView imgUserJourneyBanner = rootView.findViewById(id);
      if (imgUserJourneyBanner == null) {
        break missingId;
      }

      id = R.id.tvJourneyCryptoBack;
      TextView tvJourneyCryptoBack = rootView.findViewById(id);
      if (tvJourneyCryptoBack == null) {
        break missingId;
      }

      id = R.id.tvJourneyShop;
      TextView tvJourneyShop = rootView.findViewById(id);
      if (tvJourneyShop == null) {
        break missingId;
      }

      id = R.id.tvJourneySignUp;
      TextView tvJourneySignUp = rootView.findViewById(id);
      if (tvJourneySignUp == null) {
        break missingId;
      }

      // Three TextView arguments follow the image, so swapping them compiles but wires the texts
      // to the wrong fields; the cast requires a ConstraintLayout root.
      return new UserJourneyBannerBinding((ConstraintLayout) rootView, imgUserJourneyBanner,
          tvJourneyCryptoBack, tvJourneyShop, tvJourneySignUp);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
