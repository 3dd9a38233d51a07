/*
 * Wraps an empty-list message layout: a LinearLayout root whose tvMessageEmpty TextView is exposed
 * as messageText. Only bind exists, taking a view already inside a larger tree, as
 * PurchaseHistoryBinding does with its layoutEmptyList include.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.socialgood_foundation.sg_app_android.R;
import androidx.viewbinding.ViewBinding;

public final class EmptyMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  public EmptyMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMessageBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    missingId: {
      id = R.id.tvMessageEmpty;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws a ClassCastException instead of the
      // missing-id error.
      return new EmptyMessageBinding((LinearLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
