/*
 * Binds a row with a RelativeLayout root, exposing an amount TextView, an icon ImageView and a
 * title TextView. Only bind exists here, so the caller supplies an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class MoneyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView sellGuaranteedQuestion;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names differ from the field names: moneyText is stored in amountText, and
   * questionIcon in sellGuaranteedQuestion.
   */
  public MoneyItemBinding(@NonNull RelativeLayout root, @NonNull TextView moneyText,
      @NonNull ImageView questionIcon, @NonNull TextView titleText) {
    this.root = root;
    this.amountText = moneyText;
    this.sellGuaranteedQuestion = questionIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MoneyItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // The lookups run money, then sellGuaranteedQuestion, then title. The first one to return
      // null is the ID named in the exception.
      id = R.id.money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.sellGuaranteedQuestion;
      ImageView questionIcon = rootView.findViewById(id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found. A root of another
      // class therefore gets past every lookup and then fails here with ClassCastException.
      return new MoneyItemBinding((RelativeLayout) rootView, moneyText, questionIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
