/*
 * Gives typed access to the views of the fragment_about_selling_sg layout: a FrameLayout root with
 * a dialog body, a container view and two buttons. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by id and either returns a binding with every field
 * filled or throws, naming the first id it could not find. Callers then use the public final
 * fields, or use getRoot to hand the root to a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class AboutSellingSgBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bodyDialog;

  @NonNull
  public final AppCompatButton btnGoToStaking;

  @NonNull
  public final AppCompatButton btnWithdraw;

  @NonNull
  public final View containerDialog;

  public AboutSellingSgBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout bodyDialog, @NonNull final AppCompatButton btnGoToStaking,
      @NonNull final AppCompatButton btnWithdraw, @NonNull final View containerDialog) {
    this.rootView = rootView;
    this.bodyDialog = bodyDialog;
    this.btnGoToStaking = btnGoToStaking;
    this.btnWithdraw = btnWithdraw;
    this.containerDialog = containerDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutSellingSgBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToParent false still lets parent supply layout parameters for the
    // root, while attaching is left to the check below.
    final View root = inflater.inflate(R.layout.fragment_about_selling_sg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutSellingSgBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a break reports the missing one.
    int id;
    // Views are checked in a fixed order, so with both bodyDialog and btnWithdraw absent the
    // message names only bodyDialog.
    missingId: {
      id = R.id.bodyDialog;
      LinearLayout bodyDialog = rootView.findViewById(id);
      if (bodyDialog == null) {
        break missingId;
      }

      id = R.id.btnGoToStaking;
      AppCompatButton btnGoToStaking = rootView.findViewById(id);
      if (btnGoToStaking == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      AppCompatButton btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.containerDialog;
      View containerDialog = rootView.findViewById(id);
      if (containerDialog == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AboutSellingSgBinding((FrameLayout) rootView, bodyDialog, btnGoToStaking,
          btnWithdraw, containerDialog);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows the id name rather than a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
