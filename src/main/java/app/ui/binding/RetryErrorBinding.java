/*
 * Wraps a retry-on-error layout with a LinearLayout root, exposing a retry AppCompatButton and the
 * tvAnError TextView as errorText. It has only bind, so the view must come from an already
 * inflated tree. No click listener is attached here, which leaves the retry action to callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

public final class RetryErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final TextView errorText;

  /**
   * retryButton is stored in the btnRetry field.
   */
  public RetryErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton retryButton,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.btnRetry = retryButton;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryErrorBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.btnRetry;
      AppCompatButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.tvAnError;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException instead of the
      // missing-id error.
      return new RetryErrorBinding((LinearLayout) rootView, retryButton, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
