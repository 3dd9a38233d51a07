/*
 * Binds an onboarding page: a LinearLayout root with two buttons, an image and a title. inflate
 * builds the view tree from a layout resource and always hands it to bind. bind looks up the four
 * children in a fixed order and either returns the binding or throws naming the first ID that
 * returned null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class OnboardingPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatButton buttonLogin;

  @NonNull
  public final AppCompatButton buttonShowNotification;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView titleText;

  /**
   * loginButton is stored in buttonLogin, and showNotificationButton in buttonShowNotification.
   * The remaining parameters keep their field names.
   */
  public OnboardingPageBinding(@NonNull LinearLayout root, @NonNull AppCompatButton loginButton,
      @NonNull AppCompatButton showNotificationButton, @NonNull ImageView onboardingImage,
      @NonNull TextView titleText) {
    this.root = root;
    this.buttonLogin = loginButton;
    this.buttonShowNotification = showNotificationButton;
    this.onboardingImage = onboardingImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent applies the parent's layout parameters
    // while leaving the add to the explicit addView below. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.onboarding_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Each null lookup jumps past the return to the throw. The id variable is reassigned before
    // each lookup, so it always names the current one.
    missingId: {
      id = R.id.buttonLogin;
      AppCompatButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.buttonShowNotification;
      AppCompatButton showNotificationButton = rootView.findViewById(id);
      if (showNotificationButton == null) {
        break missingId;
      }

      id = R.id.onboardingImage;
      ImageView onboardingImage = rootView.findViewById(id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // the child lookups have passed.
      return new OnboardingPageBinding((LinearLayout) rootView, loginButton, showNotificationButton,
          onboardingImage, titleText);
    }
    // For example, if tvTitle is missing, the three earlier lookups succeed and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
