/*
 * Binds the fragment_merchant_detail layout: a LinearLayout root holding an included toolbar, an
 * included user-journey banner and an EpoxyRecyclerView. inflate builds the tree and bind looks up
 * the two includes and the list in that order. Each include is wrapped in its own binding class
 * before this holder is constructed. The list is exposed as its concrete Epoxy type, so its
 * Epoxy-specific methods need no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.socialgood_foundation.sg_app_android.R;

public final class FragmentMerchantDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final UserJourneyBannerBinding layoutUserJourneyBanner;

  @NonNull
  public final EpoxyRecyclerView rvMerchantDetail;

  public FragmentMerchantDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding layoutToolbar,
      @NonNull UserJourneyBannerBinding layoutUserJourneyBanner,
      @NonNull EpoxyRecyclerView rvMerchantDetail) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.layoutUserJourneyBanner = layoutUserJourneyBanner;
    this.rvMerchantDetail = rvMerchantDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; when
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_merchant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any missing id jumps past the return to the throw with id still holding that id; each
    // include's own bind runs between the outer lookups, so a failure inside the toolbar comes
    // before the banner is even searched.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.layoutUserJourneyBanner;
      View layoutUserJourneyBanner = rootView.findViewById(id);
      if (layoutUserJourneyBanner == null) {
        break missingId;
      }
      UserJourneyBannerBinding binding_layoutUserJourneyBanner = UserJourneyBannerBinding.bind(layoutUserJourneyBanner);

      id = R.id.rvMerchantDetail;
      EpoxyRecyclerView rvMerchantDetail = (EpoxyRecyclerView) rootView.findViewById(id);
      if (rvMerchantDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // rather than the missing-view error.
      return new FragmentMerchantDetailBinding((LinearLayout) rootView, binding_layoutToolbar,
          binding_layoutUserJourneyBanner, rvMerchantDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
