/*
 * Binds the request confirmation screen: a confirm button, a steps image, exchange and address
 * labels with their values, two dividers, an included toolbar and two included amount-info panels.
 * inflate creates the layout and passes it to bind. bind checks twelve ids in a fixed order. As
 * soon as each include is found, its own binding is built right away, so a failure inside a nested
 * bind surfaces before any later lookup runs. The result is assembled through one long positional
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.socialgood_foundation.sg_app_android.R;

public final class RequestConfirmationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnConfirmRequest;

  public final GuaranteedAmountInfoBinding guaranteedAmountInfo;

  public final ImageView imgSteps;

  public final ToolbarBinding layoutToolbar;

  public final FrameLayout marketAmountInfoLayout;

  public final MarketAmountInfoBinding marketAmountInfo;

  /**
   * The dividers are held as plain Views, so bind accepts any view type under these ids.
   */
  public final View divider;

  public final View ercDivider;

  public final TextView exchangeLabel;

  public final TextView tvExchangeValue;

  public final TextView ercAddressLabel;

  public final TextView exchangeNameLabel;

  public final TextView marketValueDescription;

  public final TextView ercAddressValue;

  /**
   * Eight of the parameters are TextView or View, so swapping two of them compiles without
   * complaint but binds the wrong view. Several parameter names also differ from their fields:
   * confirmButton goes to btnConfirmRequest, stepsImage to imgSteps and exchangeValue to
   * tvExchangeValue.
   */
  public RequestConfirmationBinding(LinearLayout rootView,
      AppCompatButton confirmButton, GuaranteedAmountInfoBinding guaranteedAmountInfo,
      ImageView stepsImage, ToolbarBinding toolbar,
      FrameLayout marketAmountInfoLayout,
      MarketAmountInfoBinding marketAmountInfo, View divider,
      View ercDivider, TextView exchangeLabel, TextView exchangeValue,
      TextView ercAddressLabel, TextView exchangeNameLabel,
      TextView marketValueDescription, TextView ercAddressValue) {
    this.rootView = rootView;
    this.btnConfirmRequest = confirmButton;
    this.guaranteedAmountInfo = guaranteedAmountInfo;
    this.imgSteps = stepsImage;
    this.layoutToolbar = toolbar;
    this.marketAmountInfoLayout = marketAmountInfoLayout;
    this.marketAmountInfo = marketAmountInfo;
    this.divider = divider;
    this.ercDivider = ercDivider;
    this.exchangeLabel = exchangeLabel;
    this.tvExchangeValue = exchangeValue;
    this.ercAddressLabel = ercAddressLabel;
    this.exchangeNameLabel = exchangeNameLabel;
    this.marketValueDescription = marketValueDescription;
    this.ercAddressValue = ercAddressValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RequestConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent works only when attachToParent is false, since addView is called on parent
    // otherwise.
    View root = inflater.inflate(R.layout.fragment_request_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RequestConfirmationBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw. id keeps the last id assigned, which is the one
    // whose lookup came back null.
    missingId: {
      id = R.id.btnConfirmRequest;
      AppCompatButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The guaranteedAmountInfo include is fetched as a generic View and wrapped at once. If
      // GuaranteedAmountInfoBinding.bind throws, imgSteps and everything after it are never
      // checked.
      id = R.id.guaranteedAmountInfo;
      View guaranteedAmountInfo = rootView.findViewById(id);
      if (guaranteedAmountInfo == null) {
        break missingId;
      }
      GuaranteedAmountInfoBinding binding_guaranteedAmountInfo = GuaranteedAmountInfoBinding.bind(guaranteedAmountInfo);

      id = R.id.imgSteps;
      ImageView stepsImage = rootView.findViewById(id);
      if (stepsImage == null) {
        break missingId;
      }

      // The toolbar include is wrapped in ToolbarBinding straight after its lookup, the same
      // pattern used for the two info panels.
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      // linearMarketAmountInfo is a FrameLayout that is kept as a field. It is looked up
      // separately from the marketAmountInfo include bound just after it.
      id = R.id.linearMarketAmountInfo;
      FrameLayout marketAmountInfoLayout = rootView.findViewById(id);
      if (marketAmountInfoLayout == null) {
        break missingId;
      }

      // marketAmountInfo is wrapped in MarketAmountInfoBinding only after the FrameLayout above
      // has been found.
      id = R.id.marketAmountInfo;
      View marketAmountInfo = rootView.findViewById(id);
      if (marketAmountInfo == null) {
        break missingId;
      }
      MarketAmountInfoBinding binding_marketAmountInfo = MarketAmountInfoBinding.bind(marketAmountInfo);

      id = R.id.tvDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDividerErc;
      View ercDivider = rootView.findViewById(id);
      if (ercDivider == null) {
        break missingId;
      }

      // The remaining ids are plain TextView lookups. They map in turn to exchangeLabel,
      // exchangeValue, ercAddressLabel, exchangeNameLabel, marketValueDescription and
      // ercAddressValue.
      id = R.id.tvExchange;
      TextView exchangeLabel = rootView.findViewById(id);
      if (exchangeLabel == null) {
        break missingId;
      }

      id = R.id.tvExchangeValue;
      TextView exchangeValue = rootView.findViewById(id);
      if (exchangeValue == null) {
        break missingId;
      }

      id = R.id.tvNameERCAddress;
      TextView ercAddressLabel = rootView.findViewById(id);
      if (ercAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvNameExchange;
      TextView exchangeNameLabel = rootView.findViewById(id);
      if (exchangeNameLabel == null) {
        break missingId;
      }

      id = R.id.tvRCMarketValueDescription;
      TextView marketValueDescription = rootView.findViewById(id);
      if (marketValueDescription == null) {
        break missingId;
      }

      id = R.id.tvValueERCAddress;
      TextView ercAddressValue = rootView.findViewById(id);
      if (ercAddressValue == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The root must be a
      // LinearLayout for the cast to succeed.
      return new RequestConfirmationBinding((LinearLayout) rootView, confirmButton,
          binding_guaranteedAmountInfo, stepsImage, binding_layoutToolbar, marketAmountInfoLayout,
          binding_marketAmountInfo, divider, ercDivider, exchangeLabel, exchangeValue,
          ercAddressLabel, exchangeNameLabel, marketValueDescription, ercAddressValue);
    }
    // The reported name is the id whose lookup failed, for example tvExchange, resolved through
    // the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
