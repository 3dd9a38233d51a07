/*
 * Gives typed access to the fragment_notification_request_modal layout: a FrameLayout root with a
 * dialog body, a text view and a button. inflate builds the tree and calls bind. bind finds the
 * three children by id and returns a complete binding or throws with the name of the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class NotificationRequestModalBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bodyDialog;

  @NonNull
  public final TextView tvMaybeLaterNoti;

  /**
   * Typed as AppCompatButton; if the view with this id in the layout is another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvTurnOnNotification;

  public NotificationRequestModalBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout bodyDialog, @NonNull final TextView tvMaybeLaterNoti,
      @NonNull final AppCompatButton tvTurnOnNotification) {
    this.rootView = rootView;
    this.bodyDialog = bodyDialog;
    this.tvMaybeLaterNoti = tvMaybeLaterNoti;
    this.tvTurnOnNotification = tvTurnOnNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRequestModalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach false, inflate returns the layout root, which is what bind expects to search and
    // cast.
    final View root = inflater.inflate(R.layout.fragment_notification_request_modal, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRequestModalBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    // A missing bodyDialog is reported even if the other two are also absent, since it is checked
    // first.
    missingId: {
      id = R.id.bodyDialog;
      LinearLayout bodyDialog = rootView.findViewById(id);
      if (bodyDialog == null) {
        break missingId;
      }

      id = R.id.tvMaybeLaterNoti;
      TextView tvMaybeLaterNoti = rootView.findViewById(id);
      if (tvMaybeLaterNoti == null) {
        break missingId;
      }

      id = R.id.tvTurnOnNotification;
      AppCompatButton tvTurnOnNotification = rootView.findViewById(id);
      if (tvTurnOnNotification == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the cast requires the root to be a FrameLayout.
      return new NotificationRequestModalBinding((FrameLayout) rootView, bodyDialog,
          tvMaybeLaterNoti, tvTurnOnNotification);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
