/*
 * Binds the registration-completed screen: a ConstraintLayout root with an OK button, a bonus
 * FrameLayout, a secondary toolbar binding and three text views. inflate builds the tree from a
 * layout resource and passes it to bind. bind looks up six IDs in order and either builds the
 * binding or throws naming the first that returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class RegistrationCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final FrameLayout bonusLayout;

  /**
   * Typed as ToolbarSecondaryBinding, unlike the ToolbarBinding used by the other screens, because
   * the layoutToolbar view here is bound with that class.
   */
  @NonNull
  public final ToolbarSecondaryBinding toolbar;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView receiveMoneyText;

  @NonNull
  public final TextView welcomeText;

  /**
   * The argument order in bind must match this parameter list. Three parameters are TextViews, so
   * a swap would compile but bind the wrong texts.
   */
  public RegistrationCompletedBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton okButton, @NonNull FrameLayout bonusLayout,
      @NonNull ToolbarSecondaryBinding toolbar, @NonNull TextView bonusText,
      @NonNull TextView receiveMoneyText, @NonNull TextView welcomeText) {
    this.root = root;
    this.okButton = okButton;
    this.bonusLayout = bonusLayout;
    this.toolbar = toolbar;
    this.bonusText = bonusText;
    this.receiveMoneyText = receiveMoneyText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegistrationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only provides layout parameters. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.registration_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationCompletedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // A null lookup breaks to the throw below, with id naming it. Each later lookup is skipped.
    missingId: {
      id = R.id.btnOK;
      AppCompatButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.layoutBonus;
      FrameLayout bonusLayout = rootView.findViewById(id);
      if (bonusLayout == null) {
        break missingId;
      }

      // layoutToolbar is found as a plain View and wrapped by ToolbarSecondaryBinding.bind. An
      // exception from that call propagates as thrown.
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarSecondaryBinding binding_toolbar = ToolbarSecondaryBinding.bind(layoutToolbar);

      id = R.id.tvBonus;
      TextView bonusText = rootView.findViewById(id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.tvReceiveMoney;
      TextView receiveMoneyText = rootView.findViewById(id);
      if (receiveMoneyText == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView welcomeText = rootView.findViewById(id);
      if (welcomeText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last. A root of another class passes every lookup and then
      // throws ClassCastException here.
      return new RegistrationCompletedBinding((ConstraintLayout) rootView, okButton, bonusLayout,
          binding_toolbar, bonusText, receiveMoneyText, welcomeText);
    }
    // For example, with btnOK and layoutBonus present but the toolbar missing, the message names
    // layoutToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
